// Stand-in for esafirm ImagePicker 2.x (ImagePicker): keeps the options and asks the system for
// images (ACTION_GET_CONTENT); getImages reads a "selectedImages" list or file URIs from the result.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import com.esafirm.imagepicker.model.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    public static final String EXTRA_SELECTED_IMAGES = "selectedImages";

    private final Activity activity;
    private final Fragment fragment;
    private ReturnMode returnMode = ReturnMode.NONE;
    private boolean folderMode;
    private boolean includeVideo;
    private boolean multi;
    private int limit = Integer.MAX_VALUE;
    private boolean showCamera;
    private int theme;
    private int toolbarArrowColor;
    private String folderTitle;
    private String imageTitle;
    private String imageDirectory;
    private String language;

    private ImagePicker(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImagePicker create(Activity activity) { return new ImagePicker(activity, null); }

    public static ImagePicker create(Fragment fragment) { return new ImagePicker(null, fragment); }

    public ImagePicker returnMode(ReturnMode returnMode) { this.returnMode = returnMode; return this; }
    public ImagePicker folderMode(boolean folderMode) { this.folderMode = folderMode; return this; }
    public ImagePicker includeVideo(boolean includeVideo) { this.includeVideo = includeVideo; return this; }
    public ImagePicker toolbarFolderTitle(String title) { this.folderTitle = title; return this; }
    public ImagePicker toolbarImageTitle(String title) { this.imageTitle = title; return this; }
    public ImagePicker toolbarArrowColor(int color) { this.toolbarArrowColor = color; return this; }
    public ImagePicker multi() { this.multi = true; return this; }
    public ImagePicker limit(int limit) { this.limit = limit; return this; }
    public ImagePicker showCamera(boolean showCamera) { this.showCamera = showCamera; return this; }
    public ImagePicker theme(int theme) { this.theme = theme; return this; }
    public ImagePicker imageDirectory(String directory) { this.imageDirectory = directory; return this; }
    public ImagePicker language(String language) { this.language = language; return this; }
    public ImagePicker enableLog(boolean enable) { return this; }

    /**
     * Unlike the library, which opens its own picker screen with these options, this stub asks the
     * system for content; only includeVideo, multi and limit shape the intent, and the other
     * options are stored unused.
     */
    public Intent getIntent(Context context) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(includeVideo ? "*/*" : "image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi && limit > 1);
    }

    public void start(int requestCode) {
        if (fragment != null) fragment.startActivityForResult(getIntent(fragment.requireContext()), requestCode);
        else activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /**
     * The library reads only the selectedImages list; this stub also turns file URIs from the clip
     * or data into Images numbered in order, skipping other schemes.
     */
    public static List<Image> getImages(Intent intent) {
        if (intent == null) return null;
        List<Image> selected = intent.getParcelableArrayListExtra(EXTRA_SELECTED_IMAGES);
        if (selected != null) return selected;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = intent.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (intent.getData() != null) uris.add(intent.getData());
        List<Image> images = new ArrayList<>();
        for (Uri uri : uris) {
            if (uri != null && uri.getPath() != null && "file".equals(uri.getScheme())) {
                images.add(new Image(images.size(), new File(uri.getPath()).getName(), uri.getPath()));
            }
        }
        return images;
    }
}
