/*
 * Builds the story card binding from an inflated tree with a CardView root. Four view ids are
 * mapped into a five-slot array, the private constructor passes the slots to the base in parameter
 * order and keeps the root, and a locked dirty flag tracks pending rebinds until executeBindings
 * clears it.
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

public class StoryItemBinding extends StoryItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    private final CardView mboundView0;

    static {
        // Ids fill slots 1 to 4; slot 0 is the CardView root.
        sViewsWithIds.put(R.id.item_slider, 1);
        sViewsWithIds.put(R.id.imgStory, 2);
        sViewsWithIds.put(R.id.tvStoryTitle, 3);
        sViewsWithIds.put(R.id.txt_dashboard_lbl, 4);
    }

    public StoryItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 = four mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments read slots 2, 1, 3 and 4: the image first, then the container, then the title
        // and label text views.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (CardView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind requested.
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
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observed fields exist (count 0), so there is never a change to act on.
        return false;
    }
}
