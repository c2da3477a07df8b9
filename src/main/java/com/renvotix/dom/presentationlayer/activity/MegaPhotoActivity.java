/*
 * Activity with a toolbar and one container that holds a photo fragment. The locale is applied to
 * its base context before anything else. onCreate sets the layout and toolbar, then adds the
 * fragment only on first creation. Fragments reach the toolbar through getToolBar, and the up
 * arrow closes the activity.
 */
package com.renvotix.dom.presentationlayer.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoFragment;
import com.renvotix.dom.presentationlayer.fragment.megaphoto.view.MegaPhotoFragmentDesignV2;
import com.renvotix.resources.databinding.ActivityMegaPhotoBinding;

/**
 * Hosts the advert's photo list (action OPEN_DOM_MEGAPHOTO_ACTIVITY). The intent extras become the
 * fragment's arguments; "is_new_design" picks MegaPhotoFragmentDesignV2 over MegaPhotoFragment.
 */
public class MegaPhotoActivity extends AppCompatActivity {

    private ActivityMegaPhotoBinding binding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The locale is applied here, before onCreate, so every resource the activity loads uses
        // it.
        super.attachBaseContext(LocaleProvider.updateLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mega_photo);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            // The title is set to an empty string, so the toolbar shows no title text beside the
            // up arrow.
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) {
            Fragment fragment = getIntent().getBooleanExtra("is_new_design", false)
                    ? new MegaPhotoFragmentDesignV2()
                    : new MegaPhotoFragment();
            // With no extras, the fragment still gets an empty Bundle, so its arguments are never
            // null.
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    /**
     * The toolbar the fragments slide away while the photo list scrolls.
     */
    public View getToolBar() {
        // Returns null until onCreate has set the layout.
        return binding != null ? binding.toolbar : null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes the activity directly instead of going through back handling.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
