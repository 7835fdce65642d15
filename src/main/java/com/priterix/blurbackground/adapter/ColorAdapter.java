/*
 * Binds DataItem entries into color swatches inflated from color_list, where each item's title
 * holds a color string that is passed to Color.parseColor. An empty title instead shows the ivBack
 * image over a transparent swatch. The list is held by reference, so changes to it need the usual
 * notify calls.
 */
package com.priterix.blurbackground.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priterix.blurbackground.R;
import com.priterix.blurbackground.model.DataItem;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {
    private List<DataItem> itemList;
    private Context context;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Only image and ivBack are looked up; title, year and genre stay null.
         */
        public TextView title, year, genre;
        public ImageView ivBack;
        public LinearLayout image;
        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image_preview);
            ivBack = view.findViewById(R.id.iv_back);
        }
    }
    public ColorAdapter(Context mcontext,List<DataItem> itemList) {
        context = mcontext;
        this.itemList = itemList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.color_list, parent, false);
        return new MyViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DataItem item = itemList.get(position);
        // A non-empty title must be a format that Color.parseColor accepts, such as "#ff8800";
        // otherwise parseColor throws IllegalArgumentException.
        if(item.getTitle().length()>0) {
            holder.ivBack.setVisibility(View.INVISIBLE);
            // The preview's background must be a GradientDrawable. mutate gives this view its own
            // drawable state, so setting the color does not recolor other swatches that share the
            // same drawable resource.
            GradientDrawable drawable = (GradientDrawable) holder.image.getBackground().mutate();
            drawable.setColor(Color.parseColor(item.getTitle()));

        }else{
            // ivBack visibility and the color are set in both branches, because holders are reused
            // for other positions.
            holder.ivBack.setVisibility(View.VISIBLE);
            GradientDrawable drawable = (GradientDrawable) holder.image.getBackground().mutate();
            drawable.setColor(Color.parseColor("#00000000"));
        }


    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
