// Stand-in for the default body of XXPermissions' OnPermissionCallback.onDenied (not served):
// written from this app's callers (MusicDownloader's b calls it). The default reaction to a
// refusal is to do nothing more.
package g.c.a;

import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static void a(e_2 callback, List<String> denied, boolean never) {
    }
}
