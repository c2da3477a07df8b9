package com.renvotix.riachat.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.renvotix.riachat.R;

import javax.inject.Inject;

/**
 * Base of the chat screens. The subclass inflates its binding in onCreateView and attaches the
 * presenter there; this class injects it in onCreate and drives its lifecycle hooks.
 */
public abstract class CoreFragment<P extends CorePresenter> extends Fragment implements ChatBaseView {

    @Inject protected P presenter;

    protected LayoutInflater inflater;

    protected abstract void inject();

    protected abstract int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView uses the presenter, so injection finishes here.
        inject();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewAttached();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onViewResumed();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onViewPaused();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public boolean isNetworkAvailable() {
        Context context = getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void showMessage(@StringRes int messageId) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show());
        }
    }

    @Override
    public String getStringByRes(@StringRes int resId) {
        return getString(resId);
    }

    /**
     * Shows a snackbar whose action opens the app's system settings, where a denied permission can
     * be granted.
     */
    public void showPermissionSnackBar(View root, @StringRes int messageId) {
        Snackbar.make(root, messageId, BaseTransientBottomBar.LENGTH_LONG)
                .setAction(R.string.chat_change, v -> {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", requireActivity().getPackageName(), null));
                    startActivity(intent);
                })
                .show();
    }

    @CallSuper
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != 0) {
                granted = false;
                break;
            }
        }
        if (granted) {
            onPermissionsGranted(requestCode);
        } else {
            onPermissionDeclined(requestCode);
        }
    }

    public void onPermissionsGranted(int requestCode) {
    }

    public void onPermissionDeclined(int requestCode) {
    }
}
