/*
 * Exposes the home screen's slider pager, category list, two loading animations and error text as
 * public final fields. The protected constructor receives the slider views from a subclass, which
 * must supply them in this parameter order, and assigns each field exactly once.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import me.relex.circleindicator.CircleIndicator;

public abstract class HomeSliderBaseBinding extends ViewDataBinding {

    public final AppCompatTextView errorText;

    public final LottieAnimationView categoryProgress;
    public final RecyclerView homeCategoryList;

    public final ViewPager sliderPager;

    public final LottieAnimationView todayStoryProgress;

    /**
     * Seven views follow the three standard arguments, and the casts in the subclass are the only
     * check that each view lands in a parameter of the matching type.
     */
    protected HomeSliderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView categoryprogress, CircleIndicator indicatorSlider, RelativeLayout layoutSlider, RecyclerView rvHomeCat, ViewPager sliderHome, LottieAnimationView todayStoryprogress, AppCompatTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        // Two LottieAnimationView arguments arrive; the first becomes categoryProgress and the
        // second todayStoryProgress, so their order matters.
        this.categoryProgress = categoryprogress;
        this.homeCategoryList = rvHomeCat;
        this.sliderPager = sliderHome;
        this.todayStoryProgress = todayStoryprogress;
        this.errorText = tvError;
    }
}
