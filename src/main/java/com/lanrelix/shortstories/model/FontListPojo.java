package com.lanrelix.shortstories.model;

/**
 * One font offered by the font picker: its shown title, its asset path and whether it is chosen.
 */
public class FontListPojo {

    private String title;
    private String typeface;
    /**
     * Starts false, and the constructor never sets it, so the picker must mark the chosen entry
     * itself.
     */
    private boolean selected;

    public FontListPojo(String title, String typeface) {
        this.title = title;
        this.typeface = typeface;
    }

    public String getTitle() {
        return title;
    }

    public String getTypeface() {
        return typeface;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
