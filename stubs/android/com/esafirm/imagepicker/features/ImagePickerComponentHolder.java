// Stand-in for esafirm ImagePicker 2.x (ImagePickerComponentHolder): holds the image loader.
package com.esafirm.imagepicker.features;

import com.esafirm.imagepicker.features.imageloader.ImageLoader;

public class ImagePickerComponentHolder {
    private static final ImagePickerComponentHolder INSTANCE = new ImagePickerComponentHolder();
    private ImageLoader imageLoader;

    public static ImagePickerComponentHolder getInstance() { return INSTANCE; }

    public ImageLoader getImageLoader() { return imageLoader; }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
}
