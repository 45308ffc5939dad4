/*
 * Pairs two int arrays with the positions used to read them. pairFirst and pairSecond index the
 * two-entry pairAttrs, and indexZero to indexSix index the seven-entry groupAttrs, so
 * groupAttrs[indexThree] is 2130903515.
 */
package app.styleable;

public final class StyleableIds {
    public static final int pairFirst = 0;
    public static final int pairSecond = 1;
    public static final int indexZero = 0;
    public static final int indexOne = 1;
    public static final int indexTwo = 2;
    public static final int indexThree = 3;
    public static final int indexFour = 4;
    public static final int indexFive = 5;
    public static final int indexSix = 6;

    // Attribute ids; the index constants above point into these arrays.
    public static final int[] pairAttrs = {
            2130903504, 2130904247,
    };

    /**
     * Inserting or removing an entry shifts every position after it, so the matching index
     * constants must move with it.
     */
    public static final int[] groupAttrs = {
            16842931,
            2130903513, 2130903514, 2130903515,
            2130903560, 2130903569, 2130903570,
    };
}
