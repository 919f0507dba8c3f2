/*
 * Builds the home slider binding from an inflated tree whose root is a NestedScrollView. Seven
 * view ids are mapped into an eight-slot array, and the private constructor reorders the slots
 * into the base constructor's parameters. A dirty flag, guarded by a lock, tracks whether a rebind
 * is pending. Nothing is bound, so a rebind only clears the flag.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrelix.shortstories.R;

import me.relex.circleindicator.CircleIndicator;

public class HomeSliderBinding extends HomeSliderBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids fill slots 1 to 7; slot 0 holds the NestedScrollView root, which has no entry
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds.put(R.id.layout_slider, 1);
        sViewsWithIds.put(R.id.tvError, 2);
        sViewsWithIds.put(R.id.slider_home, 3);
        sViewsWithIds.put(R.id.todayStoryprogress, 4);
        sViewsWithIds.put(R.id.indicatorSlider, 5);
        sViewsWithIds.put(R.id.rvHomeCat, 6);
        sViewsWithIds.put(R.id.categoryprogress, 7);
    }

    public HomeSliderBinding(DataBindingComponent bindingComponent, View root) {
        // 8 = seven mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private HomeSliderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.categoryprogress maps to slot 7, and bindings[7] is the first
        // LottieAnimationView argument, so it becomes categoryProgress; slot 4, from
        // todayStoryprogress, becomes todayStoryProgress.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[7], (CircleIndicator) bindings[5], (RelativeLayout) bindings[1], (RecyclerView) bindings[6], (ViewPager) bindings[3], (LottieAnimationView) bindings[4], (AppCompatTextView) bindings[2]);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules a later call to executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing anything; the class has no variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change can apply, and false means no
        // rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }
}
