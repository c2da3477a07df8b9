// Stand-in for esafirm ImagePicker 2.x (ImageType).
package com.esafirm.imagepicker.features.imageloader;

public enum ImageType { FOLDER, GALLERY }
