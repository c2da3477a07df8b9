package com.renvotix.riachat.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renvotix.riachat.R;
import com.renvotix.riachat.databinding.ChatActivitySingleFragmentBinding;
import com.renvotix.riachat.util.BackPressListener;

/**
 * Shows one chat sub-screen, named by its fragment class, under a toolbar with the given title.
 * The bundle becomes the fragment's arguments.
 */
public class ChatSingleFragmentActivity extends AppCompatActivity {

    private static final String EXTRA_FRAGMENT_NAME = "fragment_name";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_ARGS = "fragment_args";

    private ChatActivitySingleFragmentBinding binding;

    public static void startWithFragment(Context context, String fragmentName, Bundle args, String title) {
        if (context != null) {
            context.startActivity(createIntent(context, fragmentName, args, title));
        }
    }

    public static void startWithFragmentForResult(Fragment fragment, String fragmentName, Bundle args, String title, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.requireContext(), fragmentName, args, title), requestCode);
    }

    private static Intent createIntent(Context context, String fragmentName, Bundle args, String title) {
        Intent intent = new Intent(context, ChatSingleFragmentActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_NAME, fragmentName);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ARGS, args != null ? args : new Bundle());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.chat_activity_single_fragment);
        setSupportActionBar(binding.chatToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT_NAME);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), name);
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_ARGS));
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.chat_fragment_container, fragment, name)
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.chat_fragment_container);
        if (current instanceof BackPressListener) {
            ((BackPressListener) current).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
