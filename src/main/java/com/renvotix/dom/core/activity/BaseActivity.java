/*
 * Base for data-bound activities: onCreate inflates the subclass's layout into binding, and the
 * class holds at most one progress dialog and one confirmation dialog. Each show method first
 * dismisses the dialog it replaces. onDestroy dismisses both, so neither outlives the activity.
 * Subclasses must call super.onCreate before they touch binding.
 */
package com.renvotix.dom.core.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Sets getLayoutId() as the content through data binding and holds the progress and confirmation
 * dialogs that BaseFragment shows on the activity.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {

    /**
     * Null until super.onCreate has run.
     */
    protected B binding;
    @Nullable private ProgressDialog progressDialog;
    @Nullable private AlertDialog confirmationDialog;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    public void showProgress(int text) {
        showProgress(text, true);
    }

    public void showProgressNotCancelable(int text) {
        showProgress(text, false);
    }

    private void showProgress(int text, boolean cancelable) {
        // Dismissing first keeps a single progress dialog, so a second call replaces the first
        // instead of stacking on it.
        hideProgress();
        progressDialog = new ProgressDialog(this);
        // text is a string resource id, resolved here.
        progressDialog.setMessage(getString(text));
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * title may be null; the negative button, labelled hide, runs noRunnable.
     */
    public void showConfirmationDialog(Context context, String message, String title,
                                       Runnable yesRunnable, String hide, Runnable noRunnable) {
        // The builder uses the given context, not necessarily this activity.
        hideConfirmationDialog();
        confirmationDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (yesRunnable != null) yesRunnable.run();
                })
                .setNegativeButton(hide, (dialog, which) -> {
                    if (noRunnable != null) noRunnable.run();
                })
                .show();
    }

    public void hideConfirmationDialog() {
        if (confirmationDialog != null) {
            confirmationDialog.dismiss();
            confirmationDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are dismissed and cleared while the window still exists.
        hideProgress();
        hideConfirmationDialog();
        super.onDestroy();
    }
}
