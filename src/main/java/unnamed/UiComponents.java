/*
 * Holds shared UI helpers: static theme, bias and composable-block constants, modifier builders,
 * in-place 4x4 matrix math, and composable functions for a contact send screen. Each composable
 * follows one pattern. It opens a group with a fixed key and merges the caller's $changed bits
 * with its own per-parameter change checks. It then runs the body or skips it, and finally stores
 * a restart lambda holding the same arguments so the runtime can call it again. SendScreenContent
 * collects view-model flows, remembers local state, ranks contacts against a search query and
 * derives recipients before handing off to BulkSendProgressCard, ConfirmDialog or a scaffold. The
 * remaining statics are standalone helpers: accessibility page actions, ancestor dispatch, shadow
 * bitmaps, recursive file deletion, SMS segment counting, lazily built vector icons and a
 * per-store coroutine scope.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewParent;

import com.calbenex.app.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class UiComponents {
    /**
     * Lazily filled caches for the two vector icons; null until getArchiveIcon or getCallIcon
     * first builds them, and the getters return these cached values afterwards.
     */
    public static VectorIcon archiveIcon;
    public static VectorIcon callIcon;
    /**
     * Horizontal and vertical biases at the two extremes, -1 and +1; AnimatedTextField picks
     * between the horizontal pair to place its handle.
     */
    public static final HorizontalBias negativeHorizontalBias = new HorizontalBias(-1.0f);
    public static final HorizontalBias positiveHorizontalBias = new HorizontalBias(1.0f);
    public static final VerticalBias negativeVerticalBias = new VerticalBias(-1.0f);
    public static final VerticalBias positiveVerticalBias = new VerticalBias(1.0f);
    /**
     * Color roles and aliases. Several later fields are chained aliases of these
     * (defaultContentAlias2 -> defaultContentAlias -> onSurfaceRole), so they resolve to the same
     * enum constant and changing the root changes every alias.
     */
    public static final ColorRole surfaceRole = ColorRole.Surface;
    public static final ColorRole onSurfaceRole = ColorRole.OnSurface;
    public static final ColorRole surfaceContainerRole = ColorRole.SurfaceContainer;
    public static final ColorRole onSurfaceVariantRole = ColorRole.OnSurfaceVariant;
    public static final ColorRole defaultContentAlias = onSurfaceRole;
    public static final ColorRole defaultVariantAlias = onSurfaceVariantRole;
    /**
     * Shared composable-block singletons, each wrapping a lambda object chosen by a byte selector
     * together with a fixed integer key and a false flag. They are created once when the class
     * initialises so every screen reuses the same instances instead of allocating new lambdas per
     * composition.
     */
    public static final ComposableBlock screenLambda22 = new ComposableBlock(1251405183, false, new ScreenLambda((byte) 22));
    public static final ComposableBlock screenLambda25 = new ComposableBlock(1995548278, false, new ScreenLambda((byte) 25));
    public static final ComposableBlock screenLambda26 = new ComposableBlock(-152852553, false, new ScreenLambda((byte) 26));
    public static final ComposableBlock buttonLambda11 = new ComposableBlock(-1197237808, false, new ButtonLambda((byte) 11));
    public static final ComposableBlock buttonLambda12 = new ComposableBlock(-1317326034, false, new ButtonLambda((byte) 12));
    public static final ComposableBlock buttonLambda13 = new ComposableBlock(1844674465, false, new ButtonLambda((byte) 13));
    public static final ComposableBlock buttonLambda14 = new ComposableBlock(-2008021590, false, new ButtonLambda((byte) 14));
    public static final ComposableBlock buttonLambda7 = new ComposableBlock(2072458584, false, new ButtonLambda((byte) 7));
    public static final ComposableBlock screenLambda23 = new ComposableBlock(-2126955017, false, new ScreenLambda((byte) 23));
    public static final ComposableBlock screenLambda24 = new ComposableBlock(1738353973, false, new ScreenLambda((byte) 24));
    public static final ComposableBlock buttonLambda8 = new ComposableBlock(1863509712, false, new ButtonLambda((byte) 8));
    public static final ComposableBlock buttonLambda9 = new ComposableBlock(-1897026638, false, new ButtonLambda((byte) 9));
    public static final ComposableBlock buttonLambda10 = new ComposableBlock(-494992929, false, new ButtonLambda((byte) 10));
    public static final ComposableBlock textLambda4 = new ComposableBlock(715349327, false, new TextLambda((byte) 4));
    public static final ComposableBlock textLambda13 = new ComposableBlock(-1980468911, false, new TextLambda((byte) 13));
    public static final ComposableBlock cardLambda8 = new ComposableBlock(-99381290, false, new CardLambda((byte) 8));
    public static final ComposableBlock cardLambda9 = new ComposableBlock(700193239, false, new CardLambda((byte) 9));
    public static final ComposableBlock textLambda5 = new ComposableBlock(-142086727, false, new TextLambda((byte) 5));
    public static final ComposableBlock cardLambda10 = new ComposableBlock(1357455819, false, new CardLambda((byte) 10));
    public static final ComposableBlock cardLambda11 = new ComposableBlock(-868108006, false, new CardLambda((byte) 11));
    public static final ComposableBlock textLambda6 = new ComposableBlock(556977772, false, new TextLambda((byte) 6));
    public static final ComposableBlock textLambda7 = new ComposableBlock(163978827, false, new TextLambda((byte) 7));
    public static final ComposableBlock textLambda8 = new ComposableBlock(316286286, false, new TextLambda((byte) 8));
    public static final ComposableBlock cardLambda12 = new ComposableBlock(1187022375, false, new CardLambda((byte) 12));
    public static final ComposableBlock textLambda9 = new ComposableBlock(-97364468, false, new TextLambda((byte) 9));
    public static final ComposableBlock textLambda10 = new ComposableBlock(-708633526, false, new TextLambda((byte) 10));
    public static final ComposableBlock cardLambda13 = new ComposableBlock(-1959219355, false, new CardLambda((byte) 13));
    public static final ComposableBlock cardLambda14 = new ComposableBlock(2030113412, false, new CardLambda((byte) 14));
    public static final ComposableBlock textLambda11 = new ComposableBlock(924703076, false, new TextLambda((byte) 11));
    public static final ComposableBlock textLambda12 = new ComposableBlock(1827623654, false, new TextLambda((byte) 12));
    public static final ComposableBlock cardLambda15 = new ComposableBlock(-1441673429, false, new CardLambda((byte) 15));
    public static final ComposableBlock menuItemContent28 = new ComposableBlock(1991104936, false, new MenuItemContent2((byte) 28));
    public static final ComposableBlock menuItemContent29 = new ComposableBlock(-1680521976, false, new MenuItemContent2((byte) 29));
    public static final ComposableBlock dialogLambda7 = new ComposableBlock(1629400228, false, new DialogLambda((byte) 7));
    public static final ComposableBlock dialogLambda8 = new ComposableBlock(-914212657, false, new DialogLambda((byte) 8));
    public static final ComposableBlock dialogLambda9 = new ComposableBlock(1458511198, false, new DialogLambda((byte) 9));
    public static final ComposableBlock dialogLambda10 = new ComposableBlock(535343772, false, new DialogLambda((byte) 10));
    public static final ComposableBlock dialogContentLambda0 = new ComposableBlock(1229065015, false, new DialogContentLambda((byte) 0));
    public static final ComposableBlock dialogContentLambda1 = new ComposableBlock(-1380002346, false, new DialogContentLambda((byte) 1));
    public static final ComposableBlock dialogContentLambda18 = new ComposableBlock(722404605, false, new DialogContentLambda((byte) 18));
    public static final ComposableBlock privacyNoticeLambda8 = new ComposableBlock(996271624, false, new PrivacyNoticeLambda((byte) 8));
    public static final ComposableBlock privacyNoticeLambda9 = new ComposableBlock(1067885595, false, new PrivacyNoticeLambda((byte) 9));
    public static final ComposableBlock privacyNoticeLambda10 = new ComposableBlock(572966712, false, new PrivacyNoticeLambda((byte) 10));
    public static final ComposableBlock privacyNoticeLambda11 = new ComposableBlock(1469197882, false, new PrivacyNoticeLambda((byte) 11));
    public static final ComposableBlock dialogContentLambda23 = new ComposableBlock(227138623, false, new DialogContentLambda((byte) 23));
    public static final ComposableBlock dialogContentLambda19 = new ComposableBlock(675254208, false, new DialogContentLambda((byte) 19));
    public static final ComposableBlock privacyNoticeLambda4 = new ComposableBlock(619270577, false, new PrivacyNoticeLambda((byte) 4));
    public static final ComposableBlock privacyNoticeLambda5 = new ComposableBlock(-350619921, false, new PrivacyNoticeLambda((byte) 5));
    public static final ComposableBlock dialogContentLambda20 = new ComposableBlock(-1331628150, false, new DialogContentLambda((byte) 20));
    public static final ComposableBlock dialogContentLambda21 = new ComposableBlock(-1816573399, false, new DialogContentLambda((byte) 21));
    public static final ComposableBlock privacyNoticeLambda6 = new ComposableBlock(-1183904967, false, new PrivacyNoticeLambda((byte) 6));
    public static final ComposableBlock privacyNoticeLambda7 = new ComposableBlock(981127867, false, new PrivacyNoticeLambda((byte) 7));
    public static final ComposableBlock dialogContentLambda22 = new ComposableBlock(-1883860480, false, new DialogContentLambda((byte) 22));
    public static final ComposableBlock progressLambda4 = new ComposableBlock(1170493776, false, new ProgressLambda((byte) 4));
    public static final ComposableBlock stringButtonLambda10 = new ComposableBlock(-803683113, false, new ComposeStringButtonLambda((byte) 10));
    public static final ComposableBlock fieldLambda2 = new ComposableBlock(270850279, false, new FieldLambda((byte) 2));
    public static final ComposableBlock fieldLambda3 = new ComposableBlock(1835060112, false, new FieldLambda((byte) 3));
    public static final ComposableBlock fieldLambda4 = new ComposableBlock(-1801524305, false, new FieldLambda((byte) 4));
    public static final ComposableBlock fieldLambda5 = new ComposableBlock(-1143141426, false, new FieldLambda((byte) 5));
    public static final ComposableBlock fieldLambda6 = new ComposableBlock(-254546833, false, new FieldLambda((byte) 6));
    public static final ComposableBlock toolbarLambda8 = new ComposableBlock(616189256, false, new ToolbarLambda((byte) 8));
    public static final ComposableBlock fieldLambda7 = new ComposableBlock(1206107860, false, new FieldLambda((byte) 7));
    public static final ComposableBlock fieldLambda8 = new ComposableBlock(-180093955, false, new FieldLambda((byte) 8));
    /**
     * More typography, shape and color roles referenced by components; the aliases below again
     * point at constants already declared above.
     */
    public static final ColorRole primaryRole = ColorRole.Primary;
    public static final TypographyRole labelLargeType = TypographyRole.LabelLarge;
    public static final ColorRole surfaceContainerHighRole = ColorRole.SurfaceContainerHigh;
    public static final CornerShape cornerExtraLargeShape = CornerShape.CornerExtraLarge;
    public static final ColorRole defaultContentAlias2 = defaultContentAlias;
    public static final TypographyRole headlineSmallType = TypographyRole.HeadlineSmall;
    public static final ColorRole defaultVariantAlias2 = defaultVariantAlias;
    public static final TypographyRole bodyMediumType = TypographyRole.BodyMedium;
    public static final ColorRole secondaryRole = ColorRole.Secondary;
    /**
     * Two task-state markers built with the same byte argument and told apart only by their label
     * strings.
     */
    public static final TaskState removedTaskState = new TaskState("REMOVED_TASK", (byte) 1);
    public static final TaskState closedEmptyState = new TaskState("CLOSED_EMPTY", (byte) 1);
    public static final ColorRole onSecondaryContainerRole = ColorRole.OnSecondaryContainer;
    public static final ColorRole secondaryContainerRole = ColorRole.SecondaryContainer;
    public static final CornerShape cornerFullShape = CornerShape.CornerFull;
    public static final ColorRole secondaryAlias = secondaryRole;
    public static final ColorRole variantAlias = defaultVariantAlias2;
    public static final ColorRole variantAlias2 = variantAlias;
    public static final float maxWidthDp = 80.0f;
    public static final TypographyRole labelMediumType = TypographyRole.LabelMedium;
    /**
     * Seven four-byte arrays, each ending in a zero byte; statusCodeBytes4 and statusCodeBytes5
     * hold identical contents but are separate array objects, so identity comparison between them
     * is false.
     */
    public static final byte[] statusCodeBytes0 = {48, 49, 53, 0};
    public static final byte[] statusCodeBytes1 = {48, 49, 48, 0};
    public static final byte[] statusCodeBytes2 = {48, 48, 57, 0};
    public static final byte[] statusCodeBytes3 = {48, 48, 53, 0};
    public static final byte[] statusCodeBytes4 = {48, 48, 49, 0};
    public static final byte[] statusCodeBytes5 = {48, 48, 49, 0};
    public static final byte[] statusCodeBytes6 = {48, 48, 50, 0};
    public static final ColorRole inversePrimaryRole = ColorRole.InversePrimary;
    public static final ColorRole inverseSurfaceRole = ColorRole.InverseSurface;
    public static final CornerShape cornerExtraSmallShape = CornerShape.CornerExtraSmall;
    public static final ColorRole inverseOnSurfaceRole = ColorRole.InverseOnSurface;
    public static final ColorRole inverseOnSurfaceAlias = inverseOnSurfaceRole;
    /**
     * A default list-mapper instance shared across callers rather than created per use.
     */
    public static final ListMapper defaultListMapper = new ListMapper((byte) 2);
    /**
     * Used as the monitor object in getViewModelScope, so lookup-and-create of a store's scope
     * happens under one shared lock.
     */
    public static final ProfileSmsHandler viewModelLock = new ProfileSmsHandler((byte) 29);

    /**
     * Subclasses turn the activity and an input value into the Intent to launch.
     */
    public abstract Intent buildLaunchIntent(MainActivity mainActivity, Object obj);

    /**
     * Subclasses convert the returned Intent and the integer result code into a result value.
     */
    public abstract Object onActivityResult(Intent intent, int i);

    /**
     * The base returns null; a subclass may override this to answer with an ImmediateResult for
     * the given input instead.
     */
    public ImmediateResult createHandler(MainActivity mainActivity, Object obj) {
        return null;
    }

    /**
     * Appends a pointer-action element with the callback in its second slot and null in the first;
     * trailingAction below fills the opposite slot.
     */
    public static final Modifier2 withPointerAction(Modifier2 $this$withPointerAction, ActionBlock onInput) {
        return $this$withPointerAction.then(new PointerActionElement(null, onInput));
    }

    /**
     * Bits of i mark omitted arguments: bit 4 replaces alignment with BackupExporter.ZERO and bit
     * 16 replaces alpha with 1.0. Other bits are ignored, so painter, contentScale and colorFilter
     * are always taken as passed.
     */
    public static Modifier2 withBackground(Modifier2 $this$withBackground, IconSource painter, LongCombiner alignment, ScaleMode contentScale, float alpha, ColorFilterHolder colorFilter, int i) {
        LongCombiner resolvedAlignment;
        float resolvedAlpha;
        if ((i & 4) != 0) {
            resolvedAlignment = BackupExporter.ZERO;
        } else {
            resolvedAlignment = alignment;
        }
        if ((i & 16) != 0) {
            resolvedAlpha = 1.0f;
        } else {
            resolvedAlpha = alpha;
        }
        return $this$withBackground.then(new IconNode(painter, resolvedAlignment, contentScale, resolvedAlpha, colorFilter));
    }

    /**
     * Multiplies in place: entry [row*4+col] of the receiver becomes the dot product of row `row`
     * of other with column `col` of the old receiver, i.e. receiver = other x receiver in
     * row-major layout. Both arrays must hold at least 16 floats.
     */
    public static final void multiplyMatrix4x4(float[] $this$multiplyMatrix4x4, float[] other) {
        // All 16 products are computed from the old receiver before any write; writing early would
        // feed already-overwritten entries into later dot products and corrupt the result.
        float dot0 = dotRowColumn(other, 0, $this$multiplyMatrix4x4, 0);
        float dot1 = dotRowColumn(other, 0, $this$multiplyMatrix4x4, 1);
        float dot2 = dotRowColumn(other, 0, $this$multiplyMatrix4x4, 2);
        float dot3 = dotRowColumn(other, 0, $this$multiplyMatrix4x4, 3);
        float dot4 = dotRowColumn(other, 1, $this$multiplyMatrix4x4, 0);
        float dot5 = dotRowColumn(other, 1, $this$multiplyMatrix4x4, 1);
        float dot6 = dotRowColumn(other, 1, $this$multiplyMatrix4x4, 2);
        float dot7 = dotRowColumn(other, 1, $this$multiplyMatrix4x4, 3);
        float dot8 = dotRowColumn(other, 2, $this$multiplyMatrix4x4, 0);
        float dot9 = dotRowColumn(other, 2, $this$multiplyMatrix4x4, 1);
        float dot10 = dotRowColumn(other, 2, $this$multiplyMatrix4x4, 2);
        float dot11 = dotRowColumn(other, 2, $this$multiplyMatrix4x4, 3);
        float dot12 = dotRowColumn(other, 3, $this$multiplyMatrix4x4, 0);
        float dot13 = dotRowColumn(other, 3, $this$multiplyMatrix4x4, 1);
        float dot14 = dotRowColumn(other, 3, $this$multiplyMatrix4x4, 2);
        float dot15 = dotRowColumn(other, 3, $this$multiplyMatrix4x4, 3);
        // Only now is the receiver overwritten, in the same row-major order in which the dots were
        // computed.
        $this$multiplyMatrix4x4[0] = dot0;
        $this$multiplyMatrix4x4[1] = dot1;
        $this$multiplyMatrix4x4[2] = dot2;
        $this$multiplyMatrix4x4[3] = dot3;
        $this$multiplyMatrix4x4[4] = dot4;
        $this$multiplyMatrix4x4[5] = dot5;
        $this$multiplyMatrix4x4[6] = dot6;
        $this$multiplyMatrix4x4[7] = dot7;
        $this$multiplyMatrix4x4[8] = dot8;
        $this$multiplyMatrix4x4[9] = dot9;
        $this$multiplyMatrix4x4[10] = dot10;
        $this$multiplyMatrix4x4[11] = dot11;
        $this$multiplyMatrix4x4[12] = dot12;
        $this$multiplyMatrix4x4[13] = dot13;
        $this$multiplyMatrix4x4[14] = dot14;
        $this$multiplyMatrix4x4[15] = dot15;
    }

    /**
     * translationMatrix is scratch storage: it is reset with MatrixOps.setIdentity, given a dx, dy
     * translation, then left-multiplied into the receiver. Its previous contents are lost and the
     * receiver is updated in place.
     */
    public static final void buildTranslatedMatrix(float[] $this$buildTranslatedMatrix, float dx, float dy, float[] translationMatrix) {
        MatrixOps.setIdentity(translationMatrix);
        MatrixOps.translate(translationMatrix, dx, dy);
        multiplyMatrix4x4($this$buildTranslatedMatrix, translationMatrix);
    }

    /**
     * Orientation picks the axis hint; any value other than Vertical falls to the horizontal hint.
     * The swipe node is chained after the hint and always receives false as its final argument.
     */
    public static final Modifier2 withSwipeState(Modifier2 $this$withSwipeState, ScrollPosition state, ScrollAxis orientation, SwipeDragState dragState, boolean enabled, SwipeConfig config, ScrollInteractionSource interactionSource, SwipeHandler onDelete) {
        ScrollAxis vertical = ScrollAxis.Vertical;
        EmptyModifier base = EmptyModifier.INSTANCE;
        return $this$withSwipeState.then(orientation == vertical ? ModifierExtensions.withAxisHint(base, ScrollAxisHints.vertical) : ModifierExtensions.withAxisHint(base, ScrollAxisHints.horizontal)).then(new SwipeContent(dragState, onDelete, config, interactionSource, orientation, state, enabled, false));
    }

    /**
     * Text of 5000 chars or fewer is returned unchanged; longer text is handed to
     * StringUtils.subSequenceFrom with a cut index.
     */
    public static final CharSequence truncateForDisplay(CharSequence raw) {
        // Example: a 4000-char string returns the same object; a 6000-char string falls through to
        // the index checks below.
        if (raw.length() <= 5000) {
            return raw;
        }
        // Do not cut a surrogate pair in half
        if (Character.isHighSurrogate(raw.charAt(4999)) && Character.isLowSurrogate(raw.charAt(5000))) {
            return StringUtils.subSequenceFrom(raw, 4999);
        }
        // Example: for 6000 chars where index 4999 is a high surrogate and 5000 is its low
        // surrogate, the earlier branch passes 4999; otherwise 5000 is passed.
        return StringUtils.subSequenceFrom(raw, 5000);
    }

    /**
     * Renders a column with a title, the current recipient line, a progress bar, a processed/total
     * count, a row of sent and failed counts, a stay notice and a text button bound to onAction.
     * The body is skipped when both parameters report unchanged.
     */
    public static final void BulkSendProgressCard(BulkSendState state, ActionCallback onAction, UiComposer composer, int $changed) {
        int sentCount = state.sentCount;
        composer.beginGroup(-723850283);
        // Each parameter owns a slot of bits in changed: state sets 4 (changed) or 2 (same), and
        // onAction sets 32 or 16. These are OR-ed onto the caller's bits.
        int changed = $changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16);
        // 0x13 masks bit 0 and the low bit of both slots; the value 18 (2|16) means both
        // parameters are reported the same with bit 0 clear, in which case shouldExecute may skip
        // the body.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            int failedCount = state.failedCount;
            // Progress counts failures as processed too. Example: 7 sent and 2 failed gives 9.
            int processedCount = sentCount + failedCount;
            Modifier2 columnModifier = ModifierFactory.padding(SizeModifiers.fillMaxWidthModifier, 24.0f);
            MeasurePolicyResult columnPolicy = ColumnPolicies.columnMeasurePolicy(ComposeDefaults.columnArrangement, BackupExporter.columnAlignment, composer, 54);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeLayout locals = composer.currentCompositionLocals();
            Modifier2 resolvedModifier = ComposeSmsUtils.resolveModifierInGroup(composer, columnModifier);
            // Layout node sequence: start the node, create it when inserting or reuse the existing
            // one, set the measure policy, locals and composite hash, end the node, then set the
            // modifier. The same order is repeated for the row below; reordering these calls
            // breaks node bookkeeping.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = ComposeRecord.createNodeFactory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = BackupExporter.setMeasurePolicyKey;
            ComposeNodeOps.setValue(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocals = BackupExporter.setResolvedLocalsKey;
            ComposeNodeOps.setValue(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = BackupExporter.setCompositeHashKey;
            ComposeNodeOps.setValue(setKeyHash, composer, keyHashValue);
            ComposeNodeOps.endNode(composer);
            NodeSetter setModifier = BackupExporter.setModifierKey;
            ComposeNodeOps.setValue(setModifier, composer, resolvedModifier);
            TextButtonKt.renderLabel(StringResources.getStringResource(com.calbenex.app.R.string.bulk_sending, new Object[0], composer), null, 0L, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, BackupExporter.getTypography(composer).titleTextStyle, composer, 0, 0, 131070);
            String nowText = StringResources.getStringResource(com.calbenex.app.R.string.bulk_now, new Object[]{state.recipientLabel}, composer);
            TypeStyle bodyStyle = BackupExporter.getTypography(composer).bodyTextStyle;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            TextButtonKt.renderLabel(nowText, ModifierFactory.paddingWithDefaults(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 48, 0, 131068);
            // True when the state slot holds 4, meaning the caller already reported state as
            // changed.
            boolean stateChanged = (changed & 0xe) == 4;
            boolean progressInvalid = composer.changed(processedCount) | stateChanged;
            // The progress lambda is rebuilt only when processedCount or state changed, or nothing
            // is remembered yet; otherwise the same remembered instance is handed to the progress
            // bar.
            Object progress = composer.rememberedValue();
            if (progressInvalid || progress == CompositionSentinel.EMPTY) {
                progress = new ScopeUpdateLambda(state, processedCount, (byte) 0);
                composer.updateValue(progress);
            }
            ProgressBar.render((ActionCallback) progress, ModifierFactory.paddingWithDefaults(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0f), 10.0f), 0.0f, 20.0f, 0.0f, 0.0f, 13), 0L, 0L, 0, 0.0f, null, composer,
                    48);
            // Example: processedCount 9 with totalCount 20 shows "9 / 20".
            String countText = processedCount + " / " + state.totalCount;
            TypeStyle labelStyle = BackupExporter.getTypography(composer).labelTextStyle;
            TextButtonKt.renderLabel(countText, ModifierFactory.paddingWithDefaults(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 48, 0, 131068);
            Modifier2 rowModifier = ModifierFactory.paddingWithDefaults(modifier, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            RowMeasurePolicy rowPolicy = RowLayout.rowPolicy(ComposeDefaults.rowArrangement, BackupExporter.LEFT_FACTOR, composer, 0);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHash);
            ComposeLayout rowLocals = composer.currentCompositionLocals();
            Modifier2 resolvedRowModifier = ComposeSmsUtils.resolveModifierInGroup(composer, rowModifier);
            // The row node reuses nodeFactory and the setters captured for the column, following
            // the same create-or-reuse sequence.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.setValue(setMeasurePolicy, composer, rowPolicy);
            ComposeNodeOps.setValue(setLocals, composer, rowLocals);
            ComposeHelpers.setCompositeHash(rowKeyHash, composer, setKeyHash, composer);
            ComposeNodeOps.setValue(setModifier, composer, resolvedRowModifier);
            TextButtonKt.renderLabel(StringResources.getStringResource(com.calbenex.app.R.string.bulk_sent_count, new Object[]{sentCount}, composer), null, BackupExporter.getColorScheme(composer).successColor, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, BackupExporter.getTypography(composer).bodyTextStyle, composer, 0, 0, 131066);
            String failedText = "   ".concat(StringResources.getStringResource(com.calbenex.app.R.string.bulk_failed_count, new Object[]{failedCount}, composer));
            // The same literal is used in two places: as the failed-count color in the dark branch
            // below and as stayColor's dark value.
            long darkStayColor = 4289311940L;
            long failedColor;
            // Each branch opens a replaceable group with its own key so switching between the
            // failure color and the theme-based color replaces the group rather than reusing the
            // other branch's slots; endGroup(false) below closes whichever was opened.
            if (failedCount > 0) {
                composer.startReplaceable(1280292736);
                failedColor = BackupExporter.getColorScheme(composer).failureColor;
            } else {
                composer.startReplaceable(1280293184);
                // With no failures, the color comes from the DarkThemeLocal composition local,
                // choosing between two fixed color values.
                failedColor = ComposeSmsUtils.colorFromLong(((Boolean) composer.consume(DarkThemeLocal.key)).booleanValue() ? 4289311940L : 4285229931L);
            }
            composer.endGroup(false);
            TextButtonKt.renderLabel(failedText, null, failedColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, BackupExporter.getTypography(composer).bodyTextStyle, composer, 0, 0, 131066);
            // endGroup(true) closes the row node; the next endGroup(true) further down closes the
            // column node.
            composer.endGroup(true);
            String stayText = StringResources.getStringResource(com.calbenex.app.R.string.bulk_stay, new Object[0], composer);
            TypeStyle actionStyle = BackupExporter.getTypography(composer).actionTextStyle;
            long stayColor = ComposeSmsUtils.colorFromLong(!((Boolean) composer.consume(DarkThemeLocal.key)).booleanValue() ? 4285229931L : darkStayColor);
            TextButtonKt.renderLabel(stayText, ModifierFactory.paddingWithDefaults(modifier, 0.0f, 20.0f, 0.0f, 0.0f, 13), stayColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    actionStyle, composer, 48, 0, 131064);
            // changed >> 3 & 0xe moves onAction's slot bits (16/32) into the first slot position
            // (2/4) so the text button sees whether its callback changed.
            ComposeText.textButton(onAction, ModifierFactory.paddingWithDefaults(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, null, null, null, FlowMerge.textButtonContent, composer,
                    changed >> 3 & 0xe | 0x30000030, 508);
            composer.endGroup(true);
        } else {
            // Skipped runs still fall through to endRestartScope so the restart lambda is
            // registered with the current arguments.
            composer.skipGroup();
        }
        // The restart lambda captures the original $changed, not the merged value, together with
        // state and onAction.
        ScopeUpdate endRestartGroup = composer.endRestartScope();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ScopeUpdateLambda4((byte) 5, $changed, state, onAction);
        }
    }

    /**
     * Shows a dialog whose dismiss callback and one composable slot both use onConfirm, while two
     * further slots are built from state. Change detection mirrors BulkSendProgressCard but uses
     * changedInstance for state.
     */
    public static final void ConfirmDialog(DeleteConfirmState state, ActionCallback onConfirm, UiComposer composer, int $changed) {
        composer.beginGroup(-210601880);
        int changed = $changed | (composer.changedInstance(state) ? 4 : 2) | (composer.changedInstance(onConfirm) ? 32 : 16);
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // changed >> 3 & 0xe again forwards onConfirm's change bits into the dialog's first
            // parameter slot; each composable lambda is created with its own fixed key.
            FlowMerge.showDialog(onConfirm, ComposableLambdaFactory.composableLambda(1970295472, new ClickLambda(onConfirm, (byte) 8), composer), null, null,
                    ComposableLambdaFactory.composableLambda(-1473709900, new ActionLambda(state, (byte) 0), composer), ComposableLambdaFactory.composableLambda(-187227595, new ActionLambda(state, (byte) 1), composer), null,
                    0L, 0L, 0L, 0L, null, composer, changed >> 3 & 0xe | 0x1b0030, 16284);
        } else {
            composer.skipGroup();
        }
        ScopeUpdate endRestartGroup = composer.endRestartScope();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ScopeUpdateLambda4((byte) 6, $changed, state, onConfirm);
        }
    }

    /**
     * Bit 4 of i marks rttActive as defaulted and bit 8 marks onBackupClick as defaulted;
     * defaulted parameters get constant slot bits instead of change checks. The function collects
     * view-model flows, keeps screen state in remembered slots, and then either shows only the
     * bulk-progress card and returns, or shows the scaffold plus optional confirm dialogs.
     */
    public static final void SendScreenContent(ListMapperState viewModel, ActionCallback onSend, boolean rttActive, ActionBlock onBackupClick, UiComposer composer, int $changed, int i) {
        composer.beginGroup(776146278);
        int changed = (composer.changedInstance(viewModel) ? 4 : 2) | $changed | (composer.changedInstance(onSend) ? 32 : 16);
        int rttDefault = i & 4;
        if (rttDefault != 0) {
            // A defaulted rttActive gets both slot bits (0x180) set, so no change check is done
            // for it; otherwise it is checked only if the caller left that slot empty.
            changed |= 0x180;
        } else if (($changed & 0x180) == 0) {
            changed |= composer.changed(rttActive) ? 256 : 128;
        }
        // A defaulted onBackupClick likewise gets constant bits 0xc00 instead of a changedInstance
        // check.
        int backupDefault = i & 8;
        int dirty;
        ActionBlock backupAction = onBackupClick;
        if (backupDefault != 0) {
            dirty = changed | 0xc00;
        } else {
            dirty = changed | (composer.changedInstance(onBackupClick) ? 2048 : 1024);
        }
        ScopeUpdate endRestartGroup;
        // 0x493 covers bit 0 and the low bit of all four slots; 1170 means viewModel, onSend,
        // rttActive and onBackupClick are all reported the same, which lets the body be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (rttDefault != 0) {
                rttActive = false;
            }
            // The default backup action is remembered without keys, so the same lambda object
            // survives recompositions rather than being recreated each time.
            if (backupDefault != 0) {
                Object defaultBackup = composer.rememberedValue();
                if (defaultBackup == CompositionSentinel.EMPTY) {
                    defaultBackup = new ActionBlockLambda((byte) 8);
                    composer.updateValue(defaultBackup);
                }
                backupAction = (ActionBlock) defaultBackup;
            }
            Context context = (Context) composer.consume(LocalSettings.localAndroidContext);
            ObservableState contacts = StateCollectors.collectAsState(viewModel.contactsFlow, composer);
            ObservableState sendResult = StateCollectors.collectAsState(viewModel.sendResultFlow, composer);
            ObservableState sendStatus = StateCollectors.collectAsState(viewModel.sendStatusFlow, composer);
            CollectionHostState bulkState = StateCollectors.collectAsState(viewModel.bulkStateFlow, composer);
            // Only the current value of the pending-number flow is read here; the other flows stay
            // as state holders for the lambdas further down.
            String pendingNumber = (String) StateCollectors.collectAsState(viewModel.pendingNumberFlow, composer).getValue();
            // The two branches open groups with keys that differ by one so the lookup effect is
            // added or removed cleanly when pendingNumber turns null or non-null.
            if (pendingNumber == null) {
                composer.startReplaceable(-1929446097);
                composer.endGroup(false);
            } else {
                composer.startReplaceable(-1929446096);
                // The lookup block is rebuilt when context, pendingNumber or viewModel changes;
                // (dirty & 0xe) == 4 reuses the caller's report that viewModel changed before
                // asking the composer.
                boolean lookupInvalid = composer.changedInstance(context) | composer.changed(pendingNumber) | ((dirty & 0xe) == 4 || composer.changedInstance(viewModel));
                Object lookup = composer.rememberedValue();
                if (lookupInvalid || lookup == CompositionSentinel.EMPTY) {
                    lookup = new ContactLookupLambda(context, pendingNumber, viewModel, null, (byte) 0);
                    composer.updateValue(lookup);
                }
                ComposeText.rememberCallbackLike((SuspendBlock) lookup, composer, pendingNumber);
                composer.endGroup(false);
            }
            // Each initializer lambda is remembered once without keys and then handed to
            // rememberWithKeys with an empty key array, so the state it creates is kept across
            // recompositions.
            Object messageInit = composer.rememberedValue();
            if (messageInit == CompositionSentinel.EMPTY) {
                messageInit = new StateFactoryLambda((byte) 10);
                composer.updateValue(messageInit);
            }
            ObservableState messageText = (ObservableState) StateCollectors.rememberWithKeys(new Object[0], (ActionCallback) messageInit, composer, 48);
            Object queryInit = composer.rememberedValue();
            if (queryInit == CompositionSentinel.EMPTY) {
                queryInit = new StateFactoryLambda((byte) 11);
                composer.updateValue(queryInit);
            }
            ObservableState searchQuery = (ObservableState) StateCollectors.rememberWithKeys(new Object[0], (ActionCallback) queryInit, composer, 48);
            // selectedKeys is created through rememberWithPolicy with an equality policy rather
            // than rememberWithKeys, unlike the other remembered states.
            SavePolicy equalityPolicy = SnapshotPolicies.equalityPolicy;
            Object keysInit = composer.rememberedValue();
            if (keysInit == CompositionSentinel.EMPTY) {
                keysInit = new StateFactoryLambda((byte) 12);
                composer.updateValue(keysInit);
            }
            ObservableState selectedKeys = StateCollectors.rememberWithPolicy(new Object[0], equalityPolicy, (ActionCallback) keysInit, composer, 384);
            Object confirmInit = composer.rememberedValue();
            if (confirmInit == CompositionSentinel.EMPTY) {
                confirmInit = new StateFactoryLambda((byte) 13);
                composer.updateValue(confirmInit);
            }
            ObservableState showBulkConfirm = (ObservableState) StateCollectors.rememberWithKeys(new Object[0], (ActionCallback) confirmInit, composer, 48);
            // dialogVisible, pendingTarget and attachments are plain mutable states created on
            // first composition only; later compositions return the stored objects.
            Object dialogValue = composer.rememberedValue();
            if (dialogValue == CompositionSentinel.EMPTY) {
                dialogValue = MutableStateFactory.create(Boolean.FALSE);
                composer.updateValue(dialogValue);
            }
            ObservableState dialogVisible = (ObservableState) dialogValue;
            Object targetValue = composer.rememberedValue();
            if (targetValue == CompositionSentinel.EMPTY) {
                targetValue = MutableStateFactory.create(null);
                composer.updateValue(targetValue);
            }
            ObservableState pendingTarget = (ObservableState) targetValue;
            // Attachments start as ContentItemEmpty.list; the picker, capture and error callbacks
            // below all update this one state.
            Object attachmentsValue = composer.rememberedValue();
            if (attachmentsValue == CompositionSentinel.EMPTY) {
                attachmentsValue = MutableStateFactory.create(ContentItemEmpty.list);
                composer.updateValue(attachmentsValue);
            }
            ObservableState attachments = (ObservableState) attachmentsValue;
            TextFieldConfig pickerConfig = new TextFieldConfig((byte) 2);
            Object onPicked = composer.rememberedValue();
            if (onPicked == CompositionSentinel.EMPTY) {
                onPicked = new ValueUpdateLambda(attachments, (byte) 10);
                composer.updateValue(onPicked);
            }
            // All three attachment callbacks are remembered without keys and capture the same
            // attachments state, so their identity never changes and the launchers they feed need
            // not be recreated.
            TextValidator pickLauncher = Errors.rememberErrorState(pickerConfig, (ActionBlock) onPicked, composer, 48);
            Object captureFactory = composer.rememberedValue();
            if (captureFactory == CompositionSentinel.EMPTY) {
                captureFactory = new StateUpdateLambda(attachments, (byte) 12);
                composer.updateValue(captureFactory);
            }
            ActionCallback captureCallback = (ActionCallback) captureFactory;
            Object onCaptured = composer.rememberedValue();
            if (onCaptured == CompositionSentinel.EMPTY) {
                onCaptured = new ValueUpdateLambda(attachments, (byte) 11);
                composer.updateValue(onCaptured);
            }
            VoiceAttachments voiceAttachments = CalbeNexUiKt.rememberSizeLayoutState(captureCallback, (ActionBlock) onCaptured, composer);
            Object onError = composer.rememberedValue();
            if (onError == CompositionSentinel.EMPTY) {
                onError = new ValueUpdateLambda(attachments, (byte) 12);
                composer.updateValue(onError);
            }
            ActionCallback errorCallback = Errors.rememberErrorCallback((ActionBlock) onError, composer);
            // Cached slot bits for viewModel, reused by every viewModel-keyed remember below.
            int viewModelChanged = dirty & 0xe;
            boolean reloadInvalid = viewModelChanged == 4 || composer.changedInstance(viewModel);
            Object reload = composer.rememberedValue();
            if (reloadInvalid || reload == CompositionSentinel.EMPTY) {
                reload = new ReloadLambda((byte) 1, null, viewModel);
                composer.updateValue(reload);
            }
            // The reload block is rebuilt when viewModel changes, but the effect is registered
            // with the constant UnitValue.INSTANCE as its key.
            ComposeText.rememberCallbackLike((SuspendBlock) reload, composer, UnitValue.INSTANCE);
            List contactList = (List) contacts.getValue();
            String query = (String) searchQuery.getValue();
            // The filtered list is recomputed only when the contact list or the query changes;
            // otherwise the remembered list is reused.
            boolean searchInvalid = composer.changed(contactList) | composer.changed(query);
            Object filtered = composer.rememberedValue();
            if (searchInvalid || filtered == CompositionSentinel.EMPTY) {
                List result;
                // A blank query returns the full contact list itself, not a copy.
                if (StringUtils.isBlankText((String) searchQuery.getValue())) {
                    result = (List) contacts.getValue();
                } else {
                    Map accentMap = TurkishAccentNormalizer.ACCENT_MAP;
                    // The query is normalized and trimmed for name matching, while the raw query
                    // is separately reduced to its digits for number matching. Example: raw query
                    // "ali 05" gives searchPhone "05".
                    String normalizedQuery = StringUtils.trimText(TurkishAccentNormalizer.normalize((String) searchQuery.getValue())).toString();
                    String rawQuery = (String) searchQuery.getValue();
                    StringBuilder queryDigits = new StringBuilder();
                    int queryLength = rawQuery.length();
                    for (int index = 0; index < queryLength; index++) {
                        char ch = rawQuery.charAt(index);
                        if (Character.isDigit(ch)) {
                            queryDigits.append(ch);
                        }
                    }
                    String searchPhone = queryDigits.toString();
                    ArrayList ranked = new ArrayList();
                    // Each contact gets the first rank it qualifies for, tested in order; a
                    // contact that qualifies for none gets no rank and is left out of the result.
                    for (EditorState contact : (Iterable<EditorState>) (List) contacts.getValue()) {
                        Map nameAccentMap = TurkishAccentNormalizer.ACCENT_MAP;
                        String normalizedName = TurkishAccentNormalizer.normalize(contact.name);
                        // Rank: 0 name prefix, 1 word prefix, 2 name contains, 3 number contains
                        Integer rank = null;
                        // Example with query "an": a name "ana" stops here at rank 0, "bo anil"
                        // misses this check but gets rank 1 on its second word, and "can" gets
                        // rank 2 by containment.
                        if (StringOps.startsWith(normalizedName, normalizedQuery, false)) {
                            rank = 0;
                        } else {
                            // Names are split on single spaces only; any other separator keeps the
                            // words joined.
                            List words = StringUtils.splitWords(normalizedName, new char[]{' '}, 6);
                            for (Object word : words) {
                                if (StringOps.startsWith((String) word, normalizedQuery, false)) {
                                    rank = 1;
                                    break;
                                }
                            }
                            if (rank == null) {
                                if (StringUtils.contains(normalizedName, normalizedQuery, false)) {
                                    rank = 2;
                                } else if (searchPhone.length() > 0) {
                                    String number = contact.number;
                                    StringBuilder numberDigits = new StringBuilder();
                                    int numberLength = number.length();
                                    for (int index = 0; index < numberLength; index++) {
                                        char ch = number.charAt(index);
                                        if (Character.isDigit(ch)) {
                                            numberDigits.append(ch);
                                        }
                                    }
                                    if (StringUtils.contains(numberDigits.toString(), searchPhone, false)) {
                                        rank = 3;
                                    }
                                }
                            }
                        }
                        if (rank != null) {
                            ranked.add(new ValuePair(rank, contact));
                        }
                    }
                    // Contacts are paired with their rank and ordered by the comparator lambda;
                    // the pairs are then unwrapped into a plain list of contacts in that order.
                    Iterable sorted = CollectionSorting.sortedWith(ranked, new ComparatorLambda((byte) 23));
                    ArrayList matches = new ArrayList(CollectionUtils.expectedSize(sorted, 10));
                    result = matches;
                    for (ValuePair pair : (Iterable<ValuePair>) sorted) {
                        matches.add((EditorState) pair.second);
                    }
                }
                filtered = result;
                composer.updateValue(filtered);
            }
            List filteredContacts = (List) filtered;
            List allContacts = (List) contacts.getValue();
            Set selectedSet = (Set) selectedKeys.getValue();
            // Selection is rebuilt when either the contact list or the key set changes. It keeps
            // the order of the contacts list, not the order in which keys were selected, and keys
            // with no matching contact are dropped.
            boolean selectionInvalid = composer.changed(allContacts) | composer.changed(selectedSet);
            Object selected = composer.rememberedValue();
            if (selectionInvalid || selected == CompositionSentinel.EMPTY) {
                ArrayList selectedList = new ArrayList();
                selected = selectedList;
                for (Object item : (List) contacts.getValue()) {
                    EditorState contact = (EditorState) item;
                    if (((Set) selectedKeys.getValue()).contains(contact.key())) {
                        selectedList.add(item);
                    }
                }
                composer.updateValue(selected);
            }
            List selectedContacts = (List) selected;
            // Remembered without keys, so the preferences are read once on the first composition
            // and later preference changes are not picked up while this group lives.
            Object storedNumber = composer.rememberedValue();
            if (storedNumber == CompositionSentinel.EMPTY) {
                // The manual value wins when it is non-null and non-empty; otherwise the plain
                // value is used, and it may itself be null.
                SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_prefs", 0);
                String manualNumber = sharedPreferences.getString("own_number_manual", null);
                if (manualNumber != null && manualNumber.length() > 0) {
                    storedNumber = manualNumber;
                } else {
                    storedNumber = sharedPreferences.getString("own_number", null);
                }
                composer.updateValue(storedNumber);
            }
            String ownNumber = (String) storedNumber;
            // Recipients derive only from selectedContacts; ownNumber is not part of the key since
            // it is fixed once remembered.
            boolean recipientsInvalid = composer.changed(selectedContacts);
            Object recipientsValue = composer.rememberedValue();
            if (recipientsInvalid || recipientsValue == CompositionSentinel.EMPTY) {
                ArrayList others = new ArrayList();
                for (Object item : selectedContacts) {
                    if (!isOwnNumber(ownNumber, (EditorState) item)) {
                        others.add(item);
                    }
                }
                // Keep the first contact for every normalized number
                HashSet seenNumbers = new HashSet();
                ArrayList unique = new ArrayList();
                int othersSize = others.size();
                for (int index = 0; index < othersSize; index++) {
                    Object item = others.get(index);
                    // HashSet.add returns false for a repeat, so the first contact with a given
                    // normalized number wins. Example: two selected contacts whose numbers
                    // normalize alike produce one recipient, the earlier in list order.
                    if (seenNumbers.add(IconFactory.normalizeNumber(((EditorState) item).number))) {
                        unique.add(item);
                    }
                }
                composer.updateValue(unique);
                recipientsValue = unique;
            }
            List recipients = (List) recipientsValue;
            // Counts the recipients after own-number removal and deduplication, not the raw
            // selection.
            int recipientCount = recipients.size();
            // Checks the raw selection, so it stays true even though the own number was filtered
            // out of recipients.
            boolean includesOwnNumber = false;
            for (Object item : selectedContacts) {
                if (isOwnNumber(ownNumber, (EditorState) item)) {
                    includesOwnNumber = true;
                    break;
                }
            }
            // While bulk sending is active, only the progress card is shown; the scaffold and
            // dialogs below are not composed for this pass.
            if (bulkState.getValue() instanceof BulkSendState) {
                composer.startReplaceable(-1924884725);
                BulkSendState sendState = (BulkSendState) bulkState.getValue();
                boolean cancelInvalid = viewModelChanged == 4 || composer.changedInstance(viewModel);
                Object cancel = composer.rememberedValue();
                if (cancelInvalid || cancel == CompositionSentinel.EMPTY) {
                    cancel = new BulkCancelAction(viewModel, (byte) 2);
                    composer.updateValue(cancel);
                }
                // Passing 0 as $changed leaves BulkSendProgressCard to run its own change checks
                // for both arguments.
                BulkSendProgressCard(sendState, (ActionCallback) cancel, composer, 0);
                composer.endGroup(false);
                endRestartGroup = composer.endRestartScope();
                if (endRestartGroup != null) {
                    endRestartGroup.updateBlock = new RecomposeScreen(viewModel, onSend, rttActive, backupAction, $changed, i, (byte) 1);
                }
                // The early return has to register its own restart lambda and close the
                // replaceable group before leaving, or the restart scope and group nesting would
                // be left unbalanced.
                return;
            }
            composer.startReplaceable(-1924714628);
            composer.endGroup(false);
            // A delete-confirm state shows the confirm dialog above the normal screen rather than
            // replacing it.
            if (bulkState.getValue() instanceof DeleteConfirmState) {
                composer.startReplaceable(-1924662579);
                DeleteConfirmState confirmState = (DeleteConfirmState) bulkState.getValue();
                boolean viewModelInvalid = viewModelChanged == 4 || composer.changedInstance(viewModel);
                boolean confirmInvalid = composer.changed(selectedKeys) | viewModelInvalid | composer.changed(messageText);
                Object confirm = composer.rememberedValue();
                if (confirmInvalid || confirm == CompositionSentinel.EMPTY) {
                    confirm = new ScopeUpdateLambda2(viewModel, selectedKeys, messageText, attachments, (byte) 4);
                    composer.updateValue(confirm);
                }
                // The confirm action is rebuilt when selectedKeys, viewModel or messageText
                // changes, and captures attachments too.
                ConfirmDialog(confirmState, (ActionCallback) confirm, composer, 8);
                composer.endGroup(false);
            } else {
                composer.startReplaceable(-1924371396);
                composer.endGroup(false);
            }
            WeakHashMap insetsCache = SnapshotStore.cache;
            InsetsSource imeInsets = InsetsProvider.current(composer).ime;
            DisplayDensity density = (DisplayDensity) composer.consume(CompositionKeys.density);
            // The keyboard counts as visible whenever the IME inset's bottom is greater than zero.
            boolean keyboardVisible = imeInsets.getInsets().bottom > 0;
            Object menuValue = composer.rememberedValue();
            if (menuValue == CompositionSentinel.EMPTY) {
                menuValue = MutableStateFactory.create(Boolean.FALSE);
                composer.updateValue(menuValue);
            }
            ObservableState menuExpanded = (ObservableState) menuValue;
            Scope keyboardScope = (Scope) composer.consume(CompositionKeys.keyboardScope);
            // The scaffold receives three composable lambdas with fixed keys; most remembered
            // states are passed straight into the content and conversation lambdas, which read and
            // update them.
            MutableStateFactory.scaffold(null, ComposableLambdaFactory.composableLambda(-708965598, new ScreenLambdaSupplier(rttActive, onSend, selectedKeys, filteredContacts, (byte) 1), composer),
                    ComposableLambdaFactory.composableLambda(629797825,
                    new ContentLambda(keyboardVisible, rttActive, recipientCount, includesOwnNumber, backupAction, context, selectedContacts, messageText, viewModel,
                    attachments, recipients, showBulkConfirm), composer), null, null, 0, 0L, 0L, null,
                    ComposableLambdaFactory.composableLambda(-622166729,
                    new ConversationScreenLambda(keyboardVisible, keyboardScope, rttActive, selectedContacts, searchQuery, filteredContacts, selectedKeys, context, menuExpanded, attachments, messageText, recipients, contacts,
                    viewModel, voiceAttachments, pickLauncher, errorCallback, pendingTarget, sendStatus, ownNumber, dialogVisible, sendResult), composer), composer, 805306800, 505);
            // The bulk confirm dialog appears only while showBulkConfirm holds true; closing it
            // through the dismiss lambda updates that same state.
            if ((Boolean) showBulkConfirm.getValue()) {
                composer.startReplaceable(-1895313546);
                boolean noAttachments = ((List) attachments.getValue()).isEmpty();
                boolean hasAttachments = !noAttachments;
                // Segments per message come from countSmsSegments; totals scale by recipient
                // count. Example: 12 recipients and a 2-segment message give 24.
                int segments = countSmsSegments((String) messageText.getValue());
                int totalSegments = recipients.size() * segments;
                // Delay per recipient is 3000 ms with attachments and 1500 ms without.
                long delayMs = !noAttachments ? 3000L : 1500L;
                // Minutes round down, then are raised to at least 1. Examples: 30 recipients
                // without attachments give 45000 ms, 0 minutes, shown as 1; 100 recipients with
                // attachments give 300000 ms, 5 minutes.
                int minutes = (int) (recipients.size() * delayMs / 1000L / 60L);
                int estimatedMinutes = minutes < 1 ? 1 : minutes;
                boolean dismissInvalid = composer.changed(showBulkConfirm);
                Object dismiss = composer.rememberedValue();
                if (dismissInvalid || dismiss == CompositionSentinel.EMPTY) {
                    dismiss = new StateUpdateLambda(showBulkConfirm, (byte) 11);
                    composer.updateValue(dismiss);
                }
                FlowMerge.showDialog((ActionCallback) dismiss, ComposableLambdaFactory.composableLambda(1397915387, new DismissNoticeLambda(showBulkConfirm, viewModel, recipients, messageText, attachments), composer), null,
                        ComposableLambdaFactory.composableLambda(1783777789, new DismissLambda(showBulkConfirm, (byte) 20), composer), FlowMerge.dialogIcon,
                        ComposableLambdaFactory.composableLambda(-1932395904, new BulkConfirmContent(recipients, hasAttachments, totalSegments, segments, estimatedMinutes, messageText, attachments), composer), null, 0L, 0L, 0L, 0L,
                        null, composer, 1772592, 16276);
                composer.endGroup(false);
            } else {
                composer.startReplaceable(-1892570852);
                composer.endGroup(false);
            }
        } else {
            // When skipped, parameters keep their passed values and no defaults are applied; the
            // restart lambda below records them as they are.
            composer.skipGroup();
        }
        // Reached after a normal composition or a skip; the early bulk-progress return registers
        // its own restart lambda instead.
        endRestartGroup = composer.endRestartScope();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateBlock = new RecomposeScreen(viewModel, onSend, rttActive, backupAction, $changed, i, (byte) 0);
    }

    /**
     * A null ownNumber never matches. Only the contact's number is normalized; the stored value is
     * compared as it is, so it must already be in the form normalizeNumber produces to match.
     */
    public static final boolean isOwnNumber(String ownNumber, EditorState contact) {
        return ownNumber != null && IconFactory.normalizeNumber(contact.number).equals(ownNumber);
    }

    /**
     * Unchecked cast of the state's value to a List; a value of another type throws
     * ClassCastException.
     */
    public static final List contactItemRow(ObservableState state) {
        return (List) state.getValue();
    }

    /**
     * Unboxes the state's value, so a null or non-Boolean value throws.
     */
    public static final boolean contactItemBox(ObservableState state) {
        return (Boolean) state.getValue();
    }

    /**
     * Writes the flag into the state; readers of the state see the new value on their next read.
     */
    public static final void onClick(ObservableState state, boolean afterOp) {
        state.setValue(afterOp);
    }

    public static final String contactItemCard(ObservableState state) {
        return (String) state.getValue();
    }

    /**
     * Renders one contact as a full-width clickable card with a content lambda. Theme checks come
     * from two sources: shape, filter and unselected background follow ThemeChecks.isDarkTheme on
     * the context, while the selected background follows the DarkThemeLocal composition local.
     */
    public static final void ContactItemRow(EditorState contact, boolean isSelected, ActionCallback onToggle, UiComposer composer, int $changed) {
        composer.beginGroup(646879172);
        int changed = $changed | (composer.changed(contact) ? 4 : 2) | (composer.changed(isSelected) ? 32 : 16) | (composer.changedInstance(onToggle) ? 256 : 128);
        // 0x93 masks bit 0 and the low bit of the three slots; 146 means contact, isSelected and
        // onToggle are all reported the same.
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            ThemeSeed themeSeed = ThemeChecks.seed;
            boolean isDarkTheme = ThemeChecks.isDarkTheme((Context) composer.consume(LocalSettings.localAndroidContext));
            Modifier2 rowModifier = SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
            // True only when onToggle's slot reads 256, i.e. it is known to have changed, so the
            // click handler wraps the new callback.
            boolean toggleChanged = (changed & 0x380) == 256;
            Object clickHandler = composer.rememberedValue();
            if (toggleChanged || clickHandler == CompositionSentinel.EMPTY) {
                clickHandler = new PointerHandlerLambda(onToggle, (byte) 0);
                composer.updateValue(clickHandler);
            }
            Modifier2 cardModifier = FlowBuilder.clickable(rowModifier, false, null, null, (ActionCallback) clickHandler, 15);
            // The extra filter modifier is applied only in the light theme.
            if (!isDarkTheme) {
                cardModifier = WithFilterHolder.withFilter(cardModifier, new ServiceLocator((byte) 24));
            }
            // The dark theme uses 12 dp rounded corners; the light theme uses the shared default
            // corner.
            RoundedCorners shape = isDarkTheme ? CornerShapes.rounded(12.0f) : ComposeDefaults.defaultCorner;
            long background;
            // Each background branch opens a replaceable group with its own key so switching
            // selection or theme replaces the group cleanly.
            if (isSelected) {
                composer.startReplaceable(-1119357560);
                background = ComposeSmsUtils.colorFromLong(((Boolean) composer.consume(DarkThemeLocal.key)).booleanValue() ? 4280233798L : 4293456380L);
                composer.endGroup(false);
            } else if (isDarkTheme) {
                composer.startReplaceable(-1119356695);
                composer.endGroup(false);
                background = ColorValues.darkThemeCard;
            } else {
                composer.startReplaceable(-1119356145);
                composer.endGroup(false);
                background = ColorValues.lightThemeCard;
            }
            // Alpha is 1.0 in the dark theme and 0.0 in the light theme, passed with the mask 62.
            ComposeText.renderCard(cardModifier, shape, WithFilterHolder.rememberColor(background, composer), WithFilterHolder.alphaOf(isDarkTheme ? 1.0f : 0.0f, 62), null,
                    ComposableLambdaFactory.composableLambda(1562984338, new ContactItemLambda(isSelected, onToggle, contact, (byte) 0), composer), composer, 196608, 16);
        } else {
            composer.skipGroup();
        }
        ScopeUpdate endRestartGroup = composer.endRestartScope();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ContactItemScope(contact, isSelected, onToggle, $changed, (byte) 0);
        }
    }

    /**
     * Shows popup content positioned by a FieldBoundsHolder built from the field value and the
     * onValueChange positioner; the third parameter is the composable content.
     */
    public static final void LabeledTextField(FieldState value, LongCombiner onValueChange, ComposableBlock modifier, UiComposer composer, int $changed) {
        composer.beginGroup(-1090171650);
        int changed;
        // When the caller did not fill the first slot, bit 8 decides whether value is compared
        // with changedInstance or with changed.
        if (($changed & 6) == 0) {
            changed = ((($changed & 8) == 0 ? composer.changed(value) : composer.changedInstance(value)) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        if (($changed & 48) == 0) {
            changed |= composer.changed(onValueChange) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            changed |= composer.changedInstance(modifier) ? 256 : 128;
        }
        // 147 masks bit 0 and the low bit of each slot; 146 means all three parameters are
        // reported the same.
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            // Despite its name, i is a rebuild flag: it is 1 when onValueChange's slot reads 32 or
            // value is known or found to have changed, and 0 otherwise.
            int i = (((changed & 112) != 32) ? 0 : 1) |
                    (((changed & 14) == 4) || (((changed & 8) != 0) && composer.changed(value)) ? 1 : 0);
            Object boundsHolder = composer.rememberedValue();
            if (i != 0 || boundsHolder == CompositionSentinel.EMPTY) {
                boundsHolder = new FieldBoundsHolder(onValueChange, value);
                composer.updateValue(boundsHolder);
            }
            // (changed << 3) & 7168 moves the content slot's bits (128/256/...) into the popup's
            // fourth slot, and 384 marks its third slot as constant.
            PopupHost.show((FieldBoundsHolder) boundsHolder, null, new PopupConfig(false, SecurePolicy.Inherit, false, 0), modifier, composer, ((changed << 3) & 7168) | 384, 2);
        } else {
            composer.skipGroup();
        }
        ScopeUpdate endRestartGroup = composer.endRestartScope();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new FieldScope(value, onValueChange, modifier, $changed, (byte) 1);
        }
    }

    /**
     * Places a field handle at one horizontal edge, chosen from expansion state, text direction
     * and expand side, and attaches semantics describing it. Unless the defaults group can be
     * skipped, collapsedWidth is replaced by a fixed packed default before use.
     */
    public static final void AnimatedTextField(FieldState fieldValue, boolean isExpanded, TextFlowDirection direction, boolean isExpandToRight, long collapsedWidth, float topPadding, Modifier2 modifier, UiComposer composer, int $changed) {
        composer.beginGroup(-466280168);
        int changed;
        if (($changed & 6) == 0) {
            changed = ((($changed & 8) == 0 ? composer.changed(fieldValue) : composer.changedInstance(fieldValue)) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        if (($changed & 48) == 0) {
            changed |= composer.changed(isExpanded) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            changed |= composer.changed(direction.ordinal()) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            changed |= composer.changed(isExpandToRight) ? 2048 : 1024;
        }
        // The collapsedWidth slot always gets 8192 instead of a change check, and that slot is
        // cleared from dirty below.
        if (($changed & 24576) == 0) {
            changed |= 8192;
        }
        if (($changed & 1572864) == 0) {
            changed |= composer.changed(modifier) ? 1048576 : 524288;
        }
        long width;
        // The mask covers bit 0 and the low bit of each checked slot; 533650 means every checked
        // parameter is reported the same.
        if (composer.shouldExecute(changed & 1, (0x82493 & changed) != 533650)) {
            composer.beginDefaults();
            int dirty;
            // Only when the caller already set bit 0 and the defaults are still valid is the
            // passed collapsedWidth kept; every other path overwrites it.
            if (($changed & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipGroup();
                dirty = changed & ~0xe000;
            } else {
                dirty = changed & ~0xe000;
                collapsedWidth = 9205357640488583168L;
            }
            composer.endDefaults();
            TextFlowDirection rtl = TextFlowDirection.Rtl;
            TextFlowDirection ltr = TextFlowDirection.Ltr;
            boolean atEnd;
            SemanticsKey handleKey = HandleSemantics.handleInfoKey;
            // Example: expanded, Ltr and isExpandToRight false gives atEnd true and the +1 bias;
            // the same inputs collapsed give false and the -1 bias. Rtl with isExpandToRight true
            // matches the Ltr case.
            if (isExpanded) {
                atEnd = direction == ltr && !isExpandToRight || direction == rtl && isExpandToRight;
            } else {
                atEnd = !(direction == ltr && !isExpandToRight || direction == rtl && isExpandToRight);
            }
            HorizontalBias handleBias = atEnd ? positiveHorizontalBias : negativeHorizontalBias;
            int fieldChanged = dirty & 0xe;
            // The semantics block is rebuilt when fieldValue, isExpanded (slot reads 32) or atEnd
            // changes.
            boolean invalid = (fieldChanged == 4 || (dirty & 8) != 0 && composer.changedInstance(fieldValue)) | (dirty & 0x70) == 32 | composer.changed(atEnd);
            Object semanticsBlock = composer.rememberedValue();
            if (invalid || semanticsBlock == CompositionSentinel.EMPTY) {
                semanticsBlock = new FieldSlot(fieldValue, isExpanded, atEnd);
                composer.updateValue(semanticsBlock);
            }
            Modifier2 handleModifier = SemanticsModifiers.semantics(modifier, false, (ActionBlock) semanticsBlock);
            HandleConfig handleConfig = (HandleConfig) composer.consume(CompositionKeys.handleConfig);
            width = collapsedWidth;
            // The bias is passed as LabeledTextField's onValueChange argument; fieldChanged |
            // 0x180 forwards the field's bits and fills the content slot so that lambda is not
            // re-checked there.
            LabeledTextField(fieldValue, handleBias, ComposableLambdaFactory.composableLambda(1365123137, new FieldContent(handleConfig, width, atEnd, handleModifier, fieldValue), composer), composer, fieldChanged | 0x180);
        } else {
            composer.skipGroup();
            width = collapsedWidth;
        }
        ScopeUpdate endRestartGroup = composer.endRestartScope();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new AnimatedFieldArgs(fieldValue, isExpanded, direction, isExpandToRight, width, topPadding, modifier, $changed);
        }
    }

    /**
     * Draws a 25 x 25 dp box on the given modifier whose click handler carries onClick and the
     * enabled flag.
     */
    public static final void ClickableCard(Modifier2 $this$ClickableCard, ActionCallback onClick, boolean enabled, UiComposer composer, int $changed) {
        composer.beginGroup(2111672474);
        int changed = (($changed & 6) == 0 ? (composer.changed($this$ClickableCard) ? 4 : 2) | $changed : $changed) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(enabled) ? 256 : 128);
        if (composer.shouldExecute(changed & 1, (changed & 147) != 146)) {
            SemanticsKey handleKey = HandleSemantics.handleInfoKey;
            // The size is applied before the click handler, so the clickable area is the 25 x 25
            // box.
            LayoutBoxes.layoutBox(composer, ComposeSmsUtils.withClickHandler(SizeModifiers.size($this$ClickableCard, 25.0f, 25.0f), new PointerHandler(onClick, enabled, (byte) 1)));
        } else {
            composer.skipGroup();
        }
        ScopeUpdate endRestartGroup = composer.endRestartScope();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new ClickableCardScope($this$ClickableCard, onClick, enabled, $changed);
        }
    }

    /**
     * Adds page up, down, left and right accessibility actions to the node, each only if the
     * semantics config defines it, reusing the config's label. Nothing is added unless the holder
     * is page-scrollable and its role is absent or has a value other than 8.
     */
    public static final void addAccessibilityPageActions(NodeInfoCompat $this$addAccessibilityPageActions, SemanticsConfigHolder holder) {
        SemanticsEntry node = holder.node;
        SemanticsValues config = node.config;
        SemanticsKey roleKey = SemanticsKeys.role;
        RoleInfo role = (RoleInfo) node.config.getOrNull(roleKey);
        // Example: a scrollable node defining only pageDown and pageUp gets exactly those two
        // actions.
        if (AccessibilityHelper.isPageScrollable(holder) && (role == null || role.value != 8)) {
            ActionInfo pageUp = (ActionInfo) config.getOrNull(PageActionKeys.pageUp);
            if (pageUp != null) {
                $this$addAccessibilityPageActions.addAction(new NodeAction(null, android.R.id.accessibilityActionPageUp, pageUp.label, null));
            }
            ActionInfo pageDown = (ActionInfo) config.getOrNull(PageActionKeys.pageDown);
            if (pageDown != null) {
                $this$addAccessibilityPageActions.addAction(new NodeAction(null, android.R.id.accessibilityActionPageDown, pageDown.label, null));
            }
            ActionInfo pageLeft = (ActionInfo) config.getOrNull(PageActionKeys.pageLeft);
            if (pageLeft != null) {
                $this$addAccessibilityPageActions.addAction(new NodeAction(null, android.R.id.accessibilityActionPageLeft, pageLeft.label, null));
            }
            ActionInfo pageRight = (ActionInfo) config.getOrNull(PageActionKeys.pageRight);
            if (pageRight != null) {
                $this$addAccessibilityPageActions.addAction(new NodeAction(null, android.R.id.accessibilityActionPageRight, pageRight.label, null));
            }
        }
    }

    /**
     * Searches ancestor nodes, beginning at the receiver's parent and moving outward through
     * enclosing layout nodes, for the first ActionNode carrying kind bit 0x80000. If one is found
     * it dispatches block through it with the receiver's coordinates. It returns the suspension
     * marker when dispatch suspends, and Unit otherwise, including when the node is detached or
     * nothing is found.
     */
    public static final Object dispatchToAncestors(Holder holder, ActionCallback block, ResumeHandle continuation) {
        if (((NodeLink) holder).self.attached) {
            NodeLink start = (NodeLink) holder;
            if (!start.self.attached) {
                InternalErrors.throwIllegalState("visitAncestors called on an unattached node");
            }
            // Starts from the parent link, so the receiver itself is never chosen as the target.
            NodeLink node = start.self.parent;
            ComposeRecord layoutNode = VisitUtils.requireLayoutNode(holder);
            ActionNode target = null;
            search:
            while (layoutNode != null) {
                // A layout node's chain is scanned only when its aggregate kind set includes the
                // bit, which skips chains that cannot hold a match.
                if ((layoutNode.nodeChain.head.aggregateKindSet & 0x80000) != 0) {
                    for (; node != null; node = node.parent) {
                        if ((node.kindSet & 0x80000) != 0) {
                            NodeLink current = node;
                            NodeStack stack = null;
                            // Depth-first search inside one node: an ActionNode ends the whole
                            // search through the labeled break, and delegating nodes expand into
                            // their matching delegates.
                            while (current != null) {
                                if (current instanceof ActionNode) {
                                    target = (ActionNode) current;
                                    break search;
                                }
                                // Only delegating nodes that carry the kind bit are expanded; any
                                // other node falls through to pop the next pending entry.
                                if ((current.kindSet & 0x80000) != 0 && current instanceof DelegateNode) {
                                    NodeLink delegate = ((DelegateNode) current).delegate;
                                    int matches = 0;
                                    for (; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 0x80000) != 0) {
                                            // With exactly one matching delegate, it becomes
                                            // current without touching the stack. A second match
                                            // pushes the pending current and every further match
                                            // onto a lazily created stack.
                                            if (++matches == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeStack(new NodeLink[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                    }
                                    // One match continues the loop with that delegate directly;
                                    // zero or several matches fall through to pop from the stack.
                                    if (matches == 1) {
                                        continue;
                                    }
                                }
                                // Pops the next pending node; the loop ends once the stack is
                                // empty or null.
                                current = VisitUtils.pop(stack);
                            }
                        }
                    }
                }
                // After a layout node is exhausted, the scan moves to its parent layout node and
                // restarts at that chain's tail.
                layoutNode = layoutNode.parent();
                NodeChain chain = layoutNode != null ? layoutNode.nodeChain : null;
                node = chain != null ? chain.tail : null;
            }
            // No target leaves the result as Unit; dispatch happens at most once.
            if (target != null) {
                LayoutCoordinatesRef coordinates = VisitUtils.requireCoordinates(holder);
                Object result = target.dispatch(coordinates, new ActionSuspend(block, coordinates, (byte) 11), continuation);
                // The suspension marker is passed straight up so the caller suspends; any other
                // dispatch result is replaced by Unit.
                if (result == SuspendMarker.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * True only when the receiver is a strict ancestor of checkView; a view compared with itself
     * returns false.
     */
    public static final boolean isViewDescendantOf(View $this$isViewDescendantOf, View checkView) {
        if (!checkView.equals($this$isViewDescendantOf)) {
            // Walks parents until the root's null parent; reference equality is used against each
            // parent.
            for (ViewParent parent = checkView.getParent(); parent != null; parent = parent.getParent()) {
                if (parent == $this$isViewDescendantOf) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws a corner shadow mask into a bitmap shared through static caches and returns it, so
     * later calls can reuse and redraw the same bitmap. The draw state's density, layout
     * direction, canvas and size are swapped in for drawing and restored afterwards.
     */
    public static final BitmapHandle renderShadowBitmap(ShadowHost $this$renderShadowBitmap, float radiusPx) {
        // The cast binds before the multiply: the radius is rounded up, then doubled. Example:
        // radius 7.3 gives ceil 8 and size 16.
        int size = (int) (float) Math.ceil(radiusPx) * 2;
        BitmapHandle bitmapHandle = VisitUtils.cachedBitmap;
        CanvasHolder canvasHolder = VisitUtils.cachedCanvas;
        ShadowCache shadowCache = VisitUtils.cachedDrawScope;
        boolean reusable = false;
        // A cached bitmap is reused when both its dimensions are at least size; it may be larger
        // than requested.
        if (bitmapHandle != null && canvasHolder != null) {
            Bitmap cachedBitmap = bitmapHandle.bitmap;
            reusable = size <= cachedBitmap.getWidth() && size <= cachedBitmap.getHeight();
        }
        // A new square bitmap and a canvas over it replace both caches together, so cached bitmap
        // and canvas always belong to each other.
        if (!reusable) {
            bitmapHandle = BitmapFactoryOps.createBitmap(size, size, 1);
            VisitUtils.cachedBitmap = bitmapHandle;
            Canvas sharedCanvas = CanvasAccess.sharedCanvas;
            canvasHolder = new CanvasHolder();
            canvasHolder.canvas = new Canvas(WithFilterHolder.canvasBitmap(bitmapHandle));
            VisitUtils.cachedCanvas = canvasHolder;
        }
        // The draw-scope cache is created independently of the bitmap cache and kept across calls.
        if (shadowCache == null) {
            shadowCache = new ShadowCache();
            VisitUtils.cachedDrawScope = shadowCache;
        }
        ShadowState shadowState = shadowCache.drawParams;
        ViewLayoutDirection layoutDirection = $this$renderShadowBitmap.measureScope.getLayoutDirection();
        Bitmap bitmap = bitmapHandle.bitmap;
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Packs the two floats into one long: width's raw bits in the high 32 bits, height's in
        // the low 32. The mask stops sign extension of height's int bits from overwriting the
        // width half.
        long newSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        // The previous draw state is saved because the draw scope is shared; without restoring it,
        // a later user of the scope would draw with this bitmap's canvas and size.
        DisplayDensity previousDensity = shadowState.density;
        ViewLayoutDirection previousLayoutDirection = shadowState.layoutDirection;
        DrawCanvas previousCanvas = shadowState.canvas;
        long previousSize = shadowState.size;
        shadowState.density = $this$renderShadowBitmap;
        shadowState.layoutDirection = layoutDirection;
        shadowState.canvas = canvasHolder;
        shadowState.size = newSize;
        // Save and restore bracket the three draws so canvas changes made while drawing do not
        // leak into the cached canvas.
        canvasHolder.save();
        DrawOps.drawRect(shadowCache, ColorValues.BLACK, 0L, shadowCache.size(), 0.0f, 58);
        // The rectangle spans from the origin to (radiusPx, radiusPx) and the circle is centered
        // at that same point with radius radiusPx, using the same packing as newSize.
        DrawOps.drawRect(shadowCache, ComposeSmsUtils.colorFromLong(4278190080L), 0L,
                (long) Float.floatToRawIntBits(radiusPx) << 32 | Float.floatToRawIntBits(radiusPx) & 0xffffffffL, 0.0f, 120);
        DrawOps.drawCircle(shadowCache, ComposeSmsUtils.colorFromLong(4278190080L), radiusPx,
                (long) Float.floatToRawIntBits(radiusPx) << 32 | Float.floatToRawIntBits(radiusPx) & 0xffffffffL, null, 120);
        canvasHolder.restore();
        // Restores the saved fields in reverse of the swap-in, leaving the shared scope as it was
        // before the call.
        shadowState.density = previousDensity;
        shadowState.layoutDirection = previousLayoutDirection;
        shadowState.canvas = previousCanvas;
        shadowState.size = previousSize;
        // The returned handle is the cached one; a later call may draw into it again.
        return bitmapHandle;
    }

    /**
     * Deletes a file, or a directory and everything below it, depth first. It returns true only
     * when every entry was removed or was already gone.
     */
    public static boolean deleteRecursively(File $this$deleteRecursively) {
        if ($this$deleteRecursively.isDirectory()) {
            File[] children = $this$deleteRecursively.listFiles();
            // When the directory's children cannot be listed, nothing is deleted and false is
            // returned.
            if (children == null) {
                return false;
            }
            boolean result = true;
            for (File child : children) {
                // The recursive call is evaluated first, so every child is attempted even after an
                // earlier failure; result only records whether all of them succeeded.
                if (deleteRecursively(child) && result) {
                    result = true;
                } else {
                    result = false;
                }
            }
            // A directory whose delete fails but which no longer exists still counts as success;
            // it fails if any child failed.
            return ($this$deleteRecursively.delete() || !$this$deleteRecursively.exists()) && result;
        }
        // Non-directories, including paths that do not exist, succeed when deleted or already
        // absent.
        return $this$deleteRecursively.delete() || !$this$deleteRecursively.exists();
    }

    /**
     * Returns the dot product of row `row` of the receiver with column `col` of other, both read
     * as row-major 4x4 matrices. Example: row 1, col 2 sums receiver[4..7] times other[2],
     * other[6], other[10], other[14].
     */
    public static final float dotRowColumn(float[] $this$dotRowColumn, int row, float[] other, int col) {
        int rowStart = row * 4;
        return ($this$dotRowColumn[rowStart] * other[col]) + ($this$dotRowColumn[rowStart + 1] * other[4 + col]) + ($this$dotRowColumn[rowStart + 2] * other[8 + col]) + ($this$dotRowColumn[rowStart + 3] * other[12 + col]);
    }

    /**
     * Estimates SMS segments for the text. Any character from the listed accented set switches to
     * limits of 70 single and 67 per part, otherwise 160 and 153. Empty text counts as one
     * segment.
     */
    public static final int countSmsSegments(String $this$countSmsSegments) {
        boolean hasNonGsm = false;
        for (int index$iv = 0; index$iv < $this$countSmsSegments.length(); index$iv++) {
            // The scan does not stop at the first hit; one matching character anywhere is enough
            // to switch limits.
            if (StringUtils.containsChar("çğıöşüÇĞİÖŞÜ", $this$countSmsSegments.charAt(index$iv))) {
                hasNonGsm = true;
            }
        }
        int singleLimit = hasNonGsm ? 70 : 160;
        int multiLimit = hasNonGsm ? 67 : 153;
        // Example: 160 plain characters fit in one segment, while 161 move to the multi-part
        // formula.
        if ($this$countSmsSegments.length() <= singleLimit) {
            return 1;
        }
        // Ceiling division by the per-part limit. Examples: 161 plain characters give 313/153 = 2,
        // 307 give 459/153 = 3, and 71 characters with an accented letter give 137/67 = 2.
        return ($this$countSmsSegments.length() + multiLimit - 1) / multiLimit;
    }

    /**
     * Appends a focus key element that receives key events through onKeyEvent.
     */
    public static final Modifier2 withKeyHandler(Modifier2 $this$withKeyHandler, KeyHandler onKeyEvent) {
        return $this$withKeyHandler.then(new FocusKeyElement(onKeyEvent));
    }

    /**
     * Builds the 24 x 24 filled icon from path commands on first use, stores it in archiveIcon and
     * returns the cached instance afterwards.
     */
    public static final VectorIcon getArchiveIcon() {
        VectorIcon icon = UiComponents.archiveIcon;
        if (icon != null) {
            return icon;
        }
        // Width, height and viewport are all 24, so path coordinates map one-to-one onto icon
        // units.
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Archive", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultTint = ColorTint.defaultTint;
        SolidFill fill = new SolidFill(ColorValues.BLACK);
        PathCommands path = new PathCommands();
        path.moveTo(20.54f, 5.23f);
        path.lineToRelative(-1.39f, -1.68f);
        path.curveTo(18.88f, 3.21f, 18.47f, 3.0f, 18.0f, 3.0f);
        path.horizontalLineTo(6.0f);
        path.curveToRelative(-0.47f, 0.0f, -0.88f, 0.21f, -1.16f, 0.55f);
        path.lineTo(3.46f, 5.23f);
        path.curveTo(3.17f, 5.57f, 3.0f, 6.02f, 3.0f, 6.5f);
        path.verticalLineTo(19.0f);
        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(14.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(6.5f);
        path.curveToRelative(0.0f, -0.48f, -0.17f, -0.93f, -0.46f, -1.27f);
        ComposeHelpers.closeMoveLine(path, 12.0f, 17.5f, 6.5f, 12.0f);
        path.horizontalLineTo(10.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(4.0f);
        path.verticalLineToRelative(2.0f);
        path.horizontalLineToRelative(3.5f);
        path.lineTo(12.0f, 17.5f);
        path.close();
        path.moveTo(5.12f, 5.0f);
        path.lineToRelative(0.81f, -1.0f);
        path.horizontalLineToRelative(12.0f);
        path.lineToRelative(0.94f, 1.0f);
        path.horizontalLineTo(5.12f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 14336);
        // Assigns the cache and returns the built icon in one step.
        return UiComponents.archiveIcon = builder.build();
    }

    /**
     * Same lazy build-and-cache scheme as getArchiveIcon, storing the result in callIcon.
     */
    public static final VectorIcon getCallIcon() {
        VectorIcon icon = UiComponents.callIcon;
        if (icon != null) {
            return icon;
        }
        VectorIconBuilder builder = new VectorIconBuilder("Filled.Call", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultTint = ColorTint.defaultTint;
        SolidFill fill = new SolidFill(ColorValues.BLACK);
        PathCommands path = ComposeHelpers.startPathAt(20.01f, 15.38f);
        path.curveToRelative(-1.23f, 0.0f, -2.42f, -0.2f, -3.53f, -0.56f);
        path.curveToRelative(-0.35f, -0.12f, -0.74f, -0.03f, -1.01f, 0.24f);
        path.lineToRelative(-1.57f, 1.97f);
        path.curveToRelative(-2.83f, -1.35f, -5.48f, -3.9f, -6.89f, -6.83f);
        path.lineToRelative(1.95f, -1.66f);
        path.curveToRelative(0.27f, -0.28f, 0.35f, -0.67f, 0.24f, -1.02f);
        path.curveToRelative(-0.37f, -1.11f, -0.56f, -2.3f, -0.56f, -3.53f);
        path.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f);
        path.horizontalLineTo(4.19f);
        path.curveTo(3.65f, 3.0f, 3.0f, 3.24f, 3.0f, 3.99f);
        path.curveTo(3.0f, 13.28f, 10.73f, 21.0f, 20.01f, 21.0f);
        path.curveToRelative(0.71f, 0.0f, 0.99f, -0.63f, 0.99f, -1.18f);
        path.verticalLineToRelative(-3.45f);
        path.curveToRelative(0.0f, -0.54f, -0.45f, -0.99f, -0.99f, -0.99f);
        path.close();
        VectorIconBuilder.addPath(builder, path.nodes, 0, fill, null, 1.0f, 0, 2, 14336);
        // Caches and returns the built icon in one step.
        return UiComponents.callIcon = builder.build();
    }

    /**
     * Returns the coroutine scope stored in the store under a fixed androidx.lifecycle key,
     * creating and storing it on first access. Lookup and creation run under viewModelLock, so
     * concurrent callers for one store end up with the same scope.
     */
    public static final ViewModelScope getViewModelScope(ClosableStore $this$viewModelScope) {
        ViewModelScope scope;
        synchronized (viewModelLock) {
            scope = (ViewModelScope) $this$viewModelScope.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (scope == null) {
                CoroutineContextHolder context = EmptyContexts.EMPTY;
                // If the immediate main dispatcher cannot be obtained, the scope is built on the
                // empty context rather than failing.
                try {
                    MainDispatcher mainDispatcher = DispatcherHolder.main;
                    context = MainDispatcherLoader.dispatcher.immediate;
                } catch (NotImplementedFailure | IllegalStateException e) {
                    // no main dispatcher available: keep the empty context
                }
                // A supervisor job is added so one failing child coroutine does not cancel its
                // siblings in the scope.
                scope = new ViewModelScope(context.plus(JobFactory.supervisorJob()));
                // Stored with addCloseable under the same key that the lookup above reads, so
                // later calls return this scope.
                $this$viewModelScope.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", scope);
            }
        }
        return scope;
    }

    /**
     * Fills the pointer-action element's first slot with onTap and leaves the second null, the
     * reverse of withPointerAction.
     */
    public static final Modifier2 trailingAction(Modifier2 $this$trailingAction, ActionBlock onTap) {
        return $this$trailingAction.then(new PointerActionElement(onTap, null));
    }
}
