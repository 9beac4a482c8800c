/*
 * Composable lambda that draws the block icon: a filled variant when selected, otherwise an
 * outlined vector built on first use and kept in IconCache. The content description comes from a
 * string resource. The tint is the stored tint when selected, or the ambient content color at 60%
 * alpha when not.
 */
package unnamed;

import com.calbenex.app.R;

public final class BlockIconPainter implements Function2 {
    public final boolean selected;
    public final long tint;

    public BlockIconPainter(long j, boolean z) {
        this.selected = z;
        this.tint = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Bit 0 of the change mask forces execution; bits 0-1 equal to 2 mean no input changed, so
        // the composer may skip, and skipToGroupEnd then keeps the previous output.
        int i = intValue & 1;
        int i2 = intValue & 3;
        if (composer.shouldExecute(i, i2 != 2)) {
            ImageVector icon;
            if (this.selected) {
                icon = DialogKit.filledBlockIcon();
            } else {
                icon = IconCache.outlinedBlock;
                if (icon == null) {
                    // Outlined block icon, built once and cached
                    ImageVectorBuilder builder = new ImageVectorBuilder("Outlined.Block", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = VectorDefaults.defaultFillType;
                    SolidColorBrush fill = new SolidColorBrush(Color.DEFAULT_FILL);
                    // The first subpath is a circle of radius 10 around (12, 12). The next two are
                    // the inner regions on each side of a diagonal band: one ends with a line from
                    // (16.9, 5.69) to (5.69, 16.9), the other with a line from (7.1, 18.31) to
                    // (18.31, 7.1), and the gap between those lines forms the slash.
                    PathBuilder path = PathBuilderKt.pathFrom(12.0F, 2.0F);
                    path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                    path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                    path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                    path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                    path.close();
                    path.moveTo(4.0F, 12.0F);
                    path.curveToRelative(0.0F, -4.42F, 3.58F, -8.0F, 8.0F, -8.0F);
                    path.curveToRelative(1.85F, 0.0F, 3.55F, 0.63F, 4.9F, 1.69F);
                    path.lineTo(5.69F, 16.9F);
                    path.curveTo(4.63F, 15.55F, 4.0F, 13.85F, 4.0F, 12.0F);
                    path.close();
                    path.moveTo(12.0F, 20.0F);
                    path.curveToRelative(-1.85F, 0.0F, -3.55F, -0.63F, -4.9F, -1.69F);
                    path.lineTo(18.31F, 7.1F);
                    path.curveTo(19.37F, 8.45F, 20.0F, 10.15F, 20.0F, 12.0F);
                    path.curveToRelative(0.0F, 4.42F, -3.58F, 8.0F, -8.0F, 8.0F);
                    path.close();
                    ImageVectorBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0F, 0, 2, 14336);
                    icon = builder.build();
                    // Stored so later calls reuse the built vector instead of rebuilding the path.
                    IconCache.outlinedBlock = icon;
                }
            }
            String description = ResourceProviderHolder.stringResource(R.string.myfs_block, new Object[0], composer);
            long color;
            if (this.selected) {
                // Each branch opens its own replace group with a distinct key, so the composer
                // keeps the branch contents apart when selected flips.
                composer.startReplaceGroup(-2108526019);
                composer.end(false);
                color = this.tint;
            } else {
                composer.startReplaceGroup(-2108524564);
                color = Color.withAlpha(0.6f, ((ColorScheme3) composer.consume(LocalContentColor.key)).baseColor);
                composer.end(false);
            }
            Icon.render(icon, description, null, color, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
