/*
 * Lists stories as text-only rows showing a title, a short HTML description and a view count. Only
 * the list and the listener are kept from the constructor. RecyclerView inflates rows from the
 * story list layout and binds each one by position from the owner's list.
 */
package com.lanrelix.shortstories.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.BestStriesPojoItem;

import java.util.ArrayList;

public class StoryListAdapter extends RecyclerView.Adapter<StoryListAdapter.StoryListViewHolder> {

    private ArrayList<BestStriesPojoItem> stories;
    private StoryListAdapter.OnStoryListClickListener listener;

    public StoryListAdapter(Context context, ArrayList<BestStriesPojoItem> stories, StoryListAdapter.OnStoryListClickListener listener) {
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    @Override
    public void onBindViewHolder(StoryListAdapter.StoryListViewHolder holder, int position) {

        holder.titleView.setText(stories.get(position).getStoryTitle());

        // The description is parsed as HTML, so tags in it render as styled text instead of
        // appearing literally.
        holder.descriptionView.setText(Html.fromHtml(stories.get(position).getShortDescription()));

        holder.countView.setText(stories.get(position).getViewCount());

        // A tap reports the position and the title, the same shape that the best-stories listener
        // uses.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onStoryListClick(position, stories.get(position).getStoryTitle());
            }
        });
    }

    @Override
    public StoryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_storylist, parent, false);

        return new StoryListViewHolder(itemView);
    }

    /**
     * Finds the title, description and count views once for each inflated row.
     */
    public class StoryListViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView descriptionView;
        private TextView countView;

        public StoryListViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tvStoryTitle);
            descriptionView = itemView.findViewById(R.id.tvStoryDesc);
            countView = itemView.findViewById(R.id.tvStoryCount);
        }
    }

    /**
     * Implemented by the owner to open the tapped story.
     */
    public interface OnStoryListClickListener {
        void onStoryListClick(int pos, String storyTitle);
    }
}
