// Stand-in for RxLife (not served): written from this app's callers.
// observable.to(RxLife.toMain(owner)) ties a request to the owner's lifecycle and delivers it on
// the main thread: once the owner is destroyed the request is disposed and nothing more is
// delivered.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.ObservableConverter;

public final class RxLife {
    private RxLife() {
    }

    public static <T> ObservableConverter<T, ObservableLife<T>> toMain(LifecycleOwner owner) {
        return upstream -> new ObservableLife<>(upstream, owner);
    }
}
