package com.lanrelix.shortstories.model;

import com.google.gson.annotations.SerializedName;

/**
 * One story of a story list; the view count is kept as the string the server sends.
 */
public class BestStriesPojoItem {

    /**
     * The id getUpdateCount takes to count a view of this story.
     */
    @SerializedName("story_id")
    private String storyId;

    @SerializedName("story_title")
    private String storyTitle;

    @SerializedName("story_image")
    private String storyImage;

    @SerializedName("short_description")
    private String shortDescription;

    /**
     * Parsed with Integer.parseInt by the popular-stories test, which throws on a blank or
     * non-numeric value.
     */
    @SerializedName("view_count")
    private String viewCount;

    public String getStoryId() {
        return storyId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getStoryImage() {
        return storyImage;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getViewCount() {
        return viewCount;
    }
}
