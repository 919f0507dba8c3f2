/*
 * Shows font names as buttons and marks the selected one with a filled blue background and white
 * text. The selected state lives on each FontListPojo, not in the adapter. The owner therefore
 * changes it on the items in the shared list and then notifies the adapter to rebind. A tap only
 * reports the position, and the adapter changes no selection itself.
 */
package com.lanrelix.shortstories.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.FontListPojo;

import java.util.ArrayList;

public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {

    private ArrayList<FontListPojo> fonts;
    private Context context;
    private OnFontClickListener listener;

    public FontListAdapter(Context context, ArrayList<FontListPojo> fonts, OnFontClickListener listener){
        this.context = context;
        this.fonts = fonts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {

        // Both branches set the background and the text color because rows are recycled. Without
        // this, a view last bound to the selected font would keep its filled look when it is
        // reused for another font.
        if(fonts.get(position).isSelected()){
            holder.fontNameView.setBackground(context.getDrawable(R.drawable.drawable_rect_blue_fill));
            holder.fontNameView.setTextColor(context.getColor(R.color.colorWhite));
        } else {
            holder.fontNameView.setBackground(context.getDrawable(R.drawable.drawable_rect_blue));
            holder.fontNameView.setTextColor(context.getColor(R.color.colorBlack));
        }

        holder.fontNameView.setText(fonts.get(position).getTitle());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is passed back, and the listener looks up the font in its own
                // list.
                listener.onFontClick(position);
            }
        });

    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fontlist, parent, false);
        return new FontViewHolder(itemView);
    }

    /**
     * Holds the single text view that shows the font name and carries the selection styling.
     */
    public class FontViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView fontNameView;

        public FontViewHolder(View itemView) {
            super(itemView);
            fontNameView = itemView.findViewById(R.id.btnFontName);
        }
    }

    public interface OnFontClickListener {
        void onFontClick(int pos);
    }

}
