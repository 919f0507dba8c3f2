/*
 * Holds typed references to one screen's views (a native ad template, an error panel, a loading
 * animation, a list and its pull-to-refresh wrapper) so callers can use fields instead of looking
 * views up by id. A subclass finds the views and passes them to the protected constructor, which
 * copies them into public final fields once.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class CategoriesBaseBinding extends ViewDataBinding {

    public final TemplateView adView;

    public final LinearLayoutCompat errorLayout;

    public final LottieAnimationView progressView;

    public final RecyclerView categoryList;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The views follow the three standard arguments in a fixed order, and the casts in the
     * subclass are the only check that each view lands in a parameter of the matching type.
     */
    protected CategoriesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adView, LinearLayoutCompat llError, LottieAnimationView progress, RecyclerView rvCategories, SwipeRefreshLayout swiperefresh, AppCompatTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.errorLayout = llError;
        this.progressView = progress;
        this.categoryList = rvCategories;
        this.swipeRefresh = swiperefresh;
    }
}
