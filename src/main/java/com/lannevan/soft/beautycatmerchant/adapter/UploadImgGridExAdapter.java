/*
 * Displays up to six picked images in a grid, followed by an "add" tile, and removes an image when
 * its delete icon is tapped. Callers fill the public imglist, or the same list returned by
 * getImglist, and then call notifyDataSetChanged. getView decodes each image path through
 * Bimp.revitionImageSize and loads the add tile with Picasso. Deleting removes the entry from
 * imglist and refreshes the grid, so getCount decides again whether the add tile appears. The
 * constructor needs a Context that implements DelImgsCallBack.
 */
package com.lannevan.soft.beautycatmerchant.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.R;
import com.lannevan.soft.beautycatmerchant.beans.ImageItem;
import com.lannevan.soft.beautycatmerchant.utlis.Bimp;
import com.lannevan.soft.beautycatmerchant.utlis.DelImgsCallBack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UploadImgGridExAdapter extends BaseAdapter {
    /**
     * Set from the context in the constructor; the delete listener removes an item only while this
     * is non-null, but never calls it.
     */
    public  DelImgsCallBack delcallBack;
    private LayoutInflater inflater; // 视图容器
    /**
     * Holds the selected images in display order; positions 0 to size-1 map directly to grid
     * cells.
     */
    public List<ImageItem> imglist = new ArrayList<>();;
    private Context mContext;
    public List<ImageItem> getImglist() {
        return imglist;
    }
    /**
     * The cast throws ClassCastException unless the context implements DelImgsCallBack.
     */
    public UploadImgGridExAdapter(Context context) {
        inflater =  LayoutInflater.from(context);
        mContext=context;
        delcallBack= (DelImgsCallBack) context;
    }

    @Override
    public int getCount() {
        // Six images fill the grid with no add tile; any other size gets one extra cell for it.
        // For example, 3 images give 4 cells and 6 images give 6.
        int cou=0;
        if(imglist.size()==6){
            cou=6;
        }else{
            cou=imglist.size() + 1;
        }
        return cou;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches the child views only for a new cell; recycled cells reuse the holder
        // stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_gridimg, null);
            holder.image = convertView.findViewById(R.id.item_grida_image);
            holder.delete_img = convertView.findViewById(R.id.delete);
            holder.rel = convertView.findViewById(R.id.rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The cell just past the last image is the add tile. With 6 images getCount is 6, so
        // position 6 never occurs and no add tile is drawn.
        if (position == imglist.size()) {
            Picasso.with(mContext).load(R.mipmap.tjtp_1080p).config(Bitmap.Config.RGB_565).into(holder.image);
        } else {
            try {
                // If decoding fails, the bitmap is cleared so a recycled cell doesn't keep showing
                // another image.
                holder.image.setImageBitmap(Bimp.revitionImageSize(imglist.get(position).getImagePath()));
            } catch (IOException e) {
                e.printStackTrace();
                holder.image.setImageBitmap(null);
            }
        }
        // Only image cells get the delete icon; the add tile has nothing to delete.
        holder.delete_img.setVisibility(position < imglist.size() ? View.VISIBLE : View.GONE);
        // The listener is replaced on every bind, so a recycled cell always deletes the position
        // it currently shows.
        final int p = position;
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Refreshing after removal re-runs getCount. For example, deleting from a full
                    // grid of 6 leaves 5 images and 6 cells, bringing the add tile back.
                    if (delcallBack!=null){imglist.remove(p);}
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }
    /**
     * Caches the cell's child views so getView avoids repeated findViewById lookups.
     */
    class ViewHolder {
        ImageView image;
        ImageView delete_img;
        RelativeLayout rel;
    }
}
