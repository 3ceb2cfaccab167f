/*
 * Stand-in for the support library's AppCompatActivity, which no registry reached here serves: only the
 * members the app calls, handing on to the framework's own action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(final Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the framework ActionBar; the support library returns its own ActionBar class.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
