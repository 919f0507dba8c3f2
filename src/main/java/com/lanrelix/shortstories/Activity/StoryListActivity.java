/*
 * Lists the stories of the category given by the "category_id" extra, one page at a time.
 * loadStories sends the request, and PostsCallback writes the reply back into this class's
 * package-visible fields. The scroll listener asks for the next page near the end of the list, and
 * swipe-to-refresh reloads page 1. Tapping a story first shows an interstitial ad and then opens
 * StoryDetailsActivity with the story's extras.
 */
package com.lanrelix.shortstories.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.adapters.StoryListAdapter;
import com.lanrelix.shortstories.databinding.StoryListBaseBinding;
import com.lanrelix.shortstories.model.BestStriesPojo;
import com.lanrelix.shortstories.model.BestStriesPojoItem;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Retrofit;

public class StoryListActivity extends BaseActivity implements StoryListAdapter.OnStoryListClickListener {

    StoryListBaseBinding binding;
    Context context = this;
    StoryListAdapter adapter;
    int firstVisible, totalCount, visibleCount;
    /**
     * This is the paging gate. The scroll listener clears it when it asks for a page, and
     * PostsCallback sets it again after a reply with status "1".
     */
    boolean loading;
    /**
     * The one-based page number, sent as a string. It goes back to 1 on every reset load.
     */
    int page;
    /**
     * The server's total count from the last reply. Paging stops once stories.size() reaches it.
     */
    int totalStories = 0;
    /**
     * The same list object is given to the adapter. PostsCallback changes it and then calls
     * notifyDataSetChanged.
     */
    ArrayList<BestStriesPojoItem> stories = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private Retrofit retrofit;
    private String categoryId = "";
    NetworkUtils networkUtils;

    public StoryListActivity() {
        loading = true;
        page = 1;
    }

    final void loadStories(String categoryId, boolean reset) {
        // A reset starts again from page 1 and hides the list until the reply decides between the
        // list and the error layout.
        if (reset) {
            page = 1;
            stories.clear();
            binding.storyList.setVisibility(View.GONE);
        }

        // The pull-to-refresh spinner is switched off because progressView shows the load instead.
        binding.swipeRefresh.setRefreshing(false);
        binding.progressView.setVisibility(View.VISIBLE);
        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi api = retrofit.create(ServiceApi.class);
        Call<BestStriesPojo> call = api.storyList(categoryId, String.valueOf(page));
        call.enqueue(new PostsCallback(StoryListActivity.this, reset, categoryId));
    }

    /**
     * This must run before the first loadStories, because it creates networkUtils and the adapter
     * that PostsCallback uses.
     */
    private void setupRecycler() {
        setupToolbar();
        networkUtils = new NetworkUtils();
        layoutManager = new LinearLayoutManager(context);
        binding.storyList.setHasFixedSize(false);
        binding.storyList.setLayoutManager(layoutManager);
        adapter = new StoryListAdapter(context, stories, StoryListActivity.this);
        binding.storyList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * The ad can arrive after the activity is destroyed. In that case it is released and not
     * bound.
     */
    private void loadNativeAd(TemplateView adView) {
        new AdsManager().loadNativeAd(context, R.string.native_id, new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
                if (isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(new ColorDrawable(Color.parseColor("#ffffff")))
                        .build();
                adView.setStyles(styles);
                adView.setNativeAd(nativeAd);
            }
        });
    }

    /**
     * The position indexes stories. The extra keys match those read by StoryDetailsActivity.
     */
    private void openStoryDetails(int position, String title) {
        Intent intent = new Intent(context, StoryDetailsActivity.class);
        intent.putExtra("story_title", title);
        intent.putExtra("story_id", stories.get(position).getStoryId());
        intent.putExtra("story_img", stories.get(position).getStoryImage());
        intent.putExtra("story_desc", stories.get(position).getShortDescription());
        startActivity(intent);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("");
    }

    @Override
    public void onStoryListClick(final int position, final String title) {
        // The details screen opens only from onAdClosed, after the interstitial step is finished.
        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                openStoryDetails(position, title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_list);
        setupRecycler();

        // Without a "category_id" extra nothing loads, and categoryId stays "", so pull-to-refresh
        // also does nothing.
        if (getIntent().hasExtra("category_id")) {
            categoryId = getIntent().getStringExtra("category_id");
            loadStories(categoryId, true);
        }
        if (getIntent().hasExtra("title")) {
            binding.titleText.setText(getIntent().getStringExtra("title"));
        }
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!(categoryId == null || categoryId.isEmpty())) {
                    loadStories(categoryId, true);
                }
            }
        });
        binding.storyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only while the first row is fully visible, so pulling
                // down mid-list scrolls the list instead.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    binding.swipeRefresh.setEnabled(true);
                } else {
                    binding.swipeRefresh.setEnabled(false);
                }
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    visibleCount = layoutManager.getChildCount();
                    totalCount = layoutManager.getItemCount();
                    firstVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Request the next page once the end of the list comes into view
                    if (loading && firstVisible + visibleCount >= totalCount) {
                        loading = false;
                        // For example, with a total of 25 and 20 stories loaded, page goes from 2
                        // to 3. If every story is already loaded, loading stays false and no
                        // further request is made until a reset reply sets it again.
                        if (stories.size() < totalStories) {
                            page++;
                            loadStories(categoryId, false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // The ad is loaded again on each resume while connected, and hidden when offline.
        if (NetworkUtils.isConnected(context)) {
            binding.adView.setVisibility(View.VISIBLE);
            loadNativeAd(binding.adView);
        } else {
            binding.adView.setVisibility(View.GONE);
        }
        super.onResume();
    }

}
