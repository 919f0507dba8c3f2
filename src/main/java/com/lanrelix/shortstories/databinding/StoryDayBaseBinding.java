/*
 * Gives typed access to a story-of-the-day screen: a native ad template, the coordinator root, an
 * error panel, a regular content panel, a loading animation, the story list and its
 * pull-to-refresh wrapper. A subclass passes the views to the protected constructor in parameter
 * order, and the constructor assigns them to public final fields once.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class StoryDayBaseBinding extends ViewDataBinding {

    public final TemplateView adView;

    /**
     * Holds the layout's root; the subclass passes slot 0 here and later clears the root's tag
     * through this field.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final LinearLayoutCompat llError;

    public final LinearLayoutCompat llRegular;
    /**
     * progressView and rvStoryDay come from separate constructor arguments, so the field order here
     * does not set argument order.
     */
    public final LottieAnimationView progressView;

    public final RecyclerView rvStoryDay;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Eight views follow the three standard arguments, and each one is placed only by its position
     * in the call.
     */
    protected StoryDayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TemplateView adView, CoordinatorLayout coordinatorLayout, LinearLayoutCompat llError, LinearLayoutCompat llRegular, LottieAnimationView progress, RecyclerView rvStoryDay, SwipeRefreshLayout swiperefresh, AppCompatTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.coordinatorLayout = coordinatorLayout;
        this.llError = llError;
        this.llRegular = llRegular;
        this.progressView = progress;
        this.rvStoryDay = rvStoryDay;
        this.swipeRefresh = swiperefresh;
    }
}
