/*
 * Holds a fixed array of nine int constants, exposed as attrs.
 */
package camera.check.osix;

public final class AttrIds {

    public static final int[] attrs = new int[] {
        2130903163,
        2130903164,
        2130903165,
        2130903166,
        2130903167,
        2130903454,
        2130903577,
        2130903578,
        2130903579
    };
}
