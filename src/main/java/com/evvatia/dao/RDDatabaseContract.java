/*
 * Gathers the category table's name, content URI, id selection, full projection and create script.
 * All of them are string constants built when the class loads.
 */
package com.evvatia.dao;

import android.net.Uri;
import android.provider.BaseColumns;

public class RDDatabaseContract implements BaseColumns {

    public final static String CONTENT_PROVIDER_RECIPE_AUTHORITY = "com.ritadelices"; //$NON-NLS-1$
    /**
     * CATEGORY
     */
    public final static String TABLE_CATEGORY = "category";
    public final static Uri CATEGORY_URI = Uri.parse("content://" + CONTENT_PROVIDER_RECIPE_AUTHORITY + "/" + TABLE_CATEGORY);
    /**
     * Used with a single id argument bound to the ? placeholder.
     */
    public static final String SELECTION_BY_ID = _ID + "=?";
    public static final String CATEGORY_NAME = "categoryName";
    public static final String[] PROJECTION_FULL = {_ID, CATEGORY_NAME};
    private static final String TABLE_GENERIC_CREATE_SCRIPT_PREFIX = "CREATE TABLE IF NOT EXISTS ";
    private static final String TABLE_CATEGORY_CREATE_SCRIPT_SUFFIX = '(' + _ID + " INTEGER PRIMARY KEY, " + CATEGORY_NAME + " TEXT" +
        " NOT NULL)";
    /**
     * The full script reads CREATE TABLE IF NOT EXISTS category(_id INTEGER PRIMARY KEY,
     * categoryName TEXT NOT NULL), so running it against an existing table does nothing.
     */
    public static final String TABLE_CATEGORY_CREATE_SCRIPT = TABLE_GENERIC_CREATE_SCRIPT_PREFIX
        + TABLE_CATEGORY + TABLE_CATEGORY_CREATE_SCRIPT_SUFFIX;
}
