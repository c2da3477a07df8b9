/*
 * Supplies a Single transformer that subscribes on the IO scheduler and delivers results on the
 * Android main thread.
 */
package com.renvotix.dom.core.util.rxtransformers;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class RxTransformers {

  public static <T> SingleTransformer<T, T> applySingleApiRequest() {
    return single -> single
                       .subscribeOn(Schedulers.io())
                       .observeOn(AndroidSchedulers.mainThread());
  }
}
