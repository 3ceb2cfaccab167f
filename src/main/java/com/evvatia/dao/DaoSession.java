/*
 * Builds the category and recipe DAOs for one database session and registers each under its entity
 * class. Each DAO gets its own clone of the shared config, with an identity scope of the requested
 * type. clear() empties both identity scopes, so entities cached in this session are dropped.
 */
package com.evvatia.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig categoryDaoConfig;
    private final DaoConfig recipeDaoConfig;

    private final CategoryDao categoryDao;
    private final RecipeDao recipeDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
        daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from other sessions built from the
        // same config map. A map with no CategoryDao entry fails here with a NullPointerException.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        recipeDaoConfig = daoConfigMap.get(RecipeDao.class).clone();
        recipeDaoConfig.initIdentityScope(type);

        categoryDao = new CategoryDao(categoryDaoConfig, this);
        recipeDao = new RecipeDao(recipeDaoConfig, this);

        registerDao(Category.class, categoryDao);
        registerDao(Recipe.class, recipeDao);
    }

    public void clear() {
        categoryDaoConfig.getIdentityScope().clear();
        recipeDaoConfig.getIdentityScope().clear();
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public RecipeDao getRecipeDao() {
        return recipeDao;
    }

}
