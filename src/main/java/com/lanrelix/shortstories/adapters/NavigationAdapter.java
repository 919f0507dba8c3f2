/*
 * Lists navigation entries and highlights the last tapped one in white, while the others stay
 * gray. The selection is held in the adapter as selectedPosition. A tap records its position,
 * calls the listener and then rebinds every row, so the old highlight is cleared and the new one
 * is drawn in the same pass.
 */
package com.lanrelix.shortstories.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.NavigationItem;

import java.util.ArrayList;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationAdapter.NavigationViewHolder> {

    private ArrayList<NavigationItem> items;
    private OnNavigationClickListener listener;
    private Context context;
    /**
     * Starts at -1, which matches no row index, so nothing is highlighted before the first tap.
     */
    private int selectedPosition = -1;

    public NavigationAdapter(Context context, ArrayList<NavigationItem> items, OnNavigationClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NavigationAdapter.NavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_navigation, parent, false);
        return new NavigationAdapter.NavigationViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NavigationAdapter.NavigationViewHolder holder, int position) {
        holder.titleView.setText(items.get(position).getNav_title());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored before the refresh so that the rebinding below reads the
                // new value.
                selectedPosition = position;
                listener.onNavigationClick(position);
                // A full refresh is used because both the previously selected row and the new one
                // need repainting, and the old position is not kept anywhere else.
                notifyDataSetChanged();
            }
        });

        // Both branches set colors because recycled views may carry the other state. For example,
        // after tapping row 2, row 2 gets white text and a white dot, while row 0 gets #BDB3B3
        // text and a light gray dot.
        if(selectedPosition == position) {
            holder.titleView.setTextColor(Color.parseColor("#FFFFFF"));
            holder.dotView.setColorFilter(ContextCompat.getColor(context, R.color.colorWhite), PorterDuff.Mode.SRC_IN);
        } else {
            holder.titleView.setTextColor(Color.parseColor("#BDB3B3"));
            holder.dotView.setColorFilter(ContextCompat.getColor(context, R.color.colorLightGray), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Caches the title text and the dot image that together show a row's selected state.
     */
    public class NavigationViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView dotView;

        public NavigationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_nav_title);
            dotView = itemView.findViewById(R.id.imgDot);
        }
    }

    public interface OnNavigationClickListener {
        void onNavigationClick(int pos);
    }
}
