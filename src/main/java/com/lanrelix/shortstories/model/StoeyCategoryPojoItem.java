/*
 * Gson fills these four string fields from one category object of category_list.php or
 * search_category.php, matching the serialized names, and the class exposes them only through
 * getters.
 */
package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

/**
 * One story category; the story count is kept as the string the server sends.
 */
public class StoeyCategoryPojoItem {

    @SerializedName("category_id")
    private String categoryId;

    @SerializedName("category_name")
    private String categoryName;

    @SerializedName("category_image")
    private String categoryImage;

    @SerializedName("total_story")
    private String totalStory;

    /**
     * Each getter returns null when the reply leaves out its field, since Gson leaves unmatched
     * fields at their default.
     */
    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getTotalStory() {
        return totalStory;
    }
}
