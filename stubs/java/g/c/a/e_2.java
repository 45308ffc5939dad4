// Stand-in for XXPermissions' OnPermissionCallback (not served): written from this app's callers.
// a(granted, all) is called after every request, with all == true only when every asked
// permission is granted (MusicDownloader fails on all == false); b(denied, never) is called in
// addition when some were refused, never == true when one was refused for good ("don't ask
// again"). b's default body is d_2.a.
package g.c.a;

import java.util.List;

public interface e_2 {
    void a(List<String> granted, boolean all);

    default void b(List<String> denied, boolean never) {
        d_2.a(this, denied, never);
    }
}
