/*
 * Bundles many small UI and app actions into one ActionCallback. Each instance carries a case
 * number and two untyped inputs, and run() switches on the case, casts the inputs to the types
 * that branch expects and performs the action. Most branches return UnitResult.INSTANCE. Cases 2,
 * 3, 9, 11 and 28 return a computed object, and case 6 returns Boolean.TRUE. The general
 * constructor takes the case from its caller, while the two typed ones fix it at 27 and 29. Inputs
 * that do not match the case's types make the casts throw ClassCastException when run() is called.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.textclassifier.TextClassification;

import com.calbenex.app.R;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public final class TaskDispatcher2 implements ActionCallback {
    /**
     * Selects the branch of run(). Cases 0 to 28 are handled explicitly, and any other value,
     * including 29, goes to the default link branch.
     */
    public final byte caseId;
    /**
     * target and argument are stored untyped, and each branch casts them to the types it expects.
     */
    public final Object target;
    public final Object argument;

    public TaskDispatcher2(Object obj, Object obj2, byte caseId) {
        this.caseId = caseId;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Here target holds the block and argument the scope, the reverse of the parameter order; case
     * 27 reads them that way.
     */
    public TaskDispatcher2(CoroutineScope2 bloc, ActionBlock block) {
        this.caseId = 27;
        this.argument = bloc;
        this.target = block;
    }

    /**
     * Fixes case 29, which run() handles in its default branch, with the list entry as target and
     * the density scope as argument.
     */
    public TaskDispatcher2(SectionRenderer speedActionHelper, ListEntry noLocalProvidedFor, DensityScope intentAction) {
        this.caseId = 29;
        this.target = noLocalProvidedFor;
        this.argument = intentAction;
    }

    @Override
    public final Object run() {
        switch (this.caseId) {
            // Cases 0, 4 and 5 pass their single value straight to the block in target.
            case 0:
                ((ActionBlock) this.target).invoke(((MessageRecord) this.argument).payload);
                return UnitResult.INSTANCE;
            case 1:
                ColorScheme2 nodeCoordinator = (ColorScheme2) this.target;
                FailedCountRef ref = (FailedCountRef) this.argument;
                NodeList nodeList = nodeCoordinator.nodes;
                // Visits semantics sources reachable from nodes whose kind set has bit 8, walking
                // from the head. The tail's aggregate kind set is checked first, so a list without
                // that bit there is skipped as a whole.
                if ((nodeList.tail.aggregateKindSet & 8) != 0) {
                    for (ChainNode node = nodeList.head; node != null; node = node.child) {
                        if ((node.kindSet & 8) != 0) {
                            ChainNode current = node;
                            NodeVector stack = null;
                            while (current != null) {
                                if (current instanceof SemanticsSource) {
                                    SemanticsSource source = (SemanticsSource) current;
                                    // A source that clears descendants replaces the shared
                                    // settings with a fresh object marked clearing, so later
                                    // applyTo calls write into the new object.
                                    if (source.clearsDescendants()) {
                                        SemanticsSettings settings = new SemanticsSettings();
                                        ref.value = settings;
                                        settings.clearing = true;
                                    }
                                    // Merging is flagged on whatever settings object ref currently
                                    // holds, which may have been created by an earlier source.
                                    if (source.mergesDescendants()) {
                                        ((SemanticsSettings) ref.value).merging = true;
                                    }
                                    source.applyTo((SemanticsReceiver) ref.value);
                                } else if ((current.kindSet & 8) != 0 && (current instanceof DelegatingChainNode)) {
                                    // Delegates with bit 8 are collected. The first becomes the
                                    // next node to visit. Once a second appears, the pending one
                                    // and every further match go onto a stack backed by a 16-slot
                                    // array.
                                    ChainNode delegate = ((DelegatingChainNode) current).firstDelegate;
                                    int count = 0;
                                    while (delegate != null) {
                                        if ((delegate.kindSet & 8) != 0) {
                                            count++;
                                            if (count == 1) {
                                                current = delegate;
                                            } else {
                                                if (stack == null) {
                                                    stack = new NodeVector(new ChainNode[16]);
                                                }
                                                if (current != null) {
                                                    stack.add(current);
                                                    current = null;
                                                }
                                                stack.add(delegate);
                                            }
                                        }
                                        delegate = delegate.nextDelegate;
                                    }
                                    // a single matching delegate is visited directly
                                    if (count == 1) {
                                        continue;
                                    }
                                }
                                // With zero or several matching delegates, the next node comes
                                // from the stack. The walk from this head node ends when current
                                // becomes null.
                                current = NodeStacks.pop(stack);
                            }
                        }
                    }
                }
                return UnitResult.INSTANCE;
            case 2:
                LazyHolder contentHolder = (LazyHolder) this.target;
                LayoutState layoutState = (LayoutState) this.argument;
                ContentSnapshot snapshot = (ContentSnapshot) contentHolder.getValue();
                // Builds a key-to-index map from the owner's current content state and the
                // snapshot, then wraps both together with the layout state.
                KeyIndexMap keyIndexMap = new KeyIndexMap((KeySource) layoutState.owner.contentState.getValue(), snapshot);
                return new ContentProvider(layoutState, snapshot, keyIndexMap);
            case 3:
                return new MeasureEntry((MeasureInput) this.target, EmptyDefaults.DEFAULT, (MeasureHints) this.argument);
            case 4:
                ((ActionBlock) this.target).invoke((Uri) this.argument);
                return UnitResult.INSTANCE;
            case 5:
                ((ActionBlock) this.target).invoke((ResultEvent) this.argument);
                return UnitResult.INSTANCE;
            case 6:
                BottomSheetController sheetController = (BottomSheetController) this.target;
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.argument;
                SheetPosition partiallyExpanded = SheetPosition.PartiallyExpanded;
                // The coroutine is launched only when the sheet's anchors include
                // PartiallyExpanded; the branch returns TRUE either way.
                if (((Boolean) sheetController.dragState.anchors.contains(partiallyExpanded)).booleanValue()) {
                    ComposeDefaults.launch(coroutineScope, null, null, new SheetTask(sheetController, null, (byte) 7), 3);
                }
                return Boolean.TRUE;
            case 7:
                CounterState counterState = (CounterState) this.target;
                // Completes only when the counter reads 0; any other count leaves the completion
                // untouched.
                if (((AtomicCounter) counterState.counter).get() == 0) {
                    ((Completion) this.argument).complete();
                }
                return UnitResult.INSTANCE;
            case 8:
                HashedSet set = (HashedSet) this.target;
                Collector collector = (Collector) this.argument;
                // Walks the set's metadata in groups of 8 slots, one long per group, and passes
                // every element in an occupied slot to the collector.
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // The last group is length - 2, so the final long of metadata is never read. With
                // a length of 1, lastGroup is -1 and nothing is visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // skip groups that hold no occupied slot
                        if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Groups before the last give 8 slots. For group == lastGroup, ~0 >>>
                            // 31 is 1, so only 7 slots are read and the loop then stops. For
                            // example, a length of 3 gives group 0 with 8 slots and group 1 with
                            // 7.
                            int slots = 8 - (~(group - lastGroup) >>> 31);
                            for (int slot = 0; slot < slots; slot++) {
                                // A metadata byte below 128 marks a filled slot whose element sits
                                // at index group * 8 + slot. The word then shifts right by 8 to
                                // bring the next slot's byte down.
                                if ((word & 255) < 128) {
                                    collector.accept(elements[(group << 3) + slot]);
                                }
                                word >>= 8;
                            }
                            if (slots != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                return UnitResult.INSTANCE;
            case 9:
                RegexPattern regex = (RegexPattern) this.target;
                CharSequence charSequence = (CharSequence) this.argument;
                Matcher matcher = regex.compiled.matcher(charSequence);
                // Matching starts at index 0 of the input sequence.
                return CalbeNexUiKt.findMatchResult(matcher, 0, charSequence);
            case 10:
                FailedCountRef ref2 = (FailedCountRef) this.target;
                // Stores the value read through LocalsHolder.wrapperFactory in the shared ref.
                ref2.value = MessageUi.currentValue((LocalConsumer) this.argument, LocalsHolder.wrapperFactory);
                return UnitResult.INSTANCE;
            case 11:
                FocusNode focusNode = (FocusNode) this.target;
                // Computes where the dragged selection handle sits, using the packed handle size
                // read from the state box.
                long handleSize = ((PackedSize) ((StateBox) this.argument).getValue()).packed;
                SelectionRange selectionRange = focusNode.selectionRange();
                long handlePosition;
                if (selectionRange != null) {
                    HandleKind handleKind = focusNode.draggingHandle();
                    // A null dragging handle maps to -1. Otherwise the ordinal goes through the
                    // switch map: 1 uses the selection start, 2 the end, 3 fails because a cursor
                    // is not supported here, and anything else is unreachable.
                    int rowModel = handleKind == null ? -1 : ne2Mappings(handleKind);
                    if (rowModel == -1) {
                        // packed NaN pair: no position
                        handlePosition = 9205357640488583168L;
                    } else if (rowModel == 1) {
                        handlePosition = ComposeDefaults.handlePosition(focusNode, handleSize, selectionRange.start);
                    } else if (rowModel == 2) {
                        handlePosition = ComposeDefaults.handlePosition(focusNode, handleSize, selectionRange.end);
                    } else {
                        if (rowModel != 3) {
                            Assertions.unreachable();
                            return null;
                        }
                        Assertions.illegalState("SelectionContainer does not support cursor");
                        return null;
                    }
                } else {
                    // With no selection range there is nothing to anchor a handle to, so the same
                    // no-position value is returned.
                    handlePosition = 9205357640488583168L;
                }
                return new ColorValue(handlePosition);
            case 12:
                SettingsScreen settingsScreen = (SettingsScreen) this.target;
                RoleRequest roleRequest = (RoleRequest) this.argument;
                // The pending request state is cleared before the coroutine is launched. Case 13
                // does the same for the default-app state, passing variant 0 instead of 1.
                settingsScreen.roleState.setValue(null);
                ComposeDefaults.launch(settingsScreen.viewModel, null, null, new OwnNumberEffectLambda(settingsScreen, roleRequest, null, (byte) 1), 3);
                return UnitResult.INSTANCE;
            case 13:
                SettingsScreen settingsViewModel2 = (SettingsScreen) this.target;
                ReadResult picker = (ReadResult) this.argument;
                settingsViewModel2.defaultAppState.setValue(null);
                ComposeDefaults.launch(settingsViewModel2.viewModel, null, null, new OwnNumberEffectLambda(settingsViewModel2, picker, null, (byte) 0), 3);
                return UnitResult.INSTANCE;
            case 14:
                Context context = (Context) this.target;
                SenderEntry senderBlocker = (SenderEntry) this.argument;
                CounterHolder mutedState = MutedSenders.state;
                // Unmutes the entry's sender, then shows a confirmation toast with no format
                // arguments.
                MutedSenders.unmute(context, senderBlocker.sender);
                ValueWrapperFactory displayLocal = DisplayLocals.local;
                ConvenienceUtils.showToast(R.string.warn_unmute_sender_done, new Object[0], context, 0);
                return UnitResult.INSTANCE;
            case 15:
                ((ColorPrefs) this.target).selectedRole.setValue((BubbleRole) this.argument);
                return UnitResult.INSTANCE;
            case 16:
                Context context2 = (Context) this.target;
                ThemeMode mode = (ThemeMode) this.argument;
                StateStream themeState = ThemeSettings.state;
                ThemeSettings.save(context2, mode.key());
                SettingsScreenKt.recreateActivity(context2);
                return UnitResult.INSTANCE;
            case 17:
                ((CalbeNexViewModel) this.target).markAsSpam((String) this.argument, null);
                return UnitResult.INSTANCE;
            case 18:
                ((ColorPrefs) this.target).selectedColor.setValue((ColorChoice) this.argument);
                return UnitResult.INSTANCE;
            case 19:
                BubbleRole bubbleRole = (BubbleRole) this.target;
                Context nonce = (Context) this.argument;
                // Each bubble role loads the colours, resets its own state to null and clears its
                // stored key. Any other role is unreachable and yields null.
                switch (bubbleRole) {
                    case OUTGOING_BG: {
                        List palette = BubbleColors.palette;
                        BubbleColors.load(nonce);
                        BubbleColors.outgoingBg.setValue(null);
                        BubbleColors.clear(nonce, "outgoing_bg");
                        break;
                    }
                    case OUTGOING_TEXT: {
                        List palette = BubbleColors.palette;
                        BubbleColors.load(nonce);
                        BubbleColors.outgoingText.setValue(null);
                        BubbleColors.clear(nonce, "outgoing_text");
                        break;
                    }
                    case INCOMING_BG: {
                        List palette = BubbleColors.palette;
                        BubbleColors.load(nonce);
                        BubbleColors.incomingBg.setValue(null);
                        BubbleColors.clear(nonce, "incoming_bg");
                        break;
                    }
                    case INCOMING_TEXT: {
                        List palette = BubbleColors.palette;
                        BubbleColors.load(nonce);
                        BubbleColors.incomingText.setValue(null);
                        BubbleColors.clear(nonce, "incoming_text");
                        break;
                    }
                    default:
                        Assertions.unreachable();
                        return null;
                }
                return UnitResult.INSTANCE;
            case 20:
                Integer num = (Integer) this.target;
                StateBox state = (StateBox) this.argument;
                // Null values and values below 7 are ignored, and the rest are capped at 3650. For
                // example, 5 leaves the state unchanged, 30 stores 30, and 5000 stores 3650.
                if (num != null && num.intValue() >= 7) {
                    int safetySettings = num.intValue();
                    if (safetySettings > 3650) {
                        safetySettings = 3650;
                    }
                    state.setValue(Integer.valueOf(safetySettings));
                }
                return UnitResult.INSTANCE;
            case 21:
                ((StateBox) this.argument).setValue((ScreenMode) this.target);
                return UnitResult.INSTANCE;
            // Sets the counter to the number of entries loaded for the context in target.
            case 22:
                ((CounterHolder) this.argument).set(ComposeLibrary.loadEntries((Context) this.target).size());
                return UnitResult.INSTANCE;
            case 23:
                Context context3 = (Context) this.target;
                Integer updateVersion = (Integer) this.argument;
                StateStream updateState = AppUpdateHelper.state;
                // Opens the store page, then records the offered version and sets the reminded
                // flag. The stored later-at timestamp is read first, defaulting to 0 when absent,
                // and written back unchanged.
                AppUpdateHelper.openStorePage(context3);
                int updateResultVersion = updateVersion.intValue();
                long laterAt = context3.getSharedPreferences("calbenex_prefs", 0).getLong("update_later_at_ms", 0L);
                SharedPreferences prefs = context3.getSharedPreferences("calbenex_prefs", 0);
                SharedPreferences.Editor editorEdit = prefs.edit();
                editorEdit.putInt("update_later_version_code", updateResultVersion);
                editorEdit.putLong("update_later_at_ms", laterAt);
                editorEdit.putBoolean("update_later_reminded", true);
                editorEdit.apply();
                return UnitResult.INSTANCE;
            case 24:
                CounterAction cb = (CounterAction) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.argument;
                // Removing the listener and checking for emptiness both happen under the shared
                // lock.
                synchronized (SharedNetworkCallback.LOCK) {
                    Map map = SharedNetworkCallback.listeners;
                    map.remove(cb);
                    if (map.isEmpty()) {
                        WorkLog.get().debug(ConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        // Once the last listener is gone, the shared callback is unregistered and
                        // the cached network, the capabilities and the registered flag are reset.
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.callback);
                        SharedNetworkCallback.currentCapabilities = null;
                        SharedNetworkCallback.currentNetwork = null;
                        SharedNetworkCallback.registered = false;
                    }
                }
                return UnitResult.INSTANCE;
            case 25:
                String str = (String) this.target;
                StateBox mutableState = (StateBox) this.argument;
                List words = AutocompleteWords.words;
                // The chosen word replaces the last word of the current text, and the state
                // receives the new string.
                String replaced = AutocompleteWords.replaceLastWord((String) mutableState.getValue(), str);
                mutableState.setValue(replaced);
                return UnitResult.INSTANCE;
            case 26:
                Context context4 = (Context) this.target;
                TextClassification textAction = (TextClassification) this.argument;
                Intent intent = textAction.getIntent();
                String text = textAction.getText();
                // The request code is the hash of the text, or 0 when the classification has no
                // text.
                int hashCode = text != null ? text.hashCode() : 0;
                ComposeNodeOps.sendIntent(PendingIntent.getActivity(context4, hashCode, intent, 201326592));
                return UnitResult.INSTANCE;
            case 27:
                CoroutineScope2 bloc = (CoroutineScope2) this.argument;
                ActionBlock block = (ActionBlock) this.target;
                // The scope comes from argument and the block from target, matching the
                // two-argument constructor.
                ComposeDefaults.launch(bloc, null, LaunchMode.UNDISPATCHED, new LaunchedEffectTask(block, null, (byte) 18), 1);
                return UnitResult.INSTANCE;
            case 28:
                SmsViewModel viewModel2 = (SmsViewModel) this.target;
                // Computes a cursor point for a dragged handle: x is the pointer clamped to the
                // handle's line and y is that line's vertical centre. Any missing step gives the
                // no-position value instead.
                long fieldSize = ((PackedSize) ((StateBox) this.argument).getValue()).packed;
                ColorValue dragPosition = viewModel2.dragPosition();
                long cursorPosition;
                resolve: {
                    if (dragPosition != null) {
                        long localPosition = dragPosition.value;
                        ListModel layoutText = viewModel2.layoutText();
                        if (layoutText != null && layoutText.text.length() != 0) {
                            HandleKind draggingHandle = (HandleKind) viewModel2.draggingHandle.getValue();
                            // A null handle maps to -1 and gives no position. Mapped values 1 and
                            // 2 take the selection's upper 32 bits as the offset, 3 takes the
                            // lower 32 bits, and anything else is unreachable.
                            int cursorUi = draggingHandle == null ? -1 : ViewModelMappings.$SwitchMap$unnamed$qv0[draggingHandle.ordinal()];
                            if (cursorUi != -1) {
                                long offset;
                                if (cursorUi != 1 && cursorUi != 2) {
                                    if (cursorUi != 3) {
                                        Assertions.unreachable();
                                        return null;
                                    }
                                    long selection = viewModel2.fieldValue().selection;
                                    int defaultValue = TextSelection.DEFAULT_VALUE;
                                    offset = selection & 4294967295L;
                                } else {
                                    long selection = viewModel2.fieldValue().selection;
                                    int defaultValue = TextSelection.DEFAULT_VALUE;
                                    offset = selection >> 32;
                                }
                                int rawOffset = (int) offset;
                                LayoutHolder layoutHolder = viewModel2.layoutHolder;
                                if (layoutHolder != null) {
                                    LayoutSnapshot layout = layoutHolder.layoutResult();
                                    if (layout != null) {
                                        LayoutHolder layoutHolder2 = viewModel2.layoutHolder;
                                        if (layoutHolder2 != null) {
                                            ListModel shownText = (ListModel) layoutHolder2.textState.text;
                                            if (shownText != null) {
                                                // The raw offset is mapped into the shown text and
                                                // clamped to the range 0 to its length before the
                                                // line is looked up.
                                                int iOffsetMap = RecordCodec.coerceInt(viewModel2.offsetMapping.toTransformed(rawOffset), 0, shownText.text.length());
                                                // The pointer's x is the upper 32 bits of its local
                                                // position, read as float bits.
                                                float fIntBitsToFloat = Float.intBitsToFloat((int) (layout.toLocal(localPosition) >> 32));
                                                SectionConfig paragraphs = layout.paragraphs;
                                                ParagraphLayout paragraphLayout = paragraphs.lines;
                                                int line = paragraphLayout.lineForOffset(iOffsetMap);
                                                float lineLeft = paragraphs.lineLeft(line);
                                                float lineRight = paragraphs.lineRight(line);
                                                // x is kept within the line's left and right bounds,
                                                // taken in either order. The check that follows
                                                // allows a distance of half the field width using
                                                // integer division: a width of 41 gives 20, so a
                                                // pointer 25 px past the line end yields no
                                                // position. A zero size skips the check.
                                                float clampedX = RecordCodec.coerceFloat(fIntBitsToFloat, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                                // drop the position once the pointer is dragged too far from the line
                                                if (PackedSize.equalsPacked(fieldSize, 0L)
                                                        || !(Math.abs(fIntBitsToFloat - clampedX) > ((int) (fieldSize >> 32)) / 2)) {
                                                    float lineTop = paragraphLayout.lineTop(line);
                                                    float centerY = (paragraphLayout.lineBottom(line) - lineTop) / 2.0f + lineTop;
                                                    // Packs x into the upper 32 bits and y into the
                                                    // lower 32 bits as raw float bits.
                                                    cursorPosition = (long) Float.floatToRawIntBits(clampedX) << 32
                                                            | Float.floatToRawIntBits(centerY) & 4294967295L;
                                                    break resolve;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // packed NaN pair: no position
                    cursorPosition = 9205357640488583168L;
                }
                return new ColorValue(cursorPosition);
            default:
                ListEntry entry = (ListEntry) this.target;
                DensityScope densityScope = (DensityScope) this.argument;
                // A URL link calls its listener with the tag when one is set, and otherwise opens
                // the URL with a VIEW intent. A clickable link only calls its listener if it has
                // one, and other link types do nothing.
                LinkTarget link = (LinkTarget) entry.link;
                if (link instanceof UrlLink) {
                    LinkListener listener = ((UrlLink) link).listener;
                    if (listener != null) {
                        ((ActionBlock) listener.callback).invoke((String) listener.tag);
                    } else {
                        try {
                            String url = ((UrlLink) link).url;
                            try {
                                densityScope.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                            } catch (ActivityNotFoundException ex) {
                                // The wrapped exception is caught by the enclosing try, so run()
                                // still returns the unit result.
                                throw new IllegalArgumentException(TextUtil.concat("Can't open ", url, "."), ex);
                            }
                        } catch (IllegalArgumentException ignored) {
                            // a link that cannot be opened is ignored
                        }
                    }
                } else if (link instanceof ClickableLink) {
                    LinkListener listener = ((ClickableLink) link).listener;
                    if (listener != null) {
                        ((ActionBlock) listener.callback).invoke((String) listener.tag);
                    }
                }
                return UnitResult.INSTANCE;
        }
    }

    private static int ne2Mappings(HandleKind handleKind) {
        // Looks up the handle's ordinal in the focus-node switch map. The caller maps a null
        // handle to -1 beforehand, since ordinal() needs a non-null value.
        return FocusNodeMappings.$SwitchMap$unnamed$qv0[handleKind.ordinal()];
    }
}
