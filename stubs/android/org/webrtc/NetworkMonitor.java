// Stand-in for WebRTC (org.webrtc.NetworkMonitor): only isOnline(), answered from the system's
// active network.
package org.webrtc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkMonitor {

    public static boolean isOnline() {
        try {
            Context context = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // With no application this says online; WebRTC checks its tracked connection type.
            if (context == null) {
                return true;
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
            return info != null && info.isConnected();
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }
}
