/*
 * Shows the story categories from the server, with pull-to-refresh, a native ad, a search on query
 * submit and an interstitial ad before a category opens. onCreateView inflates the binding and
 * runs setupRecycler, which caches the context and builds the adapter, before the first
 * loadCategories. The categories list is shared with the adapter. loadCategories replaces its
 * contents, and searchCategories clears it before its request and fills it from the reply. A tap
 * on a category waits for the interstitial to close, then opens the story list with that
 * category's id and name.
 */
package com.lanrelix.shortstories.fragments;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.Activity.StoryListActivity;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.adapters.CategoryAdapter;
import com.lanrelix.shortstories.databinding.CategoriesBaseBinding;
import com.lanrelix.shortstories.model.StoeyCategoryPojo;
import com.lanrelix.shortstories.model.StoeyCategoryPojoItem;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Listens both to SearchView queries and to taps on category rows.
 */
public class CategoriesFragment extends Fragment implements SearchView.OnQueryTextListener, CategoryAdapter.OnCategoryClickListener {
    private Retrofit retrofit;
    private CategoryAdapter adapter;
    /**
     * Cached from getActivity in setupRecycler and reused by onResume, loadNativeAd and the search
     * failure path.
     */
    private Context context;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list object, so every change here is made in place and followed
     * by a notify call.
     */
    private ArrayList<StoeyCategoryPojoItem> categories = new ArrayList<>();
    private NetworkUtils networkUtils;
    private CategoriesBaseBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_categories, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.txt_nav_categories));
        setHasOptionsMenu(false);
        // Must run before loadCategories, since the callbacks use the adapter and networkUtils
        // built there.
        setupRecycler();

        loadCategories();

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // A pull runs the same load as the first open; loadCategories stops the spinner at
               // once and shows the progress view instead.
               loadCategories();
            }
        });

        // Pull-to-refresh is only enabled while the list is at its top.
        binding.categoryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Log.e("DY", String.valueOf(dy));
                // Pull-to-refresh turns on only while the first row is fully visible; with no rows
                // the position is -1 and it stays off.
                binding.swipeRefresh.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);
            }
        });
        return binding.getRoot();
    }
    /**
     * Loads the full category list. The spinner is always stopped at the start, the progress view
     * is shown and the list is hidden until a non-empty successful reply comes back.
     */
    private void loadCategories() {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        binding.progressView.setVisibility(View.VISIBLE);
        // Hiding the list during the load means a request that fails leaves it hidden, since only
        // the success path shows it again.
        binding.categoryList.setVisibility(View.GONE);
        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi apiService = retrofit.create(ServiceApi.class);
        Call<StoeyCategoryPojo> call = apiService.getStoryCat();
        call.enqueue(new Callback<StoeyCategoryPojo>() {
            @Override
            public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {
                binding.progressView.setVisibility(View.GONE);
                // On a non-2xx response the progress view is hidden and the error layout shown.
                if (response.isSuccessful()) {
                    // Only status "1" counts as success; any other status hides the list and shows
                    // the error layout.
                    if (response.body().getStatus().equals("1")) {
                        Log.e("HOME CAT RESPONSE", response.body().toString());
                        // Clear then addAll replaces the old categories, so repeated refreshes do
                        // not pile up rows.
                        categories.clear();
                        categories.addAll(response.body().getPosts());
                        // For example, status "1" with 0 posts shows the error layout instead of
                        // an empty list.
                        if (categories.size() > 0) {
                            binding.categoryList.setVisibility(View.VISIBLE);
                            binding.errorLayout.setVisibility(View.GONE);
                        } else {
                            binding.categoryList.setVisibility(View.GONE);
                            binding.errorLayout.setVisibility(View.VISIBLE);
                        }
                        // Notified on the empty path too, so rows from an earlier load or search
                        // are dropped.
                        adapter.notifyDataSetChanged();

                    } else {
                        binding.categoryList.setVisibility(View.GONE);
                        binding.errorLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StoeyCategoryPojo> call, Throwable t) {
                binding.progressView.setVisibility(View.GONE);
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                // Uses the instance isConnected check; the search failure path uses the static
                // isNetworkAvailable instead.
                if (!networkUtils.isConnected(getActivity())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Here the button only closes the dialog; no new request is
                                    // made from it.
                                    dialog.dismiss();
                                }
                            }).create();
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
                                    // Retries the full load, which shows the progress view again.
                                    loadCategories();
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
     * Builds the shared helpers and the adapter. It must run after binding is inflated, since it
     * reads binding.categoryList.
     */
    private void setupRecycler() {
        context = getActivity();
        networkUtils = new NetworkUtils();
        layoutManager = new LinearLayoutManager(getActivity());
        binding.categoryList.setHasFixedSize(false);
        // Nested scrolling is off, so the list does not pass its scroll to a nested-scrolling
        // parent.
        binding.categoryList.setNestedScrollingEnabled(false);
        binding.categoryList.setLayoutManager(layoutManager);
        // this is given as the click listener, so taps come back to onCategoryClick.
        adapter = new CategoryAdapter(getActivity(), categories, this);
        binding.categoryList.setAdapter(adapter);
    }


    @Override
    public void onResume() {
        // Each resume requests a new native ad while the network is available and hides the ad
        // view when it is not.
        if (NetworkUtils.isNetworkAvailable(context)){
            binding.adView.setVisibility(View.VISIBLE);
            loadNativeAd(binding.adView);
        }else{
            binding.adView.setVisibility(View.GONE);
        }
        super.onResume();

    }

    /**
     * Uses a new AdsManager and the cached context to request a native ad. The ad is shown in the
     * given TemplateView with a white background.
     */
    private void loadNativeAd(final TemplateView adView) {
        final AdsManager adsManager = new AdsManager();
        adsManager.loadNativeAd(context, R.string.native_id,
                new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // The ad is freed with destroy() when there is no live activity left to show it
                // in.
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
     * position must still index categories when the interstitial closes. The id and the category
     * name at that position go to StoryListActivity as extras.
     */
    private void openStoryList(int position, String id) {
        Intent intent = new Intent(getActivity(), StoryListActivity.class);
        intent.putExtra("category_id", id);
        intent.putExtra("title", categories.get(position).getCategoryName());
        startActivity(intent);
    }

    @Override
    public void onCategoryClick(final int position, final String id) {
        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                openStoryList(position,id);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchCategories(query);
        return false;
    }


    /**
     * Asks the server for categories that match query and shows them in the same list and adapter
     * as the full load. The list is empty from the moment the request starts until a successful
     * reply fills it.
     */
    private void searchCategories(String query) {
        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi apiService = retrofit.create(ServiceApi.class);
        // Cleared before the request goes out, and the adapter is told at once, so no row of the
        // old list stays on screen to be tapped.
        categories.clear();
        adapter.notifyDataSetChanged();
        Call<StoeyCategoryPojo> call = apiService.searchCategory(query);
        call.enqueue(new Callback<StoeyCategoryPojo>() {
            @Override
            public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {
                // If the status is not "1" or the response fails, nothing more changes on screen
                // and the list stays cleared.
                if (response.isSuccessful() && response.body().getStatus().equals("1")) {
                    Log.e("RESPONSE", response.body().toString());
                    // The list was cleared before the request, so these posts become the whole
                    // list.
                    categories.addAll(response.body().getPosts());
                    if (categories.size() > 0) {
                        binding.categoryList.setVisibility(View.VISIBLE);
                        binding.errorLayout.setVisibility(View.GONE);
                    } else {
                        binding.categoryList.setVisibility(View.GONE);
                        binding.errorLayout.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<StoeyCategoryPojo> call, final Throwable t) {
                // Both dialogs retry with loadCategories, so their button brings back the full
                // list rather than repeating the search.
                binding.progressView.setVisibility(View.GONE);
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                // Checks the network through the static helper with the cached context.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadCategories();
                                }
                            }).create();
                    try {
                        alertDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // String.valueOf turns a null message into "null" so the log call still works.
                    Log.e("ERROR", String.valueOf(t.getLocalizedMessage()));
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setTitle("Opps...!")
                            .setCancelable(false)
                            .setMessage("Timeout please try again")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadCategories();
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
}
