/*
 * Wraps a single file path string, which stays null until setImagePath is called.
 */
package com.lannevan.soft.beautycatmerchant.beans;

/**
 * A locally picked image for UploadImgGridExAdapter, which shows it from its file path.
 */
public class ImageItem {

    String imagePath;

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
