/*
 * Shows the best-stories list fetched from the server, with pull-to-refresh, a native ad above the
 * list and an interstitial ad before a story opens. onCreateView inflates the binding, builds the
 * recycler and adapter, then starts the first load. The stories list is the same object the
 * adapter holds, so each load clears and refills it in place and then notifies the adapter. A
 * failed request shows a dialog whose button retries the load. A tap on a story waits for the
 * interstitial's close callback, then opens the details screen with that row's data.
 */
package com.lanrelix.shortstories.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.Activity.StoryDetailsActivity;
import com.lanrelix.shortstories.Activity.StoryListActivity;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.adapters.BestStoriesAdapter;
import com.lanrelix.shortstories.adapters.CategoryAdapter;
import com.lanrelix.shortstories.databinding.BestStoriesBaseBinding;
import com.lanrelix.shortstories.model.BestStriesPojo;
import com.lanrelix.shortstories.model.BestStriesPojoItem;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Serves as click listener for both story rows and category rows; setupRecycler passes this to the
 * story adapter.
 */
public class BestStoriesFragment extends Fragment  implements CategoryAdapter.OnCategoryClickListener, BestStoriesAdapter.OnStoryClickListener {
    private Retrofit retrofit;
    private BestStoriesAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by reference with BestStoriesAdapter, so it must be changed in place; a new list
     * assigned here would leave the adapter showing the old one.
     */
    private ArrayList<BestStriesPojoItem> stories = new ArrayList<>();
    private NetworkUtils networkUtils;

    /**
     * Set in onCreateView and read by every callback below, so none of them may run before the
     * view is inflated.
     */
    BestStoriesBaseBinding binding;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_best_stories, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.txt_nav_best_stories));
        // Must come before loadBestStories, because the request callbacks use the adapter and
        // networkUtils that setupRecycler creates.
        setupRecycler();
        setHasOptionsMenu(false);
        // false shows the full-screen progress view rather than the swipe spinner for the first
        // load.
        loadBestStories(false);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.setRefreshing(true);
                // true keeps the spinner as the only indicator and tells the callbacks to stop the
                // spinner, not the progress view.
                loadBestStories(true);
            }
        });

        // Pull-to-refresh is only enabled while the list is at its top.
        binding.bestStoriesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.e("DY", String.valueOf(dy));
                // When the list has no rows the call returns -1 (RecyclerView.NO_POSITION), so
                // pull-to-refresh is also disabled then.
                binding.swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
        return binding.getRoot();
    }

    /**
     * showRefresh picks the loading indicator: true shows the swipe spinner, false shows the
     * progress view. Both callbacks read the same flag to hide that indicator again. Each call
     * builds a new service and request from RetrofitProvider.
     */
    private void loadBestStories(final boolean showRefresh) {
        if (showRefresh) {
            binding.swipeRefresh.setRefreshing(true);
            binding.progressView.setVisibility(View.GONE);
        } else {
            binding.swipeRefresh.setRefreshing(false);
            binding.progressView.setVisibility(View.VISIBLE);
        }
        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi api = retrofit.create(ServiceApi.class);
        Call<BestStriesPojo> onCall = api.getBestStories();
        onCall.enqueue(new Callback<BestStriesPojo>() {
            @Override
            public void onResponse(Call<BestStriesPojo> call, Response<BestStriesPojo> response) {
                if (showRefresh) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    binding.progressView.setVisibility(View.GONE);
                }
                // On a non-2xx response only the indicator is hidden; the list and error layouts
                // keep their previous state.
                if (response.isSuccessful()) {
                    // A status of "1" counts as success; any other status shows the error layout
                    // and leaves the old stories in the list.
                    if (response.body().getStatus().equals("1")) {
                        Log.e(" BEST STORY RESPONSE", response.body().toString());
                        // Clearing before addAll replaces the contents, so a refresh does not
                        // append a second copy of the posts.
                        stories.clear();
                        stories.addAll(response.body().getPosts());
                        // For example, a reply with status "1" and 0 posts hides the regular
                        // layout and shows the error layout.
                        if (stories.size() > 0) {
                            binding.regularLayout.setVisibility(View.VISIBLE);
                            binding.bestStoriesList.setVisibility(View.VISIBLE);
                            binding.errorLayout.setVisibility(View.GONE);
                        } else {
                            binding.regularLayout.setVisibility(View.GONE);
                            binding.errorLayout.setVisibility(View.VISIBLE);
                        }
                        // Called on the empty path as well, so the adapter drops rows it showed
                        // before.
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.errorLayout.setVisibility(View.VISIBLE);
                        binding.regularLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<BestStriesPojo> call, Throwable t) {
                if (showRefresh) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    binding.progressView.setVisibility(View.GONE);
                }
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                // An offline device gets the no-connection dialog; any other failure gets the
                // timeout dialog.
                if (!networkUtils.isConnected(getActivity())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retries with the progress view, the same indicator as the
                                    // first load.
                                    loadBestStories(false);
                                }
                            }).create();
                    // show() can throw if the activity's window can no longer host a dialog; the
                    // exception is printed and otherwise ignored.
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!")
                            .setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Retries with the swipe spinner as the indicator.
                                    loadBestStories(true);
                                }
                            }).create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Creates networkUtils, the layout manager and the adapter, all used later by the load
     * callbacks and the scroll listener.
     */
    private void setupRecycler() {
        networkUtils = new NetworkUtils();
        layoutManager = new LinearLayoutManager(getActivity());
        binding.bestStoriesList.setHasFixedSize(false);
        binding.bestStoriesList.setLayoutManager(layoutManager);
        adapter = new BestStoriesAdapter(getActivity(), stories, this);
        binding.bestStoriesList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a new AdsManager on each call and asks it for a native ad with the native_id
     * resource. The ad is bound to the given TemplateView with a white background style.
     */
    private void loadNativeAd(final TemplateView adView) {
        final AdsManager adsManager = new AdsManager();
        adsManager.loadNativeAd(getActivity(), R.string.native_id,
                new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // A native ad that arrives after the fragment has left, or the activity is
                // destroyed, is released instead of bound to a dead view.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.parseColor("#ffffff"))).build();
                adView.setStyles(styles);
                adView.setNativeAd(nativeAd);
            }
        });

    }


    /**
     * position indexes stories as it is at tap time, so it must still be in range then. The title,
     * image and short description go to StoryDetailsActivity as three string extras.
     */
    private void openStoryDetails(int position) {
        Intent intent = new Intent(getActivity(), StoryDetailsActivity.class);
        intent.putExtra("story_title", stories.get(position).getStoryTitle());
        intent.putExtra("story_img", stories.get(position).getStoryImage());
        intent.putExtra("story_desc", stories.get(position).getShortDescription());
        startActivity(intent);
    }

    /**
     * Runs on every resume, so each return to the screen requests a fresh native ad while a
     * network is available and hides the ad view otherwise.
     */
    @Override
    public void onResume() {
        if (NetworkUtils.isNetworkAvailable(getActivity())){
            binding.adView.setVisibility(View.VISIBLE);
            loadNativeAd(binding.adView);
        }else{
            binding.adView.setVisibility(View.GONE);
        }
        super.onResume();
    }
    @Override
    public void onStoryClick(final int position, String storyTitle) {
        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                openStoryDetails(position);
            }
        });
    }

    @Override
    public void onCategoryClick(int position, String categoryId) {
        Intent intent = new Intent(getActivity(), StoryListActivity.class);
        intent.putExtra("category_id", categoryId);
        startActivity(intent);
    }
}
