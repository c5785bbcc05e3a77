// Stand-in for lzy ImagePicker (com.lzy.imagepicker): not served by any registry; only the members this app calls.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

/**
 * The shared picker settings. The settings are accepted and not kept: this stand-in's
 * {@link com.lzy.imagepicker.ui.ImageGridActivity} picks one image and returns the original file
 * uncropped.
 */
public final class ImagePicker {

    /** Intent extra of the picker's result: an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code the picker finishes with after a pick. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** Not kept: every caller asks for single mode (one tap picks one image), the only one here. */
    public void setMultiMode(boolean multiMode) {
    }

    /** Not kept: a single pick returns one image. */
    public void setSelectLimit(int selectLimit) {
    }

    /** Not kept: the stand-in does not crop. */
    public void setCrop(boolean crop) {
    }

    /** Not kept: the stand-in does not crop. */
    public void setStyle(CropImageView.Style style) {
    }
}
