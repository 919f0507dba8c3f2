package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A page of stories as story_list.php and favourite_story.php send it; a status of "1"
 * marks success.
 */
public class BestStriesPojo {

    @SerializedName("status")
    private String status;

    /**
     * Gson leaves posts and pagination null when the reply omits them, so check them before use.
     */
    @SerializedName("posts")
    private ArrayList<BestStriesPojoItem> posts;

    @SerializedName("pagination")
    private Pagination pagination;

    public String getStatus() {
        return status;
    }

    public ArrayList<BestStriesPojoItem> getPosts() {
        return posts;
    }

    public Pagination getPagination() {
        return pagination;
    }
}
