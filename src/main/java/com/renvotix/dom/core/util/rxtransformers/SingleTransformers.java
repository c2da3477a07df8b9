/*
 * Gives the same scheduling as RxTransformers.applySingleApiRequest: work runs on the IO scheduler
 * and results arrive on the Android main thread.
 */
package com.renvotix.dom.core.util.rxtransformers;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SingleTransformers {
  public static <T> SingleTransformer<T, T> applyApiRequestSchedulers() {
    return single -> single
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
