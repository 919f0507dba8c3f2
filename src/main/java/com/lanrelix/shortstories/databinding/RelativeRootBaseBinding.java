/*
 * Exposes the root RelativeLayout of a layout as the public final field rootLayout, stored as the
 * subclass passes it in.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeRootBaseBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  protected RelativeRootBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
