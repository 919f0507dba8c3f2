/*
 * Builds the home screen: a paging slider of stories of the day with a dot indicator, above a
 * vertical list of story categories, both filled from Retrofit calls. setupViews builds both
 * adapters over this fragment's own lists. Each load callback then edits those same lists and
 * notifies the adapter, so the adapters and the fragment share one list instance each. A failed
 * request shows a non-cancelable dialog whose text depends on whether NetworkUtils reports a
 * connection. Taps on a slide or a category go through AdsManager's interstitial and navigate only
 * in its closed callback. Once stories arrive, a Timer turns the slider every three seconds until
 * onDestroyView cancels it.
 */
package com.lanrelix.shortstories.fragments;

import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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

import com.lanrelix.shortstories.Activity.NavigationActivity;
import com.lanrelix.shortstories.Activity.StoryDetailsActivity;
import com.lanrelix.shortstories.Activity.StoryListActivity;
import com.lanrelix.shortstories.Interfaces.ServiceApi;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.Utils.RetrofitProvider;
import com.lanrelix.shortstories.adapters.CategoryAdapter;
import com.lanrelix.shortstories.adapters.StoryOfTheDayPagerAdapter;
import com.lanrelix.shortstories.databinding.HomeSliderBaseBinding;
import com.lanrelix.shortstories.model.StoeyCategoryPojo;
import com.lanrelix.shortstories.model.StoeyCategoryPojoItem;
import com.lanrelix.shortstories.model.StoryOfTheDayPojo;
import com.lanrelix.shortstories.model.StoryOfTheDayPojoItem;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import me.relex.circleindicator.CircleIndicator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as the listener for search queries, category taps and slider taps, so the adapters and the
 * SearchView call back into this fragment.
 */
public class HomeFragment extends Fragment implements SearchView.OnQueryTextListener, CategoryAdapter.OnCategoryClickListener, StoryOfTheDayPagerAdapter.OnSliderClickListener {

    /**
     * Reads categories by reference; notifyDataSetChanged must follow every change to that list.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Holds the categories shown by categoryAdapter; openCategory indexes it by adapter position.
     */
    private ArrayList<StoeyCategoryPojoItem> categories = new ArrayList<>();
    /**
     * Holds the slider's stories; the pager adapter, the auto-advance runnable and
     * openStoryDetails all read this same list.
     */
    private ArrayList<StoryOfTheDayPojoItem> storiesOfTheDay = new ArrayList<>();
    private StoryOfTheDayPagerAdapter bannerAdapter;
    /**
     * Reassigned from RetrofitProvider at the start of each request method.
     */
    private Retrofit retrofit;
    private NetworkUtils networkUtils;
    private HomeSliderBaseBinding binding;
    /**
     * Stays null until a load returns at least one story, which is why onDestroyView checks it.
     */
    private Timer sliderTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);
        ((NavigationActivity) getActivity()).setToolbarTitle(getString(R.string.txt_nav_tilte_home));
        setHasOptionsMenu(false);
        // setupViews creates the adapters and networkUtils. It has to come before
        // loadStoryOfTheDay, which calls bannerAdapter.notifyDataSetChanged straight away.
        setupViews(binding.getRoot());
        // Both requests are enqueued together and run independently, so their callbacks can arrive
        // in either order.
        loadStoryOfTheDay();
        loadCategories();
        return binding.getRoot();
    }

    /**
     * Shows the category spinner and requests the category list. On a 2xx response whose status is
     * "1" it appends the posts to categories without clearing it first, so each successful call
     * adds to what the list already holds.
     */
    private void loadCategories() {
        {
            binding.categoryProgress.setVisibility(View.VISIBLE);
            retrofit = RetrofitProvider.getRetrofit();
            ServiceApi service = retrofit.create(ServiceApi.class);
            // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
            // thread, so they can touch views directly.
            service.getStoryCat().enqueue(new Callback<StoeyCategoryPojo>() {
                @Override
                public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {
                    // The spinner is hidden before any check, so it goes away for every HTTP
                    // status, including errors.
                    binding.categoryProgress.setVisibility(View.GONE);
                    // A non-2xx response or a status other than "1" leaves the list unchanged and
                    // shows no message.
                    if (response.isSuccessful()) {
                        if (response.body().getStatus().equals("1")) {
                            Log.e("HOME CAT RESPONSE", response.body().toString());
                            categories.addAll(response.body().getPosts());
                            // categories is the adapter's own list, so notifying is enough to
                            // redraw with the new rows.
                            categoryAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<StoeyCategoryPojo> call, Throwable t) {
                    binding.categoryProgress.setVisibility(View.GONE);
                    // A screen the user has already left shows no dialog.
                    if (getActivity() == null) {
                        return;
                    }
                    // The dialog text depends only on the connectivity check: no connection gives
                    // the "No Internet" text, and any other failure gives the timeout text.
                    if (!networkUtils.isConnected(getActivity())) {
                        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                                .setIcon(R.mipmap.ic_launcher)
                                .setCancelable(false)
                                .setMessage("No Internet Connection...")
                                .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Try Again runs the whole load again, spinner included.
                                        loadCategories();
                                    }
                                })
                                .create();

                        // Any exception thrown by show() is printed here instead of reaching the
                        // Retrofit callback.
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
                                        loadCategories();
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
    }

    /**
     * Clears the slider list and notifies the pager before the request, so a retry from the dialog
     * starts with no stale slides. Only a 2xx response whose status is "1" and which carries at
     * least one post starts the auto-advance timer.
     */
    private void loadStoryOfTheDay() {
        binding.todayStoryProgress.setVisibility(View.VISIBLE);
        binding.errorText.setVisibility(View.GONE);
        storiesOfTheDay.clear();
        bannerAdapter.notifyDataSetChanged();
        retrofit = RetrofitProvider.getRetrofit();
        ServiceApi service = retrofit.create(ServiceApi.class);
        // The request is always sent with the argument "1".
        service.storyOfTheDay("1").enqueue(new Callback<StoryOfTheDayPojo>() {
            @Override
            public void onResponse(Call<StoryOfTheDayPojo> call, Response<StoryOfTheDayPojo> response) {
                binding.todayStoryProgress.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    binding.todayStoryProgress.setVisibility(View.GONE);
                    if (response.body().getStatus().equals("1")) {
                        Log.e(" BEST STORY RESPONSE", response.body().toString());
                        storiesOfTheDay.addAll(response.body().getPosts());
                        bannerAdapter.notifyDataSetChanged();
                        // With stories present the timer starts and the method returns, skipping
                        // the error text below.
                        if (storiesOfTheDay.size() > 0) {
                            binding.errorText.setVisibility(View.GONE);
                            // The Handler is created here on the main thread, so runnables posted
                            // from the Timer's own thread run on the main thread, where the pager
                            // may be changed.
                            final Handler handler = new Handler();
                            final Runnable sliderRunnable = new Runnable() {
                                @Override
                                public void run() {
                                    // Wraps from the last page back to the first. For example,
                                    // with 5 stories, page 4 goes to 0 and page 2 goes to 3.
                                    if (binding.sliderPager.getCurrentItem() == storiesOfTheDay.size() - 1) {
                                        binding.sliderPager.setCurrentItem(0, true);
                                    } else {
                                        binding.sliderPager.setCurrentItem(binding.sliderPager.getCurrentItem() + 1, true);
                                    }
                                }
                            };

                            // Each successful load creates a new Timer and stores it in
                            // sliderTimer.
                            sliderTimer = new Timer(); // This will create a new Thread
                            // The first turn comes after 3000 ms and repeats every 3000 ms after
                            // that.
                            sliderTimer.schedule(new TimerTask() { // task to be scheduled

                                @Override
                                public void run() {
                                    handler.post(sliderRunnable);
                                }
                            }, 3000, 3000);
                            return;
                        } else if (storiesOfTheDay.size() == 0) {
                            binding.todayStoryProgress.setVisibility(View.GONE);
                        }
                    }
                    // Reached for a 2xx response whose status is not "1", or whose status is "1"
                    // with no posts. For example, status "1" with an empty posts list shows this
                    // text.
                    binding.errorText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<StoryOfTheDayPojo> call, Throwable t) {
                binding.todayStoryProgress.setVisibility(View.GONE);
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                // The Try Again buttons below call loadStoryOfTheDay again, which clears the list
                // and hides the error text before it re-requests.
                if (!networkUtils.isConnected(getActivity())) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                            .setIcon(R.mipmap.ic_launcher)
                            .setCancelable(false)
                            .setMessage("No Internet Connection...")
                            .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    loadStoryOfTheDay();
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
                                    loadStoryOfTheDay();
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
     * Creates networkUtils and both adapters, which the load methods and their callbacks use, so
     * it must run before them.
     */
    private void setupViews(View rootView) {
        networkUtils = new NetworkUtils();
        binding.homeCategoryList.setHasFixedSize(false);
        // The category list does not take part in nested scrolling with a scrolling parent.
        binding.homeCategoryList.setNestedScrollingEnabled(false);
        // LinearLayoutManager with no orientation lays the categories out vertically.
        binding.homeCategoryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new CategoryAdapter(getActivity(), categories, this);
        binding.homeCategoryList.setAdapter(categoryAdapter);

        // The indicator is looked up by id on the root view rather than through the binding.
        CircleIndicator indicator = rootView.findViewById(R.id.indicatorSlider);
        bannerAdapter = new StoryOfTheDayPagerAdapter(getActivity(), storiesOfTheDay, this);
        binding.sliderPager.setAdapter(bannerAdapter);
        // Binds the dots to the pager, so the number of dots follows the pager adapter's page
        // count.
        indicator.setViewPager(binding.sliderPager);
        // optional if you want to use adaptar for check isEmpty/ dataChanged
        bannerAdapter.registerDataSetObserver(indicator.getDataSetObserver());

    }

    /**
     * pos is an index into storiesOfTheDay and must be valid for it. The title, short description
     * and image of that story go to the details screen as extras.
     */
    private void openStoryDetails(int pos) {
        Intent intent = new Intent(getActivity(), StoryDetailsActivity.class);
        intent.putExtra("story_title", storiesOfTheDay.get(pos).getStoryTitle());
        intent.putExtra("story_desc", storiesOfTheDay.get(pos).getShortDescription());
        intent.putExtra("story_img", storiesOfTheDay.get(pos).getStoryImage());
        startActivity(intent);
    }

    /**
     * The id comes from the adapter's callback, while the title is read from categories at pos, so
     * pos must match the current list.
     */
    private void openCategory(int pos, String id) {
        Intent intent = new Intent(getActivity(), StoryListActivity.class);
        intent.putExtra("category_id", id);
        intent.putExtra("title", categories.get(pos).getCategoryName());
        startActivity(intent);
    }

    /**
     * Empties the category list and notifies at once, then fills it from the search results if the
     * response is 2xx with status "1". If the search fails, the list stays empty; the dialog
     * buttons only dismiss the dialog and do not retry.
     */
    private void searchCategories(String query) {
        retrofit = RetrofitProvider.getRetrofit();
        categories.clear();
        categoryAdapter.notifyDataSetChanged();
        ServiceApi service = retrofit.create(ServiceApi.class);
        service.searchCategory(query).enqueue(new Callback<StoeyCategoryPojo>() {
            @Override
            public void onResponse(Call<StoeyCategoryPojo> call, Response<StoeyCategoryPojo> response) {

                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("1")) {
                        Log.e("RESPONSE", response.body().toString());
                        categories.addAll(response.body().getPosts());
                        categoryAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailure(Call<StoeyCategoryPojo> call, Throwable t) {
                // A screen the user has already left shows no dialog.
                if (getActivity() == null) {
                    return;
                }
                if (!networkUtils.isConnected(getActivity())) {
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
                    // getLocalizedMessage() may return null, so it is logged through valueOf.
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

    /**
     * Opening the story waits for the interstitial's closed callback. pos is captured as an
     * effectively final value for the inner class.
     */
    @Override
    public void onSliderClick(int pos) {

        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                openStoryDetails(pos);
            }
        });

    }


    /**
     * Returning false does nothing on each keystroke; searching happens only on submit.
     */
    @Override
    public boolean onQueryTextChange(String queryText) {
        return false;
    }

    /**
     * Returning false after starting the search also lets the SearchView carry out its default
     * submit action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        searchCategories(query);
        return false;
    }

    /**
     * Inflates the search menu and links its SearchView to the host activity's searchable
     * configuration, with this fragment as the query listener.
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
     * The category screen opens only after the interstitial reports it has closed.
     */
    @Override
    public void onCategoryClick(int pos, String id) {
        AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
            @Override
            public void onAdClosed() {
                openCategory(pos, id);
            }
        });
    }

    /**
     * The slider's Timer belongs to this view, so it stops when the view goes.
     */
    @Override
    public void onDestroyView() {
        // The timer exists only if a load returned stories, so it may still be null here.
        if (sliderTimer != null) {
            sliderTimer.cancel();
        }
        super.onDestroyView();
    }
}
