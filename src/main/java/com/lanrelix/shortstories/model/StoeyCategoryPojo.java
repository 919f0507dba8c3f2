package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Category list as category_list.php and search_category.php send it; a status of "1" marks
 * success.
 */
public class StoeyCategoryPojo {

    @SerializedName("status")
    private String status;

    /**
     * Null when the reply has no posts field; an empty array gives an empty list instead.
     */
    @SerializedName("posts")
    private ArrayList<StoeyCategoryPojoItem> posts;

    public String getStatus() {
        return status;
    }

    public ArrayList<StoeyCategoryPojoItem> getPosts() {
        return posts;
    }
}
