/*
 * Six public static int arrays of attribute ids; the arrays are shared and writable, so a change
 * to one element is seen by every reader.
 */
package unnamed;

// Attribute id arrays for styleable lookups.
public abstract class StyleableAttrIds {
    public static final int[] attrIdsA = {16843173, 16843551, 16844359, 2130903043, 2130903075};
    public static final int[] attrIdsB = {2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069};
    public static final int[] attrIdsC = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903061, 2130903070, 2130903071, 2130903072, 2130903108};
    /**
     * Each value here also appears in attrIdsB or attrIdsC.
     */
    public static final int[] attrIdsD = {2130903068, 2130903069, 2130903071};
    public static final int[] attrIdsE = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] attrIdsF = {16843173, 16844052};
}
