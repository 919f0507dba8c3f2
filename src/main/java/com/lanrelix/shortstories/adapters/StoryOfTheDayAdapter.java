/*
 * Shows story-of-the-day entries in a RecyclerView, where each row has a title and an image loaded
 * with Glide, and reports the tapped row to a listener. Rows are built from the story-of-the-day
 * item layout. onBindViewHolder fills them by position from the list the owner supplied. The
 * adapter holds that list by reference and keeps no selection or other state of its own.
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
import com.lanrelix.shortstories.model.StoryOfTheDayPojoItem;

import java.util.ArrayList;

public class StoryOfTheDayAdapter extends RecyclerView.Adapter<StoryOfTheDayAdapter.StoryOfTheDayViewHolder> {

    private Context context;
    private OnStoryOfTheDayClickListener listener;
    private ArrayList<StoryOfTheDayPojoItem> stories;

    public StoryOfTheDayAdapter(Context context, ArrayList<StoryOfTheDayPojoItem> stories, OnStoryOfTheDayClickListener listener) {
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so an empty list shows no rows.
        return stories.size();
    }

    @Override
    public void onBindViewHolder(StoryOfTheDayAdapter.StoryOfTheDayViewHolder holder, int position) {
        holder.titleView.setText(stories.get(position).getStoryTitle());
        // load the story image, using the placeholder drawable as fallback
        RequestBuilder<Drawable> requestBuilder = Glide
                .with(context)
                .load(stories.get(position).getStoryImage());
        // The same placeholder is used for both the waiting state and the fallback; into(...) starts
        // the load into the row image.
        requestBuilder.placeholder(R.drawable.placeholder);
        requestBuilder.error(R.drawable.placeholder);
        requestBuilder.into(holder.imageView);

        // The title is read from the list inside onClick, so it is the title at that position at
        // the moment of the tap, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoryOfTheDayClick(position, stories.get(position).getStoryTitle());
            }
        });
    }

    @Override
    public StoryOfTheDayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_story_today, parent, false);

        return new StoryOfTheDayAdapter.StoryOfTheDayViewHolder(itemView);
    }

    /**
     * Caches the title and image views of one story-of-the-day row.
     */
    public class StoryOfTheDayViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private TextView titleView;

        public StoryOfTheDayViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvStoryTitle);
            imageView = itemView.findViewById(R.id.imgStory);
        }
    }

    /**
     * Receives the tapped row's position and title.
     */
    public interface OnStoryOfTheDayClickListener {
        void onStoryOfTheDayClick(int pos, String storyTitle);
    }
}
