/*
 * Holds one row of the RECIPE table as plain fields, which RecipeDao fills and reads; categoryId
 * ties the recipe to a Category's id, and that is how Category's recipe list finds it.
 */
package com.evvatia.dao;

/**
 * Entity mapped to table "RECIPE".
 */
public class Recipe {

    private Long id;
    private String recipe_name;
    private String recipe_image;
    private String nameOfFile;
    /**
     * Stored in IS_NEW as 1 or 0; null leaves the column NULL.
     */
    private Boolean isNew;
    /**
     * Matched against Category.id by RecipeDao's relation query.
     */
    private Long categoryId;

    public Recipe(Long id, String recipe_name, String recipe_image, String nameOfFile, Boolean isNew, Long categoryId) {
        this.id = id;
        this.recipe_name = recipe_name;
        this.recipe_image = recipe_image;
        this.nameOfFile = nameOfFile;
        this.isNew = isNew;
        this.categoryId = categoryId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRecipe_name() {
        return recipe_name;
    }

    public void setRecipe_name(String recipe_name) {
        this.recipe_name = recipe_name;
    }

    public String getRecipe_image() {
        return recipe_image;
    }

    public void setRecipe_image(String recipe_image) {
        this.recipe_image = recipe_image;
    }

    public String getNameOfFile() {
        return nameOfFile;
    }

    public void setNameOfFile(String nameOfFile) {
        this.nameOfFile = nameOfFile;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

}
