/*
 * Decodes an image file at a power-of-two sample size so that neither side exceeds 1000 pixels. It
 * reads only the header first to learn the size.
 */
package com.lannevan.soft.beautycatmerchant.utlis;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * 图片缩放: 按比例缩小后再解码, 避免大图占满内存
 */
public class Bimp {

    private static final int MAX_SIDE = 1000;

    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // A zero or negative size means the header could not be read, so the file is rejected
        // before the full decode.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Example: 3000x2000 needs sample 4 and decodes to 750x500, while 2000x1000 needs sample
        // 2.
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
