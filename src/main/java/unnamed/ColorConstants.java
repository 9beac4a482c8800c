package unnamed;

public abstract class ColorConstants {
    /**
     * Default tint with components 0.1, 0.1, 0.0 and 1.0.
     */
    public static final ha0 defaultTint = new ha0(0.1f, 0.1f, 0.0f, 1.0f);
}
