/*
 * Base for a card item binding: its constructor takes the card's image, container and two text
 * views after the standard component, root and field-count arguments, and it keeps no fields of
 * its own.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DashboardItemBaseBinding extends ViewDataBinding {

    protected DashboardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSliderbg, RelativeLayout itemSlider, TextView txtDashboardLbl, TextView txtDashobardValue) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
