/*
 * Screen for a blocked IP: it looks up the user's IP in the background, converts it to dotted form
 * and offers a button that opens a mail app with a prefilled support message containing that
 * address. It also shows a centred personal-data notice, and back closes the whole task.
 */
package com.renvotix.dom;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.renvotix.dom.core.activity.BaseActivity;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.util.InetUtils;
import com.renvotix.resources.databinding.ActivityBlockedIpBinding;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BlockedIpActivity extends BaseActivity<ActivityBlockedIpBinding> {

    private final CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Written on an io thread by the lookup and read on the main thread by the click listener,
     * hence volatile; stays empty until a lookup succeeds.
     */
    private volatile String ipAddress = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DomDataProvider dataProvider = new DomDataProvider(this,
                getSharedPreferences("com.renvotix.dom_preferences", MODE_PRIVATE));

        disposable.add(dataProvider.getUserIpAddressEncrypted(false)
                .observeOn(Schedulers.io()).subscribe(s -> {
                    // A value that is not a decimal long, or that longToIp rejects, is dropped and
                    // ipAddress stays as it was.
                    try {
                        long userIp = Long.parseLong(s);
                        ipAddress = InetUtils.longToIp(userIp);
                    } catch (Exception ignored) {
                    }
                }));

        setupWriteToSupportListener();
        setupPrivacyPolicyBlock();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blocked_ip;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    @Override
    public void onBackPressed() {
        // Back closes this activity and every one below it in the task instead of returning to an
        // earlier screen.
        finishAffinity();
    }

    private void setupWriteToSupportListener() {
        binding.writeButton.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // Subject and body are URI-encoded; an address not yet known is sent as a single space
            // in the body.
            intent.setData(Uri.parse("mailto:" + "support@mail.example" +
                    "?subject=" + Uri.encode(getString(R.string.blocked_ip_email_subject)) +
                    "&body=" + Uri.encode(getString(R.string.blocked_ip_email_body,
                    ipAddress.isEmpty() ? " " : ipAddress))));
            // If no app handles ACTION_SENDTO, the tap does nothing instead of throwing.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        });
    }

    private void setupPrivacyPolicyBlock() {
        binding.messagePersonalData.messageGdpr.setVisibility(View.VISIBLE);
        binding.messagePersonalData.messageGdpr.setGravity(Gravity.CENTER_HORIZONTAL);
    }
}
