/*
 * Builds the story-of-the-day binding from an inflated tree whose root is a CoordinatorLayout.
 * Seven view ids are mapped into an eight-slot array, and the slots are passed to the base
 * constructor, which keeps the root as coordinatorLayout instead of a separate field here. A
 * locked dirty flag tracks pending rebinds, and executeBindings only clears it.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrelix.shortstories.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class StoryDayBinding extends StoryDayBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (pending), is set to 1 by invalidateAll and is reset to 0 by executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        // Ids fill slots 1 to 7; slot 0 is the CoordinatorLayout root, which has no id entry.
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.llRegular, 2);
        sViewsWithIds.put(R.id.rvStoryDay, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.llError, 5);
        sViewsWithIds.put(R.id.tvError, 6);
        sViewsWithIds.put(R.id.adView, 7);
    }

    public StoryDayBinding(DataBindingComponent bindingComponent, View root) {
        // 8 = seven mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private StoryDayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two LinearLayoutCompat casts are slot 5 (llError) for llError and slot 2
        // (llRegular) for llRegular. Swapping them swaps the fields without any error.
        super(bindingComponent, root, 0, (TemplateView) bindings[7], (CoordinatorLayout) bindings[0], (LinearLayoutCompat) bindings[5], (LinearLayoutCompat) bindings[2], (LottieAnimationView) bindings[4], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[1], (AppCompatTextView) bindings[6]);
        // Works only because super has already assigned coordinatorLayout from slot 0; this class
        // keeps no separate root field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since the class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no field id can match, and false means no rebind.
        switch (localFieldId) {
        }
        return false;
    }
}
