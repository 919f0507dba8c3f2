/*
 * Main drawer screen that inflates the drawer layout through data binding and fills a RecyclerView
 * in the drawer with eight fixed menu entries. As entries are tapped, it swaps fragments into the
 * R.id.contain container. onCreate builds the views first, then the entry list, then starts an
 * update check and shows HomeFragment. Taps come back through onNavigationClick, which matches the
 * tapped title against string resources: three fragment entries wait for an interstitial ad to
 * close before swapping, and the other entries open external pages or a share chooser. Back
 * presses open an exit dialog that carries a native ad, instead of leaving directly.
 */
package com.lanrelix.shortstories.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.Utils.AdListenerAdapter;
import com.lanrelix.shortstories.Utils.AdsManager;
import com.lanrelix.shortstories.Utils.NetworkUtils;
import com.lanrelix.shortstories.adapters.NavigationAdapter;
import com.lanrelix.shortstories.databinding.MainDrawerBaseBinding;
import com.lanrelix.shortstories.fragments.BestStoriesFragment;
import com.lanrelix.shortstories.fragments.CategoriesFragment;
import com.lanrelix.shortstories.fragments.HomeFragment;
import com.lanrelix.shortstories.fragments.StoryOfTheDayFragment;
import com.lanrelix.shortstories.model.NavigationItem;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.navigation.NavigationView;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import java.util.ArrayList;

public class NavigationActivity extends BaseActivity implements NavigationAdapter.OnNavigationClickListener {
    private MainDrawerBaseBinding binding;
    /**
     * The field initializer runs during construction, so this holds the activity itself before
     * onCreate.
     */
    private Context context = this;
    private Fragment currentFragment;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationAdapter navigationAdapter;
    private FragmentManager fragmentManager;
    /**
     * Filled in place by populateNavigationItems. The positions passed to onNavigationClick index
     * into this list.
     */
    private ArrayList<NavigationItem> navigationItems = new ArrayList<>();
    private UpdateManager updateManager;

    /**
     * Rebuilds the eight drawer entries in display order, each with an empty URL, which
     * onNavigationClick requires before it acts. The titles are also the keys onNavigationClick
     * matches on, so a title with no matching branch does nothing when tapped. Must run after
     * setupViews, because it calls notifyDataSetChanged on the adapter created there.
     */
    private void populateNavigationItems() {
        this.navigationItems.clear();
        this.navigationItems.add(new NavigationItem(getString(R.string.txt_nav_tilte_home), ""));
        this.navigationItems.add(new NavigationItem(getString(R.string.story_of_day), ""));
        this.navigationItems.add(new NavigationItem(getString(R.string.popular_stories), ""));
        this.navigationItems.add(new NavigationItem(getString(R.string.txt_nav_categories), ""));
        this.navigationItems.add(new NavigationItem("Privacy Policy", ""));
        this.navigationItems.add(new NavigationItem(getString(R.string.give_rate), ""));
        this.navigationItems.add(new NavigationItem(getString(R.string.share_app), ""));
        this.navigationItems.add(new NavigationItem(getString(R.string.our_more_apps), ""));
        this.navigationAdapter.notifyDataSetChanged();
    }

    /**
     * Wires the toolbar, drawer list and drawer toggle. It must run after the binding is set and
     * before populateNavigationItems or any fragment transaction, since it creates
     * navigationAdapter and fetches fragmentManager.
     */
    private void setupViews() {
        setupToolbar();
        this.binding.navigationBinding.drawerList.setHasFixedSize(false);
        this.binding.navigationBinding.drawerList.setLayoutManager(new LinearLayoutManager(this.context));
        this.navigationAdapter = new NavigationAdapter(this.context, this.navigationItems, this);
        this.binding.navigationBinding.drawerList.setAdapter(this.navigationAdapter);
        this.navigationAdapter.notifyDataSetChanged();
        // Links the drawer to the toolbar's navigation icon; the two string resources are the
        // accessibility descriptions for the open and close actions.
        this.drawerToggle = new ActionBarDrawerToggle(this, this.binding.drawerLayout, this.binding.toolbarBinding.toolbar, R.string.openDrawer, R.string.closeDrawer) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        this.binding.drawerLayout.addDrawerListener(this.drawerToggle);
        // Brings the toolbar indicator into line with the drawer's current open or closed state.
        this.drawerToggle.syncState();
        this.fragmentManager = getSupportFragmentManager();
    }

    /**
     * Asks AdsManager for a native ad and, when one arrives, fills the given TemplateView and
     * gives it a white background. The load finishes later, so the callback checks isDestroyed
     * first; if the activity is gone, it destroys the ad instead of binding it to a dead view.
     */
    private void loadNativeAd(final TemplateView templateView) {
        new AdsManager().loadNativeAd(this.context, R.string.native_id, new AdListenerAdapter() {
            @Override
            public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
                if (NavigationActivity.this.isDestroyed()) {
                    nativeAd.destroy();
                    return;
                }
                NativeTemplateStyle style = new NativeTemplateStyle.Builder()
                        .withMainBackgroundColor(new ColorDrawable(Color.parseColor("#ffffff")))
                        .build();
                templateView.setStyles(style);
                templateView.setNativeAd(nativeAd);
            }
        });
    }

    /**
     * Opens the publisher's listing in the Play Store app through a market URI. If no app handles
     * that scheme, startActivity throws ActivityNotFoundException and the same search opens as a
     * web URL instead.
     */
    private void openPublisherPage() {
        String publisherName = getString(R.string.publisher_name);
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisherName)));
        } catch (ActivityNotFoundException unused) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + publisherName)));
        }
    }

    /**
     * Builds the exit dialog. Because setCancelable(false) blocks back presses and outside taps,
     * the No button is the way to close it and stay. Yes dismisses the dialog and finishes the
     * activity. Rate us opens the store page and leaves the dialog up.
     */
    private void showExitDialog() {
        final Dialog dialog = new Dialog(this.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copying the current attributes first keeps the other window settings when only width and
        // height are replaced.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        // Full screen width, height fitted to the content.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
        Button noButton = dialog.findViewById(R.id.btnNo);
        Button yesButton = dialog.findViewById(R.id.btnYes);
        Button rateButton = dialog.findViewById(R.id.btnRateUs);
        TemplateView templateView = dialog.findViewById(R.id.ads);
        // Offline, the ad slot is hidden so no empty space shows, and no load is attempted.
        if (NetworkUtils.isNetworkAvailable(this.context)) {
            templateView.setVisibility(View.VISIBLE);
            loadNativeAd(templateView);
        } else {
            templateView.setVisibility(View.GONE);
        }
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity.this.rateApp();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before finish so the dialog's window is not left attached to a
                // finishing activity.
                dialog.dismiss();
                NavigationActivity.this.finish();
            }
        });
        dialog.show();
    }

    /**
     * Opens the app's own store page, built from the package name as an https URL, with no market
     * URI attempt.
     */
    private void rateApp() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * The action bar title is cleared because the visible heading is the separate titleText view
     * written by setToolbarTitle.
     */
    private void setupToolbar() {
        setSupportActionBar(this.binding.toolbarBinding.toolbar);
        getSupportActionBar().setTitle("");
        this.binding.toolbarBinding.toolbar.setTitleTextColor(Color.WHITE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    /**
     * Sends a plain-text message that ends with the app's store link, through the system share
     * chooser.
     */
    private void shareApp() {
        String appUrl = "http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        String shareText = "Read daily new english stories from amazing categories like love stories, sad stories, moral stories and more !!!\n\nDownload this amazing short stories app from belo link\n\n" + appUrl;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(intent, "Share App"));
    }

    /**
     * Writes the heading into the toolbar layout's own text view, not the action bar title that
     * setupToolbar clears.
     */
    public void setToolbarTitle(String title) {
        this.binding.toolbarBinding.titleText.setText(title);
    }

    /**
     * Called by NavigationAdapter with the tapped row's position, which must be inside
     * navigationItems. An entry acts only when its URL is empty. Its title is then compared,
     * ignoring case, with each string resource in turn, and the first match wins. For example,
     * position 1 gives the story_of_day title: an interstitial is shown, and only in the ad's
     * close callback is StoryOfTheDayFragment swapped into R.id.contain and the drawer closed.
     */
    @Override
    public void onNavigationClick(int position) {
        String nav_title = this.navigationItems.get(position).getNav_title();
        if (this.navigationItems.get(position).getNav_url().equalsIgnoreCase("")) {
            if (nav_title.equalsIgnoreCase(getString(R.string.txt_nav_tilte_home))) {
                // Home swaps in at once, with no interstitial, and closes the drawer.
                FragmentTransaction transaction = this.fragmentManager.beginTransaction();
                transaction.replace(R.id.contain, new HomeFragment());
                transaction.commit();
                this.binding.drawerLayout.closeDrawer(GravityCompat.START);
            } else if (nav_title.equalsIgnoreCase(getString(R.string.story_of_day))) {
                // The transaction is deferred into onAdClosed, so until AdsManager calls back, the
                // current fragment stays and the drawer stays open.
                AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        FragmentTransaction transaction = NavigationActivity.this.fragmentManager.beginTransaction();
                        transaction.replace(R.id.contain, new StoryOfTheDayFragment());
                        transaction.commit();
                        NavigationActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
                    }
                });
            } else if (nav_title.equalsIgnoreCase(getString(R.string.popular_stories))) {
                AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        FragmentTransaction transaction = NavigationActivity.this.fragmentManager.beginTransaction();
                        transaction.replace(R.id.contain, new BestStoriesFragment());
                        transaction.commit();
                        NavigationActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
                    }
                });
            } else if (nav_title.equalsIgnoreCase(getString(R.string.categories))) {
                AdsManager.getInstance().showInterstitial(new AdsManager.OnAdClosedListener() {
                    @Override
                    public void onAdClosed() {
                        FragmentTransaction transaction = NavigationActivity.this.fragmentManager.beginTransaction();
                        transaction.replace(R.id.contain, new CategoriesFragment());
                        transaction.commit();
                        NavigationActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
                    }
                });
            } else if (nav_title.equalsIgnoreCase("Privacy Policy")) {
                // The policy link is read from a string resource and opened by whatever app
                // handles VIEW for that URI.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy))));
            } else if (nav_title.equalsIgnoreCase(getString(R.string.give_rate))) {
                rateApp();
            } else if (nav_title.equalsIgnoreCase(getString(R.string.share_app))) {
                shareApp();
            } else if (nav_title.equalsIgnoreCase(getString(R.string.our_more_apps))) {
                openPublisherPage();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; only the exit dialog's Yes button finishes the activity.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // BaseActivity.onCreate has already set activity_base; this replaces it with the drawer
        // layout and returns the binding used by every method here.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_navigation);
        // Order matters: setupViews creates the adapter that populateNavigationItems refreshes and
        // the fragmentManager used for the first transaction below.
        setupViews();
        // Runs before the drawer entries exist, so it comes ahead of any tap that reaches
        // showInterstitial.
        AdsManager.getInstance().initialize(this.context);
        populateNavigationItems();
        this.updateManager = UpdateManager.Builder(this);
        // Configures the update manager and starts its check; onResume calls continueUpdate() on it, so it has
        // to be built here before the first resume.
        this.updateManager.mode(1);
        this.updateManager.start();
        this.updateManager.getAvailableVersionCode(new UpdateManager.onVersionCheckListener() {
            @Override
            public void onReceiveVersionCode(int value) {
            }
        });
        // The first screen is HomeFragment, committed directly with no ad.
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        transaction.replace(R.id.contain, new HomeFragment());
        transaction.commit();
        this.binding.drawerLayout.closeDrawer(GravityCompat.START);
        // The fixed home row in the drawer recolors itself, then shows HomeFragment and closes the
        // drawer, like the Home entry in the list.
        this.binding.navigationBinding.homeNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity.this.binding.navigationBinding.homeNav.setBackgroundColor(Color.WHITE);
                NavigationActivity.this.binding.navigationBinding.homeLabel.setTextColor(NavigationActivity.this.getResources().getColor(R.color.colorWhite));
                NavigationActivity.this.binding.navigationBinding.homeLabel.setTextColor(NavigationActivity.this.getResources().getColor(R.color.colorPrimary));
                FragmentTransaction transaction = NavigationActivity.this.fragmentManager.beginTransaction();
                transaction.replace(R.id.contain, new HomeFragment());
                transaction.commit();
                NavigationActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        this.binding.navigationBinding.bookmarkedNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity.this.binding.navigationBinding.bookmarkedNav.setBackgroundColor(Color.WHITE);
                NavigationActivity.this.binding.navigationBinding.bookmarkedLabel.setTextColor(NavigationActivity.this.getResources().getColor(R.color.colorWhite));
                NavigationActivity.this.binding.navigationBinding.bookmarkedLabel.setTextColor(NavigationActivity.this.getResources().getColor(R.color.colorPrimary));
                NavigationActivity.this.currentFragment = new HomeFragment();
                NavigationActivity.this.binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
        this.binding.navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the update manager continue its flow each time the activity returns to the
        // foreground.
        this.updateManager.continueUpdate();
    }
}
