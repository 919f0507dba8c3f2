/*
 * Feeds a ViewPager slider with one page per story of the day, each page showing an image and a
 * title, and reports taps by position. ViewPager calls instantiateItem to build and attach a page.
 * It then calls isViewFromObject to match the returned key to its view, and destroyItem to detach
 * pages it no longer keeps. Each page's root view is itself the key.
 */
package com.lanrelix.shortstories.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lanrelix.shortstories.R;
import com.lanrelix.shortstories.model.StoryOfTheDayPojoItem;

import java.util.ArrayList;

public class StoryOfTheDayPagerAdapter extends PagerAdapter {

    private OnSliderClickListener listener;
    private Context context;
    private ArrayList<StoryOfTheDayPojoItem> stories;

    public StoryOfTheDayPagerAdapter(Context context, ArrayList<StoryOfTheDayPojoItem> stories, OnSliderClickListener listener){
        this.context = context;
        this.stories = stories;
        this.listener = listener;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return stories.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Works as an identity check because instantiateItem returns the page view itself as the
        // key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The view is inflated without attaching, because it is added to the container explicitly
        // below.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.item_home_slider, container, false);

        RelativeLayout layout = view.findViewById(R.id.item_slider);
        ImageView imageView = view.findViewById(R.id.img_sliderbg);
        TextView titleView = view.findViewById(R.id.txt_dashobard_value);

        // The page is attached before its content is filled. If the exception below is caught,
        // ViewPager still has an attached page it can later remove.
        container.addView(view, 0);
        // Only IllegalArgumentException is caught. When it occurs, the trace is printed and
        // whichever of the image, the title and the click listener were not yet set stay unset.
        try {
            // load the story image, using the placeholder drawable as fallback
            RequestBuilder<Drawable> requestBuilder = Glide
                    .with(context)
                    .load(stories.get(position).getStoryImage());
            requestBuilder.placeholder(R.drawable.placeholder);
            requestBuilder.error(R.drawable.placeholder);
            requestBuilder.into(imageView);

            titleView.setText(stories.get(position).getStoryTitle());

            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the position is reported, and the listener resolves the story from its
                    // own list.
                    listener.onSliderClick(position);
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // This view becomes the key that ViewPager later passes to isViewFromObject and
        // destroyItem.
        return view;
    }

    public interface OnSliderClickListener {
        void onSliderClick(int pos);
    }
}
