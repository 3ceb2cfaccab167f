/*
 * Stand-in for the support library's Toolbar, which no registry reached here serves: the framework's
 * Toolbar under the support name, so that layouts can inflate it.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support Toolbar extends ViewGroup, not the framework Toolbar.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
