/*
 * Holds the navigation drawer's list and its home and bookmarked entries, each as a layout plus
 * its label, as public final fields. The protected constructor receives fifteen views from a
 * subclass in a fixed order and assigns five of them.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NavigationDrawerBaseBinding extends ViewDataBinding {

    public final LinearLayoutCompat bookmarkedNav;

    public final AppCompatTextView bookmarkedLabel;

    public final AppCompatTextView homeLabel;
    public final LinearLayoutCompat homeNav;

    /**
     * Ten LinearLayoutCompat parameters come first and are distinguished only by position, so the
     * subclass must pass them in exactly this order.
     */
    protected NavigationDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat navLayoutAboutus, LinearLayoutCompat navLayoutBookmarkedStories, LinearLayoutCompat navLayoutCompletedStories, LinearLayoutCompat navLayoutHome, LinearLayoutCompat navLayoutInquiry, LinearLayoutCompat navLayoutLogout, LinearLayoutCompat navLayoutOurapps, LinearLayoutCompat navLayoutRateus, LinearLayoutCompat navLayoutRefer, LinearLayoutCompat navLayoutSetting, RecyclerView rvDrawer, AppCompatTextView txtNavBookmarkedStories, AppCompatTextView txtNavHome, AppCompatTextView txtNavInquiry, AppCompatTextView txtNavSetting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarkedNav = navLayoutBookmarkedStories;
        this.homeNav = navLayoutHome;
        this.drawerList = rvDrawer;
        this.bookmarkedLabel = txtNavBookmarkedStories;
        this.homeLabel = txtNavHome;
    }

    /**
     * Declared after the constructor but still assigned in it; Java lets a final field be assigned
     * in the constructor wherever the field is declared.
     */
    public final RecyclerView drawerList;
}
