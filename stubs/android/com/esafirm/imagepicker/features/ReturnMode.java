// Stand-in for esafirm ImagePicker 2.x (ReturnMode).
package com.esafirm.imagepicker.features;

public enum ReturnMode { NONE, ALL, CAMERA_ONLY, GALLERY_ONLY }
