package com.lanrelix.shortstories.model;

/**
 * One drawer entry: the title the clicks are matched on, and a url that is empty for entries
 * handled in the app.
 */
public class NavigationItem {

    /**
     * Clicks are matched on this text, so renaming an entry changes which action it runs.
     */
    private String nav_title;
    private String nav_url;

    public NavigationItem(String nav_title, String nav_url) {
        this.nav_title = nav_title;
        this.nav_url = nav_url;
    }

    public String getNav_title() {
        return nav_title;
    }

    public String getNav_url() {
        return nav_url;
    }
}
