/*
 * Immutable value pairing a fade alpha with an animation spec, equal only when both fields match.
 */
package unnamed;

public final class FadeAnimation {
    public final float alpha;
    public final AnimationSpec animationSpec;

    public FadeAnimation(float alpha, AnimationSpec animationSpec) {
        this.alpha = alpha;
        this.animationSpec = animationSpec;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FadeAnimation)) {
            return false;
        } else {
            FadeAnimation that = (FadeAnimation) other;
            // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
            // consistent with Float.hashCode.
            if (Float.compare(this.alpha, that.alpha) != 0) {
                return false;
            } else if (!ComposeDefaults.areEqual(this.animationSpec, that.animationSpec)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Calls animationSpec.hashCode() directly, so a null spec throws NullPointerException
        // here.
        return Float.hashCode(alpha) * 31 + this.animationSpec.hashCode();
    }

    @Override
    public final String toString() {
        return "Fade(alpha=" + this.alpha + ", animationSpec=" + this.animationSpec + ')';
    }
}
