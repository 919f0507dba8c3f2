/*
 * Shows a list of best stories, where each row has a title and an image loaded with Glide, and
 * reports taps back to the owner. The owner supplies the context, the backing list and a click
 * listener. RecyclerView calls onCreateViewHolder to inflate rows and onBindViewHolder to fill
 * them by position. The adapter keeps a reference to the list it was given, so changes the owner
 * makes to that list appear only after the adapter is notified.
 */
package com.lanrelix.shortstories.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.BestStriesPojoItem;

import java.util.ArrayList;

public class BestStoriesAdapter extends RecyclerView.Adapter<BestStoriesAdapter.BestStoryViewHolder> {
    private OnStoryClickListener listener;
    private ArrayList<BestStriesPojoItem> stories;
    private Context context;

    public BestStoriesAdapter(Context context, ArrayList<BestStriesPojoItem> stories, OnStoryClickListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so an empty list shows no rows.
        return stories.size();
    }

    @Override
    public void onBindViewHolder(BestStoriesAdapter.BestStoryViewHolder holder, int position) {
        holder.titleView.setText(stories.get(position).getStoryTitle());
        // load the story image, using the placeholder drawable as fallback
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(context)
                .load(stories.get(position).getStoryImage());
        // The placeholder fills the image slot while the load runs and also replaces the image if
        // the load fails, so a failed row still shows a picture.
        requestBuilder.placeholder(R.drawable.placeholder);
        requestBuilder.error(R.drawable.placeholder);
        requestBuilder.into(holder.imageView);
        // A tap reports the bound position and that row's title, so the listener can find the
        // story either by index or by title.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoryClick(position, stories.get(position).getStoryTitle());
            }
        });
    }

    @Override
    public BestStoriesAdapter.BestStoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_best_story, parent, false);

        return new BestStoryViewHolder(itemView);
    }

    /**
     * Looks up the title and image views once, when a row is created, so later binds only set
     * values.
     */
    public class BestStoryViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;

        public BestStoryViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvStoryTitle);
            imageView = itemView.findViewById(R.id.imgStory);
        }
    }

    /**
     * Implemented by the owner to react to a tapped story row.
     */
    public interface OnStoryClickListener {
        void onStoryClick(int pos, String storyTitle);
    }
}
