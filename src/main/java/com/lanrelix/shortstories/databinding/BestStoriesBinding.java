/*
 * Binds the best-stories screen: the constructor maps the view tree into an eight-slot array,
 * casts each slot to its view type and passes the views to BestStoriesBaseBinding. No variables or
 * expressions are declared, so each rebind only clears the dirty flag.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.shortstories.R;

public class BestStoriesBinding extends BestStoriesBaseBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 7 are filled by id, while slot 0, the coordinator root, is found through its tag
    // rather than by id.
    viewsWithIds.put(R.id.swiperefresh, 1);
    viewsWithIds.put(R.id.llRegular, 2);
    viewsWithIds.put(R.id.rvBestStories, 3);
    viewsWithIds.put(R.id.progress, 4);
    viewsWithIds.put(R.id.llError, 5);
    viewsWithIds.put(R.id.tvError, 6);
    viewsWithIds.put(R.id.adView, 7);
  }

  public BestStoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private BestStoriesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: adView comes first
    // from slot 7, then the root from slot 0. A slot handed to the wrong parameter would fail its
    // cast or bind the wrong view.
    super(bindingComponent, root, 0
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[7]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
        );
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings report true until executeBindings resets the
        // flag to 0.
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
    // Stores nothing and returns true for every variable id, since this layout has no variables.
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
