package unnamed;

public abstract class BoxUtils {
    /**
     * Each surface reads this value and provides it again with its own amount added, so nested
     * surfaces see the running sum.
     */
    public static final ValueWrapperFactory LocalPadding = new ValueWrapperFactory(new SaveableLambda((byte) 17), (byte) 0);

    /**
     * Draws a surface. Adds {@code f} to the current {@link #LocalPadding} value and provides
     * the content colour and the new value to the content, which receives the modifier, shape,
     * container colour, border and {@code f2}.
     */
    public static final void a(
            Modifier2 modifier,
            uj2 shape,
            long j,
            long j2,
            float f,
            float f2,
            co borderStroke,
            x10 composableLambda,
            xt0 composer,
            int i,
            int i2
    ) {
        Modifier2 modifier2;
        uj2 shape2;
        co borderStroke2;
        long j3;
        // Bit n of i2 marks parameter n as defaulted: 1 modifier, 2 shape, 4 colour, 8 content
        // colour, 16 f, 32 f2, 64 border. For example, i2 = 5 defaults the modifier and the
        // colour.
        int i3 = i2 & 1;
        if (i3 != 0) {
            modifier2 = EmptyModifier.INSTANCE;
        } else {
            modifier2 = modifier;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            shape2 = ComposeDefaults.DEFAULT_SHAPE;
        } else {
            shape2 = shape;
        }
        int i5 = i2 & 4;
        if (i5 != 0) {
            j3 = ((ColorScheme3) composer.j(c00.a)).primary;
        } else {
            j3 = j;
        }
        int i6 = i2 & 8;
        // Must follow the resolution of j3, since the default content colour is derived from the
        // final container colour.
        long contentColorFor = i6 != 0 ? c00.b(j3, composer) : j2;
        int i7 = i2 & 16;
        float f5 = i7 != 0 ? 0.0f : f;
        int i8 = i2 & 32;
        float f6 = i8 != 0 ? 0.0f : f2;
        int i9 = i2 & 64;
        if (i9 != 0) {
            borderStroke2 = null;
        } else {
            borderStroke2 = borderStroke;
        }
        ValueWrapperFactory valueWrapperFactory = LocalPadding;
        // Accumulates onto the enclosing value. With an outer value of 2 and f of 3, the content
        // and its children see 5.
        float f7 = ((bg0) composer.j(valueWrapperFactory)).e + f5;
        // The content colour goes first and the padding value second; both are provided only to
        // the content.
        ValueHolder[] valueHolderArr = new ValueHolder[2];
        valueHolderArr[0] = ColorValueFactory.INSTANCE.wrap(new sz(contentColorFor));
        valueHolderArr[1] = valueWrapperFactory.wrap(new bg0(f7));
        ComposeLibrary.provide(
                valueHolderArr,
                UiHelpers.rememberCachedValue(421772006, new PointerInputLambda(modifier2, shape2, j3, f7, borderStroke2, f6, composableLambda), composer),
                composer,
                56
        );
    }

    /**
     * Variant of {@link #a} that also takes a click callback and an enabled flag. When no
     * {@code mm1} is passed, the remembered one is used, or a new one is created and remembered.
     */
    public static final void ClippedSurface(
            ActionCallback onClick,
            Modifier2 modifier,
            boolean clip,
            uj2 shape,
            long j,
            long j2,
            float f,
            float f2,
            co borderStroke,
            mm1 coroutineScope,
            x10 composableLambda,
            xt0 composer,
            int i,
            int i2
    ) {
        Modifier2 modifier2;
        boolean z;
        float f3;
        float f4;
        co borderStroke2;
        mm1 coroutineScope2;
        float f5;
        // The bit layout differs from a: 2 modifier, 4 clip, 64 f, 128 f2, 256 border, 512 scope.
        // onClick, shape, j and j2 have no default bit, so they are always taken as passed.
        int i3 = i2 & 2;
        if (i3 != 0) {
            modifier2 = EmptyModifier.INSTANCE;
        } else {
            modifier2 = modifier;
        }
        int i4 = i2 & 4;
        if (i4 != 0) {
            // A defaulted clip is true.
            z = true;
            f3 = 0.0f;
        } else {
            z = clip;
            f3 = 0.0f;
        }
        int i5 = i2 & 64;
        if (i5 != 0) {
            f4 = f3;
        } else {
            f4 = f;
        }
        int i6 = i2 & 128;
        if (i6 != 0) {
            f5 = f3;
        } else {
            f5 = f2;
        }
        int i7 = i2 & 256;
        if (i7 != 0) {
            borderStroke2 = null;
        } else {
            borderStroke2 = borderStroke;
        }
        int i8 = i2 & 512;
        if (i8 != 0) {
            coroutineScope2 = null;
        } else {
            coroutineScope2 = coroutineScope;
        }
        // With no scope passed, the remembered slot is read. If it still holds the default
        // instance, a new scope comes from ComposeText.rememberNew.
        if (coroutineScope2 == null) {
            composer.a0(-1701037204);
            Object remembered = composer.O();
            coroutineScope2 = (mm1) (remembered == DefaultInstances.defaultInstance ? ComposeText.rememberNew(composer) : remembered);
        } else {
            // Each branch opens its own group key, so the composer keeps the two paths apart.
            composer.a0(2023337163);
        }
        // Closes the group opened in either branch above, so it must stay after both.
        composer.p(false);
        ValueWrapperFactory valueWrapperFactory = LocalPadding;
        float f6 = ((bg0) composer.j(valueWrapperFactory)).e + f4;
        ValueHolder[] valueHolderArr = new ValueHolder[2];
        // j2 is used as given, with no content-colour default as in a.
        valueHolderArr[0] = ColorValueFactory.INSTANCE.wrap(new sz(j2));
        valueHolderArr[1] = valueWrapperFactory.wrap(new bg0(f6));
        ComposeLibrary.provide(
                valueHolderArr,
                UiHelpers.rememberCachedValue(849208527, new ClippedSurfaceContent(modifier2, shape, j, f6, borderStroke2, coroutineScope2, z, onClick, f5, composableLambda), composer),
                composer,
                56
        );
    }

    /**
     * Chains onto {@code modifier}: a shadow when {@code f} is positive, a border when
     * {@code borderStroke} is set, then the background in {@code shape}; the result is finally
     * passed through {@code RecordCodec.withPadding} with the same shape.
     */
    public static final Modifier2 applyBackground(
            Modifier2 modifier,
            uj2 shape,
            long j,
            co borderStroke,
            float f
    ) {
        // A shadow is added only when f is positive; zero or negative f adds nothing.
        Modifier2 flowBuilderShadow = f > 0.0f
                ? FlowBuilder.shadow(EmptyModifier.INSTANCE, 0.0f, 0.0f, 0.0f, f, shape, 124895)
                : EmptyModifier.INSTANCE;
        Modifier2 then = modifier.then(flowBuilderShadow);
        Modifier2 borderModifier = EmptyModifier.INSTANCE;
        if (borderStroke != null) {
            borderModifier = new BorderModifier(borderStroke.a, borderStroke.b, shape);
        }
        // Chain order is: modifier, shadow, border, background, then withPadding wraps the whole
        // chain with the same shape.
        return RecordCodec.withPadding(
                FlowBuilder.background(
                        then.then(borderModifier),
                        j,
                        shape
                ),
                shape
        );
    }

    /**
     * When {@code containerColor} is the scheme's base colour and the local flag is set, blends
     * the scheme's tint over it with an alpha that grows with {@code elevation}; otherwise the
     * colour is returned unchanged.
     */
    public static final long elevatedColor(
            long containerColor,
            float elevation,
            xt0 composer
    ) {
        ColorScheme3 c = (ColorScheme3) composer.j(c00.a);
        boolean enabled = ((Boolean) composer.j(c00.b)).booleanValue();
        long surface = c.primary;
        // Alpha is (ln(elevation + 1) * 4.5 + 2) / 100. For example, elevation 1 gives about 0.051
        // and elevation 3 about 0.082. Other container colours, or a false flag, return
        // containerColor unchanged.
        return (ColorUtils.sameColor(containerColor, surface) && enabled)
                && !bg0.b(elevation, 0.0f)
                ? SmsComposeUtils.blendColors(
                sz.c((((float) Math.log(elevation + 1.0f)) * 4.5f + 2.0f) / 100.0f, c.tint),
                surface
        )
                : containerColor;
    }
}
