/*
 * Shows a splash layout with a progress spinner, then after five seconds plays an exit animation
 * and opens the main activity. Calling finish() takes the splash off the back stack.
 */
package com.evvatia;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;

import com.evvatia.gui.MainActivity_;
import com.evvatia.utils.ActivitySwitcher;

public class SplashScreen extends AppCompatActivity {

    private ProgressBar spinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        spinner = findViewById(R.id.progressBar1);
        spinner.setVisibility(View.GONE);

        // The Handler is bound to the main thread's looper, so the callback runs on the UI thread
        // after a 5000 ms delay.
        new Handler().postDelayed(this::animatedStartActivity, 5000);
        spinner.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void animatedStartActivity() {
        final Intent i = new Intent(getApplicationContext(), MainActivity_.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // Starting the next activity and finishing wait for the animation's completion callback,
        // so the outgoing animation plays before the switch.
        ActivitySwitcher.animationOut(findViewById(R.id.main), getWindowManager(), () -> {
            startActivity(i);
            finish();
        });
    }
}
