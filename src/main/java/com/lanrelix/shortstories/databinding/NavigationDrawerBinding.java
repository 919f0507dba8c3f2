/*
 * Builds the navigation drawer binding from an inflated tree with a LinearLayoutCompat root.
 * Fifteen view ids are mapped into a sixteen-slot array, and the private constructor reads those
 * slots in a different order to match the base constructor's parameters. A locked dirty flag
 * records pending rebinds, and executeBindings only clears it because nothing is bound.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.shortstories.R;

public class NavigationDrawerBinding extends NavigationDrawerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final LinearLayoutCompat mboundView0;

    static {
        // Slots 1 to 15 are assigned here; slot 0 is the root. The slot numbers do not follow the
        // base constructor's parameter order, so the private constructor reindexes them.
        sViewsWithIds.put(R.id.rvDrawer, 1);
        sViewsWithIds.put(R.id.nav_layout_home, 2);
        sViewsWithIds.put(R.id.txt_nav_home, 3);
        sViewsWithIds.put(R.id.nav_layout_bookmarked_stories, 4);
        sViewsWithIds.put(R.id.txt_nav_bookmarked_stories, 5);
        sViewsWithIds.put(R.id.nav_layout_setting, 6);
        sViewsWithIds.put(R.id.txt_nav_setting, 7);
        sViewsWithIds.put(R.id.nav_layout_completed_stories, 8);
        sViewsWithIds.put(R.id.nav_layout_refer, 9);
        sViewsWithIds.put(R.id.nav_layout_rateus, 10);
        sViewsWithIds.put(R.id.nav_layout_ourapps, 11);
        sViewsWithIds.put(R.id.nav_layout_inquiry, 12);
        sViewsWithIds.put(R.id.txt_nav_inquiry, 13);
        sViewsWithIds.put(R.id.nav_layout_aboutus, 14);
        sViewsWithIds.put(R.id.nav_layout_logout, 15);
    }

    public NavigationDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // 16 = fifteen mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: nav_layout_bookmarked_stories is slot 4 and fills the second layout parameter,
        // which the base stores as bookmarkedNav; txt_nav_home is slot 3 and becomes homeLabel.
        // Changing any slot number above requires updating the matching index here.
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[14], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[8], (LinearLayoutCompat) bindings[2], (LinearLayoutCompat) bindings[12], (LinearLayoutCompat) bindings[15], (LinearLayoutCompat) bindings[11], (LinearLayoutCompat) bindings[10], (LinearLayoutCompat) bindings[9], (LinearLayoutCompat) bindings[6], (RecyclerView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[7]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind.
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
            // Any nonzero value counts as pending, which covers both the initial -1 and the 1 set
            // by invalidateAll.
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
        // Returns true for every id and stores nothing; no variable fields exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered (count 0), so this always reports that nothing changed.
        switch (localFieldId) {
        }
        return false;
    }
}
