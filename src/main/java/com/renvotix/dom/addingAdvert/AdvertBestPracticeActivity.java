/*
 * A screen whose add button passes the clicked view's Context to DeviceParams.menuOpenAdding and
 * whose back image finishes the activity.
 */
package com.renvotix.dom.addingAdvert;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvotix.dom.R;
import com.renvotix.dom.dataProviders.DeviceParams;

public class AdvertBestPracticeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advert_best_practise);

        ((Button) findViewById(R.id.add_advert_btn)).setOnClickListener(v -> DeviceParams.menuOpenAdding(v.getContext()));

        ((ImageView) findViewById(R.id.ic_checked_flats_back)).setOnClickListener(v -> finish());
    }
}
