/*
 * Holds one shared wj0 logger created with a fixed tag.
 */
package unnamed;

public abstract class VerificationLog {
    public static final wj0 LOG = new wj0("PhoneskyVerificationUtils");
}
