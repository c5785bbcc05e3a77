/*
 * Shows a grid of chosen image paths followed by an add tile, up to nine cells. The paths live in
 * the public imglist. While there are fewer than nine, getCount adds one cell at position
 * imglist.size() that shows the add picture. Each image cell's delete icon removes its path and
 * redraws the grid.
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

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.R;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Public and changed directly by callers, who then call notifyDataSetChanged.
     */
    public List<String> imglist=new ArrayList<>();
    public List<String> getImglist() {
        return imglist;
    }
    public UploadImgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.mContext = context;
    }
    @Override
    public int getCount() {
        // For example, 3 paths give 4 cells, the last being the add tile; at 9 paths the count is
        // exactly 9 and the tile is gone.
        return imglist.size()!=9?imglist.size() + 1:9;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the path.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_gridimg, null);
            holder.image = convertView
                    .findViewById(R.id.item_grida_image);
            holder.delete_img = convertView
                    .findViewById(R.id.delete);
            holder.rel = convertView
                    .findViewById(R.id.rel);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The cell at index imglist.size() is the add tile; it exists only while the count above
        // has room for it.
        if (position == imglist.size()) {
            // Decoded as RGB_565, without alpha, which uses less memory than the default config.
            Picasso.with(mContext).load(R.mipmap.tjtp_1080p).config(Bitmap.Config.RGB_565).into(holder.image);
        } else {
            try {
                // NO_CACHE skips the memory-cache lookup and NO_STORE skips storing the result, so
                // each bind reloads the image from its path.
                Picasso.with(mContext).load(imglist.get(position)).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only image cells get the delete icon; the add tile has nothing to delete.
        holder.delete_img.setVisibility(position < imglist.size() ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position. Removing a path shifts later ones down, and
        // notifyDataSetChanged rebinds every cell with its new position. For example, with paths
        // A, B and C, deleting at 1 leaves A and C, and the add tile moves to 2.
        holder.delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    imglist.remove(position);
                    notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the image, its delete icon and the enclosing layout of one grid cell.
     */
    class ViewHolder {
        ImageView image;
        ImageView delete_img;
        RelativeLayout rel;
    }
}
