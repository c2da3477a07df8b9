package com.renvotix.riachat.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvotix.riachat.R;
import com.renvotix.riachat.databinding.ActivityChatBinding;
import com.renvotix.riachat.util.BackPressListener;

/**
 * Hosts one chat fragment made by instantiateFragment, which reads the intent extras as its
 * arguments. The fragment is tagged with its class name so restartCurrentFragment can find it.
 */
public abstract class ChatBaseActivity extends AppCompatActivity {

    protected Bundle extras;
    protected ActivityChatBinding binding;

    public abstract Fragment instantiateFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        // The chat screen hides and shows this bar; its own header is in the fragment.
        setSupportActionBar(binding.chatToolbar);
        if (savedInstanceState == null) {
            showFragment();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A chat reordered to the front with other extras shows the newly asked chat.
        setIntent(intent);
        if (intent.getExtras() != null) {
            extras = intent.getExtras();
            showFragment();
        }
    }

    private void showFragment() {
        Fragment fragment = instantiateFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.chat_container, fragment, fragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    public void restartCurrentFragment(String tag) {
        Fragment current = getSupportFragmentManager().findFragmentByTag(tag);
        if (current != null) {
            // Two transactions: a detach and an attach in one cancel out and the view stays as it was.
            getSupportFragmentManager().beginTransaction().detach(current).commitNowAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().attach(current).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.chat_container);
        if (current instanceof BackPressListener) {
            ((BackPressListener) current).onBackPressed();
        } else {
            navigateToMainScreen();
        }
    }

    public void defaultBackPressed() {
        navigateToMainScreen();
    }

    public void navigateToMainScreen() {
        super.onBackPressed();
    }
}
