/*
 * Draws two UI pieces through a Composer: a voice-message player pill (play/stop button, 28-bar
 * waveform, time label) and the status area of an MMS message (sorted attachments, a sending or
 * downloading row, or error text with action buttons). Both functions first fold the caller's
 * changedFlags and the composer's own change checks into one bitmask. They skip their body when
 * every argument is reported unchanged, and otherwise cache objects in remembered slots that are
 * rebuilt only when their keys change. Layout nodes are emitted by starting a node, creating or
 * reusing it, then setting measure policy, local scope, key hash and modifier in that order. On
 * exit each function stores a restarter on the scope so the same arguments can be replayed later;
 * formatDuration supplies the player's m:ss label.
 */
package unnamed;
import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * Only static members live here; being abstract, the class is not instantiated as is.
 */
public abstract class AppUtilsKt {

    // Unbounded limits, positive and negative
    public static final SingleDimension MaxDimension = new SingleDimension(Float.POSITIVE_INFINITY);
    /**
     * Every edge of MaxBounds is positive infinity, so comparing any finite rectangle against it
     * never hits the limit.
     */
    public static final BoundsRect MaxBounds = new BoundsRect(
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY,
        Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY
    );
    public static final OffsetPair MinOffset = new OffsetPair(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
    /**
     * MinBounds mirrors MaxBounds with negative infinity on all four edges.
     */
    public static final BoundsRect MinBounds = new BoundsRect(
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY,
        Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY
    );
    public static final SharedValue firstSharedValue;
    public static final SharedValue secondSharedValue;
    public static final SharedValue thirdSharedValue;
    public static final SharedValue fourthSharedValue;
    public static final SharedValue fifthSharedValue;
    public static final SharedValue sixthSharedValue;
    public static final SharedValue seventhSharedValue;
    public static final SharedValue eighthSharedValue;
    public static final SharedValue ninthSharedValue;
    public static final SharedValue tenthSharedValue;
    public static final SharedValue eleventhSharedValue;
    public static final SharedValue twelfthSharedValue;
    public static final float sharedFloat;

    /**
     * changedFlags packs change bits per parameter: bits 1–3 (mask 6 checked) for audioFile and
     * bits 4–6 (mask 0x30 checked) for accent; a zero field means "unknown" and the composer is
     * asked directly. The function returns nothing and works only through composer side effects.
     */
    public static final void renderVoicePlayer(File audioFile, long accent, Composer composer, int changedFlags) {
        composer.startRestartGroup(604339056);
        int fileFlags;
        // Caller gave no information about audioFile, so the composer compares the instance: 4
        // marks changed, 2 marks unchanged. Example: changedFlags 0 with a new File gives
        // fileFlags 4.
        if ((changedFlags & 6) == 0) {
            fileFlags = changedFlags | (composer.changedInstance(audioFile) ? 4 : 2);
        } else {
            fileFlags = changedFlags;
        }
        // Same rule for accent using 32 (changed) or 16 (unchanged). Example: fileFlags 4 and same
        // accent give dirty 20.
        int dirty = (changedFlags & 0x30) == 0 ? fileFlags | (composer.changedLong(accent) ? 32 : 16) : fileFlags;
        // accentForced stays false, so the waveform key test later depends only on the accent bits
        // of dirty.
        boolean accentForced = false;
        // 0x13 selects bit 0 plus the low bit of each argument field; 18 means both arguments
        // reported unchanged (2 | 16) with bit 0 clear, the only case where the body may be
        // skipped. Example: dirty 18 skips, dirty 20 runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The playing flag is created once as false and then reused across recompositions, so
            // play state survives redraws.
            Object playingSlot = composer.rememberedValue();
            EmptyMarker empty = EmptyMarkers.empty;
            if (playingSlot == empty) {
                playingSlot = MutableStateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(playingSlot);
            }
            StateSource isPs = (MutableState) playingSlot;
            boolean fileChanged = composer.changed(audioFile);
            Object playerSlot = composer.rememberedValue();
            // A fresh one-slot MediaPlayer holder is made whenever the file changes, so callbacks
            // built for the old file never touch the new file's player.
            if (fileChanged || playerSlot == empty) {
                playerSlot = new MediaPlayer[1];
                composer.updateRememberedValue(playerSlot);
            }
            MediaPlayer[] players = (MediaPlayer[]) playerSlot;
            boolean playersChanged = composer.changedInstance(players);
            Object releaserSlot = composer.rememberedValue();
            // The releaser is rebuilt whenever the holder instance changes, keeping it bound to
            // the current player slot.
            if (playersChanged || releaserSlot == empty) {
                releaserSlot = new PlayerReleaser(players, (byte) 0);
                composer.updateRememberedValue(releaserSlot);
            }
            // The releaser is handed to rememberCallback together with audioFile, tying it to the
            // current file.
            rememberCallback(audioFile, (ActionBlock) releaserSlot, composer);
            // Duration reads 0 until the loader produces a value, which keeps the progress branch
            // below from dividing.
            Long initialDuration = 0L;
            boolean fileInstanceChanged = composer.changedInstance(audioFile);
            Object loaderSlot = composer.rememberedValue();
            if (fileInstanceChanged || loaderSlot == empty) {
                loaderSlot = new DurationLoader(audioFile, null, (byte) 1);
                composer.updateRememberedValue(loaderSlot);
            }
            ContentFunction durationLoader = (ContentFunction) loaderSlot;
            // Shifting by 3 moves audioFile's bits 1–3 into bits 4–6 (mask 0x70), the slot of
            // produce's second argument. Example: dirty 20 gives 160, masked to 32, OR 6 gives 38.
            int shiftedFlags = dirty << 3;
            StateSource dur = StateProducers.produce(initialDuration, audioFile, durationLoader, composer,
                shiftedFlags & 0x70 | 6);
            // The position holder is created once at 0 and shared with the playback effect, which
            // is the object that advances it.
            Object progressSlot = composer.rememberedValue();
            if (progressSlot == empty) {
                progressSlot = new PlaybackProgress(0L);
                composer.updateRememberedValue(progressSlot);
            }
            PlaybackProgress pos = (PlaybackProgress) progressSlot;
            Boolean playing = (Boolean) isPs.getValue();
            boolean playersChangedForEffect = composer.changedInstance(players);
            Object effectSlot = composer.rememberedValue();
            Object playbackEffect;
            // The playback effect is rebuilt only when the player holder changes; it shares the
            // playing flag, the holder and the position.
            if (!playersChangedForEffect && effectSlot != empty) {
                playbackEffect = effectSlot;
            } else {
                playbackEffect = new ReceiverJob(isPs, players, pos, null, (byte) 15);
                composer.updateRememberedValue(playbackEffect);
            }
            // The current playing value is passed as the effect's key, so toggling play/stop hands
            // launchEffect a new key.
            launchEffect((ContentFunction) playbackEffect, composer, playing);
            float progress;
            // Progress is only computed while playing and once a positive duration is known;
            // coerceIn clamps overshoot. Example: position 15000 of duration 60000 gives 0.25,
            // position 61000 gives 1.0.
            if ((Boolean) isPs.getValue() && ((Number) dur.getValue()).longValue() > 0L) {
                progress = LayoutMath.coerceIn((float) pos.longValue() / ((Number) dur.getValue()).longValue(), 0.0F, 1.0F);
            } else {
                progress = 0.0F;
            }
            boolean fileChangedForWaveform = composer.changed(audioFile);
            Object waveformSlot = composer.rememberedValue();
            if (fileChangedForWaveform || waveformSlot == empty) {
                // Seeded by the file name so the same file always shows the same bars
                Random rnd = new Random(audioFile.getName().hashCode());
                // The list is published to the slot and then filled in place with exactly 28
                // entries.
                ArrayList<Float> bars = new ArrayList<>(28);
                waveformSlot = bars;
                // Each bar height lies in [0.25, 1.0): nextFloat is in [0, 1), scaled by 0.75 and
                // lifted by 0.25. Example: 0.4 becomes 0.55.
                for (int index = 0; index < 28; index++) {
                    bars.add(Float.valueOf(rnd.nextFloat() * 0.75F + 0.25F));
                }
                composer.updateRememberedValue(waveformSlot);
            }
            List updatedWaveform = (List) waveformSlot;
            VerticalAlignment rowAlignment = LayoutDefaults.rowAlignment;
            RoundedShape pillShape = RoundedShapes.rounded(24.0F);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            // The pill is clipped to a 24-unit rounded shape, and its background is the accent
            // colour at 12% alpha.
            Modifier background = FlowBuilder.background(LayoutMath.clip(modifier, pillShape),
                Color.withAlpha(0.12F, accent), UiConstants.circleShape);
            // The click handler captures the playing flag, the player holder and the file, so it
            // is rebuilt when either the holder or the file instance changes.
            boolean clickKeysChanged = composer.changedInstance(players) | composer.changedInstance(audioFile);
            Object clickSlot = composer.rememberedValue();
            if (clickKeysChanged || clickSlot == empty) {
                clickSlot = new ContentFunctionHolder(isPs, players, audioFile, (byte) 28);
                composer.updateRememberedValue(clickSlot);
            }
            // Padding is applied outside the clickable background, 8 horizontally and 6
            // vertically.
            Modifier container = ModifierFactory.symmetricPadding(
                FlowBuilder.clickable(background, false, null, null, (ClickAction) clickSlot, 15), 8.0F, 6.0F);
            // The row lays children from the start, aligned by the row default vertical alignment.
            RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(UiConstants.startArrangement, rowAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            ResultLayout localScope = composer.currentCompositionLocalScope();
            Modifier rowModifier = SmsComposeUtils.materialize(composer, container);
            // During first insertion a new node is created from the factory; on later passes the
            // existing node is reused. The setters that follow must run after this choice.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(ColorScheme2.nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeNodeOps.set(LayoutDefaults.setMeasurePolicy, composer, rowPolicy);
            ComposeNodeOps.set(LayoutDefaults.setLocalScope, composer, localScope);
            Integer boxedKeyHash = keyHash;
            ComposeNodeOps.set(LayoutDefaults.setKeyHash, composer, boxedKeyHash);
            ComposeNodeOps.refresh(composer);
            ComposeNodeOps.set(LayoutDefaults.setModifier, composer, rowModifier);
            // Icon and content description both follow the playing flag: stop while playing, play
            // otherwise.
            ImageVector icon = ((Boolean) isPs.getValue()).booleanValue() ? ResultsKt.stopIcon() : ContactsIcons.playIcon();
            String str;
            if ((Boolean) isPs.getValue()) {
                // Each branch opens a group with its own key, so the composer never mixes the two
                // string lookups when playing toggles.
                composer.startReplaceableGroup(1678813253);
                str = StringResources.getString(com.calbenex.app.R.string.common_stop, new Object[0], composer);
            } else {
                composer.startReplaceableGroup(1678814251);
                str = StringResources.getString(com.calbenex.app.R.string.mms_play_voice_cd, new Object[0], composer);
            }
            composer.endReplaceableGroup(false);
            // dirty << 6 moves accent's bits 4–6 into bits 10–12 (mask 0x1c00), the slot of show's
            // fourth argument. Example: accent changed (32) becomes 2048.
            IconButtonContent.show(icon, str, BorderKt.size(modifier, 38.0F), accent, composer,
                dirty << 6 & 0x1c00 | 0x180, 0);
            Modifier waveformModifier = BorderKt.height(
                BorderKt.width(ModifierFactory.symmetricPaddingDefaults(modifier, 8.0F, 0.0F, 2), 120.0F), 28.0F);
            boolean waveformKeysChanged = composer.changedInstance(updatedWaveform) | composer.changedFloat(progress)
                | ((dirty & 0x70) == 32 ? true : accentForced);
            Object drawerSlot = composer.rememberedValue();
            if (waveformKeysChanged || drawerSlot == empty) {
                drawerSlot = new BarGraphDrawer(updatedWaveform, progress, accent);
                composer.updateRememberedValue(drawerSlot);
            }
            FlowMerge.canvas(6, (ActionBlock) drawerSlot, composer, waveformModifier);
            // While playing, the label shows elapsed position; otherwise it shows the total
            // duration, which is 0:00 until loading finishes.
            String timeText = formatDuration(((Boolean) isPs.getValue()).booleanValue()
                ? pos.longValue() : ((Number) dur.getValue()).longValue());
            TextStyle labelStyle = ((AppTheme) composer.consume(AppThemeLocal.LocalTheme)).labelStyle;
            // shiftedFlags already holds accent's bits in 7–9 (mask 0x380), the slot of drawText's
            // third argument, so the colour's change state is forwarded without another
            // comparison.
            ButtonKt.drawText(timeText, ModifierFactory.padding(modifier, 0.0F, 0.0F, 4.0F, 0.0F, 11), accent, 0L, null,
                0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, shiftedFlags & 0x380 | 0x30, 0, 131064);
            composer.endReplaceableGroup(true);
        } else {
            // Nothing the body depends on changed, so the composer jumps past this group and keeps
            // what it emitted before.
            composer.skipToGroupEnd();
        }
        // A null scope means nothing can trigger a replay, so no restarter is stored.
        ScopeUpdate scope = composer.endRestartGroup();
        if (scope != null) {
            // The restarter keeps the original changedFlags, not dirty, so a replay recomputes the
            // change bits from scratch.
            scope.updateBlock = new VoicePlayerRestarter(audioFile, accent, changedFlags);
        }
    }

    /**
     * Milliseconds are turned into whole minutes and zero-padded seconds; minutes never roll into
     * hours. Example: 125500 gives 125 s and "2:05"; 3600000 gives "60:00".
     */
    public static final String formatDuration(long ms) {
        // Integer division drops any partial second, so 59999 ms shows as 0:59.
        long seconds = ms / 1000L;
        // Negative input is shown as 0:00; -1500 ms gives -1 here and is clamped, while -500 ms
        // already divides to 0.
        if (seconds < 0L) {
            seconds = 0L;
        }
        // Minutes and seconds are boxed as Long values so %d and %02d format them.
        Object[] formatArgs = new Object[]{Long.valueOf(seconds / 60L), Long.valueOf(seconds % 60L)};
        return String.format("%d:%02d", Arrays.copyOf(formatArgs, 2));
    }

    /**
     * Six parameters share the change mask in three-bit fields: messageBundle bits 1–3, accent
     * 4–6, onRetry 7–9, onViewDetails 10–12, onResend 13–15, onDeleteFailed 16–18. Outgoing
     * messages list attachments first and then a status row; incoming ones show only one of three
     * states.
     */
    public static final void MmsStatusContent(
        MessageBundle messageBundle,
        long accent,
        ClickAction onRetry,
        ClickAction onViewDetails,
        ClickAction onResend,
        PartAction onDeleteFailed,
        Composer composer,
        int changedFlags
    ) {
        EdgeArrangement topArrangement = UiConstants.topArrangement;
        NodeSetter setModifier = LayoutDefaults.setModifier;
        NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
        NodeSetter setLocalScope = LayoutDefaults.setLocalScope;
        NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
        List parts = messageBundle.parts;
        HorizontalArrangement startArrangement = UiConstants.startArrangement;
        VerticalAlignment rowAlignment = LayoutDefaults.rowAlignment;
        MeasurePolicyKey startAlignment = LayoutDefaults.startAlignment;
        composer.startRestartGroup(-1910587013);
        int flags;
        // For messageBundle, bit 3 of changedFlags picks the comparison: clear compares by
        // equality with changed, set compares the instance with changedInstance.
        if ((changedFlags & 6) == 0) {
            flags = (((changedFlags & 8) == 0 ? composer.changed(messageBundle)
                : composer.changedInstance(messageBundle)) ? 4 : 2) | changedFlags;
        } else {
            flags = changedFlags;
        }
        // Each callback field is filled the same way: the upper value of the pair marks changed
        // and the lower marks unchanged, e.g. 256 or 128 for onRetry.
        if ((changedFlags & 0x30) == 0) {
            flags |= composer.changedLong(accent) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            flags |= composer.changedInstance(onRetry) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            flags |= composer.changedInstance(onViewDetails) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            flags |= composer.changedInstance(onResend) ? 16384 : 8192;
        }
        // onDeleteFailed is compared by equality through changed, unlike the three click
        // callbacks, which are compared by instance.
        int dirty = (changedFlags & 0x30000) == 0 ? flags | (composer.changed(onDeleteFailed) ? 131072 : 65536) : flags;
        ScopeUpdate scope;
        MmsStatusRestarter restarter;
        // 0x12493 picks bit 0 and the low bit of all six fields; 74898 is
        // 2+16+128+1024+8192+65536, every argument unchanged, the only value that lets the body be
        // skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            ReplyDecision message = messageBundle.message;
            String status = message.status;
            Context context = (Context) composer.consume(LocalSettings.context);
            // The direction is decided from the message type prefix "out_"; any other type takes
            // the incoming path.
            boolean outgoing = StringOps.startsWith(message.type, "out_", false);
            ModifierCompanion modifier = ModifierCompanion.INSTANCE;
            NodeFactory nodeFactory = ColorScheme2.nodeFactory;
            // The outgoing path builds a column with 6-unit spacing, holding the attachments and
            // then at most one status block.
            if (outgoing) {
                composer.startReplaceableGroup(-1390794168);
                MeasurePolicyResult columnPolicy = LocalDefaults.measurePolicy(
                    new SpacedAlignedArrangement(6.0F, new ExhaustiveFallback((byte) 0)), startAlignment, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ResultLayout localScope = composer.currentCompositionLocalScope();
                Modifier columnModifier = SmsComposeUtils.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                ComposeNodeOps.set(setLocalScope, composer, localScope);
                KeyHashUpdater.apply(keyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, columnModifier);
                composer.startReplaceableGroup(2017025742);
                // Parts are shown in the order the comparator produces, not the stored order.
                for (MmsPart part : (List<MmsPart>) ListUtils.sortedWith(parts, new MessageFilter((byte) 11))) {
                    // dirty >> 6 moves onResend's bits 13–15 to 7–9 (0x380) and onDeleteFailed's
                    // 16–18 to 10–12 (0x1c00), matching renderAttachment's third and fourth
                    // arguments; accent stays at 4–6 (0x70).
                    int shifted = dirty >> 6;
                    renderAttachment(part, accent, onResend, onDeleteFailed, composer,
                        dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00);
                }
                composer.endReplaceableGroup(false);
                // A SENDING status shows the spinner row only while the bundle is not finalized.
                if (UiConstants.equal(status, "SENDING") && !MessageBundle.isFinalized(messageBundle)) {
                    composer.startReplaceableGroup(2017031422);
                    RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(startArrangement, rowAlignment, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ResultLayout rowScope = composer.currentCompositionLocalScope();
                    Modifier rowModifier = SmsComposeUtils.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                    ComposeNodeOps.set(setLocalScope, composer, rowScope);
                    KeyHashUpdater.apply(rowKeyHash, composer, setKeyHash, composer);
                    ComposeNodeOps.set(setModifier, composer, rowModifier);
                    // The spinner is 16 units with a 2-unit stroke in the accent colour; dirty &
                    // 0x70 forwards accent's change bits as its second argument.
                    ProgressIndicator.spinner(BorderKt.size(modifier, 16.0F), accent, 2.0F, 0L, 0, 0.0F, composer,
                        dirty & 0x70 | 0x186, 56);
                    String sendingText = StringResources.getString(com.calbenex.app.R.string.mms_sending, new Object[0],
                        composer);
                    TextStyle bodyStyle = ((AppTheme) composer.consume(AppThemeLocal.LocalTheme)).bodyStyle;
                    // dirty << 3 moves accent's bits to 7–9 (0x380), the colour slot of drawText's
                    // third argument.
                    ButtonKt.drawText(sendingText, ModifierFactory.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), accent,
                        0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                        dirty << 3 & 0x380 | 0x30, 0, 131064);
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(false);
                } else if (!message.isFailed() && !MessageBundle.isFinalized(messageBundle)) {
                    composer.startReplaceableGroup(-1895022184);
                    composer.endReplaceableGroup(false);
                } else {
                    // Failed or finalized outgoing messages get an error column with text and two
                    // buttons.
                    composer.startReplaceableGroup(2017045686);
                    MeasurePolicyResult errorPolicy = LocalDefaults.measurePolicy(topArrangement, startAlignment, composer, 0);
                    int errorKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ResultLayout errorScope = composer.currentCompositionLocalScope();
                    Modifier errorModifier = SmsComposeUtils.materialize(composer, modifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, errorPolicy);
                    ComposeNodeOps.set(setLocalScope, composer, errorScope);
                    KeyHashUpdater.apply(errorKeyHash, composer, setKeyHash, composer);
                    ComposeNodeOps.set(setModifier, composer, errorModifier);
                    String errorText;
                    // When the message is waiting for a connection, that string replaces the
                    // error-code description.
                    if (MmsConnectivity.isWaitingForConnection(context, message)) {
                        composer.startReplaceableGroup(243115991);
                        errorText = StringResources.getString(com.calbenex.app.R.string.mms_waiting_connection,
                            new Object[0], composer);
                        composer.endReplaceableGroup(false);
                    } else {
                        composer.startReplaceableGroup(243118368);
                        composer.endReplaceableGroup(false);
                        // The empty group above keeps this branch's group structure distinct from
                        // the connection branch before the error text is built.
                        errorText = ProfileSmsHandler.describeError(message.errorCode(), true);
                    }
                    // Every error line is prefixed with "! ", whichever source produced the text.
                    ButtonKt.drawText("! ".concat(errorText), null, accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, ((AppTheme) composer.consume(AppThemeLocal.LocalTheme)).bodyStyle, composer,
                        dirty << 3 & 0x380, 0, 131066);
                    Modifier buttonsPadding = ModifierFactory.padding(modifier, 0.0F, 4.0F, 0.0F, 0.0F, 13);
                    RowLayoutPolicy buttonsPolicy = RowLayout.measurePolicy(
                        new SpacedAlignedArrangement(8.0F, new ExhaustiveFallback((byte) 0)), LayoutDefaults.topAlignment,
                        composer, 6);
                    int buttonsKeyHash = Long.hashCode(composer.compoundKeyHash);
                    ResultLayout buttonsScope = composer.currentCompositionLocalScope();
                    Modifier buttonsModifier = SmsComposeUtils.materialize(composer, buttonsPadding);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeOps.set(setMeasurePolicy, composer, buttonsPolicy);
                    ComposeNodeOps.set(setLocalScope, composer, buttonsScope);
                    KeyHashUpdater.apply(buttonsKeyHash, composer, setKeyHash, composer);
                    ComposeNodeOps.set(setModifier, composer, buttonsModifier);
                    // dirty >> 6 & 0xe puts onRetry's bits 7–9 in 1–3 as the first argument; the
                    // next call uses >> 9 to do the same for onViewDetails.
                    SelectionCard(onRetry, null, false, null, null, null, null,
                        ThemesKt.composableLambda(673273853, new StatusButtonLabel(accent, (byte) 0), composer), composer,
                        dirty >> 6 & 0xe | 0x30000000, 510);
                    SelectionCard(onViewDetails, null, false, null, null, null, null,
                        ThemesKt.composableLambda(560208934, new StatusButtonLabel(accent, (byte) 1), composer), composer,
                        dirty >> 9 & 0xe | 0x30000000, 510);
                    // Groups close in reverse order of opening: buttons row, error column, the
                    // branch group, then the outer column node and the outgoing group.
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(true);
                    composer.endReplaceableGroup(false);
                }
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
                // The outgoing path returns here with its own restarter (tag 0) rather than
                // falling through to the shared exit below.
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new MmsStatusRestarter(messageBundle, accent, onRetry, onViewDetails, onResend,
                        onDeleteFailed, changedFlags, (byte) 0);
                    scope.updateBlock = restarter;
                    return;
                }
                return;
            }
            // An empty group marks the incoming path so its structure differs from the outgoing
            // one.
            composer.startReplaceableGroup(-1388950009);
            composer.endReplaceableGroup(false);
            // An incoming DOWNLOADING message shows a spinner row until the bundle is finalized.
            if (UiConstants.equal(status, "DOWNLOADING") && !MessageBundle.isFinalized(messageBundle)) {
                composer.startReplaceableGroup(-1388848205);
                Modifier rowPadding = ModifierFactory.symmetricPaddingDefaults(modifier, 0.0F, 4.0F, 1);
                RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(startArrangement, rowAlignment, composer, 48);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ResultLayout localScope = composer.currentCompositionLocalScope();
                Modifier rowModifier = SmsComposeUtils.materialize(composer, rowPadding);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeOps.set(setLocalScope, composer, localScope);
                KeyHashUpdater.apply(keyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, rowModifier);
                // This spinner is 20 units and gets colour 0L instead of the accent, so no accent
                // change bits are forwarded to it.
                ProgressIndicator.spinner(BorderKt.size(modifier, 20.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
                String downloadingText = StringResources.getString(com.calbenex.app.R.string.mms_downloading,
                    new Object[0], composer);
                TextStyle bodyStyle = ((AppTheme) composer.consume(AppThemeLocal.LocalTheme)).bodyStyle;
                ButtonKt.drawText(downloadingText, ModifierFactory.padding(modifier, 10.0F, 0.0F, 0.0F, 0.0F, 14), accent,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    dirty << 3 & 0x380 | 0x30, 0, 131064);
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            } else if (!message.isFailed() && !MessageBundle.isFinalized(messageBundle)) {
                composer.startReplaceableGroup(-2122968850);
                MeasurePolicyResult columnPolicy = LocalDefaults.measurePolicy(
                    new SpacedAlignedArrangement(6.0F, new ExhaustiveFallback((byte) 0)), startAlignment, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ResultLayout localScope = composer.currentCompositionLocalScope();
                Modifier columnModifier = SmsComposeUtils.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                ComposeNodeOps.set(setLocalScope, composer, localScope);
                KeyHashUpdater.apply(keyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, columnModifier);
                composer.startReplaceableGroup(400582504);
                // The same flag repacking as in the outgoing loop forwards accent, onResend and
                // onDeleteFailed change bits to renderAttachment.
                for (MmsPart part : (List<MmsPart>) ListUtils.sortedWith(parts, new MessageFilter((byte) 12))) {
                    int shifted = dirty >> 6;
                    renderAttachment(part, accent, onResend, onDeleteFailed, composer,
                        dirty & 0x70 | shifted & 0x380 | shifted & 0x1c00);
                }
                composer.endReplaceableGroup(false);
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            } else {
                // Remaining incoming case (failed or finalized): a warning row followed by a retry
                // button.
                composer.startReplaceableGroup(-2122994838);
                Modifier columnPadding = ModifierFactory.symmetricPaddingDefaults(modifier, 0.0F, 4.0F, 1);
                MeasurePolicyResult columnPolicy = LocalDefaults.measurePolicy(topArrangement, startAlignment, composer, 0);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                ResultLayout localScope = composer.currentCompositionLocalScope();
                Modifier columnModifier = SmsComposeUtils.materialize(composer, columnPadding);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, columnPolicy);
                ComposeNodeOps.set(setLocalScope, composer, localScope);
                KeyHashUpdater.apply(keyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, columnModifier);
                RowLayoutPolicy rowPolicy = RowLayout.measurePolicy(startArrangement, rowAlignment, composer, 48);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                ResultLayout rowScope = composer.currentCompositionLocalScope();
                Modifier rowModifier = SmsComposeUtils.materialize(composer, modifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeNodeOps.set(setMeasurePolicy, composer, rowPolicy);
                ComposeNodeOps.set(setLocalScope, composer, rowScope);
                KeyHashUpdater.apply(rowKeyHash, composer, setKeyHash, composer);
                ComposeNodeOps.set(setModifier, composer, rowModifier);
                // The warning icon uses the accent colour at 70% alpha and carries no content
                // description.
                IconButtonContent.show(AccountIcons.warningIcon(), null, null, Color.withAlpha(0.7F, accent), composer,
                    48, 4);
                // The second argument differs from the outgoing path (false here, true there), so
                // the two paths may describe the same code differently.
                String errorText = ProfileSmsHandler.describeError(message.errorCode(), false);
                TextStyle bodyStyle = ((AppTheme) composer.consume(AppThemeLocal.LocalTheme)).bodyStyle;
                ButtonKt.drawText(errorText, ModifierFactory.padding(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), accent,
                    0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer,
                    dirty << 3 & 0x380 | 0x30, 0, 131064);
                composer.endReplaceableGroup(true);
                // The retry button is padded 6 units from the top, and its label is built from the
                // message itself.
                SelectionCard(onRetry, ModifierFactory.padding(modifier, 0.0F, 6.0F, 0.0F, 0.0F, 13), false, null, null,
                    null, null, ThemesKt.composableLambda(-707514990, new RowLambda(message, (byte) 5), composer), composer,
                    dirty >> 6 & 0xe | 0x30000030, 508);
                composer.endReplaceableGroup(true);
                composer.endReplaceableGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Both incoming and skipped executions end here; the outgoing path has already returned.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        // Same replay setup as the outgoing path but with tag 1, again keeping the original
        // changedFlags.
        restarter = new MmsStatusRestarter(messageBundle, accent, onRetry, onViewDetails, onResend, onDeleteFailed,
            changedFlags, (byte) 1);
        scope.updateBlock = restarter;
    }
}
