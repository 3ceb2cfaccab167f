/*
 * Builds a CategoryOperations wired to the process-wide CustomDaoSession_ and runs init at once.
 * Each getInstance_ call creates a new object, and rebind repeats that wiring with a new context.
 */
package com.evvatia.persistence.dao;

import android.content.Context;

public final class CategoryOperations_
    extends CategoryOperations
{

    private Context context_;

    private CategoryOperations_(Context context) {
        context_ = context;
        init_();
    }

    public static CategoryOperations_ getInstance_(Context context) {
        return new CategoryOperations_(context);
    }

    private void init_() {
        daoSession = CustomDaoSession_.getInstance_(context_);
        init();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
