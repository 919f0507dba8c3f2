/*
 * Shows the stories of the day in a vertical list with pull-to-refresh, plus a native ad, filled
 * from a Retrofit call. loadStories runs once when the view is created and again on each swipe. A
 * 2xx response with status "1" replaces the contents of the list shared with the adapter and
 * switches between the regular and error layouts. A failed request shows a non-cancelable dialog,
 * chosen by a connectivity check, whose button reloads. Story taps go through an interstitial
 * before opening the details screen, and each onResume requests a fresh native ad when the network
 * is available.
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
import com.lanrelix.shortstories.Activity.StoryDetailsActivity;
import com.lanrelix.shortstories.Activity.StoryListActivity;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.adapters.CategoryAdapter;
import com.lanrelix.shortstories.adapters.StoryOfTheDayAdapter;
import com.lanrelix.shortstories.databinding.StoryDayBaseBinding;
import com.lanrelix.shortstories.model.StoryOfTheDayPojo;
import com.lanrelix.shortstories.model.StoryOfTheDayPojoItem;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 */
public class StoryOfTheDayFragment extends Fragment implements SearchView.OnQueryTextListener, CategoryAdapter.OnCategoryClickListener, StoryOfTheDayAdapter.OnStoryOfTheDayClickListener {

    /**
     * Draws from stories by reference, so every change to that list is followed by a notify call.
     */
    private StoryOfTheDayAdapter adapter;
    /**
     * Indexed by adapter position in openStoryDetails, so positions must match the current
     * contents.
     */
    private ArrayList<StoryOfTheDayPojoItem> stories = new ArrayList<>();
    private Retrofit retrofit;
    private StoryDayBaseBinding binding;
    private NetworkUtils networkUtils;
    /**
     * Kept as a field so the scroll listener can ask for the first fully visible position.
     */
    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_story_of_day, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.story_of_day));
        // Creates the adapter and networkUtils that loadStories and its callbacks use, so it runs
        // before the first load.
        setupRecyclerView();
        setHasOptionsMenu(false);
        // The first load passes false, so the full-screen progress view is the indicator, not the
        // swipe spinner.
        loadStories(false);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                binding.swipeRefresh.setRefreshing(true);
                // true makes loadStories manage the swipe spinner and keep the progress view
                // hidden.
                loadStories(true);
            }
        });

        // pull-to-refresh is only allowed while the list is scrolled to its first item
        binding.rvStoryDay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Logs each vertical scroll delta.
                Log.e("DY", String.valueOf(dy));

                // For example, if item 0 is fully visible, refresh is enabled; if item 3 is the
                // first fully visible one, refresh is disabled.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0){
                    binding.swipeRefresh.setEnabled(true);
                }else {
                    binding.swipeRefresh.setEnabled(false);
                }
            }
        });


        return binding.getRoot();
    }

    /**
     * isSwipeRefresh chooses which loading indicator to show and hide. A successful load replaces
     * the stories in the shared list.
     */
    private void loadStories(boolean isSwipeRefresh) {
        // true shows the swipe spinner and hides the progress view; false does the opposite.
        if (isSwipeRefresh) {
            binding.swipeRefresh.setRefreshing(true);
            binding.progressView.setVisibility(View.GONE);
        } else {
            binding.swipeRefresh.setRefreshing(false);
            binding.progressView.setVisibility(View.VISIBLE);
        }
        // The field is reassigned from RetrofitProvider on every load.
        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi service = retrofit.create(ServiceApi.class);
        // The request is always sent with the argument "1", whatever kind of load this is.
        service.storyOfTheDay("1").enqueue(new Callback<StoryOfTheDayPojo>() {
            @Override
            public void onResponse(Call<StoryOfTheDayPojo> call, Response<StoryOfTheDayPojo> response) {
                // Hides the indicator this call chose before any other check, so it goes away for
                // every HTTP status.
                if (isSwipeRefresh) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    binding.progressView.setVisibility(View.GONE);
                }
                // A non-2xx response keeps the previous stories and layout visibility.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("1")) {
                        Log.e(" BEST STORY RESPONSE", response.body().toString());
                        // Clearing before adding makes a refresh replace the list instead of
                        // appending duplicates.
                        stories.clear();
                        stories.addAll(response.body().getPosts());
                        // When stories arrive, llRegular is shown and llError is hidden. A status
                        // other than "1" or an empty list does the reverse.
                        if (stories.size() > 0) {
                            binding.llError.setVisibility(View.GONE);
                            binding.rvStoryDay.setVisibility(View.VISIBLE);
                            binding.llRegular.setVisibility(View.VISIBLE);
                        } else {
                            binding.llError.setVisibility(View.VISIBLE);
                            binding.llRegular.setVisibility(View.GONE);
                        }
                        // The adapter is notified on both branches, so an empty result also
                        // redraws the list.
                        adapter.notifyDataSetChanged();
                    } else {
                        binding.llRegular.setVisibility(View.GONE);
                        binding.llError.setVisibility(View.VISIBLE);
                    }


                }
            }

            @Override
            public void onFailure(Call<StoryOfTheDayPojo> call, Throwable t) {
                if (isSwipeRefresh) {
                    binding.swipeRefresh.setRefreshing(false);
                } else {
                    binding.progressView.setVisibility(View.GONE);
                }
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                // The dialog text depends only on this connectivity check.
                if (!networkUtils.isConnected(getActivity())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The no-connection retry reloads with the progress view.
                                    loadStories(false);
                                }
                            })
                            .create();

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
                                    // The timeout retry reloads with the swipe spinner, not the
                                    // progress view.
                                    loadStories(true);
                                }
                            })
                            .create();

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
     * Sets up the list with a vertical LinearLayoutManager kept in layoutManager, and creates the
     * adapter over the stories list.
     */
    private void setupRecyclerView() {
        networkUtils = new NetworkUtils();
         layoutManager = new LinearLayoutManager(getActivity());

        binding.rvStoryDay.setHasFixedSize(false);
        binding.rvStoryDay.setLayoutManager(layoutManager);
        adapter = new StoryOfTheDayAdapter(getActivity(), stories, this);
        binding.rvStoryDay.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Empties the list and notifies the adapter, then sends the same story-of-the-day request with
     * "1". If it fails, a dialog appears whose buttons only dismiss it and do not retry.
     */
    private void searchStories(String query) {
        retrofit = RetrofitProvider.getRetrofit();
        stories.clear();
        adapter.notifyDataSetChanged();
        ServiceApi service = retrofit.create(ServiceApi.class);
        service.storyOfTheDay("1").enqueue(new Callback<StoryOfTheDayPojo>() {
            @Override
            public void onResponse(Call<StoryOfTheDayPojo> call, Response<StoryOfTheDayPojo> response) {

            }

            @Override
            public void onFailure(Call<StoryOfTheDayPojo> call, Throwable t) {
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                // This failure path checks connectivity with the static
                // NetworkUtils.isNetworkAvailable, not the networkUtils instance.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();

                    try {
                        alertDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {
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

                                }
                            })
                            .create();

                    try {
                        alertDialog.show();

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            }
        });
    }

    @Override
    public boolean onQueryTextChange(String queryText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        searchStories(query);
        return false;
    }

    /**
     * Opening the story waits until the interstitial reports it has closed; pos is captured for
     * the inner class.
     */
    @Override
    public void onStoryOfTheDayClick(int pos, String storyTitle) {
        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                openStoryDetails(pos);
            }
        });

    }

    /**
     * Inflates the search menu and links its SearchView to the host activity's searchable
     * configuration, with this fragment handling submits.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.search_menu, menu);
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        SearchView search = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        search.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        search.setOnQueryTextListener(this);
    }

    /**
     * On each resume with network available, the ad view is shown and a new native ad is
     * requested. Without network the ad view is hidden and no request is made.
     */
    @Override
    public void onResume() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            binding.adView.setVisibility(View.VISIBLE);
            loadNativeAd(binding.adView);
        } else {
            binding.adView.setVisibility(View.GONE);
        }

        super.onResume();
    }

    /**
     * Uses a new AdsManager object rather than the shared getInstance() used for interstitials.
     * The ad is bound to the given template view when it loads.
     */
    private void loadNativeAd(final TemplateView templateView) {

        final AdsManager adsManager = new AdsManager();
        adsManager.loadNativeAd(getActivity(), R.string.native_id,  new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {

                // If the fragment has left its activity, or the activity is already destroyed when
                // the ad arrives, the ad is released with destroy() and is not bound to a view.
                if (getActivity() == null || getActivity().isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }

                // Gives the template a white main background before the ad is attached.
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().withMainBackgroundColor(new ColorDrawable(Color.parseColor("#ffffff"))).build();

                templateView.setStyles(styles);
                templateView.setNativeAd(nativeAd);

            }

        });
    }

    /**
     * Opens the story list after the interstitial closes, passing only category_id. Unlike
     * HomeFragment's openCategory, no title extra is passed.
     */
    @Override
    public void onCategoryClick(int pos, String id) {
        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                Intent intent = new Intent(getActivity(), StoryListActivity.class);
                intent.putExtra("category_id", id);
                startActivity(intent);
            }
        });
    }

    /**
     * pos must be a valid index into stories. The title, image and short description go to the
     * details screen under the same keys HomeFragment uses.
     */
    private void openStoryDetails(int pos) {
        Intent intent = new Intent(getActivity(), StoryDetailsActivity.class);
        intent.putExtra("story_title", stories.get(pos).getStoryTitle());
        intent.putExtra("story_img", stories.get(pos).getStoryImage());
        intent.putExtra("story_desc", stories.get(pos).getShortDescription());
        startActivity(intent);
    }
}
