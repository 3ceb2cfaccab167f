/*
 * Runs a single ListView whose adapter is swapped between categories and recipes. On a start with
 * an empty database it first fills both tables from the asset data file. A tap on a category
 * replaces the list with that category's recipes, and a tap on a recipe opens RecipeSheet_ with
 * its id; the toolbar menu switches between categories, new recipes and favourites, the latter
 * chosen from ids kept in the shared preferences.
 */
package com.evvatia.gui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.evvatia.R;
import com.evvatia.dao.Category;
import com.evvatia.dao.Recipe;
import com.evvatia.persistence.dao.CategoryOperations;
import com.evvatia.persistence.dao.RecipeOperations;
import com.evvatia.persistence.prefs.CustomSharedPrefs;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Main screen: one list showing the categories, a category's recipes, the new recipes or the favourites.
 */
@EActivity(R.layout.activity_main)
public class MainActivity extends AbstractActivity {

    private static final String DATA_FILE = "recettes.txt";

    @ViewById
    Toolbar toolbar;
    @ViewById
    ListView list;

    @Bean
    CategoryOperations categoryOperations;
    @Bean
    RecipeOperations recipeOperations;

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        // Importing only when there are no categories keeps later starts from adding the file's
        // rows again.
        if (categoryOperations.getAllCategory().isEmpty()) {
            loadData();
        }
        // The adapters give the entity id as the item id.
        list.setOnItemClickListener((parent, view, position, id) -> {
            // One listener serves both adapters, so the item's type decides whether to list
            // recipes or open a sheet.
            if (parent.getItemAtPosition(position) instanceof Category) {
                showRecipes(categoryOperations.getRecipesByCategory(id));
            } else {
                // The RecipeSheet_ subclass is started because it is the one that injects the bean
                // and binds the views.
                startActivity(new Intent(this, RecipeSheet_.class).putExtra("id", id));
            }
        });
        showCategories();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_categories) {
            showCategories();
        } else if (id == R.id.action_new) {
            showRecipes(recipeOperations.getAllNewRecipes());
        } else if (id == R.id.action_favorites) {
            showRecipes(recipeOperations.getFavoriteRecipes(CustomSharedPrefs.getFavoriteRecipe()));
        } else {
            return super.onOptionsItemSelected(item);
        }
        // true tells the framework the item was handled; unknown ids go to the superclass.
        return true;
    }

    private void showCategories() {
        // A new adapter is built from a fresh query on each call, so the list shows the current
        // database content.
        list.setAdapter(new RDCategoryAdapter(this, categoryOperations.getAllCategory()));
    }

    private void showRecipes(final List<Recipe> recipes) {
        list.setAdapter(new RecettesAdapter(this, recipes));
    }

    /**
     * Fills the empty database from the data file: each "C;name;image" line adds a category, and each
     * "R;name;image;page;new" line below it adds one of its recipes.
     */
    private void loadData() {
        // try-with-resources closes the reader and asset stream even if a line cannot be handled.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(DATA_FILE),
            StandardCharsets.UTF_8))) {
            Category category = null;
            String line;
            while ((line = reader.readLine()) != null) {
                // Example: "R;Soup;soup.png;soup.html;true" splits into five fields and fields[4]
                // gives true; Boolean.valueOf gives false for any text but true in any case, and
                // lines starting with neither C nor R, such as blank ones, are skipped.
                final String[] fields = line.split(";");
                if ("C".equals(fields[0])) {
                    category = new Category(null, fields[1], fields[2]);
                    categoryOperations.addCategory(category);
                } else if ("R".equals(fields[0])) {
                    // Each recipe takes the id of the category read last, so the order of lines in
                    // the file decides which category a recipe joins.
                    recipeOperations.addRecipe(new Recipe(null, fields[1], fields[2], fields[3],
                        Boolean.valueOf(fields[4]), category.getId()));
                }
            }
        } catch (final IOException e) {
            // An unreadable data file stops the screen with an unchecked exception instead of
            // showing an empty list.
            throw new IllegalStateException("Cannot read " + DATA_FILE, e);
        }
    }
}
