// Stand-in for RxJava's observer (not served): written from this app's callers.
// f_2.a(observer) calls d(value) and then onComplete() on success, onError(e) on failure, all on
// the main thread.
package h.a.a.g;

public abstract class a<T> {
    public abstract void d(T value);

    public abstract void onComplete();

    public abstract void onError(Throwable throwable);
}
