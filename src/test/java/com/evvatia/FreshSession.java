package com.evvatia;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvatia.persistence.dao.CustomDaoSession_;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** The session singleton outlives a Robolectric test, whose application and files are new. */
public final class FreshSession {

    /** Drops the singleton, so that the next bean opens this test's database. */
    public static void reset() throws ReflectiveOperationException {
        final Field instance = CustomDaoSession_.class.getDeclaredField("instance_");
        instance.setAccessible(true);
        // Clears the static field, so the next getInstance_ builds a new session.
        instance.set(null, null);
    }

    /** Runs the main looper until the condition holds (a filter works on a background thread). */
    public static void await(final BooleanSupplier condition) throws InterruptedException {
        // Stops after 500 rounds of 10 ms, about 5 s, without failing; the caller's assertion
        // reports the miss.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
