/*
 * Exposes the views of the best-stories screen as public final fields: a coordinator root, a
 * swipe-refresh wrapper, a list, a progress animation, regular and error layouts, and a native ad
 * template. The subclass finds each view and passes it to the constructor, which stores it, in
 * several cases under a new name.
 */
package com.lanrelix.shortstories.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.ads.nativetemplates.TemplateView;

public abstract class BestStoriesBaseBinding extends ViewDataBinding {
  @NonNull
  public final TemplateView adView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayoutCompat errorLayout;

  @NonNull
  public final LinearLayoutCompat regularLayout;

  @NonNull
  public final LottieAnimationView progressView;

  @NonNull
  public final RecyclerView bestStoriesList;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected BestStoriesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TemplateView adView, CoordinatorLayout coordinatorLayout, LinearLayoutCompat llError,
      LinearLayoutCompat llRegular, LottieAnimationView progress,
      RecyclerView rvBestStories, SwipeRefreshLayout swiperefresh,
      AppCompatAutoCompleteTextView tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.coordinatorLayout = coordinatorLayout;
    // The parameters llError, llRegular, progress, rvBestStories and swiperefresh are kept as
    // errorLayout, regularLayout, progressView, bestStoriesList and swipeRefresh.
    this.errorLayout = llError;
    this.regularLayout = llRegular;
    this.progressView = progress;
    this.bestStoriesList = rvBestStories;
    this.swipeRefresh = swiperefresh;
  }
}
