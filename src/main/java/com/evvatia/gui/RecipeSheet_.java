/*
 * Wires RecipeSheet: it injects the recipe bean before the parent's onCreate and binds the image,
 * time text and web view each time a layout is set. It sets no layout of its own and calls no init
 * method after binding, so the three view fields stay null until RecipeSheet sets its layout.
 */
package com.evvatia.gui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatia.R;
import com.evvatia.persistence.dao.RecipeOperations_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipeSheet_
    extends RecipeSheet
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * recipeOperations is injected before RecipeSheet's own onCreate runs; the views are bound as soon
     * as it sets its layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while this instance's notifier is current, so a layout set inside it
        // binds the views before onCreate returns.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        recipeOperations = RecipeOperations_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // HasViews asks for the non-generic form of Activity.findViewById.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recipeImage = ((ImageView) hasViews.findViewById(R.id.recipe_imageView));
        recipeTime = ((TextView) hasViews.findViewById(R.id.time_textView));
        // Nothing runs after binding, so code in RecipeSheet that uses these fields must come
        // after its setContentView call.
        webview = ((WebView) hasViews.findViewById(R.id.webview));
    }

}
