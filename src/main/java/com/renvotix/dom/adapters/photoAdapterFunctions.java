/*
 * Callbacks through which a photo adapter reports removed or updated photos and obtains a Context.
 */
package com.renvotix.dom.adapters;

import android.content.Context;

public interface photoAdapterFunctions {

    void photoRemoved(String photoId);

    void photoUpdated(String photoUri, String photoPath);

    Context getActivityContext();

}
