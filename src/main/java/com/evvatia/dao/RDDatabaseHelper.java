/*
 * Creates the category table on a database handed in by the caller and logs the script first. The
 * constructor and the upgrade step have empty bodies.
 */
package com.evvatia.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class RDDatabaseHelper {


    private static final String DATABASE_NAME = "ritadelices.db";
    private static final int DATABASE_VERSION = 1;

    public RDDatabaseHelper(final Context context) {
    }

    public void onCreate(final SQLiteDatabase db) {
        Log.i("RL", "Creation de la BDD"); //$NON-NLS-1$ //$NON-NLS-2$
        Log.i("RL", "SCRIPT : " + RDDatabaseContract.TABLE_CATEGORY_CREATE_SCRIPT); //$NON-NLS-1$ //$NON-NLS-2$
        // Thanks to IF NOT EXISTS, calling onCreate again on a database that already has the table
        // does not fail.
        db.execSQL(RDDatabaseContract.TABLE_CATEGORY_CREATE_SCRIPT);
    }

    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    }

}
