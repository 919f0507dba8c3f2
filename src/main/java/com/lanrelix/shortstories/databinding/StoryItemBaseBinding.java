/*
 * Base for a story card binding: its constructor takes the story image, container and two text
 * views after the component, root and field-count arguments, and it keeps no fields of its own.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StoryItemBaseBinding extends ViewDataBinding {

    protected StoryItemBaseBinding(Object _bindingComponent, View root, int _localFieldCount, ImageView imgStory, RelativeLayout itemSlider, TextView tvStoryTitle, TextView txtDashboardLbl) {
        super(_bindingComponent, root, _localFieldCount);
    }
}
