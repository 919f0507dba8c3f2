/*
 * Maps the story list screen's view tree into twelve slots and passes eleven of them, cast to
 * their view types, to StoryListBaseBinding, while slot 0, the root, is kept here. The layout has
 * no variables, so invalidateAll only schedules a pass in which executeBindings clears the dirty
 * flag.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.shortstories.R;

/**
 * Concrete binding for the story list screen; the root RelativeLayout is held as rootLayout.
 */
public class StoryListBinding extends StoryListBaseBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 1 to 11; slot 0 is the root, found by its tag instead of an id.
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.ic_toolbar_back, 2);
    viewsWithIds.put(R.id.txt_toolbar_title, 3);
    viewsWithIds.put(R.id.ic_filter_story, 4);
    viewsWithIds.put(R.id.swiperefresh, 5);
    viewsWithIds.put(R.id.rvStoryList, 6);
    viewsWithIds.put(R.id.progress, 7);
    viewsWithIds.put(R.id.llError, 8);
    viewsWithIds.put(R.id.animation_view, 9);
    viewsWithIds.put(R.id.tvError, 10);
    viewsWithIds.put(R.id.adView, 11);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public StoryListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 12 is the highest slot, 11, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
  }
  private StoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow parameter order: slot 9 (animation_view) goes to animationView and slot 7
    // (progress) to progress. Both are cast to LottieAnimationView, so mixing them up would still
    // compile and run but would bind the wrong animation.
    super(bindingComponent, root, 0
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
        , (com.airbnb.lottie.LottieAnimationView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value means work is pending, and executeBindings resets it to 0.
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
    // Returns true for every id and keeps nothing, since this layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so false is returned and no rebind follows.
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
