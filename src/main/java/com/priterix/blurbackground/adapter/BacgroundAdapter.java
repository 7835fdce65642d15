/*
 * Binds a list of DataItem entries into background thumbnails, with each row inflated from
 * bacground_list. An item's genre string is treated as an image Uri and loaded with Glide into the
 * lock view. A second overlay, lock2, marks items from position 7 onward as locked until
 * iapvar.bacground_v1 is set by a background or all-products purchase.
 */
package com.priterix.blurbackground.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.priterix.blurbackground.R;
import com.priterix.blurbackground.iap.iapvar;
import com.priterix.blurbackground.model.DataItem;

import java.util.List;

public class BacgroundAdapter extends RecyclerView.Adapter<BacgroundAdapter.MyViewHolder> {
    /**
     * Held by reference and never changed by the adapter, so whoever edits the list must call the
     * notify methods afterwards.
     */
    private List<DataItem> itemList;
    private Context context;
    /**
     * Only lock and lock2 are looked up; title, year and genre stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title, year, genre;
        public ImageView lock,lock2;
        public MyViewHolder(View view) {
            super(view);
            lock = view.findViewById(R.id.iv_lock);
            lock2 = view.findViewById(R.id.iv_lock2);
        }
    }

    public BacgroundAdapter(Context mcontext,List<DataItem> itemList) {
        context = mcontext;
        this.itemList = itemList;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bacground_list, parent, false);
        return new MyViewHolder(itemView);
    }
    /**
     * Fills a size by size square with dark gray, then paints light cells wherever the column and
     * row index are both even or both odd. For example, jumlah 4 and size 100 give 25-pixel cells
     * in a 4 by 4 checkerboard.
     */
    private Bitmap createCheckerBoard(float jumlah,float size) {
        Bitmap tempBitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#f5f5f5"));

        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#bdbdbd"));
        tempCanvas.drawRect(0, 0, size, size, paint2);
        float pixelSize=size/jumlah;
        for (int i = 0; i < jumlah; i++) {
            for (int k = 0; k < jumlah; k++) {
                if (i % 2 == 0 && k % 2 == 0)
                    tempCanvas.drawRect(i * pixelSize, k * pixelSize, i * pixelSize + pixelSize, k * pixelSize + pixelSize, paint);
                if (i % 2 == 1 && k % 2 == 1)
                    tempCanvas.drawRect(i * pixelSize, k * pixelSize, i * pixelSize + pixelSize, k * pixelSize + pixelSize, paint);
            }
        }
        return tempBitmap;
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DataItem item = itemList.get(position);
        Log.d("pesan","isi="+item.getTitle()+", n="+item.getGenre());
        String url=item.getGenre();
        // A genre of three characters or fewer, including an empty one, gets a fixed drawable
        // instead of an image load. Both branches set the image because holders are recycled for
        // other rows.
        if(item.getGenre().length()>3) {
            Glide.with(context).load(Uri.parse(url)).into(holder.lock);
        }else
            holder.lock.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        // Positions 0 through 6 are always free. Both branches set the visibility, since a
        // recycled holder may still carry the previous row's state.
        if(position>=7 && !iapvar.bacground_v1)
            holder.lock2.setVisibility(View.VISIBLE);
        else
            holder.lock2.setVisibility(View.INVISIBLE);
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
