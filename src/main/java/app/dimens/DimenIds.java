/*
 * Four named int constants, each a compile-time value inlined into every class that reads it.
 */
package app.dimens;

public final class DimenIds {
    public static final int sizeFirst = 2131165313;
    public static final int sizeSecond = 2131165331;
    public static final int sizeThird = 2131165333;
    public static final int sizeFourth = 2131165449;
}
