// Stand-in for RxLife's scope (not served): written from this app's callers.
// h_2.c(owner) ties a request to the owner's lifecycle: once the owner is destroyed the request
// is cancelled and nothing more is delivered.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class h_2 {
    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
