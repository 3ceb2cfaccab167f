/*
 * Keeps one lazily created session per process, built from the application context and configured
 * once on its first request.
 */
package com.evvatia.persistence.dao;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomDaoSession_
    extends CustomDaoSession
{

    private Context context_;

    private static CustomDaoSession_ instance_;

    private CustomDaoSession_(Context context) {
        context_ = context;
    }

    public static CustomDaoSession_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current view notifier is detached while the session is built and then restored,
            // so construction does not register with it.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new CustomDaoSession_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // The inherited context must be set before configure runs.
        context = context_;
        configure();
    }

}
