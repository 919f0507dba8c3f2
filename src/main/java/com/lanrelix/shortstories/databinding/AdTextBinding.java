/*
 * Binds the ad layout by mapping its view tree once in the constructor and handing the found views
 * to AdTextBaseBinding. The layout has no variables or expressions, so the rebind that
 * invalidateAll schedules only runs executeBindings. That run clears the dirty flag, after which
 * hasPendingBindings returns false.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.shortstories.R;

public class AdTextBinding extends AdTextBaseBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  /**
   * Slot numbers for views found by id: ads goes to slot 1 and tvStartApp to slot 2. Slot 0 holds
   * the root, which mapBindings finds by its binding tag.
   */
  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.ads, 1);
    viewsWithIds.put(R.id.tvStartApp, 2);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat adContainer;

  public AdTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 is one more than the highest slot in viewsWithIds, so every slot index fits the
    // array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private AdTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.adContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Removes the mapping tag from the root container, and setRootTag then stores this binding on
    // the root view.
    this.adContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
      synchronized(this) {
          mDirtyFlags = 0L;
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
