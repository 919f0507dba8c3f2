package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Takes ten layouts, a list and four labels, but keeps only the home and bookmarked entries and
 * the drawer list.
 */
public abstract class NavigationDrawerBaseBinding extends ViewDataBinding {

    public final LinearLayoutCompat bookmarkedNav;

    public final AppCompatTextView bookmarkedLabel;

    public final AppCompatTextView homeLabel;
    public final LinearLayoutCompat homeNav;

    protected NavigationDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat linearLayoutCompat, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat5, LinearLayoutCompat linearLayoutCompat6, LinearLayoutCompat linearLayoutCompat7, LinearLayoutCompat linearLayoutCompat8, LinearLayoutCompat linearLayoutCompat9, LinearLayoutCompat linearLayoutCompat10, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4) {
        super(_bindingComponent, _root, _localFieldCount);
        // Positions matter. The second layout argument is bookmarked, the fourth is home, and the
        // first text view is the bookmarked label.
        this.bookmarkedNav = linearLayoutCompat2;
        this.homeNav = linearLayoutCompat4;
        this.drawerList = recyclerView;
        this.bookmarkedLabel = appCompatTextView;
        this.homeLabel = appCompatTextView2;
    }

    /**
     * Declared after the constructor but assigned inside it. As a final field it gets exactly one
     * assignment.
     */
    public final RecyclerView drawerList;
}
