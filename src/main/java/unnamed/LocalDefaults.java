/*
 * Supplies a MeasurePolicyResult for an alignment pair. The default pair always gets one shared
 * static instance, and any other pair gets an instance cached in the composer.
 */
package unnamed;

public abstract class LocalDefaults {

    public static final MeasurePolicyResult DEFAULT_STYLE;

    static {
        DEFAULT_STYLE = new MeasurePolicyResult(ComposeDefaults.DEFAULT_ALIGNMENT, BackupExporter.LEFT_SCALE);
    }

    public static final MeasurePolicyResult rememberStyle(cg alignment, VerticalBias horizontalAlignment, xt0 composer, int n) {
        // the default arguments share a single instance
        if (alignment.equals(ComposeDefaults.DEFAULT_ALIGNMENT) && horizontalAlignment.equals(BackupExporter.LEFT_SCALE)) {
            // Each branch opens its own group key, so the two branches never share remembered
            // state.
            composer.a0(-1446604504);
            composer.p(false);
            return DEFAULT_STYLE;
        }

        composer.a0(-1446550657);
        // A parameter counts as changed when its slot in n says so (value 4 in that slot), or when
        // the slot is uncertain and the composer reports a new value.
        int changed = ((n & 0xE ^ 6) > 4 && composer.f(alignment) || (n & 6) == 4 ? 1 : 0)
                | (((n & 0x70 ^ 0x30) <= 32 || !composer.f(horizontalAlignment)) && (n & 0x30) != 32 ? 0 : 1);
        Object rememberedValue = composer.O();

        // Builds a new result when either input changed or when nothing has been remembered yet,
        // which the composer reports with the sentinel instance.
        if (changed != 0 || rememberedValue == DefaultInstances.defaultInstance) {
            rememberedValue = new MeasurePolicyResult(alignment, horizontalAlignment);
            composer.j0(rememberedValue);
        }

        MeasurePolicyResult value = (MeasurePolicyResult) rememberedValue;
        composer.p(false);
        return value;
    }
}
