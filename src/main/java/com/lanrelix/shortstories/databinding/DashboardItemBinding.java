/*
 * Binds a dashboard card layout that has no variables. The public constructor maps four view ids
 * into a five-slot array. The private constructor casts those slots into the base constructor's
 * parameter order and keeps the CardView root. mDirtyFlags records whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.shortstories.R;

public class DashboardItemBinding extends DashboardItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to slot map; slot 0 is left for the CardView root, so the ids fill slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final CardView mboundView0;

    static {
        // These slot numbers must match the indices the private constructor reads: item_slider is
        // read from bindings[1], img_sliderbg from bindings[2], and so on.
        sViewsWithIds.put(R.id.item_slider, 1);
        sViewsWithIds.put(R.id.img_sliderbg, 2);
        sViewsWithIds.put(R.id.txt_dashobard_value, 3);
        sViewsWithIds.put(R.id.txt_dashboard_lbl, 4);
    }

    public DashboardItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 is the slot count: four mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DashboardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 4
        // (txt_dashboard_lbl) comes before slot 3 (txt_dashobard_value).
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[3]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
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
        // Accepts any id and keeps nothing, since the class holds no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
