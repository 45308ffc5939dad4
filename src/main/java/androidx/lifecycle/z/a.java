/*
 * Declares one final class holding a single int constant named a.
 */
package androidx.lifecycle.z;

public final class a {
    public static final int a = 2131231378;
}
