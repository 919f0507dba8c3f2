/*
 * Reloads the first page of the same category when the retry button of the failure dialog is
 * pressed, using the activity and category held by the PostsCallback.
 */
package com.lanrelix.shortstories.Activity;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
        final PostsCallback callback;

        RetryClickListener(PostsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            dialogInterface.dismiss();
            // Passing reset as true resets page to 1 and clears the list, so paging restarts
            // instead of repeating the failed page.
            callback.activity.loadStories(callback.categoryId, true);
        }
    }
