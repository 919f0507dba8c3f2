/*
 * Lists story categories as rows that each show a name, a story total and an image loaded with
 * Glide, and passes the tapped category's id to a listener. RecyclerView asks onCreateViewHolder
 * for rows built from the category item layout. onBindViewHolder then fills each row by position
 * from the list the owner passed in. The list and the listener are set at construction and are
 * read again on every bind.
 */
package com.lanrelix.shortstories.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.StoeyCategoryPojoItem;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    private Context context;
    private OnCategoryClickListener listener;
    private ArrayList<StoeyCategoryPojoItem> categories;

    public CategoryAdapter(Context context, ArrayList<StoeyCategoryPojoItem> categories, OnCategoryClickListener listener) {
        this.context = context;
        this.categories = categories;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int position) {
        // Writes each bound category's name and id, joined by a slash, to the error log under the
        // "CAT" tag.
        Log.e("CAT", categories.get(position).getCategoryName()+"/"+categories.get(position).getCategoryId());

        holder.titleView.setText(categories.get(position).getCategoryName());
        // The total gets a fixed "Total : " prefix, so a category with 12 stories reads "Total :
        // 12".
        holder.countView.setText("Total : "+ categories.get(position).getTotalStory());

        // Any exception from starting the image load is printed and swallowed. The name, the total
        // and the click listener are still set, so the row stays usable without its picture.
        try {
            // load the category image
            Glide.with(context).load(categories.get(position).getCategoryImage()).into(holder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike the story adapters, this callback receives the category id instead of a title.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCategoryClick(position, categories.get(position).getCategoryId());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_category, viewGroup, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Caches the image, name and total views of one category row.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView countView;
        private ImageView imageView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_cat);
            titleView = itemView.findViewById(R.id.txt_cat);
            countView = itemView.findViewById(R.id.txt_total_cat);
        }
    }

    public interface OnCategoryClickListener {
        void onCategoryClick(int pos, String categoryId);
    }
}
