/*
 * Inserts two recipes directly into a fresh, empty database, so they get ids 1 and 2, then opens
 * RecipeSheet_ on them. It checks the title, image, page, time text and font, the favourite star
 * with its toast, and how the settings and Up items are handled.
 */
package com.evvatia.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.Toolbar;

import com.evvatia.FreshSession;
import com.evvatia.R;
import com.evvatia.dao.Recipe;
import com.evvatia.persistence.dao.RecipeOperations_;
import com.evvatia.persistence.prefs.CustomSharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecipeSheetTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshSession.reset();
        // The bean is built on the test application so it writes to the same new database the
        // sheet reads.
        final RecipeOperations_ recipes = RecipeOperations_.getInstance_(RuntimeEnvironment.getApplication());
        recipes.addRecipe(new Recipe(null, "Tarte aux pommes", "tarte_pommes.jpg", "tarte_pommes.html", false, 1L));
        recipes.addRecipe(new Recipe(null, "Velouté de potiron", "veloute_potiron.png", "veloute_potiron.html", true, 1L));
    }

    private static RecipeSheet_ open(final long id) {
        // The id extra uses the same key MainActivity sets when a recipe is tapped.
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecipeSheet_.class).putExtra("id", id);
        return Robolectric.buildActivity(RecipeSheet_.class, intent).setup().get();
    }

    private static Menu menu(final RecipeSheet_ sheet) {
        return ((Toolbar) sheet.findViewById(R.id.toolbar)).getMenu();
    }

    private static int star(final RecipeSheet_ sheet) {
        // Returns the drawable the star icon was made from: outline for not a favourite, filled
        // for a favourite.
        return shadowOf(menu(sheet).findItem(R.id.action_favorite).getIcon()).getCreatedFromResId();
    }

    @Test
    public void showsTheChosenRecipe() {
        final String[] names = {"Tarte aux pommes", "Velouté de potiron"};
        final String[] pages = {"tarte_pommes.html", "veloute_potiron.html"};
        final int[] images = {R.drawable.tarte_pommes, R.drawable.veloute_potiron};
        for (int i = 0; i < 2; i++) {
            final RecipeSheet_ sheet = open(i + 1);
            assertEquals(names[i], sheet.getActionBar().getTitle().toString());
            assertEquals(images[i], shadowOf(sheet.recipeImage.getDrawable()).getCreatedFromResId());
            assertEquals("file:///android_asset/" + pages[i], shadowOf(sheet.webview).getLastLoadedUrl());
            assertEquals(sheet.getString(R.string.recipe_time), sheet.recipeTime.getText().toString());
            assertEquals("fondbaba.ttf", shadowOf(sheet.recipeTime.getTypeface()).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void theStarTogglesTheFavourite() {
        final RecipeSheet_ sheet = open(2);
        assertEquals(R.drawable.ic_favorite_outline, star(sheet));

        menu(sheet).performIdentifierAction(R.id.action_favorite, 0);
        assertEquals(R.drawable.ic_favorite, star(sheet));
        assertEquals("« Velouté de potiron » a été ajoutée à vos favoris", ShadowToast.getTextOfLatestToast());
        // A second sheet for the same id also shows the filled star, so the favourite is read back
        // from the stored preferences.
        assertEquals(R.drawable.ic_favorite, star(open(2)));

        menu(sheet).performIdentifierAction(R.id.action_favorite, 0);
        // The second tap removes the favourite again, checked against the text 2.
        assertFalse(CustomSharedPrefs.getFavoriteRecipe().contains("2"));
        assertEquals(R.drawable.ic_favorite_outline, star(sheet));
    }

    @Test
    public void upClosesTheSheetAndSettingsIsConsumed() {
        final RecipeSheet_ sheet = open(1);
        // Settings is reported as handled without closing the sheet, while Up, android.R.id.home,
        // finishes it.
        assertTrue(sheet.onOptionsItemSelected(menu(sheet).findItem(R.id.action_settings)));
        assertFalse(sheet.isFinishing());
        assertTrue(sheet.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(sheet.isFinishing());
    }
}
