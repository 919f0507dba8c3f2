/*
 * Exposes three views of the font settings screen as public final fields: the save text view, the
 * coordinator root and the font list. The subclass passes in five views, and the constructor keeps
 * btnSave as saveButton and rvFontList as fontList.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FontSettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final CoordinatorLayout fontSelectLayout;

  @NonNull
  public final RecyclerView fontList;

  protected FontSettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnNormalStyle, AppCompatTextView btnSave,
      CoordinatorLayout fontSelectLayout, LinearLayoutCompat llSelectFont,
      RecyclerView rvFontList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = btnSave;
    this.fontSelectLayout = fontSelectLayout;
    this.fontList = rvFontList;
  }
}
