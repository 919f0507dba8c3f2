/*
 * Handles the reply to one story-page request made by StoryListActivity.loadStories and writes the
 * result straight into that activity's package-visible fields: stories, loading, totalStories,
 * adapter and binding. On a reply with status "1" the posts are appended, or they replace the list
 * when reset is set. The server total and the paging flag are then updated for the scroll
 * listener. On a transport failure it shows a dialog. The dialog only dismisses when the device is
 * offline, and otherwise it offers a retry through RetryClickListener.
 */
package com.lanrelix.shortstories.Activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.BestStriesPojo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PostsCallback implements Callback<BestStriesPojo> {
        final StoryListActivity activity;
        /**
         * True when this reply is for page 1 of a fresh load. It decides whether the list is
         * replaced and whether an empty or rejected reply shows the error layout.
         */
        final boolean reset;
        final String categoryId;

        PostsCallback(StoryListActivity activity, boolean reset, String categoryId) {
            this.activity = activity;
            this.reset = reset;
            this.categoryId = categoryId;
        }

        @Override
        public void onResponse(Call<BestStriesPojo> call, Response<BestStriesPojo> response) {
            // The spinner is hidden for every reply, including unsuccessful HTTP codes, which
            // change nothing else and show no message.
            activity.binding.progressView.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                // Only status "1" merges posts. Any other status shows the error layout only on a
                // reset load, so a rejected later page keeps the stories already shown.
                if (response.body().getStatus().equals("1")) {
                    Log.e("HOME CAT RESPONSE", response.body().toString());
                    if (reset) {
                        activity.stories.clear();
                    }
                    activity.stories.addAll(response.body().getPosts());

                    // An empty later page leaves the current visibility alone. Only an empty reset
                    // load swaps the list for the error layout.
                    if (activity.stories.size() > 0) {
                        activity.binding.errorLayout.setVisibility(View.GONE);
                        activity.binding.storyList.setVisibility(View.VISIBLE);
                    } else if (reset) {
                        activity.binding.errorLayout.setVisibility(View.VISIBLE);
                        activity.binding.storyList.setVisibility(View.GONE);
                    }
                    // Re-arms the scroll listener, which cleared this flag when it asked for this
                    // page.
                    activity.loading = true;
                    // Integer.parseInt throws NumberFormatException if the total is not a plain
                    // integer string, and that happens before the adapter is notified.
                    activity.totalStories = Integer.parseInt(response.body().getPagination().getTotal());
                    activity.adapter.notifyDataSetChanged();

                } else {
                    if (reset) {
                        activity.binding.storyList.setVisibility(View.GONE);
                        activity.binding.errorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        @Override
        public void onFailure(Call<BestStriesPojo> call, Throwable t) {
            activity.binding.progressView.setVisibility(View.GONE);
            AlertDialog alertDialog;
            // Connectivity is checked only after the failure, to choose between a dismiss-only
            // offline dialog and a retry dialog.
            if (!activity.networkUtils.isOnline(activity.context)) {
                alertDialog = new AlertDialog.Builder(activity.context)
                        .setIcon(R.mipmap.ic_launcher)
                        .setCancelable(false)
                        .setMessage("No Internet Connection...")
                        .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).create();

            } else {
                alertDialog = new AlertDialog.Builder(activity.context)
                        .setIcon(R.mipmap.ic_launcher)
                        .setTitle("Opps...!")
                        .setCancelable(false)
                        .setMessage("Timeout please try again")
                        .setPositiveButton("Try Again", new RetryClickListener(this)).create();
            }
            // An exception from show() is printed rather than thrown.
            try {
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
