/*
 * Full-screen image viewer. It reads a path or address from the chat_photo_path intent extra and
 * loads it with Picasso into a zoomable view. The activity finishes when the toolbar's up arrow is
 * tapped. An existing local file is loaded as a File object; any other string is handed to Picasso
 * to resolve itself.
 */
package com.renvotix.riachat.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.renvotix.riachat.R;
import com.renvotix.riachat.databinding.ChatActivityViewImageBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ChatPhotoViewActivity extends AppCompatActivity {

    private ChatActivityViewImageBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chat_activity_view_image);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Blank title, so the toolbar shows the up arrow without text.
        setToolbarTitle("");
        showImage();
    }

    private void showImage() {
        // The extra must be present, since a null path makes new File throw NullPointerException.
        String photoPath = getIntent().getStringExtra("chat_photo_path");
        File photoFile = new File(photoPath);
        // A path naming an existing file is loaded from disk; otherwise the string goes to Picasso
        // unchanged, which also accepts a URL.
        if (photoFile.exists()) {
            Picasso.get().load(photoFile).into(binding.chatPhotoView, new Callback() {
                @Override
                public void onSuccess() {
                    // After each successful load, two zoom calls, -0.5 and then 1, leave the view
                    // at zoom 1 for the newly loaded image.
                    binding.chatPhotoView.setZoom(-0.5f);
                    binding.chatPhotoView.setZoom(1f);
                }

                @Override
                public void onError(Exception e) {

                }
            });
        } else {
            // Same load and zoom handling as the file branch, but Picasso receives the raw string
            // instead of a File.
            Picasso.get()
                    .load(photoPath)
                    .into(binding.chatPhotoView, new Callback() {
                        @Override
                        public void onSuccess() {
                            binding.chatPhotoView.setZoom(-0.5f);
                            binding.chatPhotoView.setZoom(1f);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        }
    }

    protected void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home and closes the viewer; every item, including
        // this one, is still passed to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
