/*
 * Builds the binding for the categories layout from an inflated view tree. The public constructor
 * collects views through a map from view id to array slot, and the private one casts each slot
 * into the base class fields. A single dirty flag records whether a rebind is pending. No
 * variables or observable fields are bound, so executeBindings only clears that flag.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrelix.shortstories.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class CategoriesBinding extends CategoriesBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * outer RelativeLayout, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings already reports true before the constructor's
     * invalidateAll sets it to 1; executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.swiperefresh, 1);
        sViewsWithIds.put(R.id.rvCategories, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.llError, 4);
        sViewsWithIds.put(R.id.tvError, 5);
        sViewsWithIds.put(R.id.adView, 6);
    }

    public CategoriesBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the slot count: six mapped ids plus slot 0 for the outer layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CategoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TemplateView) bindings[6], (LinearLayoutCompat) bindings[4], (LottieAnimationView) bindings[3], (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (AppCompatTextView) bindings[5]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs and clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Every read and write of the 64-bit flag happens under this same lock, so no caller sees
        // a half-written value.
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
        boolean variableSet = true;
        // Returns true for every id and stores nothing, since the class holds no variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field exists here, and false
        // tells the base that nothing needs rebinding.
        switch (localFieldId) {
        }
        return false;
    }
}
