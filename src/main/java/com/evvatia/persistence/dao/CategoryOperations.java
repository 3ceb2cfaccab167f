/*
 * Wraps the greenDAO category DAO to insert a category, fetch one by id, list all categories by
 * ascending id, and read a category's recipes. The DAO is taken from the injected shared session
 * in init, so every other method depends on init having run first.
 */
package com.evvatia.persistence.dao;

import com.evvatia.dao.Category;
import com.evvatia.dao.CategoryDao;
import com.evvatia.dao.Recipe;

import de.greenrobot.dao.query.QueryBuilder;

import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class CategoryOperations {

    @Bean
    CustomDaoSession daoSession;
    private CategoryDao categoryDao;

    @AfterInject
    public void init() {
        categoryDao = daoSession.getDaoSession().getCategoryDao();
    }

    public void addCategory(Category c) {
        categoryDao.insertInTx(c);
    }

    public Category getCategoryById(Long id) {
        QueryBuilder<Category> qb = categoryDao.queryBuilder();
        qb.where(CategoryDao.Properties.Id.eq(id));
        List<Category> categories = qb.list();
        // A null or empty result yields null, so callers must check for a missing category.
        return (categories == null || categories.size() == 0) ? null : categories.get(0);
    }

    public List<Category> getAllCategory() {
        return categoryDao.queryBuilder().orderAsc(CategoryDao.Properties.Id).list();
    }

    public List<Recipe> getRecipesByCategory(Long idCategory) {
        // Loaded through categoryDao, so the category is attached to the session and can resolve its recipes.
        return categoryDao.load(idCategory).getRecipeList();
    }

}
