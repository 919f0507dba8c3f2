/*
 * Exposes the native ad template and text view of an ad layout as public final fields; the
 * subclass finds both views and passes them in, and the constructor stores tvStartApp as
 * titleText.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class AdTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final AppCompatTextView titleText;

  protected AdTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, AppCompatTextView tvStartApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.titleText = tvStartApp;
  }
}
