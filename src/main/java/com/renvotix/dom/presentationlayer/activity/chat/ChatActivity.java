/*
 * Chat screen built on ChatBaseActivity. On creation it reports push-notification data carried in
 * the launching intent. It supplies a ChatMessagesFragment that gets the activity's extras as its
 * arguments. On the way back it opens MainActivity only when this activity is the root of its
 * task.
 */
package com.renvotix.dom.presentationlayer.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvotix.common.util.GlobalFunctionKt;
import com.renvotix.dom.MainActivity;
import com.renvotix.dom.dataProviders.DomDataProvider;
import com.renvotix.dom.presentationlayer.fragment.chat.chatmessages.view.ChatMessagesFragment;
import com.renvotix.riachat.core.ChatBaseActivity;

public class ChatActivity extends ChatBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("push_notification_click_event"))
            GlobalFunctionKt.sendPushNotificationClickEvent(getIntent());

        // The metric is sent only when the extra is present, through a DomDataProvider made just
        // for this call and backed by the app's private preferences file.
        if(getIntent().hasExtra("push_notification_r_metric")){
            new DomDataProvider(this, getSharedPreferences("com.renvotix.dom_preferences", Context.MODE_PRIVATE))
                    .sendPushNotificationRMetric(getIntent().getStringExtra("push_notification_r_metric"));
        }
    }

    @Override
    public Fragment instantiateFragment() {
        // Going through the fragment manager's FragmentFactory rather than a constructor lets a
        // custom factory, when one is set, build the fragment.
        Fragment messagesFragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), ChatMessagesFragment.class.getName());
        messagesFragment.setArguments(extras);

        return  messagesFragment;
    }

    @Override
    public void navigateToMainScreen() {
        // When this activity is the task root nothing of the app lies beneath it, so MainActivity
        // is started and this screen finished; otherwise normal back handling returns to the
        // previous screen.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}
