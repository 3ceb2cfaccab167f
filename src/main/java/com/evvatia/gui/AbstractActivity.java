package com.evvatia.gui;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens.
 */
public abstract class AbstractActivity extends AppCompatActivity {
}
