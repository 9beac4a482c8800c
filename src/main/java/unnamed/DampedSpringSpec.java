/*
 * Spring animation spec over floats. The constructor checks the damping ratio and stores the
 * square root of the stiffness as the natural frequency in one SpringParams object that every
 * later call reuses. Value and velocity queries truncate the play time to whole milliseconds,
 * write the target into that shared object and unpack a position or velocity from one packed long.
 * The duration query scales distance and speed by the visibility threshold, so settling means
 * staying within ±1. It then estimates the settle time for the overdamped, underdamped or
 * critically damped case and returns it in nanoseconds.
 */
package unnamed;

public final class DampedSpringSpec implements FloatSpec {
    public final SpringParams spring;
    public final float visibilityThreshold;

    public DampedSpringSpec(float dampingRatio, float stiffness) {
        this(dampingRatio, stiffness, 0.01f);
    }

    public DampedSpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.visibilityThreshold = visibilityThreshold;
        SpringParams params = new SpringParams();
        params.initialValue = 1.0f;
        params.stiffness = Math.sqrt(50.0d);
        params.dampingRatio = 1.0f;
        // A negative damping ratio is reported through SpecChecks.fail. Zero is allowed and later
        // yields the fixed maximum duration.
        if (dampingRatio < 0.0f) {
            SpecChecks.fail("Damping ratio must be non-negative");
        }
        params.dampingRatio = dampingRatio;
        double d = params.stiffness;
        if (((float) (d * d)) <= 0.0f) {
            SpecChecks.fail("Spring stiffness constant must be positive.");
        }
        // Only the square root is kept, and getDurationNanos squares it back, so stiffness 100 is
        // stored as 10.
        params.stiffness = Math.sqrt(stiffness);
        this.spring = params;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Integer division truncates, so 16,999,999 ns becomes 16 ms.
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringParams params = this.spring;
        // The target is written into the shared params before each evaluation, so every call works
        // toward its own target.
        params.initialValue = targetValue;
        long packedValue = params.evaluatePacked(initialValue, initialVelocity, playTimeMillis);
        // The high 32 bits hold the float bits of the position.
        long posInPacked = packedValue >> 32;
        return Float.intBitsToFloat((int) posInPacked);
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long playTimeMillis = playTimeNanos / 1000000L;
        SpringParams params = this.spring;
        params.initialValue = targetValue;
        long packedValue = params.evaluatePacked(initialValue, initialVelocity, playTimeMillis);
        // The low 32 bits hold the float bits of the velocity.
        long velInPacked = packedValue & 4294967295L;
        return Float.intBitsToFloat((int) velInPacked);
    }

    // Time until the spring stays within the visibility threshold of its target
    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringParams params = this.spring;
        double naturalFreq = params.stiffness;
        float omegaSq = (float) (naturalFreq * naturalFreq);
        float relativeDampingRatio = params.dampingRatio;
        float threshold = this.visibilityThreshold;
        // Dividing by the threshold turns the settle test into |y| < 1. With threshold 0.01, a
        // start 100 above the target becomes 10000.
        float initialDisplacement = (initialValue - targetValue) / threshold;
        float scaledVelocity = initialVelocity / threshold;
        long duration;
        if (relativeDampingRatio == 0.0f) {
            // Undamped springs never settle, so this uses 9223372036854 ms, the largest count
            // whose nanosecond form still fits in a long after the final multiply.
            duration = 9223372036854L;
        } else {
            double omegaSquare = omegaSq;
            double dampingRatio = relativeDampingRatio;
            double velocity = scaledVelocity;
            double displacement = initialDisplacement;
            // b is 2ζω, because the square root of the stored ω² gives ω back. The roots of s² +
            // b·s + ω² are (−b ± √det)/2.
            double b = Math.sqrt(omegaSquare) * (dampingRatio * 2.0d);
            double determinant = b * b - omegaSquare * 4.0d;
            double sqrtDeterminant;
            if (determinant < 0.0d) {
                sqrtDeterminant = 0.0d;
            } else {
                sqrtDeterminant = Math.sqrt(determinant);
            }
            // When the discriminant is negative, the real parts use a zero square root.
            // eigenLargerNeg is then −b/2, and eigenLargerOsc carries the oscillation frequency
            // √|det|/2.
            double sqrtDeterminantAbs = determinant < 0.0d ? Math.sqrt(Math.abs(determinant)) : 0.0d;
            double negB = -b;
            double eigenLargerNeg = (negB + sqrtDeterminant) * 0.5d;
            double eigenLargerOsc = sqrtDeterminantAbs * 0.5d;
            double eigenSmallerNeg = (negB - sqrtDeterminant) * 0.5d;
            if (displacement == 0.0d && velocity == 0.0d) {
                duration = 0L;
            } else {
                // A negative start is mirrored to a positive one by flipping the velocity sign and
                // taking the absolute displacement, so later steps assume y0 ≥ 0.
                if (displacement < 0.0d) {
                    velocity = -velocity;
                }
                double y0 = Math.abs(displacement);
                double overdampedTarget = 1.0d;
                double criticalTarget = -1.0d;
                double delta = Double.MAX_VALUE;
                double settleTime;
                if (dampingRatio > 1.0d) {
                    double eigenDiff = eigenLargerNeg - eigenSmallerNeg;
                    // The motion is coef1·e^(r1·t) + coef2·e^(r2·t), where r1 and r2 are the two
                    // real roots. The coefficients are chosen so that y(0) = y0 and y'(0) =
                    // velocity.
                    double coef2 = (eigenLargerNeg * y0 - velocity) / eigenDiff;
                    double coef1 = y0 - coef2;
                    settleTime = Math.log(Math.abs(1.0d / coef1)) / eigenLargerNeg;
                    double settleTime2 = Math.log(Math.abs(1.0d / coef2)) / eigenSmallerNeg;
                    // Prefer the larger of the finite estimates
                    if ((Double.doubleToRawLongBits(settleTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(settleTime2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            settleTime = Math.max(settleTime, settleTime2);
                        }
                    } else {
                        settleTime = settleTime2;
                    }
                    double slope1 = coef1 * eigenLargerNeg;
                    // tInflection is where the first derivative vanishes, which is the time of the
                    // overshoot's extremum. NaN or a non-positive time means no overshoot lies
                    // ahead.
                    double tInflection = Math.log(slope1 / (-coef2 * eigenSmallerNeg)) / (eigenSmallerNeg - eigenLargerNeg);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0d)) {
                        if (tInflection > 0.0d) {
                            double term1 = Math.exp(eigenLargerNeg * tInflection) * coef1;
                            // If the curve stays above −1 at that extremum, Newton solves y = 1
                            // (overdampedTarget −1). Otherwise it keeps target +1 to solve y = −1,
                            // starting from the time where the second derivative vanishes.
                            if (-(Math.exp(tInflection * eigenSmallerNeg) * coef2 + term1) < 1.0d) {
                                settleTime = coef2 > 0.0d && coef1 < 0.0d ? 0.0d : settleTime;
                                overdampedTarget = -1.0d;
                            } else {
                                settleTime = Math.log(-(coef2 * eigenSmallerNeg * eigenSmallerNeg) / (slope1 * eigenLargerNeg)) / eigenDiff;
                            }
                        } else {
                            settleTime = Math.log(-(coef2 * eigenSmallerNeg * eigenSmallerNeg) / (slope1 * eigenLargerNeg)) / eigenDiff;
                        }
                    } else {
                        overdampedTarget = -1.0d;
                    }
                    double startSlope1 = Math.exp(eigenLargerNeg * settleTime) * slope1;
                    double slope2 = coef2 * eigenSmallerNeg;
                    // Newton is skipped when the slope at the start guess is smaller than 0.0001
                    // in size, since dividing by it would throw the step far off.
                    if (!(Math.abs(Math.exp(eigenSmallerNeg * settleTime) * slope2 + startSlope1) < 0.0001d)) {
                        // Newton iteration towards the crossing of the threshold
                        int iter = 0;
                        while (delta > 0.001d && iter < 100) {
                            iter++;
                            double exponent1 = eigenLargerNeg * settleTime;
                            double term1 = Math.exp(exponent1) * coef1;
                            double exponent2 = eigenSmallerNeg * settleTime;
                            double y = Math.exp(exponent2) * coef2 + term1 + overdampedTarget;
                            double derivative1 = Math.exp(exponent1) * slope1;
                            double newT = settleTime - y / (Math.exp(exponent2) * slope2 + derivative1);
                            delta = Math.abs(settleTime - newT);
                            settleTime = newT;
                        }
                    }
                } else if (dampingRatio < 1.0d) {
                    double sinCoef = (velocity - eigenLargerNeg * y0) / eigenLargerOsc;
                    // The oscillation's amplitude is √(sinCoef² + y0²), and it decays as
                    // e^(−ζω·t); solving amplitude = 1 gives the time. Example: stiffness 100 (ω
                    // 10), ζ 0.5, y0 10000 and velocity 0 give eigenLargerNeg −5, eigenLargerOsc ≈
                    // 8.66, sinCoef ≈ 5773.5, amplitude ≈ 11547 and a time of about 1.871 s.
                    settleTime = Math.log(1.0d / Math.sqrt(sinCoef * sinCoef + y0 * y0)) / eigenLargerNeg;
                } else {
                    double decayTerm = eigenLargerNeg * y0;
                    double coef = velocity - decayTerm;
                    // In the critical case y(t) = (y0 + coef·t)·e^(r·t) with r = −ω. Six
                    // fixed-point steps refine a second guess for when the coef·t term alone falls
                    // to 1.
                    settleTime = Math.log(Math.abs(1.0d / y0)) / eigenLargerNeg;
                    double log;
                    double logStart = log = Math.log(Math.abs(1.0d / coef));
                    for (int i = 0; i < 6; i++) {
                        log = logStart - Math.log(Math.abs(log / eigenLargerNeg));
                    }
                    double settleTime2 = log / eigenLargerNeg;
                    // Prefer the larger of the finite estimates
                    if ((Double.doubleToRawLongBits(settleTime) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(settleTime2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            settleTime = Math.max(settleTime, settleTime2);
                        }
                    } else {
                        settleTime = settleTime2;
                    }
                    // tExtremum is where y'(t) = 0. If the value there dips to −1 or below, Newton
                    // restarts from the inflection time −2/r − y0/coef and solves y = −1
                    // (criticalTarget 1); otherwise it solves y = 1.
                    double tExtremum = -(decayTerm + coef) / (eigenLargerNeg * coef);
                    double exponent = eigenLargerNeg * tExtremum;
                    double term = Math.exp(exponent) * y0;
                    double yExtremum = Math.exp(exponent) * (coef * tExtremum) + term;
                    if (!Double.isNaN(tExtremum) && !(tExtremum <= 0.0d)) {
                        if (tExtremum > 0.0d && -yExtremum < 1.0d) {
                            settleTime = coef < 0.0d && y0 > 0.0d ? 0.0d : settleTime;
                        } else {
                            settleTime = -(2.0d / eigenLargerNeg) - y0 / coef;
                            criticalTarget = 1.0d;
                        }
                    }
                    // Newton iteration towards the crossing of the threshold
                    int iter = 0;
                    while (delta > 0.001d && iter < 100) {
                        iter++;
                        double exponentT = eigenLargerNeg * settleTime;
                        // The denominator is the derivative e^(r·t)·(coef·(r·t + 1) + r·y0). The
                        // loop stops once a step moves less than 0.001 s, or after 100 steps.
                        double newT = settleTime - (Math.exp(exponentT) * (coef * settleTime + y0) + criticalTarget)
                                / (Math.exp(exponentT) * ((exponentT + 1.0d) * coef + decayTerm));
                        delta = Math.abs(settleTime - newT);
                        settleTime = newT;
                    }
                }
                // Seconds become whole milliseconds here, and the return scales to nanoseconds:
                // 1.871 s gives 1871 ms, then 1,871,000,000 ns.
                duration = (long) (settleTime * 1000.0d);
            }
        }
        return duration * 1000000L;
    }

    @Override
    public final float getStartVelocity(float initialValue, float targetValue, float initialVelocity) {
        // Always reports zero, whatever arguments it gets.
        return 0.0f;
    }
}
