/*
 * Shows one recipe chosen by the id in the launching intent and lets the user mark it as a
 * favorite. onCreate loads the recipe through the injected RecipeOperations bean. It then sets the
 * image, the toolbar title and a web view that renders an HTML file from the assets folder.
 * Favorites live in CustomSharedPrefs as id strings. The options menu reads them to pick the
 * filled or the outline heart, and the favorite action toggles them and the icon together.
 */
package com.evvatia.gui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evvatia.R;
import com.evvatia.dao.Recipe;
import com.evvatia.persistence.dao.RecipeOperations;
import com.evvatia.persistence.prefs.CustomSharedPrefs;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * Simple activity showing a recipe sheet.
 */
@EActivity
public class RecipeSheet extends AbstractActivity {

    /**
     * Stays null when the intent has no extras. If the extras lack an "id" entry, getLong gives 0.
     */
    private Long idRecipe;

    Recipe recipe;

    @ViewById(resName = "recipe_imageView")
    ImageView recipeImage;
    @ViewById(resName = "time_textView")
    TextView recipeTime;
    @ViewById
    WebView webview;

    @Bean
    RecipeOperations recipeOperations;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In the AndroidAnnotations-generated subclass, setContentView also binds the @ViewById
        // fields, which is why recipeTime can be used right after it.
        setContentView(R.layout.activity_reciepe_sheet);
        // change font for time
        recipeTime.setTypeface(Typeface.createFromAsset(getAssets(), "fondbaba.ttf"));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);

        final Intent intent = this.getIntent();
        if (null != intent) {
            final Bundle extras = intent.getExtras();
            if (null != extras) {
                idRecipe = extras.getLong("id");
            }
        }

        recipe = recipeOperations.getRecipeById(idRecipe);

        // Strips ".jpg" or ".png" from the stored image name to find the drawable with the same
        // base name.
        recipeImage.setImageResource(getResources().
                getIdentifier(recipe.getRecipe_image().replace(".jpg", "").replace(".png", ""), "drawable", getPackageName()));
        this.getSupportActionBar().setTitle(recipe.getRecipe_name());

        webview.loadUrl("file:///android_asset/" + recipe.getNameOfFile());
        webview.setBackgroundColor(getResources().getColor(R.color.my_color));

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_recipe_sheet, menu);
        MenuItem item = menu.findItem(R.id.action_favorite);
        // Favorites are stored as strings, so the id is converted with String.valueOf before the
        // membership check.
        if (CustomSharedPrefs.getFavoriteRecipe().contains(String.valueOf(idRecipe))) {
            item.setIcon(getResources().getDrawable(R.drawable.ic_favorite));
        } else {
            item.setIcon(getResources().getDrawable(R.drawable.ic_favorite_outline));
        }
        return true; // Displaying the option menu
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean result = true;
        final int id = item.getItemId();

        // Settings and home return true without calling the superclass.
        if (id == R.id.action_settings) {
            // settings item is consumed without action
        } else if (id == android.R.id.home) {
            finish();
        } else {
            if (id == R.id.action_favorite) {
                // Toggles the favorite: removes it and shows the outline icon if it is already
                // stored, otherwise adds it, shows the filled icon and toasts a confirmation.
                if (CustomSharedPrefs.getFavoriteRecipe().contains(String.valueOf(idRecipe))) {
                    CustomSharedPrefs.delFavoriteRecipe(idRecipe);
                    item.setIcon(getResources().getDrawable(R.drawable.ic_favorite_outline));
                } else {
                    CustomSharedPrefs.addFavoriteRecipe(idRecipe);
                    item.setIcon(getResources().getDrawable(R.drawable.ic_favorite));
                    // The message's "{0}" placeholder is replaced by the recipe name.
                    Toast.makeText(getApplicationContext(), getApplicationContext().getResources().getString(R.string.add_success_favorite).
                            replace("{0}", recipe.getRecipe_name()), Toast.LENGTH_SHORT).show();
                }
            }
            // Every other item, the favorite action included, is also passed to the superclass,
            // and its answer becomes the return value.
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
