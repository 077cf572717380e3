// Stand-in for the RxLife library (com.rxjava.rxlife), not served by any registry:
// a converter for Observable.to(...) that delivers on the main thread and disposes on ON_DESTROY.
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {

    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        return upstream -> Observable.defer(() -> {
            LifecycleEventObserver[] observer = new LifecycleEventObserver[1];
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(d -> {
                        observer[0] = (source, event) -> {
                            if (event == Lifecycle.Event.ON_DESTROY) d.dispose();
                        };
                        owner.getLifecycle().addObserver(observer[0]);
                    })
                    .doFinally(() -> owner.getLifecycle().removeObserver(observer[0]));
        });
    }
}
