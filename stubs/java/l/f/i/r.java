// Stand-in for RxHttp's parse step (not served): written from this app's callers.
// LauncherActivity casts its p to r and calls b(Class) to get the body parsed into that class.
package l.f.i;

public interface r {
    <T> ParsedCall<T> b(Class<T> type);
}
