/*
 * Backs a GridView of photo tiles built in code. Each tile is a FrameLayout holding an ImageView
 * and a label at its bottom; the tile is created once and then reused. getView restyles a reused
 * tile for whichever kind the row is and loads photos with Picasso, from a URL or from a file
 * path. updateData swaps the list.
 */
package com.renvotix.dom.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvotix.dom.R;
import com.renvotix.dom.addingAdvert.AddingAdvertActivity;
import com.renvotix.dom.dataProviders.DeviceParams;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Photo grid of the adding form. The entry whose photo_url is "adding" is the add-photo tile (view
 * type 0); every other entry shows a remote or local photo (view type 1) and is marked when its
 * is_main_photo is 1.
 */
public class LVPhotosGridViewAdapter extends BaseAdapter {

    private final Context context;
    private List<Map<String, Object>> photos;

    public LVPhotosGridViewAdapter(AddingAdvertActivity activity, List<Map<String, Object>> photos) {
        this.context = activity;
        this.photos = photos;
    }

    public void updateData(List<Map<String, Object>> photos) {
        // Only replaces the list; the grid shows the change once the caller calls
        // notifyDataSetChanged.
        this.photos = photos;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two types let the grid keep separate recycled views for the add tile and for photo
        // tiles.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // String.valueOf turns a missing or null photo_url into "null", which counts as a photo
        // entry.
        return "adding".equals(String.valueOf(photos.get(position).get("photo_url"))) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout tile = (FrameLayout) convertView;
        if (tile == null) {
            tile = new FrameLayout(context);
            // The height is a fixed 96 dp; the width fills the grid column.
            tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DeviceParams.convertDpToPixels(96, context)));
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView mainLabel = new TextView(context);
            mainLabel.setText(R.string.ddp_photo_main);
            mainLabel.setTextColor(Color.WHITE);
            mainLabel.setBackgroundColor(0x99000000);
            mainLabel.setGravity(Gravity.CENTER);
            tile.addView(mainLabel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        // Children are read by index, so the image must stay at 0 and the label at 1.
        ImageView image = (ImageView) tile.getChildAt(0);
        View mainLabel = tile.getChildAt(1);
        Map<String, Object> photo = photos.get(position);
        if (getItemViewType(position) == 0) {
            // The scale type is reset on each bind because a recycled tile may have shown a photo
            // before.
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setImageResource(android.R.drawable.ic_input_add);
            mainLabel.setVisibility(View.GONE);
        } else {
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String url = String.valueOf(photo.get("photo_url"));
            // Values starting with "http", including https, load from the network; anything else
            // is treated as a local file path.
            if (url.startsWith("http")) {
                Picasso.get().load(url).into(image);
            } else {
                Picasso.get().load(new File(url)).into(image);
            }
            Object isMain = photo.get("is_main_photo");
            // Example: is_main_photo 1 or "1" shows the label; 0, null or a missing key hides it.
            mainLabel.setVisibility(isMain != null && "1".equals(String.valueOf(isMain)) ? View.VISIBLE : View.GONE);
        }
        return tile;
    }
}
