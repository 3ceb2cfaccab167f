/*
 * Robolectric tests for the persistence layer. setUp seeds two categories and one recipe through
 * the operations singletons. The tests then check four things: lookups by id, the session's object
 * identity before and after clearing, the favourite-recipe set kept in shared preferences, and the
 * table built by the SQLite helper. They expect the seeded rows to get ids 1 and 2 in insertion
 * order.
 */
package com.evvatia.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvatia.FreshSession;
import com.evvatia.dao.Category;
import com.evvatia.dao.RDDatabaseContract;
import com.evvatia.dao.RDDatabaseHelper;
import com.evvatia.dao.Recipe;
import com.evvatia.persistence.dao.CategoryOperations_;
import com.evvatia.persistence.dao.CustomDaoSession_;
import com.evvatia.persistence.dao.RecipeOperations_;
import com.evvatia.persistence.prefs.CustomSharedPrefs;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PersistenceTest {

    /**
     * Robolectric's application supplies the Context that every singleton and the helper are built
     * with.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private CategoryOperations_ categories;
    private RecipeOperations_ recipes;

    @Before
    public void setUp() throws ReflectiveOperationException {
        FreshSession.reset();
        categories = CategoryOperations_.getInstance_(context);
        recipes = RecipeOperations_.getInstance_(context);
        // Category ids are null so the store assigns them; later assertions expect 1 for Plats and
        // 2 for Desserts.
        categories.addCategory(new Category(null, "Plats", "plats.jpg"));
        categories.addCategory(new Category(null, "Desserts", "desserts.jpg"));
        // The last argument, 2L, is the category id, linking Tarte to Desserts; false is its isNew
        // flag.
        recipes.addRecipe(new Recipe(null, "Tarte", "tarte.png", "tarte.html", false, 2L));
    }

    @Test
    public void readsByIdAndInIdOrder() {
        assertEquals("Desserts", categories.getCategoryById(2L).getCategory_name());
        // An id with no row yields null, for categories and recipes alike.
        assertNull(categories.getCategoryById(9L));
        final List<Category> all = categories.getAllCategory();
        // getAllCategory must return rows ordered by id, so index 1 is Desserts.
        assertEquals(List.of(1L, 2L), all.stream().map(Category::getId).collect(Collectors.toList()));
        assertEquals("desserts.jpg", all.get(1).getCategory_image());
        final Recipe tarte = recipes.getRecipeById(1L);
        // Joining the fields into one string checks all five recipe values in a single assertion;
        // "" + turns the boolean and long into text.
        assertEquals("Tarte tarte.png tarte.html false 2", String.join(" ", tarte.getRecipe_name(),
            tarte.getRecipe_image(), tarte.getNameOfFile(), "" + tarte.getIsNew(), "" + tarte.getCategoryId()));
        assertNull(recipes.getRecipeById(9L));
    }

    @Test
    public void clearAndRebindGiveNewObjects() throws ReflectiveOperationException {
        final Category first = categories.getCategoryById(1L);
        final Recipe recipe = recipes.getRecipeById(1L);
        // Until the session is cleared, repeated lookups of one id return the same cached
        // instance.
        assertSame(first, categories.getCategoryById(1L));
        // Clearing drops those cached entities, so the next reads build fresh objects holding the
        // same stored values.
        CustomDaoSession_.getInstance_(context).getDaoSession().clear();
        final Category second = categories.getCategoryById(1L);
        assertNotSame(first, second);
        assertNotSame(recipe, recipes.getRecipeById(1L));
        assertEquals("Plats", second.getCategory_name());

        // rebind is called after a fresh reset; the lookup that follows must not return the
        // instance cached before it.
        FreshSession.reset();
        categories.rebind(context);
        assertNotSame(second, categories.getCategoryById(1L));
    }

    @Test
    public void favouritesAreAddedAndRemoved() {
        CustomSharedPrefs.addFavoriteRecipe(3L);
        CustomSharedPrefs.addFavoriteRecipe(5L);
        // Favourites come back as a set of decimal strings, so 3L is read as "3".
        assertEquals(Set.of("3", "5"), CustomSharedPrefs.getFavoriteRecipe());
        CustomSharedPrefs.delFavoriteRecipe(3L);
        assertEquals(Set.of("5"), CustomSharedPrefs.getFavoriteRecipe());
    }

    @Test
    public void legacyHelperCreatesTheCategoryTable() {
        // A null path gives an in-memory database, so the test touches no file.
        final SQLiteDatabase db = SQLiteDatabase.create(null);
        final RDDatabaseHelper helper = new RDDatabaseHelper(context);
        helper.onCreate(db);
        // Calling onCreate a second time must not fail on the table it already created.
        helper.onCreate(db);
        final ContentValues values = new ContentValues();
        values.put(RDDatabaseContract.CATEGORY_NAME, "Plats");
        db.insert(RDDatabaseContract.TABLE_CATEGORY, null, values);
        // Upgrading from version 1 to 2 must keep the row inserted before it.
        helper.onUpgrade(db, 1, 2);
        try (Cursor cursor = db.query(RDDatabaseContract.TABLE_CATEGORY, RDDatabaseContract.PROJECTION_FULL,
            RDDatabaseContract.SELECTION_BY_ID, new String[] {"1"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // Column 1 of the full projection holds the name; the only inserted row got id 1.
            assertEquals("Plats", cursor.getString(1));
        }
    }
}
