package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Stories of the day as story_of_the_day.php sends them; a status of "1" marks success.
 */
public class StoryOfTheDayPojo {

    @SerializedName("status")
    private String status;

    /**
     * Null when the reply has no posts field; an empty array gives an empty list instead.
     */
    @SerializedName("posts")
    private ArrayList<StoryOfTheDayPojoItem> posts;

    public String getStatus() {
        return status;
    }

    public ArrayList<StoryOfTheDayPojoItem> getPosts() {
        return posts;
    }
}
