/*
 * Runs SplashScreen on Robolectric's paused main looper and checks its timing: after 4.9 seconds
 * nothing has animated or been started, and one second later the exit animation has ended,
 * MainActivity_ has been requested and the splash is finishing. It then builds the main screen
 * from that intent and expects the three categories from the data file.
 */
package com.evvatia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.evvatia.gui.MainActivity_;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a launcher would and follows it into the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        // A fresh session makes the main screen open this test's new database and import the data
        // file again.
        FreshSession.reset();
    }

    @Test
    public void splashAnimatesOutThenOpensTheCategories() {
        final SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar1).getVisibility());

        // Together with the one-second step below, this brackets the splash: nothing may happen
        // before 4.9 s, and the exit animation must start and end by 5.9 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(splash.findViewById(R.id.main).getAnimation());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.findViewById(R.id.main).getAnimation().hasEnded());

        final Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The captured intent is replayed, as the launcher flow would start it.
        final MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        assertEquals(3, ((ListView) main.findViewById(R.id.list)).getCount());
    }
}
