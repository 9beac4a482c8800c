/*
 * Renders one multimedia message part in a composable UI: renderAttachment picks a branch from the
 * part's text and content type and hands file-backed parts to image, video or audio renderers.
 * Each render method follows the same composer pattern. It folds per-argument change bits into a
 * flag word, may skip when nothing changed, creates remembered objects only when the slot holds
 * the sentinel, and on exit installs an updater holding its arguments. The image and video
 * renderers read a bitmap through rememberCollectedState with a producer remembered per file. They
 * show a placeholder until a bitmap arrives, and keep a remembered Boolean flag that gates a
 * preview or dialog. The class also holds shared bounds, style lambdas and color or alpha tokens.
 */
package unnamed;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public abstract class AppUtilsKt {
    public static BitmapPainter activeBitmapCache;
    /**
     * Positive and negative infinity in every component give open-ended upper and lower bounds for
     * one- to four-dimensional values.
     */
    public static final Dimension1D MaxDimension = new Dimension1D(Float.POSITIVE_INFINITY);
    public static final Dimension2D POSITIVE_INF_2D = new Dimension2D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final Dimension3D MaxDp3 = new Dimension3D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final Dimension4D MaxBounds = new Dimension4D(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public static final Dimension1D MinDp = new Dimension1D(Float.NEGATIVE_INFINITY);
    public static final Dimension2D MinOffset = new Dimension2D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final Dimension3D MinDp3 = new Dimension3D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final Dimension4D MinBounds = new Dimension4D(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    public static final EmptyStateMarker emptyState = new EmptyStateMarker();

    /**
     * Each style or slot lambda is built once at class load with a fixed integer key, false as its
     * second argument and a spec object picked by a byte tag, so every caller shares the same
     * instance.
     */
    public static final ComposableLambda primaryTitleStyle = new ComposableLambda(-1131826196, false, new LambdaSpecA((byte)16));
    public static final ComposableLambda LargeTextStyle = new ComposableLambda(-1693215436, false, new LambdaSpecB((byte)3));
    public static final ComposableLambda ArrangementStart = new ComposableLambda(-113772631, false, new LambdaSpecC((byte)9));
    public static final ComposableLambda captionTextStyle = new ComposableLambda(489953260, false, new LambdaSpecC((byte)16));
    public static final ComposableLambda ArrangementEnd = new ComposableLambda(-1310203737, false, new LambdaSpecC((byte)17));
    public static final ComposableLambda AlignCenter = new ComposableLambda(774494029, false, new LambdaSpecC((byte)18));
    public static final ComposableLambda AlignTop = new ComposableLambda(-1509954928, false, new LambdaSpecC((byte)19));
    public static final ComposableLambda AlignBottom = new ComposableLambda(1504069906, false, new LambdaSpecC((byte)20));
    public static final ComposableLambda ArrangementSpaced = new ComposableLambda(1864066197, false, new LambdaSpecC((byte)21));
    public static final ComposableLambda ArrangementTight = new ComposableLambda(-1215200215, false, new LambdaSpecC((byte)10));
    public static final ComposableLambda ArrangementWide = new ComposableLambda(-611474324, false, new LambdaSpecC((byte)11));
    public static final ComposableLambda ButtonTextStyle = new ComposableLambda(-2077699471, false, new LambdaSpecC((byte)12));
    public static final ComposableLambda ArrangementFill = new ComposableLambda(-1717703180, false, new LambdaSpecC((byte)13));
    public static final ComposableLambda ArrangementCompact = new ComposableLambda(-2094077429, false, new LambdaSpecC((byte)14));
    public static final ComposableLambda OverlineTextStyle = new ComposableLambda(-83559090, false, new LambdaSpecC((byte)15));
    public static final ComposableLambda SubtitleTextStyle = new ComposableLambda(-8078088, false, new DialogContentLambda((byte)10));
    public static final ComposableLambda ArrangementFixed = new ComposableLambda(-1505138180, false, new DialogContentLambda((byte)11));
    public static final ComposableLambda stateKey18 = new ComposableLambda(1341822269, false, new DialogContentLambda((byte)12));
    public static final ComposableLambda ErrorTextStyle = new ComposableLambda(649557881, false, new LambdaSpecD((byte)27));
    public static final ComposableLambda stateKey20 = new ComposableLambda(-1363781696, false, new DialogContentLambda((byte)13));
    public static final ComposableLambda HeadlineStyle = new ComposableLambda(1954176825, false, new LambdaSpecD((byte)28));
    public static final ComposableLambda CaptionStyle = new ComposableLambda(-1393752585, false, new LambdaSpecD((byte)29));
    public static final ComposableLambda ButtonStyle = new ComposableLambda(237660754, false, new DialogContentLambda((byte)14));
    public static final ComposableLambda OverlineStyle = new ComposableLambda(-1249101447, false, new LambdaSpecE((byte)18));
    public static final ComposableLambda stateKey25 = new ComposableLambda(1078060923, false, new LambdaSpecE((byte)19));
    public static final ComposableLambda chipStyle = new ComposableLambda(1501497088, false, new LambdaSpecF((byte)13));
    public static final ComposableLambda badgeStyle = new ComposableLambda(-1727019806, false, new LambdaSpecE((byte)20));
    public static final ComposableLambda stateKey28 = new ComposableLambda(193285289, false, new LambdaSpecF((byte)14));
    public static final ComposableLambda dialogStyle = new ComposableLambda(480159348, false, new LambdaSpecE((byte)21));
    public static final ComposableLambda menuStyle = new ComposableLambda(702658665, false, new LambdaSpecG((byte)27));
    public static final ComposableLambda sheetStyle = new ComposableLambda(-1770683168, false, new LambdaSpecG((byte)28));
    public static final ComposableLambda AlignStart = new ComposableLambda(441732769, false, new LambdaSpecG((byte)29));
    public static final ComposableLambda dividerSlot = new ComposableLambda(-1249168070, false, new LambdaSpecH((byte)6));
    public static final DefaultDefaults defaultDefaults = new DefaultDefaults();
    /**
     * Many tokens below are aliases of fields declared above them; for example disabledContentTint
     * resolves through disabledContentColor, scaleOutSpec, fadeOutSpec and fadeInSpec to
     * ColorRole.OnSurface. Static fields initialize in textual order, so an alias must stay below
     * its source or it would read null.
     */
    public static final CornerSize cornerSmall = CornerSize.CornerSmall;
    public static final ColorRole fadeInSpec = ColorRole.OnSurface;
    public static final float DefaultIconSize = 0.38f;
    public static final float defaultSpacing = 8.0f;
    public static final ColorRole fadeOutSpec = fadeInSpec;
    public static final float hoverStateAlpha = 0.12f;
    public static final ColorRole scaleOutSpec = fadeOutSpec;
    public static final float pressedStateAlpha = 0.12f;
    public static final ColorRole secondaryContainerColor = ColorRole.SecondaryContainer;
    public static final float defaultAlpha = 1.0f;
    public static final ColorRole offsetSpec = ColorRole.OutlineVariant;
    public static final float alphaSpec = 1.0f;
    public static final TypographyToken labelLargeFont = TypographyToken.LabelLarge;
    public static final ColorRole onSecondaryContainerColor = ColorRole.OnSecondaryContainer;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final ColorRole disabledContentColor = scaleOutSpec;
    public static final float disabledIconAlpha = 0.38f;
    public static final ColorRole secondaryContentColor = onSecondaryContainerColor;
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final ColorRole disabledContentTint = disabledContentColor;
    public static final float disabledBorderAlpha = 0.38f;
    public static final ColorRole secondaryContentTint = secondaryContentColor;
    public static final ColorRole variantContentColor = onSurfaceVariantColor;
    public static final ColorRole variantContentTint = variantContentColor;
    public static final float disabledTrackAlpha = 0.38f;
    public static final ColorRole variantContentTone = variantContentTint;
    /**
     * ColorToken resolves through offsetSpec to ColorRole.OutlineVariant.
     */
    public static final ColorRole ColorToken = offsetSpec;
    public static final PaddingValuesSpec emptyPaddingValues = new PaddingValuesSpec((byte)8);
    public static final StateHolderSpec emptyStateHolder = new StateHolderSpec((byte)2);
    /**
     * A shared zero-length array, so callers needing an empty long array can reuse one instance
     * instead of allocating.
     */
    public static final long[] emptyLongArray = new long[0];
    public static final ProfileSmsHandler emptyFlowState = new ProfileSmsHandler((byte)28);
    /**
     * A single shared monitor object; any code that synchronizes on it serializes against every
     * other user of this field.
     */
    public static final Object lockObject = new Object();
    public static final NamedValue emptyValue = new NamedValue("NO_THREAD_ELEMENTS", (byte)1);
    public static final SpecialTransforms defaultValueKey = new SpecialTransforms((byte)12);
    public static final SpecialTransforms emptyCallbackB = new SpecialTransforms((byte)13);
    public static final SpecialTransforms emptyCallbackC = new SpecialTransforms((byte)14);

    /**
     * In i, each argument owns a bit slot: 6 for file, 48 for str and 384 for actionCallback.
     * Within a slot, the higher bit means changed and the lower bit means unchanged. A slot left
     * at zero tells this method to do the comparison itself.
     */
    public static final void renderImageAttachment(final File file, final String str, final ActionCallback actionCallback, Composer composer, final int i) {
        composer.startRestartGroup(-515520833);
        int i1;
        if ((i & 6) == 0) {
            // When the caller gave no file bits, 4 is set if the file instance differs from the
            // previous composition and 2 if it is the same.
            i1 = (composer.changedInstance(file) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changed(str) ? 32 : 16;
        }
        int i2 = (i & 384) == 0 ? i1 | (composer.changedInstance(actionCallback) ? 256 : 128) : i1;
        ScopeUpdate scopeT;
        // 146 is 2|16|128, meaning all three arguments are known unchanged. With bit 0 clear, that
        // exact pattern lets the composer skip the body. For example, i2 = 146 gives (146 & 147)
        // == 146, so work is skipped when the composer allows it.
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Object remembered = composer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
            // The sentinel means this slot has nothing stored yet, so the preview flag is created
            // once as false and then reused on later recompositions.
            if (remembered == alignmentKey) {
                remembered = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            // The collected state starts as (false, null). first says loading has finished and
            // second holds the decoded bitmap or null.
            KeyedValue initialValue = new KeyedValue(Boolean.FALSE, null);
            boolean fileChanged = composer.changedInstance(file);
            Object loader = composer.rememberedValue();
            // The producer is rebuilt whenever the file instance changes, so a new file starts a
            // new load instead of reusing the old job.
            if (fileChanged || loader == alignmentKey) {
                loader = new ReceiverJob(file, null);
                composer.updateRememberedValue(loader);
            }
            // Shifting i2 left by 3 moves file's change bits from the first slot (2/4) into the
            // second slot (16/32), because file is the second argument here. The 6 fills the
            // initialValue slot, so the callee does not compare it.
            StateSource stateSourceRememberCollectedState = CalbeNexUiKt.rememberCollectedState(initialValue, file, (ProducerBlock) loader, composer, (i2 << 3) & 112 | 6);
            Bitmap value = (Bitmap) ((KeyedValue) stateSourceRememberCollectedState.getValue()).second;
            // With no bitmap yet there are two cases: still loading, or finished without a result.
            // Both draw a full-width box at least 120 tall.
            if (value == null) {
                composer.startReplaceGroup(922383315);
                Modifier2 modifier2H2 = BorderKt.heightIn(BorderKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 120.0f, 0.0f, 2);
                MeasureResult measurePolicyC = EffectRunner.boxMeasurePolicy(BackupExporter.ZERO, false);
                int iHashCode = Long.hashCode(composer.compoundKeyHash);
                ComposeLayout composeLayoutL = composer.currentLocalMap();
                Modifier2 modifier2I = SmsComposeUtils.materializeModifier(composer, modifier2H2);
                composer.startReusableNode();
                KeywordListSupplier keywordListSupplier = ColorScheme2.nodeFactory;
                // On first insertion a new layout node is created from the factory; otherwise the
                // existing node is reused. The updates below then set measure policy, locals, key
                // hash and modifier on it.
                if (composer.inserting) {
                    composer.createNode(keywordListSupplier);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.update(BackupExporter.setMeasurePolicy, composer, measurePolicyC);
                ComposeNodeOps.update(BackupExporter.setLocalMap, composer, composeLayoutL);
                ComposeNodeOps.update(BackupExporter.setKeyHash, composer, Integer.valueOf(iHashCode));
                ComposeNodeOps.applyPending(composer);
                ComposeNodeOps.update(BackupExporter.setModifier, composer, modifier2I);
                // A false done flag means the producer has not finished, so a 24-unit spinner is
                // shown.
                if (!(Boolean) ((KeyedValue) stateSourceRememberCollectedState.getValue()).first) {
                    // still loading
                    composer.startReplaceGroup(-1961420914);
                    ProgressSpinner.show(BorderKt.size(EmptyModifier.INSTANCE, 24.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                    composer.end(false);
                } else {
                    // loading finished without a bitmap
                    composer.startReplaceGroup(-1961417683);
                    Bias bias = BackupExporter.centerVertically;
                    // The failure row holds an icon and a start-padded label, aligned vertically
                    // centered.
                    RowMeasurePolicy rowMeasurePolicyA = RowLayout.rowMeasurePolicy(ComposeDefaults.startArrangement, bias, composer, 48);
                    int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                    ComposeLayout composeLayoutL2 = composer.currentLocalMap();
                    Modifier2 modifier2I2 = SmsComposeUtils.materializeModifier(composer, EmptyModifier.INSTANCE);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(keywordListSupplier);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.update(BackupExporter.setMeasurePolicy, composer, rowMeasurePolicyA);
                    ComposeNodeOps.update(BackupExporter.setLocalMap, composer, composeLayoutL2);
                    ComposeText.setKeyHash(iHashCode2, composer, BackupExporter.setKeyHash, composer);
                    ComposeNodeOps.update(BackupExporter.setModifier, composer, modifier2I2);
                    IconButtonContent.icon(IconDefaults.failedIcon(), null, null, 0L, composer, 48, 12);
                    ButtonKt.text(StringResources.stringResource(com.calbenex.app.R.string.mms_image_failed, new Object[0], composer), ModifierFactory.padding(EmptyModifier.INSTANCE, 8.0f, 0.0f, 0.0f, 0.0f, 14), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 262140);
                    composer.end(true);
                    composer.end(false);
                }
                // These ends close the box node and the placeholder replace group before
                // returning.
                composer.end(true);
                composer.end(false);
                // This early return closes the restart group itself, so the shared endRestartGroup
                // at the bottom is not reached a second time. Its updater is tagged 0, while the
                // normal path uses tag 1.
                scopeT = composer.endRestartGroup();
                if (scopeT != null) {
                    scopeT.block = new RenderImageUpdate(file, str, actionCallback, i, (byte) 0);
                    return;
                }
                return;
            }
            // An empty replace group with its own key lets the bitmap branch differ in group
            // structure from the placeholder branch.
            composer.startReplaceGroup(922859971);
            composer.end(false);
            BitmapPainter bitmapPainter = new BitmapPainter(value);
            String strB = StringResources.stringResource(com.calbenex.app.R.string.mms_image_cd, new Object[0], composer);
            // The image fills the width and is capped at 360 tall, with corners clipped to radius
            // 10. Crop alignment below fills that area and trims any overflow.
            Modifier2 modifier2Y = RecordCodec.clip(BorderKt.heightIn(BorderKt.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 0.0f, 360.0f, 1), SizeHelpers.roundedCorner(10.0f));
            Object openHandler = composer.rememberedValue();
            if (openHandler == alignmentKey) {
                openHandler = new ToggleHandler(mutableState, (byte) 23);
                composer.updateRememberedValue(openHandler);
            }
            // The click action is actionCallback. The handler remembered in the fourth slot is
            // built over the same flag that decides whether the preview is shown.
            UiHelpers.image(bitmapPainter, strB, FlowBuilder.combinedClickable(modifier2Y, actionCallback, null, (ActionCallback) openHandler, 239), AlignmentHolder.crop, null, composer, 24576, 232);
            // While the flag is true, FilePreview is composed with a remembered dismiss handler
            // that is also built over the flag.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(-1494238063);
                Object dismissHandler = composer.rememberedValue();
                if (dismissHandler == alignmentKey) {
                    dismissHandler = new ToggleHandler(mutableState, (byte) 24);
                    composer.updateRememberedValue(dismissHandler);
                }
                // The file and str change bits (14 and 112) pass through unchanged. 384 fills the
                // third slot, so the dismiss handler is not compared there.
                FilePreview(file, str, (ActionCallback) dismissHandler, composer, (i2 & 14) | 384 | (i2 & 112));
            } else {
                // The else branch opens an empty group so both outcomes are closed by the single
                // end call that follows.
                composer.startReplaceGroup(923308355);
            }
            composer.end(false);
        } else {
            // When skipping, the composer jumps past this group's stored content and keeps what
            // was composed before.
            composer.skipToGroupEnd();
        }
        scopeT = composer.endRestartGroup();
        if (scopeT == null) {
            return;
        }
        // The installed updater carries every argument and the original flags, so the same call
        // can be replayed later.
        scopeT.block = new RenderImageUpdate(file, str, actionCallback, i, (byte) 1);
    }

    /**
     * mmsPart uses slot 6, j uses 48, actionCallback uses 384 and imageTransform uses 3072, each
     * with a higher changed bit and a lower unchanged bit. j is used as a color in every branch.
     */
    public static final void renderAttachment(final MmsPart mmsPart, final long j, final ActionCallback actionCallback, final ImageTransform imageTransform, Composer composer, final int i) {
        composer.startRestartGroup(1234908678);
        int i2;
        if ((i & 6) == 0) {
            // Bit 8 selects instance comparison for mmsPart; otherwise changed() is used.
            i2 = (((i & 8) == 0 ? composer.changed(mmsPart) : composer.changedInstance(mmsPart)) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedLong(j) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(actionCallback) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changed(imageTransform) ? 2048 : 1024;
        }
        // 1170 is 2|16|128|1024, meaning all four arguments are unchanged. With bit 0 clear, the
        // body may be skipped.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            Context context = (Context) composer.consume(LocalSettings.context);
            String str = mmsPart.fileName;
            String str2 = mmsPart.contentType;
            String str3 = mmsPart.text;
            File file;
            // A part with a file name maps to filesDir/mms/name. The directory is created on each
            // composition if absent. Without a name, file stays null, and the media branches below
            // cannot match.
            if (str != null) {
                File mmsDir = new File(context.getFilesDir(), "mms");
                mmsDir.mkdirs();
                file = new File(mmsDir, str);
            } else {
                file = null;
            }
            // Text wins over any content type. A null imageTransform shows the plain text;
            // otherwise ModelBuilder combines the text with the transform's three components.
            if (str3 != null) {
                composer.startReplaceGroup(1336274512);
                // The shift moves j's bits from the second slot (16/32) to the third (128/256),
                // because j is the third argument of annotatedText.
                ButtonKt.annotatedText(imageTransform == null ? new ListModel(str3) : ModelBuilder.build(new ListModel(str3), mmsPart.text, imageTransform.first, imageTransform.second, imageTransform.third), null, j, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, ((AppTheme) composer.consume(AppThemeLocal.key)).textStyle, composer, (i2 << 3) & 896, 0, 262138);
                composer.end(false);
            } else if (StringOps.startsWith(str2, "image/", false) && file != null) {
                composer.startReplaceGroup(1336284115);
                // Masking with 896 forwards only actionCallback's bits, which sit in the third
                // slot in both methods. The callee checks file and str itself.
                renderImageAttachment(file, str2, actionCallback, composer, i2 & 896);
                composer.end(false);
            } else if (StringOps.startsWith(str2, "video/", false) && file != null) {
                composer.startReplaceGroup(1336286870);
                // j moves from the second slot to the third, so (i2 << 3) & 896 forwards its
                // change bits. For example, i2 & 48 == 32 becomes 256.
                renderVideoAttachment(file, mmsPart.contentType, j, composer, (i2 << 3) & 896);
                composer.end(false);
            } else if (StringOps.startsWith(str2, "audio/", false) && file != null) {
                composer.startReplaceGroup(1336289695);
                // j is the second argument in both methods, so its bits (mask 112) pass through
                // unshifted.
                PlayAudioControl(file, j, composer, i2 & 112);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1336291109);
                // For any other case, the content type is formatted into a label drawn in j at 0.7
                // alpha.
                ButtonKt.text(StringResources.stringResource(com.calbenex.app.R.string.mms_attachment_type, new Object[]{str2}, composer), null, ColorUtils.withAlpha(0.7F, j), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeT = composer.endRestartGroup();
        if (scopeT != null) {
            // The updater keeps the part, color, callback, transform and original flags for a
            // later replay.
            scopeT.block = new AttachmentUpdater(mmsPart, j, actionCallback, imageTransform, i);
        }
    }

    /**
     * Slots: file 6, str 48, j 384. The producer's state holds a bitmap directly, with no separate
     * done flag. A null value therefore shows the fallback row both while loading and after a
     * failed load.
     */
    public static final void renderVideoAttachment(final File file, final String str, final long j, Composer composer, final int i) {
        NodeSetter setModifier = BackupExporter.setModifier;
        NodeSetter setKeyHash = BackupExporter.setKeyHash;
        NodeSetter setLocalMap = BackupExporter.setLocalMap;
        NodeSetter setMeasurePolicy = BackupExporter.setMeasurePolicy;
        composer.startRestartGroup(-1663048278);
        int i1;
        if ((i & 6) == 0) {
            i1 = (composer.changedInstance(file) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        if ((i & 48) == 0) {
            i1 |= composer.changed(str) ? 32 : 16;
        }
        // j is compared by value through changedLong, so only a different long marks it changed.
        int i2 = (i & 384) == 0 ? i1 | (composer.changedLong(j) ? 256 : 128) : i1;
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            Object remembered = composer.rememberedValue();
            AlignmentKey alignmentKey = DefaultInstances.defaultInstance;
            if (remembered == alignmentKey) {
                remembered = MutableStateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState mutableState = (MutableState) remembered;
            boolean fileChanged = composer.changedInstance(file);
            Object loader = composer.rememberedValue();
            if (fileChanged || loader == alignmentKey) {
                // As in the image renderer, the loader is rebuilt when the file instance changes,
                // and the collected state restarts from null.
                loader = new FileLoadJob(file, null, (byte) 2);
                composer.updateRememberedValue(loader);
            }
            ProducerBlock producerBlock = (ProducerBlock) loader;
            // i3 is i2 shifted one slot left. It is reused below to move file bits into the second
            // slot and j bits into the fourth.
            int i3 = i2 << 3;
            Bitmap bitmap = (Bitmap) CalbeNexUiKt.rememberCollectedState(null, file, producerBlock, composer, i3 & 112 | 6).getValue();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            KeywordListSupplier keywordListSupplier = ColorScheme2.nodeFactory;
            // With a bitmap, a clickable box stacks the cropped frame, which is capped at 360 tall
            // with corners of radius 10, under a 56-unit video icon in overlayColor.
            if (bitmap != null) {
                composer.startReplaceGroup(-1422885788);
                Modifier2 modifier2Y = RecordCodec.clip(BorderKt.heightIn(BorderKt.fillMaxWidth(emptyModifier, 1.0f), 0.0f, 360.0f, 1), SizeHelpers.roundedCorner(10.0f));
                Object openHandler = composer.rememberedValue();
                if (openHandler == alignmentKey) {
                    openHandler = new ToggleHandler(mutableState, (byte) 20);
                    composer.updateRememberedValue(openHandler);
                }
                Modifier2 modifier2D = FlowBuilder.clickable(modifier2Y, false, null, null, (ActionCallback) openHandler, 15);
                MeasureResult measurePolicyC = EffectRunner.boxMeasurePolicy(BackupExporter.ZERO, false);
                int iHashCode = Long.hashCode(composer.compoundKeyHash);
                ComposeLayout composeLayoutL = composer.currentLocalMap();
                Modifier2 modifier2I = SmsComposeUtils.materializeModifier(composer, modifier2D);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(keywordListSupplier);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.update(setMeasurePolicy, composer, measurePolicyC);
                ComposeNodeOps.update(setLocalMap, composer, composeLayoutL);
                ComposeNodeOps.update(setKeyHash, composer, Integer.valueOf(iHashCode));
                ComposeNodeOps.applyPending(composer);
                ComposeNodeOps.update(setModifier, composer, modifier2I);
                // 24960 includes 384, so the third argument, a freshly built modifier, is not
                // compared by the callee.
                UiHelpers.image(new BitmapPainter(bitmap), StringResources.stringResource(com.calbenex.app.R.string.mms_video_cd, new Object[0], composer), BorderKt.fillMaxWidth(emptyModifier, 1.0f), AlignmentHolder.crop, null, composer, 24960, 232);
                ImageVector imageVector = ContactsIcons.videoIcon();
                long overlayColor = ColorUtils.overlayColor;
                IconButtonContent.icon(imageVector, null, BorderKt.size(emptyModifier, 56.0f), overlayColor, composer, 3504, 0);
                composer.end(true);
                composer.end(false);
            } else {
                // Without a bitmap, a clickable row padded 6 vertically shows a 40-unit video icon
                // and a label, both drawn in j.
                composer.startReplaceGroup(-1422231750);
                Bias bias = BackupExporter.centerVertically;
                Modifier2 modifier2Y = RecordCodec.clip(emptyModifier, SizeHelpers.roundedCorner(10.0f));
                Object openHandler = composer.rememberedValue();
                if (openHandler == alignmentKey) {
                    openHandler = new ToggleHandler(mutableState, (byte) 21);
                    composer.updateRememberedValue(openHandler);
                }
                Modifier2 modifierV = ModifierFactory.paddingSymmetric(FlowBuilder.clickable(modifier2Y, false, null, null, (ActionCallback) openHandler, 15), 0.0f, 6.0f, 1);
                RowMeasurePolicy rowMeasurePolicyA2 = RowLayout.rowMeasurePolicy(ComposeDefaults.startArrangement, bias, composer, 48);
                int iHashCode2 = Long.hashCode(composer.compoundKeyHash);
                ComposeLayout composeLayoutL2 = composer.currentLocalMap();
                Modifier2 modifier2I2 = SmsComposeUtils.materializeModifier(composer, modifierV);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(keywordListSupplier);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.update(setMeasurePolicy, composer, rowMeasurePolicyA2);
                ComposeNodeOps.update(setLocalMap, composer, composeLayoutL2);
                ComposeNodeOps.update(setKeyHash, composer, Integer.valueOf(iHashCode2));
                ComposeNodeOps.applyPending(composer);
                ComposeNodeOps.update(setModifier, composer, modifier2I2);
                // j is the icon's fourth argument. i3 & 7168 carries its bits from 128/256 up to
                // 1024/2048, and 432 marks the second and third slots as not compared.
                IconButtonContent.icon(ContactsIcons.videoIcon(), null, BorderKt.size(emptyModifier, 40.0f), j, composer, (i3 & 7168) | 432, 0);
                // j is the third argument of text, the same slot it holds here, so i2 & 896
                // forwards its bits unshifted.
                ButtonKt.text(StringResources.stringResource(com.calbenex.app.R.string.mms_video_cd, new Object[0], composer), ModifierFactory.padding(emptyModifier, 8.0f, 0.0f, 0.0f, 0.0f, 14), j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, (i2 & 896) | 48, 0, 262136);
                composer.end(true);
                composer.end(false);
            }
            // Both branches build their click handler over the shared flag. While the flag is
            // true, a dialog is shown whose content lambda receives the file, str and the flag.
            if ((Boolean) mutableState.getValue()) {
                composer.startReplaceGroup(-1421760643);
                Object dismissHandler = composer.rememberedValue();
                if (dismissHandler == alignmentKey) {
                    dismissHandler = new ToggleHandler(mutableState, (byte) 22);
                    composer.updateRememberedValue(dismissHandler);
                }
                // The content lambda is wrapped with a fixed key through
                // UiHelpers.composableLambda. The dismiss handler is remembered, so the same
                // instance is passed each time.
                ComposeDefaults.dialog((ActionCallback) dismissHandler, new EffectKeys(3), UiHelpers.composableLambda(-2028184991, new AudioPlayLambda(file, str, mutableState, (byte) 0), composer), composer, 438);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1420996648);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeT = composer.endRestartGroup();
        if (scopeT != null) {
            // The updater stores the file, type, color and original flags to replay this call.
            scopeT.block = new SwitchableLambda(file, str, j, i);
        }
    }
}
