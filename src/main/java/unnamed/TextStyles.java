/*
 * Holds a type scale as static TypeStyle constants. Each is built by one TypeStyle.derive call
 * from DefaultTypeStyle.value, supplying the size, weight, font, tracking and line height tokens
 * of one tier. Every call passes 0, two nulls and 16645977 in the same positions, so the fifteen
 * stored styles differ only in those five tokens. A static block then derives a second set from
 * the Alt tokens without storing them. All of this runs once, when the class is first initialized.
 */
package unnamed;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly and its styles
 * are read through the class.
 */
public abstract class TextStyles {

    /**
     * Fields are initialized in declaration order, so DefaultTypeStyle.value and the token fields
     * are read as they stand when this class initializes. An exception in any derive call fails
     * the whole class initialization.
     */
    public static final TypeStyle displayLarge = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.displayLargeSize, TypeScaleTokens.displayLargeWeight, TypeScaleTokens.displayLargeFont, TypeScaleTokens.displayLargeTracking, TypeScaleTokens.displayLargeLineHeight, null, null, 16645977);
    public static final TypeStyle displayMedium = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.displayMediumSize, TypeScaleTokens.displayMediumWeight, TypeScaleTokens.displayMediumFont, TypeScaleTokens.displayMediumTracking, TypeScaleTokens.displayMediumLineHeight, null, null, 16645977);
    public static final TypeStyle displaySmall = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.displaySmallSize, TypeScaleTokens.displaySmallWeight, TypeScaleTokens.displaySmallFont, TypeScaleTokens.displaySmallTracking, TypeScaleTokens.displaySmallLineHeight, null, null, 16645977);
    /**
     * The headline tier follows the same pattern, so changing a tier's token values in
     * TypeScaleTokens changes the matching constant without any edit here.
     */
    public static final TypeStyle headlineLarge = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.headlineLargeSize, TypeScaleTokens.headlineLargeWeight, TypeScaleTokens.headlineLargeFont, TypeScaleTokens.headlineLargeTracking, TypeScaleTokens.headlineLargeLineHeight, null, null, 16645977);
    public static final TypeStyle headlineMedium = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.headlineMediumSize, TypeScaleTokens.headlineMediumWeight, TypeScaleTokens.headlineMediumFont, TypeScaleTokens.headlineMediumTracking, TypeScaleTokens.headlineMediumLineHeight, null, null, 16645977);
    public static final TypeStyle headlineSmall = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.headlineSmallSize, TypeScaleTokens.headlineSmallWeight, TypeScaleTokens.headlineSmallFont, TypeScaleTokens.headlineSmallTracking, TypeScaleTokens.headlineSmallLineHeight, null, null, 16645977);
    /**
     * Each read of a field like this returns the same TypeStyle reference, created once during
     * initialization.
     */
    public static final TypeStyle titleLarge = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.titleLargeSize, TypeScaleTokens.titleLargeWeight, TypeScaleTokens.titleLargeFont, TypeScaleTokens.titleLargeTracking, TypeScaleTokens.titleLargeLineHeight, null, null, 16645977);
    public static final TypeStyle titleMedium = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.titleMediumSize, TypeScaleTokens.titleMediumWeight, TypeScaleTokens.titleMediumFont, TypeScaleTokens.titleMediumTracking, TypeScaleTokens.titleMediumLineHeight, null, null, 16645977);
    public static final TypeStyle titleSmall = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.titleSmallSize, TypeScaleTokens.titleSmallWeight, TypeScaleTokens.titleSmallFont, TypeScaleTokens.titleSmallTracking, TypeScaleTokens.titleSmallLineHeight, null, null, 16645977);
    /**
     * Because every call starts from the same base, a change to DefaultTypeStyle.value alters all
     * fifteen constants together.
     */
    public static final TypeStyle bodyLarge = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.bodyLargeSize, TypeScaleTokens.bodyLargeWeight, TypeScaleTokens.bodyLargeFont, TypeScaleTokens.bodyLargeTracking, TypeScaleTokens.bodyLargeLineHeight, null, null, 16645977);
    public static final TypeStyle bodyMedium = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.bodyMediumSize, TypeScaleTokens.bodyMediumWeight, TypeScaleTokens.bodyMediumFont, TypeScaleTokens.bodyMediumTracking, TypeScaleTokens.bodyMediumLineHeight, null, null, 16645977);
    public static final TypeStyle bodySmall = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.bodySmallSize, TypeScaleTokens.bodySmallWeight, TypeScaleTokens.bodySmallFont, TypeScaleTokens.bodySmallTracking, TypeScaleTokens.bodySmallLineHeight, null, null, 16645977);
    /**
     * The label tier closes the stored set; labelSmall is the last field assigned before the
     * static block runs.
     */
    public static final TypeStyle labelLarge = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.labelLargeSize, TypeScaleTokens.labelLargeWeight, TypeScaleTokens.labelLargeFont, TypeScaleTokens.labelLargeTracking, TypeScaleTokens.labelLargeLineHeight, null, null, 16645977);
    public static final TypeStyle labelMedium = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.labelMediumSize, TypeScaleTokens.labelMediumWeight, TypeScaleTokens.labelMediumFont, TypeScaleTokens.labelMediumTracking, TypeScaleTokens.labelMediumLineHeight, null, null, 16645977);
    public static final TypeStyle labelSmall = TypeStyle.derive(DefaultTypeStyle.value, 0, TypeScaleTokens.labelSmallSize, TypeScaleTokens.labelSmallWeight, TypeScaleTokens.labelSmallFont, TypeScaleTokens.labelSmallTracking, TypeScaleTokens.labelSmallLineHeight, null, null, 16645977);

    // The remaining styles are built but not kept.
    static {
        // Runs only after all fifteen fields are assigned, since static initializers execute in
        // textual order.
        TypeStyle base = DefaultTypeStyle.value;
        // The Alt styles are derived exactly as the fields are, and each result is dropped. The
        // calls still run during class initialization, so an exception in any Alt token read or
        // derive call fails initialization of TextStyles.
        TypeStyle.derive(base, 0, TypeScaleTokens.displayLargeAltSize, TypeScaleTokens.displayLargeAltWeight, TypeScaleTokens.displayLargeAltFont, TypeScaleTokens.displayLargeAltTracking, TypeScaleTokens.displayLargeAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.displayMediumAltSize, TypeScaleTokens.displayMediumAltWeight, TypeScaleTokens.displayMediumAltFont, TypeScaleTokens.displayMediumAltTracking, TypeScaleTokens.displayMediumAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.displaySmallAltSize, TypeScaleTokens.displaySmallAltWeight, TypeScaleTokens.displaySmallAltFont, TypeScaleTokens.displaySmallAltTracking, TypeScaleTokens.displaySmallAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.headlineLargeAltSize, TypeScaleTokens.headlineLargeAltWeight, TypeScaleTokens.headlineLargeAltFont, TypeScaleTokens.headlineLargeAltTracking, TypeScaleTokens.headlineLargeAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.headlineMediumAltSize, TypeScaleTokens.headlineMediumAltWeight, TypeScaleTokens.headlineMediumAltFont, TypeScaleTokens.headlineMediumAltTracking, TypeScaleTokens.headlineMediumAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.headlineSmallAltSize, TypeScaleTokens.headlineSmallAltWeight, TypeScaleTokens.headlineSmallAltFont, TypeScaleTokens.headlineSmallAltTracking, TypeScaleTokens.headlineSmallAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.titleLargeAltSize, TypeScaleTokens.titleLargeAltWeight, TypeScaleTokens.titleLargeAltFont, TypeScaleTokens.titleLargeAltTracking, TypeScaleTokens.titleLargeAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.titleMediumAltSize, TypeScaleTokens.titleMediumAltWeight, TypeScaleTokens.titleMediumAltFont, TypeScaleTokens.titleMediumAltTracking, TypeScaleTokens.titleMediumAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.titleSmallAltSize, TypeScaleTokens.titleSmallAltWeight, TypeScaleTokens.titleSmallAltFont, TypeScaleTokens.titleSmallAltTracking, TypeScaleTokens.titleSmallAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.bodyLargeAltSize, TypeScaleTokens.bodyLargeAltWeight, TypeScaleTokens.bodyLargeAltFont, TypeScaleTokens.bodyLargeAltTracking, TypeScaleTokens.bodyLargeAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.bodyMediumAltSize, TypeScaleTokens.bodyMediumAltWeight, TypeScaleTokens.bodyMediumAltFont, TypeScaleTokens.bodyMediumAltTracking, TypeScaleTokens.bodyMediumAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.bodySmallAltSize, TypeScaleTokens.bodySmallAltWeight, TypeScaleTokens.bodySmallAltFont, TypeScaleTokens.bodySmallAltTracking, TypeScaleTokens.bodySmallAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.labelLargeAltSize, TypeScaleTokens.labelLargeAltWeight, TypeScaleTokens.labelLargeAltFont, TypeScaleTokens.labelLargeAltTracking, TypeScaleTokens.labelLargeAltLineHeight, null, null, 16645977);
        TypeStyle.derive(base, 0, TypeScaleTokens.labelMediumAltSize, TypeScaleTokens.labelMediumAltWeight, TypeScaleTokens.labelMediumAltFont, TypeScaleTokens.labelMediumAltTracking, TypeScaleTokens.labelMediumAltLineHeight, null, null, 16645977);
        // The last of fifteen Alt derivations, one per stored style, in the same display,
        // headline, title, body, label order.
        TypeStyle.derive(base, 0, TypeScaleTokens.labelSmallAltSize, TypeScaleTokens.labelSmallAltWeight, TypeScaleTokens.labelSmallAltFont, TypeScaleTokens.labelSmallAltTracking, TypeScaleTokens.labelSmallAltLineHeight, null, null, 16645977);
    }
}
