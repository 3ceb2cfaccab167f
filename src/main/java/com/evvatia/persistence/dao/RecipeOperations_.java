/*
 * Creates a RecipeOperations bound to the shared CustomDaoSession_ and calls init straight away.
 * rebind swaps the context and fetches the DAO again.
 */
package com.evvatia.persistence.dao;

import android.content.Context;

public final class RecipeOperations_
    extends RecipeOperations
{

    private Context context_;

    private RecipeOperations_(Context context) {
        context_ = context;
        init_();
    }

    public static RecipeOperations_ getInstance_(Context context) {
        return new RecipeOperations_(context);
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
