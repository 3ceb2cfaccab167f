/*
 * Wraps the greenDAO recipe DAO to insert a recipe, fetch one by id, list recipes flagged as new,
 * and fetch recipes whose ids are in a given set. The DAO comes from the shared session in init,
 * which must run before any query.
 */
package com.evvatia.persistence.dao;

import com.evvatia.dao.Recipe;
import com.evvatia.dao.RecipeDao;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class RecipeOperations {

    @Bean
    CustomDaoSession daoSession;
    private RecipeDao recipeDao;

    @AfterInject
    public void init() {
        recipeDao = daoSession.getDaoSession().getRecipeDao();
    }

    public void addRecipe(Recipe r) {
        recipeDao.insertInTx(r);
    }

    public Recipe getRecipeById(Long id) {
        QueryBuilder<Recipe> qb = recipeDao.queryBuilder();
        qb.where(RecipeDao.Properties.Id.eq(id));
        List<Recipe> recipes = qb.list();
        // Null when no recipe has the id.
        return (recipes == null || recipes.size() == 0) ? null : recipes.get(0);
    }

    public List<Recipe> getAllNewRecipes() {
        QueryBuilder<Recipe> qb = recipeDao.queryBuilder();
        // Only rows whose IsNew equals exactly 1 count as new.
        qb.where(RecipeDao.Properties.IsNew.eq(1));
        List<Recipe> list = qb.list();
        // A null query result becomes a new empty list, so callers never receive null.
        return list == null ? new ArrayList<Recipe>() : list;
    }

    /**
     * Takes ids as strings, matching the favourite ids kept in CustomSharedPrefs.
     */
    public List<Recipe> getFavoriteRecipes(Set<String> ids) {
        QueryBuilder<Recipe> qb = recipeDao.queryBuilder();
        qb.where(RecipeDao.Properties.Id.in(ids));
        List<Recipe> list = qb.list();
        return list == null ? new ArrayList<Recipe>() : list;
    }

}
