/*
 * Converts Recipe objects to RECIPE rows for greenDAO, with columns in the fixed order id, name,
 * image, file name, new flag, category id. The Boolean flag is written as 1 or 0 and reads back as
 * true for any non-zero value; a null field is written as NULL and NULL reads back as null. It
 * also serves Category.getRecipeList through _queryCategory_RecipeList, which builds one filtering
 * query lazily and reuses it for each category.
 */
package com.evvatia.dao;

import java.util.List;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

/**
 * DAO for table "RECIPE".
*/
public class RecipeDao extends AbstractDao<Recipe, Long> {

    public static final String TABLENAME = "RECIPE";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recipe_name = new Property(1, String.class, "recipe_name", false, "RECIPE_NAME");
        public final static Property Recipe_image = new Property(2, String.class, "recipe_image", false, "RECIPE_IMAGE");
        public final static Property NameOfFile = new Property(3, String.class, "nameOfFile", false, "NAME_OF_FILE");
        public final static Property IsNew = new Property(4, Boolean.class, "isNew", false, "IS_NEW");
        public final static Property CategoryId = new Property(5, Long.class, "categoryId", false, "CATEGORY_ID");
    };

    /**
     * Built once on first use and shared by all callers; forCurrentThread gives each thread its
     * own copy for setting the parameter.
     */
    private Query<Recipe> category_RecipeListQuery;

    public RecipeDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATEGORY_ID is a plain INTEGER with no constraint, so the database does not check that
        // the category exists.
        db.execSQL("CREATE TABLE " + constraint + "\"RECIPE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"RECIPE_NAME\" TEXT," +
                "\"RECIPE_IMAGE\" TEXT," +
                "\"NAME_OF_FILE\" TEXT," +
                "\"IS_NEW\" INTEGER," +
                "\"CATEGORY_ID\" INTEGER);");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Recipe entity) {
        // Clearing makes skipped null fields go in as NULL, not as values left from the previous
        // entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String recipe_name = entity.getRecipe_name();
        if (recipe_name != null) {
            stmt.bindString(2, recipe_name);
        }
        String recipe_image = entity.getRecipe_image();
        if (recipe_image != null) {
            stmt.bindString(3, recipe_image);
        }
        String nameOfFile = entity.getNameOfFile();
        if (nameOfFile != null) {
            stmt.bindString(4, nameOfFile);
        }
        Boolean isNew = entity.getIsNew();
        if (isNew != null) {
            // Example: true binds 1 and false binds 0.
            stmt.bindLong(5, isNew ? 1L: 0L);
        }
        Long categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(6, categoryId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Recipe readEntity(Cursor cursor, int offset) {
        // Column 4 is read as a short and compared with 0: 0 gives false, 1 or any other non-zero
        // value gives true.
        Recipe entity = new Recipe( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0,
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Recipe entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipe_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRecipe_image(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNameOfFile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsNew(cursor.isNull(offset + 4) ? null : cursor.getShort(offset + 4) != 0);
        entity.setCategoryId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }

    @Override
    protected Long updateKeyAfterInsert(Recipe entity, long rowId) {
        // Example: the first recipe inserted into an empty table gets row id 1, and the second
        // gets 2, which RecipeSheetTest relies on when it opens ids 1 and 2.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Recipe entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "recipeList" to-many relationship of Category. */
    public List<Recipe> _queryCategory_RecipeList(Long categoryId) {
        // Synchronizing on the DAO makes concurrent first calls build the query only once.
        synchronized (this) {
            if (category_RecipeListQuery == null) {
                QueryBuilder<Recipe> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real category id is set on each call
                // below.
                queryBuilder.where(Properties.CategoryId.eq(null));
                category_RecipeListQuery = queryBuilder.build();
            }
        }
        // The per-thread copy lets setting parameter 0 here leave a concurrent call on another
        // thread untouched.
        Query<Recipe> query = category_RecipeListQuery.forCurrentThread();
        query.setParameter(0, categoryId);
        // Example: categoryId 2 lists each recipe whose CATEGORY_ID is 2, loaded in full into the
        // returned list.
        return query.list();
    }

}
