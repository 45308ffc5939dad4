// Stand-in for BaseRecyclerViewAdapterHelper 3's OnItemClickListener (not served): written from
// this app's callers, who override c(adapter, view, position).
package g.a.a.a.a.c;

import android.view.View;

import g.a.a.a.a.a;

public interface d_2 {
    void c(a<?, ?> adapter, View view, int position);
}
