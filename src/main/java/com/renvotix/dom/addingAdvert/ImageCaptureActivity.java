/*
 * Opens the image picker once, on first creation. When the picker returns at least one photo,
 * their file paths go to PhotosRotateActivity with flags asking for optimisation and for the form
 * to open. The activity finishes in every outcome, including cancel, so it never stays on screen.
 */
package com.renvotix.dom.addingAdvert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;

import java.util.List;

/**
 * Entry "photo_adding": picks photos for a new advert, hands them to PhotosRotateActivity, which
 * opens the adding form with them ("open_adding"), and closes.
 */
public class ImageCaptureActivity extends AppCompatActivity {

    /**
     * Registered in a field initializer, before the activity is created, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> pickPhotosResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            List<Image> images = ImagePicker.getImages(result.getData());
            // An empty pick starts nothing; the activity still finishes below.
            if (images.size() > 0) {
                String[] photoUrls = new String[images.size()];
                for (int i = 0; i < images.size(); i++) {
                    photoUrls[i] = images.get(i).getPath();
                }
                Intent intent = new Intent(this, PhotosRotateActivity.class);
                intent.putExtra("photo_urls", photoUrls);
                intent.putExtra("need_optimize_photo", true);
                intent.putExtra("open_adding", true);
                startActivity(intent);
            }
        }
        finish();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped on recreation so the picker is not launched a second time; the registered
        // callback still receives the pending result.
        if (savedInstanceState == null) {
            pickPhotosResultLauncher.launch(ImagePicker.create(this)
                    .folderMode(true)
                    .includeVideo(false)
                    .multi()
                    .limit(99)
                    .showCamera(true)
                    .getIntent(this));
        }
    }
}
