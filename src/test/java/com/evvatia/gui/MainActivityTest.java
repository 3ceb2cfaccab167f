/*
 * Drives MainActivity_ on a fresh database filled from the data file and checks the list after
 * each action: the three categories, filtering by part of a name, a category's recipes, the new
 * and favourite menus, and opening a recipe sheet. The helpers read names and rows through the
 * adapter, tap items with the adapter's ids and fire menu items by id.
 */
package com.evvatia.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.evvatia.FreshSession;
import com.evvatia.R;
import com.evvatia.dao.Category;
import com.evvatia.dao.Recipe;
import com.evvatia.persistence.prefs.CustomSharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity_ activity;
    private ListView list;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // Resetting before building the activity gives each test an empty database, so init
        // imports the data file again.
        FreshSession.reset();
        activity = Robolectric.buildActivity(MainActivity_.class).setup().get();
        list = (ListView) activity.findViewById(R.id.list);
    }

    private String nameAt(final int position) {
        final Object item = list.getItemAtPosition(position);
        // Items are categories or recipes depending on which adapter is current.
        return item instanceof Category ? ((Category) item).getCategory_name() : ((Recipe) item).getRecipe_name();
    }

    private void click(final int position) {
        // The adapter's item id is passed because MainActivity uses it as the category or recipe
        // id.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    private void choose(final int menuItemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(menuItemId, 0);
    }

    /** The row's text and the resource id of its image. */
    private String row(final int position, final int textId, final int imageId) {
        // A null convertView makes the adapter build a new row, so the check does not depend on
        // recycled views.
        final View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText() + " "
            + shadowOf(((ImageView) row.findViewById(imageId)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsTheCategoriesOfTheDataFile() {
        assertEquals(3, list.getCount());
        assertEquals("Entrées", nameAt(0));
        // Example: row 1 must read "Plats", a space, then the id of the drawable its image came
        // from.
        assertEquals("Plats " + R.drawable.plats, row(1, R.id.category_name, R.id.category_image));
        assertEquals("Desserts", nameAt(2));
    }

    @Test
    public void filtersCategoriesAndRecipesByPartOfTheName() throws InterruptedException {
        // "SSER" matching only Desserts shows the filter ignores case and matches inside the name.
        list.setFilterText("SSER");
        // Filtering ends on a background thread, so the test waits for the count before reading
        // items.
        FreshSession.await(() -> list.getCount() == 1);
        assertEquals("Desserts", nameAt(0));
        list.clearTextFilter();
        FreshSession.await(() -> list.getCount() == 3);
        assertEquals(3, list.getCount());

        // Position 2 is Desserts, so the filter below applies to that category's recipes.
        click(2);
        list.setFilterText("chocolat");
        FreshSession.await(() -> list.getCount() == 1);
        assertEquals("Mousse au chocolat", nameAt(0));
    }

    @Test
    public void aCategoryListsItsRecipes() {
        click(1);
        // Position 1 is Plats, which has two recipes.
        assertEquals(2, list.getCount());
        assertEquals("Bœuf bourguignon", nameAt(0));
        assertEquals("Quiche lorraine " + R.drawable.quiche_lorraine,
            row(1, R.id.textViewRecetteName, R.id.imageViewRecetteIcon));
    }

    @Test
    public void newRecipesAndFavouritesComeFromTheMenu() {
        choose(R.id.action_new);
        assertEquals(2, list.getCount());
        assertEquals("Salade niçoise", nameAt(0));
        assertEquals("Quiche lorraine", nameAt(1));

        choose(R.id.action_favorites);
        // No favourite is stored yet; after adding id 6 the menu is chosen again so the list is
        // rebuilt from the preferences.
        assertEquals(0, list.getCount());
        CustomSharedPrefs.addFavoriteRecipe(6L);
        choose(R.id.action_favorites);
        assertEquals(1, list.getCount());
        assertEquals("Mousse au chocolat", nameAt(0));

        choose(R.id.action_categories);
        assertEquals(3, list.getCount());
    }

    @Test
    public void choosingARecipeOpensItsSheet() {
        choose(R.id.action_new);
        click(1);
        final Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RecipeSheet_.class.getName(), started.getComponent().getClassName());
        // Position 1 of the new recipes is Quiche lorraine, whose id is 4.
        assertEquals(4L, started.getLongExtra("id", 0));
    }
}
