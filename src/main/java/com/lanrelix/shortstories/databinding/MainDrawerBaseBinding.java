/*
 * Exposes the views of a drawer screen as public final fields: the DrawerLayout, a content frame
 * and a NavigationView, plus the bindings of an included toolbar and navigation layout. The
 * subclass builds every value, and the constructor only stores them, keeping contain as
 * contentFrame.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ToolbarBaseBinding toolbarBinding;

  @NonNull
  public final NavigationDrawerBaseBinding navigationBinding;

  @NonNull
  public final NavigationView navView;

  protected MainDrawerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contain, DrawerLayout drawerLayout, ToolbarBaseBinding toolbar,
      NavigationDrawerBaseBinding navigationDrawer, NavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contain;
    this.drawerLayout = drawerLayout;
    // These two fields hold bindings of included layouts, not views. The toolbar itself is reached
    // through toolbarBinding.toolbar.
    this.toolbarBinding = toolbar;
    this.navigationBinding = navigationDrawer;
    this.navView = navView;
  }
}
