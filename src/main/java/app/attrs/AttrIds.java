/*
 * Holds named int constants and nothing else, with no methods and no state that changes at run
 * time. Each field is static final with a constant initializer, so the compiler copies its value
 * into every class that reads it, and a changed value reaches those classes only when they are
 * recompiled. The names come in series: attrA to attrZ, each followed by an attrX0 partner, then
 * lowerAttrA to lowerAttrZ with 0-suffixed and, for A to H only, 1-suffixed partners. Because the
 * fields are constant expressions, callers may use them as switch case labels.
 */
package app.attrs;

/**
 * Declared final so it cannot be subclassed; it carries only static fields.
 */
public final class AttrIds {
    /**
     * Values rise steadily from attrA down to attrZ. Keep any added value distinct from the rest,
     * since a switch using two equal constants as case labels fails to compile.
     */
    public static final int attrA = 2130903767;
    /**
     * The 0-suffixed partners form a second rising series with no fixed offset from their
     * partners: attrA0 minus attrA is 256, while attrV0 minus attrV is 224. Neither value can be
     * computed from the other.
     */
    public static final int attrA0 = 2130904023;
    public static final int attrB = 2130903768;
    public static final int attrB0 = 2130904024;
    public static final int attrC = 2130903769;
    public static final int attrC0 = 2130904025;
    public static final int attrD = 2130903771;
    public static final int attrD0 = 2130904026;
    public static final int attrE = 2130903772;
    public static final int attrE0 = 2130904027;
    public static final int attrF = 2130903775;
    public static final int attrF0 = 2130904028;
    public static final int attrG = 2130903776;
    public static final int attrG0 = 2130904029;
    public static final int attrH = 2130903778;
    public static final int attrH0 = 2130904030;
    public static final int attrI = 2130903782;
    public static final int attrI0 = 2130904031;
    public static final int attrJ = 2130903785;
    public static final int attrJ0 = 2130904032;
    public static final int attrK = 2130903802;
    public static final int attrK0 = 2130904033;
    public static final int attrL = 2130903806;
    public static final int attrL0 = 2130904034;
    public static final int attrM = 2130903812;
    public static final int attrM0 = 2130904035;
    public static final int attrN = 2130903813;
    public static final int attrN0 = 2130904036;
    public static final int attrO = 2130903814;
    public static final int attrO0 = 2130904037;
    public static final int attrP = 2130903823;
    public static final int attrP0 = 2130904038;
    public static final int attrQ = 2130903824;
    public static final int attrQ0 = 2130904039;
    public static final int attrR = 2130903825;
    public static final int attrR0 = 2130904040;
    public static final int attrS = 2130903829;
    public static final int attrS0 = 2130904041;
    public static final int attrT = 2130903830;
    public static final int attrT0 = 2130904042;
    public static final int attrU = 2130903851;
    public static final int attrU0 = 2130904043;
    public static final int attrV = 2130903852;
    public static final int attrV0 = 2130904076;
    public static final int attrW = 2130903909;
    public static final int attrW0 = 2130904077;
    public static final int attrX = 2130903910;
    public static final int attrX0 = 2130904078;
    public static final int attrY = 2130903911;
    public static final int attrY0 = 2130904084;
    public static final int attrZ = 2130903956;
    public static final int attrZ0 = 2130904085;
    /**
     * The lower series starts with the smallest values in the file, from 2130903040, but it is not
     * a plain count by letter: lowerAttrK to lowerAttrL steps by 2.
     */
    public static final int lowerAttrA = 2130903040;
    public static final int lowerAttrA0 = 2130903959;
    /**
     * Only lowerAttrA to lowerAttrH have a third, 1-suffixed member; from lowerAttrI on, each
     * letter stops at its 0 suffix.
     */
    public static final int lowerAttrA1 = 2130904086;
    public static final int lowerAttrB = 2130903041;
    public static final int lowerAttrB0 = 2130903970;
    public static final int lowerAttrB1 = 2130904087;
    public static final int lowerAttrC = 2130903042;
    public static final int lowerAttrC0 = 2130903977;
    public static final int lowerAttrC1 = 2130904088;
    public static final int lowerAttrD = 2130903043;
    public static final int lowerAttrD0 = 2130903978;
    public static final int lowerAttrD1 = 2130904089;
    public static final int lowerAttrE = 2130903044;
    public static final int lowerAttrE0 = 2130903979;
    public static final int lowerAttrE1 = 2130904090;
    public static final int lowerAttrF = 2130903045;
    public static final int lowerAttrF0 = 2130903980;
    public static final int lowerAttrF1 = 2130904091;
    public static final int lowerAttrG = 2130903046;
    public static final int lowerAttrG0 = 2130903981;
    public static final int lowerAttrG1 = 2130904092;
    public static final int lowerAttrH = 2130903047;
    public static final int lowerAttrH0 = 2130903985;
    public static final int lowerAttrH1 = 2130904101;
    public static final int lowerAttrI = 2130903048;
    public static final int lowerAttrI0 = 2130903986;
    public static final int lowerAttrJ = 2130903049;
    public static final int lowerAttrJ0 = 2130903987;
    public static final int lowerAttrK = 2130903050;
    public static final int lowerAttrK0 = 2130903988;
    public static final int lowerAttrL = 2130903052;
    public static final int lowerAttrL0 = 2130903989;
    public static final int lowerAttrM = 2130903055;
    public static final int lowerAttrM0 = 2130903990;
    /**
     * The base values jump here from 2130903055 at lowerAttrM to 2130903718, so the lower series
     * is not one contiguous run either.
     */
    public static final int lowerAttrN = 2130903718;
    public static final int lowerAttrN0 = 2130903998;
    public static final int lowerAttrO = 2130903719;
    public static final int lowerAttrO0 = 2130904002;
    public static final int lowerAttrP = 2130903735;
    public static final int lowerAttrP0 = 2130904003;
    public static final int lowerAttrQ = 2130903736;
    public static final int lowerAttrQ0 = 2130904004;
    public static final int lowerAttrR = 2130903737;
    public static final int lowerAttrR0 = 2130904005;
    public static final int lowerAttrS = 2130903738;
    public static final int lowerAttrS0 = 2130904006;
    public static final int lowerAttrT = 2130903739;
    public static final int lowerAttrT0 = 2130904011;
    public static final int lowerAttrU = 2130903741;
    public static final int lowerAttrU0 = 2130904012;
    public static final int lowerAttrV = 2130903745;
    public static final int lowerAttrV0 = 2130904013;
    public static final int lowerAttrW = 2130903753;
    public static final int lowerAttrW0 = 2130904017;
    public static final int lowerAttrX = 2130903755;
    public static final int lowerAttrX0 = 2130904020;
    public static final int lowerAttrY = 2130903757;
    public static final int lowerAttrY0 = 2130904021;
    public static final int lowerAttrZ = 2130903766;
    public static final int lowerAttrZ0 = 2130904022;
}
