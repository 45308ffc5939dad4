// Stand-in for RxLife's scoped observable (not served): written from this app's callers.
// a(observer) sends the request on OkHttp's background thread and delivers the parsed value
// (d then onComplete) or the failure (onError) on the main thread, unless the scope's owner has
// been destroyed meanwhile; destroying the owner also cancels the call.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.IOException;

import l.f.i.ParsedCall;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class f_2<T> {
    private final ParsedCall<T> source;
    private final h_2 scope;

    public f_2(ParsedCall<T> source, h_2 scope) {
        this.source = source;
        this.scope = scope;
    }

    /**
     * Subscribes; call on the main thread.
     */
    public void a(final h.a.a.g.a<T> observer) {
        final Lifecycle lifecycle = scope.owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        final Call call;
        try {
            call = source.newCall();
        } catch (RuntimeException e) {
            deliver(lifecycle, null, () -> observer.onError(e));
            return;
        }
        final LifecycleEventObserver cancelOnDestroy = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner owner, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    call.cancel();
                    lifecycle.removeObserver(this);
                }
            }
        };
        lifecycle.addObserver(cancelOnDestroy);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                deliver(lifecycle, cancelOnDestroy, () -> observer.onError(e));
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                final T value;
                try {
                    value = source.parse(response);
                } catch (Exception e) {
                    deliver(lifecycle, cancelOnDestroy, () -> observer.onError(e));
                    return;
                }
                deliver(lifecycle, cancelOnDestroy, () -> {
                    observer.d(value);
                    observer.onComplete();
                });
            }
        });
    }

    private static void deliver(Lifecycle lifecycle, LifecycleEventObserver cancelOnDestroy, Runnable action) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelOnDestroy != null) {
                lifecycle.removeObserver(cancelOnDestroy);
            }
            if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
                action.run();
            }
        });
    }
}
