/*
 * Three int constants, inlined by the compiler wherever they are referenced.
 */
package app.drawables;

public final class DrawableIds {
    public static final int iconFirst = 2131230949;
    public static final int iconSecond = 2131231246;
    public static final int iconThird = 2131231382;
}
