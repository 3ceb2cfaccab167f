/*
 * Stores favourite recipe ids as a string set in private preferences named RDSharedPrefs, reached
 * through the application's static context.
 */
package com.evvatia.persistence.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.evvatia.RDApplication;

import java.util.HashSet;
import java.util.Set;

public class CustomSharedPrefs {

    private static SharedPreferences getSharedPreferences() {
        return RDApplication.getContext().getSharedPreferences("RDSharedPrefs", Context.MODE_PRIVATE);
    }

    public static Set<String> getFavoriteRecipe() {
        // Returns an empty set when nothing has been saved yet.
        return getSharedPreferences().getStringSet("favoriteRecipes", new HashSet<String>());
    }

    public static void addFavoriteRecipe(Long id) {
        SharedPreferences preferences = getSharedPreferences();
        // copy: the set returned by SharedPreferences must not be modified in place
        Set<String> results = new HashSet<String>(getFavoriteRecipe());
        results.add(String.valueOf(id));
        // commit writes synchronously, so the change is stored before the method returns. Adding
        // an id that is already present leaves the set unchanged.
        preferences.edit().putStringSet("favoriteRecipes", results).commit();
    }

    public static void delFavoriteRecipe(Long id) {
        SharedPreferences preferences = getSharedPreferences();
        Set<String> results = new HashSet<String>(getFavoriteRecipe());
        // Removing an absent id still rewrites the same set.
        results.remove(String.valueOf(id));
        preferences.edit().putStringSet("favoriteRecipes", results).commit();
    }

}
