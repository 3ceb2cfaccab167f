package com.evvatia.dao;

import java.util.List;

import de.greenrobot.dao.DaoException;

/**
 * Entity mapped to table "CATEGORY".
 */
public class Category {

    /**
     * Null until inserted; updateKeyAfterInsert then sets it from the row id.
     */
    private Long id;
    private String category_name;
    private String category_image;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Null until the first getRecipeList call, then kept; recipes added later are not in it.
     */
    private List<Recipe> recipeList;

    public Category() {
    }

    public Category(Long id) {
        this.id = id;
    }

    public Category(Long id, String category_name, String category_image) {
        this.id = id;
        this.category_name = category_name;
        this.category_image = category_image;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_image() {
        return category_image;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Recipe> getRecipeList() {
        if (recipeList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RecipeDao targetDao = daoSession.getRecipeDao();
            // The query runs outside the lock; if two threads race, the first list stored is kept
            // and the other is dropped.
            List<Recipe> recipeListNew = targetDao._queryCategory_RecipeList(id);
            synchronized (this) {
                if(recipeList == null) {
                    recipeList = recipeListNew;
                }
            }
        }
        return recipeList;
    }

}
