/*
 * Exposes the story list screen's views as public final fields: a toolbar with a back icon and
 * title, a swipe-refresh wrapper, the list, a progress animation, an error layout and a native ad
 * template. The subclass passes eleven views, and the constructor keeps eight of them.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class StoryListBaseBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final RecyclerView storyList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView titleText;

  protected StoryListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, LottieAnimationView animationView, AppCompatImageView icFilterStory,
      ImageView icToolbarBack, LinearLayoutCompat llError, LottieAnimationView progress,
      RecyclerView rvStoryList, SwipeRefreshLayout swiperefresh, Toolbar toolbar,
      AppCompatTextView tvError, AppCompatTextView txtToolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    // The back icon arrives as a plain ImageView, unlike the filter icon, which is an
    // AppCompatImageView.
    this.backButton = icToolbarBack;
    this.errorLayout = llError;
    this.progressView = progress;
    this.storyList = rvStoryList;
    this.swipeRefresh = swiperefresh;
    this.toolbar = toolbar;
    // txtToolbarTitle is exposed as titleText, and llError, progress and rvStoryList as
    // errorLayout, progressView and storyList.
    this.titleText = txtToolbarTitle;
  }
}
