// Stand-in for LitePal's LitePalSupport (not served): written from this app's callers.
// DataModel extends it; the app calls none of its members (no save or find), so it is empty.
package org.litepal.crud;

public class LitePalSupport {
}
