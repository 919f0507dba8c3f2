/*
 * Maps this app's layout resources to their data binding classes. A layout resource ID is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then
 * checked against the tag string expected for that layout before the matching binding class is
 * built. getLayoutId goes the other way, from a tag string to a resource ID, and
 * collectDependencies adds the data binding library's base adapters mapper. Unknown layouts and
 * tags give null or 0, while a known layout with a missing or mismatched tag throws.
 */
package com.lanrelix.shortstories;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrelix.shortstories.databinding.AdTextBinding;
import com.lanrelix.shortstories.databinding.DashboardItemBinding;
import com.lanrelix.shortstories.databinding.FontSettingsBinding;
import com.lanrelix.shortstories.databinding.HomeSliderBinding;
import com.lanrelix.shortstories.databinding.LinearRootBinding;
import com.lanrelix.shortstories.databinding.MainDrawerBinding;
import com.lanrelix.shortstories.databinding.NavigationDrawerBinding;
import com.lanrelix.shortstories.databinding.RelativeRootBinding;
import com.lanrelix.shortstories.databinding.StoryDayBinding;
import com.lanrelix.shortstories.databinding.StoryDetailBinding;
import com.lanrelix.shortstories.databinding.StoryItemBinding;
import com.lanrelix.shortstories.databinding.StoryListBinding;
import com.lanrelix.shortstories.databinding.BestStoriesBinding;
import com.lanrelix.shortstories.databinding.CategoriesBinding;
import com.lanrelix.shortstories.databinding.ToolbarBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each resource ID to a local index from 1 to 15. SparseIntArray returns 0 for a missing
   * key, so 0 means this class does not handle the layout. The indices must match the switch cases
   * in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(15);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_navigation, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_details, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story_list, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drawer_header, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_best_stories, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_of_day, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_slider, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_story_today, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_layout, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.story_details_bottom_sheet, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar, 15);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this throws rather than
      // building a binding for an unverified view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one layout with one binding class. The class names do not follow the
      // layout names; activity_start, for instance, gives AdTextBinding.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_navigation_0".equals(tag)) {
            return new MainDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_navigation is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new RelativeRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_start_0".equals(tag)) {
            return new AdTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_story_details_0".equals(tag)) {
            return new StoryDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_details is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_story_list_0".equals(tag)) {
            return new StoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story_list is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/drawer_header_0".equals(tag)) {
            return new LinearRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for drawer_header is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_best_stories_0".equals(tag)) {
            return new BestStoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_best_stories is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/fragment_categories_0".equals(tag)) {
            return new CategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_story_of_day_0".equals(tag)) {
            return new StoryDayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story_of_day is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_home_slider_0".equals(tag)) {
            return new DashboardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_slider is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_story_today_0".equals(tag)) {
            return new StoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_story_today is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/navigation_layout_0".equals(tag)) {
            return new NavigationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/story_details_bottom_sheet_0".equals(tag)) {
            return new FontSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for story_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts that have no entry in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so no tag is checked at all.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the first root view is validated; no binding is created for multiple roots.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A nested holder class keeps this table out of the outer class's static initializer; Java
   * builds it on first use of the holder.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the root tags that getDataBinder checks. Each key must stay identical to the string
     * in the matching switch case, or getLayoutId and getDataBinder would disagree about a layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(15);

    static {
      sKeys.put("layout/activity_navigation_0", com.lanrelix.shortstories.R.layout.activity_navigation);
      sKeys.put("layout/activity_splash_0", com.lanrelix.shortstories.R.layout.activity_splash);
      sKeys.put("layout/activity_start_0", com.lanrelix.shortstories.R.layout.activity_start);
      sKeys.put("layout/activity_story_details_0", com.lanrelix.shortstories.R.layout.activity_story_details);
      sKeys.put("layout/activity_story_list_0", com.lanrelix.shortstories.R.layout.activity_story_list);
      sKeys.put("layout/drawer_header_0", com.lanrelix.shortstories.R.layout.drawer_header);
      sKeys.put("layout/fragment_best_stories_0", com.lanrelix.shortstories.R.layout.fragment_best_stories);
      sKeys.put("layout/fragment_categories_0", com.lanrelix.shortstories.R.layout.fragment_categories);
      sKeys.put("layout/fragment_home_0", com.lanrelix.shortstories.R.layout.fragment_home);
      sKeys.put("layout/fragment_story_of_day_0", com.lanrelix.shortstories.R.layout.fragment_story_of_day);
      sKeys.put("layout/item_home_slider_0", com.lanrelix.shortstories.R.layout.item_home_slider);
      sKeys.put("layout/item_story_today_0", com.lanrelix.shortstories.R.layout.item_story_today);
      sKeys.put("layout/navigation_layout_0", com.lanrelix.shortstories.R.layout.navigation_layout);
      sKeys.put("layout/story_details_bottom_sheet_0", com.lanrelix.shortstories.R.layout.story_details_bottom_sheet);
      sKeys.put("layout/toolbar_0", com.lanrelix.shortstories.R.layout.toolbar);
    }
  }
}
