/*
 * Binds the story detail screen by mapping its view tree into seventeen slots and passing sixteen
 * of them, cast to their view types, to StoryDetailBaseBinding. No variables or expressions exist,
 * so each rebind only clears the dirty flag.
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
 * Concrete binding for the story detail screen; the root RelativeLayout is kept privately as
 * rootLayout.
 */
public class StoryDetailBinding extends StoryDetailBaseBinding {
  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    // These ids fill slots 1 to 16 in this order; slot 0 is the root, found by its tag.
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.ic_toolbar_back, 2);
    viewsWithIds.put(R.id.txt_toolbar_title, 3);
    viewsWithIds.put(R.id.imgFont, 4);
    viewsWithIds.put(R.id.imgFontpositive, 5);
    viewsWithIds.put(R.id.imgFontNegative, 6);
    viewsWithIds.put(R.id.imgMode, 7);
    viewsWithIds.put(R.id.imgSpeak, 8);
    viewsWithIds.put(R.id.layout_banner, 9);
    viewsWithIds.put(R.id.cardImgStory, 10);
    viewsWithIds.put(R.id.imgStory, 11);
    viewsWithIds.put(R.id.tvStoryTitle, 12);
    viewsWithIds.put(R.id.layoutStory, 13);
    viewsWithIds.put(R.id.tvStory, 14);
    viewsWithIds.put(R.id.adView, 15);
    viewsWithIds.put(R.id.fabShare, 16);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  public StoryDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 17 is the highest slot, 16, plus one.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewsWithIds));
  }
  private StoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are in parameter order, not slot order. For example, imgFontNegative takes slot 6
    // and imgFontpositive takes slot 5, matching the ids put above, so swapping these two would
    // swap the font buttons.
    super(bindingComponent, root, 0
        , (com.google.android.ads.nativetemplates.TemplateView) bindings[15]
        , (androidx.cardview.widget.CardView) bindings[10]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's mapping tag, and setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value makes hasPendingBindings true until the scheduled executeBindings sets
        // the flag back to 0.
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
    // Returns true for every id and stores nothing, since this layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no field change requests a rebind.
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
