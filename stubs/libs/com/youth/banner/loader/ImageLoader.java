// Stand-in for banner 1.4 (com.youth.banner.loader.ImageLoader): not served by any registry; only the member the app's utlis/PicassoImageExLoader overrides.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Puts the image named by {@code path} into {@code imageView}; subclasses choose how to load it. */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
