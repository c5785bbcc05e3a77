/*
 * Banner image loader that uses Picasso to load each path as a URL string into a stretched
 * ImageView, shows default_image while loading and on error, and neither reads from nor writes to
 * Picasso's memory cache.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.lannevan.soft.beautycatmerchant.R;
import com.youth.banner.loader.ImageLoader;

public class PicassoImageExLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The path is cast to String; any exception here is caught and dropped, so the view
            // keeps what it showed before.
            Picasso.with(context).load((String) path)
                    .placeholder(R.mipmap.default_image)
                    .error(R.mipmap.default_image)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView);
        } catch (Exception e) {
        }

    }
}
