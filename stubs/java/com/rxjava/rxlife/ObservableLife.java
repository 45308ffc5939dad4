// Stand-in for RxLife's ObservableLife (not served): written from this app's callers.
// subscribe(observer) runs the upstream and delivers its values, completion or error on the main
// thread, unless the owner has been destroyed meanwhile; destroying the owner disposes the
// upstream (which cancels its call).
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Runs the upstream on a scheduler that posts to the main looper's Handler. On subscribe, it adds
 * a lifecycle observer that disposes the upstream on ON_DESTROY, and that observer is removed on
 * error or completion. Subscribing when the owner is already destroyed subscribes nothing, so the
 * observer gets no callback at all.
 */
public final class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes; call on the main thread.
     */
    public void subscribe(final Observer<? super T> observer) {
        final Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Scheduler main = Schedulers.from(new Handler(Looper.getMainLooper())::post);
        upstream.observeOn(main).subscribe(new Observer<T>() {
            private LifecycleEventObserver disposeOnDestroy;

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                disposeOnDestroy = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            disposable.dispose();
                            lifecycle.removeObserver(this);
                        }
                    }
                };
                lifecycle.addObserver(disposeOnDestroy);
                observer.onSubscribe(disposable);
            }

            @Override
            public void onNext(@NonNull T value) {
                observer.onNext(value);
            }

            @Override
            public void onError(@NonNull Throwable error) {
                lifecycle.removeObserver(disposeOnDestroy);
                observer.onError(error);
            }

            @Override
            public void onComplete() {
                lifecycle.removeObserver(disposeOnDestroy);
                observer.onComplete();
            }
        });
    }
}
