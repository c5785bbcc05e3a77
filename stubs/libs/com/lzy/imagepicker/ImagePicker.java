// Stand-in for lzy ImagePicker (com.lzy.imagepicker): not served by any registry; only the members this app calls, plus what ui/ImageGridActivity reads.
package com.lzy.imagepicker;

import com.lzy.imagepicker.view.CropImageView;

/**
 * The shared picker settings, read by {@link com.lzy.imagepicker.ui.ImageGridActivity} when it
 * opens. Crop and style are stored but nothing reads them: this stand-in returns the original files
 * uncropped.
 */
public final class ImagePicker {

    /** Intent extra of the picker's result: an ArrayList of ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code the picker finishes with after a pick. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static final ImagePicker INSTANCE = new ImagePicker();

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    /** true: tick several images and confirm with "完成"; false: one tap picks one image. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    /** Most images a multi-mode pick may return. */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    /** Kept only: the stand-in does not crop. */
    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    /** Kept only: the stand-in does not crop. */
    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }
}
