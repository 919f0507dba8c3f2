/*
 * Binds the drawer screen, whose two LinearLayoutCompat containers include other layouts: a
 * toolbar in one, and a header and a navigation layout in the other. The constructor maps the
 * tree, which also creates bindings for the included layouts. It then registers each included
 * binding as a child and invalidates. invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding first, then on the toolbar, header and navigation bindings in that order.
 */
package com.lanrelix.shortstories.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.shortstories.R;

public class MainDrawerBinding extends MainDrawerBaseBinding {
  @Nullable
  private static final IncludedLayouts includes;
  static {
    // There are eight slots in all: 0 is the drawer root, 1 and 2 are the containers, 3 to 5 are
    // the included bindings, and 6 and 7 are the views found by id.
    includes = new IncludedLayouts(8);
    // Inside the container at slot 1, the included toolbar layout is bound as R.layout.toolbar
    // into slot 3.
    includes.setIncludes(1, 
        new String[] {"toolbar"},
        new int[] {3},
        new int[] {com.lanrelix.shortstories.R.layout.toolbar});
    // The container at slot 2 includes drawer_header into slot 4 and navigation_layout into slot
    // 5; the three arrays line up by position.
    includes.setIncludes(2, 
        new String[] {"drawer_header", "navigation_layout"},
        new int[] {4, 5},
        new int[] {com.lanrelix.shortstories.R.layout.drawer_header,
        com.lanrelix.shortstories.R.layout.navigation_layout});
  }
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.contain, 6);
    viewsWithIds.put(R.id.navView, 7);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat leftLayout;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rightLayout;

  public MainDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }
  private MainDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.lanrelix.shortstories.databinding.ToolbarBaseBinding) bindings[3]
        , (com.lanrelix.shortstories.databinding.NavigationDrawerBaseBinding) bindings[5]
        , (com.google.android.material.navigation.NavigationView) bindings[7]
        );
    this.drawerLayout.setTag(null);
    // setContainedBinding routes a child's rebind request through this parent, so the child's
    // bindings run within this binding's executeBindings.
    setContainedBinding(this.toolbarBinding);
    this.leftLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.leftLayout.setTag(null);
    this.rightLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
    this.rightLayout.setTag(null);
    // The header binding is held in this class, not in the base class, and is cast to
    // LinearRootBaseBinding, which exposes no views.
    this.headerBinding = (com.lanrelix.shortstories.databinding.LinearRootBaseBinding) bindings[4];
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.navigationBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value marks this binding dirty, and the calls below mark each included binding
        // dirty too.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    headerBinding.invalidateAll();
    navigationBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The children are checked only when this binding has no pending work, and the check stops at
    // the first child that has some.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (navigationBinding.hasPendingBindings()) {
        return true;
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
    // Flags are cleared before the children run. executeBindingsOn then runs each child's pending
    // bindings immediately, in toolbar, header, navigation order.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
    ViewDataBinding.executeBindingsOn(headerBinding);
    ViewDataBinding.executeBindingsOn(navigationBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  private final LinearRootBaseBinding headerBinding;
}
