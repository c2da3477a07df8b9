/*
 * Base fragment that wires a data binding layout to a presenter and forwards the fragment
 * lifecycle to it. onCreate calls inject so the presenter exists before onCreateView inflates the
 * layout, attaches the presenter and hands off to the subclass's onCreateView(Bundle). Progress,
 * dialogs and permission prompts are routed through the host activity when it is a BaseActivity,
 * and permission outcomes come back through the onPermissionsGranted and onPermissionDeclined
 * hooks.
 */
package com.renvotix.dom.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.renvotix.core.LocaleProvider;
import com.renvotix.dom.R;
import com.renvotix.dom.core.activity.BaseActivity;
import com.renvotix.dom.core.presenter.BasePresenter;
import com.renvotix.dom.dataProviders.DeviceParams;

import javax.inject.Inject;

public abstract class BaseFragment<P extends BasePresenter, B extends ViewDataBinding>
    extends Fragment
    implements BaseView {

  /**
   * Set by inject, and it must be non-null before onCreateView, which attaches this fragment to
   * it.
   */
  @Inject protected P presenter;

  protected B binding;
  protected LayoutInflater inflater;
  /**
   * checkPermission uses this request code, so its outcome reaches the permission hooks with 9000.
   */
  private static final int PERMISSION_REQUEST_CODE = 9000;

  protected abstract void inject();

  @Override
  public void onAttach(@NonNull Context context) {
    // Uses the locale-adjusted context when LocaleProvider returns one, otherwise the original
    // context.
    Context localeContext = LocaleProvider.updateLocale(context);
    super.onAttach(localeContext != null ? localeContext : context);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.inflater = inflater;
    // The binding must exist before attachView, because attaching calls setViewModel, which writes
    // into the binding.
    binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
    presenter.attachView(this);
    // Subclass setup runs after the presenter is attached, so the presenter and its bound view
    // model are already usable.
    onCreateView(savedInstanceState);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    presenter.onViewAttached();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    presenter.detachView();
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

  public abstract void onCreateView(Bundle savedInstanceState);

  @Override
  public void setViewModel(int viewModelId, Object viewModel) {
    binding.setVariable(viewModelId, viewModel);
  }

  protected abstract int getLayoutId();

  public void showMessage(String message) {
    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
  }

  /**
   * This overload is posted to the UI thread, unlike the String overload, so it can be called from
   * a background thread.
   */
  public void showMessage(@StringRes int messageId) {
    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), getString(messageId), Toast.LENGTH_SHORT).show());
  }

  public void showError(Throwable error) {
    showMessage(error.getMessage());
  }

  /**
   * Hides the soft keyboard for the currently focused view. A null activity, no focused view or no
   * input service leaves the keyboard unchanged.
   */
  public void hideKeyboard(Activity activity) {
    if (activity != null) {
      View view = activity.getCurrentFocus();
      if (view != null) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
      }
    }
  }

  public void showProgress(int text) {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).showProgress(text);
    }
  }

  /**
   * A cancelable request takes the same path as showProgress, and otherwise the non-cancelable
   * variant is used. Nothing happens when the host is not a BaseActivity.
   */
  public void showProgressCancelable(int text, boolean cancelable) {
    if (getActivity() instanceof BaseActivity) {
      if (cancelable) {
        ((BaseActivity) getActivity()).showProgress(text);
      } else {
        ((BaseActivity) getActivity()).showProgressNotCancelable(text);
      }
    }
  }

  public void hideProgress() {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).hideProgress();
    }
  }


  protected void showConfirmationDialog(Context context, String message, String title,
                                     Runnable yesRunnable, String hide, Runnable noRunnable) {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).showConfirmationDialog(context, message, title, yesRunnable, hide, noRunnable);
    }
  }

  /**
   * Checks permissions in order and stops at the first missing one. It then shows the settings
   * snackbar if a rationale is due, or requests the whole array. onPermissionsGranted fires here
   * only when all permissions are already held, and an empty array counts as held. Example: with
   * two permissions, the second missing and no rationale due, both are requested and the outcome
   * arrives through onRequestPermissionsResult.
   */
  public void requestPermissions(String[] permissions, String permissionDeniedTextMessage, int requestCode) {
    boolean permissionsGranted = true;
    for (String permission : permissions) {
      int permissionCheckResult = ContextCompat.checkSelfPermission(getActivity(), permission);
      if (permissionCheckResult != PackageManager.PERMISSION_GRANTED) {
        if (shouldShowRequestPermissionRationale(permission)) {
          showPermissionSnackBar(permissionDeniedTextMessage);
        } else {
          requestPermissions(permissions, requestCode);
        }
        permissionsGranted = false;
        break;
      }
    }
    if (permissionsGranted) {
      onPermissionsGranted(requestCode);
    }
  }

  /**
   * Shows a long snackbar whose action opens this app's system details page, so the user can grant
   * the permission there.
   */
  public void showPermissionSnackBar(String permissionDeniedTextMessage) {
    Snackbar snackbar = Snackbar.make(binding.getRoot(), permissionDeniedTextMessage, BaseTransientBottomBar.LENGTH_LONG)
      .setAction(getResources().getString(R.string.change), v -> {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
      });
    snackbar.setActionTextColor(ContextCompat.getColor(getActivity(), R.color.button_green_on));
    snackbar.show();
  }

  @CallSuper
  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // A requestCode of -1 is ignored. A grant result of 0 is PERMISSION_GRANTED, and any other
    // value counts as declined. An empty grantResults is reported as declined.
    if (requestCode != -1) {
      boolean permissionsGranted = grantResults.length > 0;
      for (int grantResult : grantResults) {
        if (grantResult != 0) {
          permissionsGranted = false;
          break;
        }
      }
      if (permissionsGranted) {
        onPermissionsGranted(requestCode);
      } else {
        onPermissionDeclined(requestCode);
      }
    }
  }

  /**
   * Hook for subclasses, called with the request code once every permission is held.
   */
  public void onPermissionsGranted(int requestCode) {
  }

  /**
   * Hook for subclasses, called when at least one result is not granted.
   */
  public void onPermissionDeclined(int requestCode) {
  }

  protected void hideConfirmationDialog() {
    ((BaseActivity) getActivity()).hideConfirmationDialog();
  }

  public int getDefaultLoadingMessageId() {
    return R.string.data_progress;
  }

  /**
   * Returns false when no ConnectivityManager is available or there is no active network.
   * Otherwise it returns whether the active network is connected.
   */
  public boolean isNetworkAvailable() {
    ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
    boolean isConnected = false;
    if (cm != null) {
      NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
      isConnected = activeNetwork != null &&
          activeNetwork.isConnected();
    }
    return isConnected;
  }

  /**
   * Returns true without checking below Android M, where runtime permission prompts do not exist.
   * Otherwise, if any permission is missing, it requests them all and returns false, and the
   * outcome arrives through onRequestPermissionsResult.
   */
  public boolean checkPermission(String[] permissions) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!isPermissionAvailable(permissions)) {
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        return false;
      }
    }
    return true;
  }

  /**
   * True only when every permission is granted, so an empty array yields true.
   */
  private boolean isPermissionAvailable(String[] permissions) {
    for (String permission : permissions) {
      if (ContextCompat.checkSelfPermission(getActivity(),
          permission) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  public void startNoInternetActivity() {
    DeviceParams.startNoInternetActivity(getActivity());
  }

  public String getStringByRes(int strRes) {
    return getResources().getString(strRes);
  }

  public Bundle getArgs() {
    return getArguments();
  }

}
