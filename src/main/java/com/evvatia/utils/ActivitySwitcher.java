/*
 * Offers one static helper that shrinks a view and reports the end through a callback interface;
 * it keeps no state between calls.
 */
package com.evvatia.utils;

import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * Screen transition animations.
 */
public class ActivitySwitcher {

    private static final int DURATION = 500;

    public interface AnimationFinishedListener {
        void onAnimationFinished();
    }

    /**
     * Shrinks the view towards the centre of the screen, then calls the listener.
     */
    public static void animationOut(final View container, final WindowManager windowManager,
                                    final AnimationFinishedListener listener) {
        final Display display = windowManager.getDefaultDisplay();
        // Example: on a 1080 by 1920 display the pivot is (540, 960), measured from the view's own
        // top left corner.
        final Animation animation = new ScaleAnimation(1f, 0f, 1f, 0f, display.getWidth() / 2f, display.getHeight() / 2f);
        animation.setDuration(DURATION);
        // fillAfter keeps the view at scale 0 once the 500 ms run ends instead of letting it jump
        // back.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The listener is called only when the animation ends.
                listener.onAnimationFinished();
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        container.startAnimation(animation);
    }
}
