/*
 * Wires MainActivity: it fills the two operation beans before the parent's onCreate, then sets the
 * layout, and each time the layout is set it looks up the toolbar and list and calls init. Its own
 * notifier is made current only while the parent's onCreate runs, and this activity registers with
 * it as the listener.
 */
package com.evvatia.gui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.evvatia.R;
import com.evvatia.persistence.dao.CategoryOperations_;
import com.evvatia.persistence.dao.RecipeOperations_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainActivity_
    extends MainActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * The beans are injected before MainActivity's own onCreate runs; the views are bound once the
     * layout is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The process-wide notifier is swapped for this instance's and restored afterwards, so the
        // registration in init_ lands on this activity.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last because it leads to onViewChanged and init, which need the beans
        // already in place.
        setContentView(R.layout.activity_main);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        categoryOperations = CategoryOperations_.getInstance_(this);
        recipeOperations = RecipeOperations_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The notification follows super.setContentView so the views exist when onViewChanged
        // looks them up.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    // HasViews asks for the non-generic form of Activity.findViewById.
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        list = ((ListView) hasViews.findViewById(R.id.list));
        // init runs only after both fields are set, since it uses the toolbar and the list.
        init();
    }

}
