/*
 * A binding type with no exposed views, whose constructor only forwards its arguments to
 * ViewDataBinding.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearRootBaseBinding extends ViewDataBinding {
  protected LinearRootBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
