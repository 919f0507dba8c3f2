package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

/**
 * One story of the day, as the slider and the Story of the Day list show it.
 */
public class StoryOfTheDayPojoItem {

    /**
     * There is no id or view count here, unlike BestStriesPojoItem, so a tap passes only title,
     * image and description.
     */
    @SerializedName("story_title")
    private String storyTitle;

    @SerializedName("story_image")
    private String storyImage;

    @SerializedName("short_description")
    private String shortDescription;

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStoryImage() {
        return storyImage;
    }

    public String getShortDescription() {
        return shortDescription;
    }
}
