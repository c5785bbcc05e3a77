// Stand-in for lzy ImagePicker (com.lzy.imagepicker): not served by any registry; only the members this app calls (the Style values passed to ImagePicker.setStyle).
package com.lzy.imagepicker.view;

/** Holds only the crop-frame shapes; this stand-in has no crop view. */
public final class CropImageView {

    private CropImageView() {
    }

    /** Shape of the crop frame. */
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
