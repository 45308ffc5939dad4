/*
 * Four compile-time int constants; itemFirst and itemSecond differ by one, as do itemThird and
 * itemFourth.
 */
package app.ids;

public final class WidgetIds {
    public static final int itemFirst = 2131231201;
    public static final int itemSecond = 2131231202;
    public static final int itemThird = 2131231318;
    public static final int itemFourth = 2131231319;
}
