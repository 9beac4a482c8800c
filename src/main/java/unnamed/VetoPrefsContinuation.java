/*
 * Runs one of twelve behaviours chosen by the tag byte, each reading four untyped slots whose
 * roles depend on that tag and on the argument passed to invoke. Tags 0 to 2 apply, save and
 * rename contact groups through ContactGroupStore, 3 and 6 set up input or layout bindings and
 * return disposal handles, 4 advances an animation frame, 5 totals measured sizes, 7 applies one
 * scroll step, 8 to 10 persist switches to shared preferences, and any other tag returns a
 * FlagResetHandle. Each constructor must put every object in the slot its tag's branch casts, or a
 * mismatched object makes invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.calbenex.app.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VetoPrefsContinuation implements ActionBlock {
    /**
     * Selects the branch in invoke; each constructor fixes it except the two that take it as a
     * parameter.
     */
    public final byte tag;
    /**
     * The four slots are assigned in different orders per constructor, e.g. the tag 8 constructor
     * puts the CounterHolder in fourth and the picker state in third, matching the casts in that
     * branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public VetoPrefsContinuation(MutableState mutableState, AnimationGroup group, FloatBox scaleBox, CoroutineScope2 scope) {
        this.tag = 4;
        this.second = mutableState;
        this.first = group;
        this.third = scaleBox;
        this.fourth = scope;
    }

    public VetoPrefsContinuation(Context context, MutableState mutableState, CounterHolder counterHolder, MutableState pickerState) {
        this.tag = 8;
        this.first = context;
        this.second = mutableState;
        this.fourth = counterHolder;
        this.third = pickerState;
    }

    /**
     * Matches the slot layout of tags 1 and 2, where third holds a List of numbers or a
     * SelectionPayload respectively.
     */
    public VetoPrefsContinuation(Context context, Object obj, MutableState mutableState, CounterHolder counterHolder, byte b) {
        this.tag = b;
        this.first = context;
        this.third = obj;
        this.second = mutableState;
        this.fourth = counterHolder;
    }

    /**
     * Generic form storing the objects in slot order; the chosen tag's branch decides what each
     * must be.
     */
    public VetoPrefsContinuation(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.tag = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    /**
     * Fixes tag 5; the list receiving totals goes in first and the counter in second.
     */
    public VetoPrefsContinuation(ArrayList arrayList, IntBox counter, List list, int i, ListLayout layout) {
        this.tag = 5;
        this.first = arrayList;
        this.second = counter;
        this.third = list;
        this.fourth = layout;
    }

    /**
     * Tag 11 has no case of its own and reaches the default branch.
     */
    public VetoPrefsContinuation(AtomicBoolean atomicBoolean, MutableState mutableState, Context context, MutableState otherState) {
        this.tag = 11;
        this.fourth = atomicBoolean;
        this.second = mutableState;
        this.first = context;
        this.third = otherState;
    }

    public VetoPrefsContinuation(Context context, CoroutineScope2 scope, MutableState mutableState, MutableState otherState) {
        this.tag = 9;
        this.first = context;
        this.fourth = scope;
        this.second = mutableState;
        this.third = otherState;
    }

    /**
     * Dispatches on tag; $result is the callback argument and its expected type differs per branch
     * (SelectionPayload, String, Long, Boolean and others). Most branches return Unit.INSTANCE;
     * tags 3 and 6 and the default return disposal or reset handles.
     */
    @Override
    public final Object invoke(Object $result) {
        byte b = this.tag;
        // savedGroup stays null unless tag 1 builds a group; i is reused as a loop index by tags
        // 0, 4 and 5.
        SelectionPayload savedGroup = null;
        int i = 0;
        switch (b) {
            // Applies a chosen group: marks as selected every editor state whose normalized raw
            // key belongs to the group, records the group id, and reports how many of the group's
            // keys had no match.
            case 0: {
                Context context = (Context) this.first;
                MutableState groupsState = (MutableState) this.second;
                MutableState selectedState = (MutableState) this.third;
                MutableState groupIdState = (MutableState) this.fourth;
                SelectionPayload group = (SelectionPayload) $result;
                // getClass is used as a null check and throws NullPointerException on a null
                // group.
                group.getClass();
                Set keys = ListUtils.toSet(group.keys);
                List list = (List) groupsState.getValue();
                ArrayList matching = new ArrayList();
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object container = list.get(index);
                    if (keys.contains(IconFactory.normalizeKey(((EditorState) container).rawKey))) {
                        matching.add(container);
                    }
                    index++;
                }
                // The selection stores each match's key(), not the normalized raw key used for
                // matching.
                ArrayList selectedKeys = new ArrayList(CollectionUtils.sizeOrDefault(matching, 10));
                int matchCount = matching.size();
                int position = 0;
                while (position < matchCount) {
                    Object obj = matching.get(position);
                    position++;
                    selectedKeys.add(((EditorState) obj).key());
                }
                selectedState.setValue(ListUtils.toSet(selectedKeys));
                groupIdState.setValue(group.id);
                int keyCount = keys.size();
                ArrayList foundKeys = new ArrayList(CollectionUtils.sizeOrDefault(matching, 10));
                int foundCount = matching.size();
                while (i < foundCount) {
                    Object obj = matching.get(i);
                    i++;
                    foundKeys.add(IconFactory.normalizeKey(((EditorState) obj).rawKey));
                }
                // Found keys are deduplicated before subtracting: group keys {a, b, c} with states
                // normalizing to a, a and c give 3 - 2 = 1 missing.
                int missingCount = keyCount - ListUtils.toSet(foundKeys).size();
                Object[] args = {group.name};
                ValueWrapperFactory provider = StringResources.DEFAULT;
                // Toast length 1 is LENGTH_LONG; the missing-keys sentence is appended only when
                // missingCount is positive.
                Toast toast = Toast.makeText(context, ResourceFormatter.format(ResourceFormatter.resources(), R.string.groups_loaded, args) + (missingCount > 0 ? " " + ResourceFormatter.format(ResourceFormatter.resources(), R.string.groups_missing, new Object[]{missingCount}) : ""), 1);
                toast.show();
                return Unit.INSTANCE;
            }
            // Saves the given numbers as a group named by $result, updating a group with the same
            // name ignoring case or appending a new one, then shows a toast, closes the dialog and
            // bumps the refresh counter.
            case 1: {
                Context context = (Context) this.first;
                List numbers = (List) this.third;
                MutableState dialogState = (MutableState) this.second;
                CounterHolder refreshCounter = (CounterHolder) this.fourth;
                String name = (String) $result;
                name.getClass();
                List groups = ContactGroupStore.groups;
                context.getClass();
                numbers.getClass();
                String normalizedName = ContactGroupStore.normalizeName(name);
                // Each number is trimmed and normalized; empty results are dropped and duplicates
                // removed through a set before the key list is built.
                ArrayList keys = new ArrayList(CollectionUtils.sizeOrDefault(numbers, 10));
                for (String number : (Iterable<String>) numbers) {
                    keys.add(IconFactory.normalizeKey(TextFunctions.trim(number).toString()));
                }
                ArrayList nonEmptyKeys = new ArrayList();
                int size = keys.size();
                int index = 0;
                while (index < size) {
                    Object key = keys.get(index);
                    index++;
                    if (((String) key).length() > 0) {
                        nonEmptyKeys.add(key);
                    }
                }
                List uniqueKeys = ListUtils.toList(ListUtils.toMutableSet(nonEmptyKeys));
                // Nothing is saved for a blank normalized name or when no key survives, so
                // savedGroup stays null.
                if (normalizedName.length() != 0 && !uniqueKeys.isEmpty()) {
                    Iterator iterator = ContactGroupStore.groups.iterator();
                    Object found;
                    // Finds the first stored group whose name equals the normalized name ignoring
                    // case, or null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!((SelectionPayload) found).name.equalsIgnoreCase(normalizedName));
                    SelectionPayload existing = (SelectionPayload) found;
                    // a new group is only created while fewer than 100 exist
                    if (existing != null || ContactGroupStore.groups.size() < 100) {
                        if (existing != null) {
                            savedGroup = SelectionPayload.copy(existing, null, uniqueKeys, null, 11);
                        } else {
                            // The new id is the current time in base 36 followed by the group
                            // count, e.g. a count of 4 appends "4".
                            savedGroup = new SelectionPayload(Long.toString(System.currentTimeMillis(), 36) + ContactGroupStore.groups.size(), normalizedName, uniqueKeys,
                                    EmptyItems.INSTANCE);
                        }
                        List current = ContactGroupStore.groups;
                        ArrayList updated;
                        if (existing == null) {
                            updated = ListUtils.plus(current, savedGroup);
                        } else {
                            // Replacing by id keeps the updated group at its old position in the
                            // list.
                            updated = new ArrayList(CollectionUtils.sizeOrDefault(current, 10));
                            for (SelectionPayload item : (List<SelectionPayload>) current) {
                                if (item.id.equals(existing.id)) {
                                    item = savedGroup;
                                }
                                updated.add(item);
                            }
                        }
                        ContactGroupStore.save(context, updated);
                    }
                }
                String message;
                // savedGroup is set only on the paths that called ContactGroupStore.save above.
                if (savedGroup != null) {
                    Object[] args = {savedGroup.name};
                    ValueWrapperFactory provider = StringResources.DEFAULT;
                    message = ResourceFormatter.format(ResourceFormatter.resources(), R.string.groups_saved, args);
                } else {
                    Object[] args = new Object[0];
                    ValueWrapperFactory provider = StringResources.DEFAULT;
                    message = ResourceFormatter.format(ResourceFormatter.resources(), R.string.groups_limit, args);
                }
                // Toast length 0 is LENGTH_SHORT.
                Toast toast = Toast.makeText(context, message, 0);
                toast.show();
                // The dialog is closed and the counter incremented on every path, saved or not.
                dialogState.setValue(Boolean.FALSE);
                refreshCounter.setIntValue(refreshCounter.getIntValue() + 1);
                return Unit.INSTANCE;
            }
            // Renames the group in third to the normalized $result unless another group already
            // uses that name ignoring case.
            case 2: {
                Context context = (Context) this.first;
                SelectionPayload group = (SelectionPayload) this.third;
                MutableState renameState = (MutableState) this.second;
                CounterHolder refreshCounter = (CounterHolder) this.fourth;
                String name = (String) $result;
                name.getClass();
                List groups = ContactGroupStore.groups;
                String groupId = group.id;
                context.getClass();
                String normalizedName = ContactGroupStore.normalizeName(name);
                Object[] args;
                if (normalizedName.length() != 0) {
                    List current = ContactGroupStore.groups;
                    // Leaving this block by break means no other group has the name; finding one
                    // shows a toast and returns without saving.
                    nameCheck: {
                        if (!current.isEmpty()) {
                            Iterator iterator = current.iterator();
                            SelectionPayload other;
                            do {
                                if (!iterator.hasNext()) {
                                    break nameCheck;
                                }
                                other = (SelectionPayload) iterator.next();
                            } while (other.id.equals(groupId) || !other.name.equalsIgnoreCase(normalizedName));
                            args = new Object[0];
                            ValueWrapperFactory provider = StringResources.DEFAULT;
                            ConvenienceUtils.showToast(R.string.groups_name_taken, args, context, 0);
                            return Unit.INSTANCE;
                        }
                    }
                    // Builds a new list with the matching id's entry replaced by a renamed copy
                    // and saves it, then clears renameState and bumps the counter.
                    Iterable all = ContactGroupStore.groups;
                    ArrayList updated = new ArrayList(CollectionUtils.sizeOrDefault(all, 10));
                    for (SelectionPayload item : (Iterable<SelectionPayload>) all) {
                        if (item.id.equals(groupId)) {
                            item = SelectionPayload.copy(item, normalizedName, null, null, 13);
                        }
                        updated.add(item);
                    }
                    ContactGroupStore.save(context, updated);
                    renameState.setValue(null);
                    refreshCounter.setIntValue(refreshCounter.getIntValue() + 1);
                } else {
                    args = new Object[0];
                    ValueWrapperFactory provider = StringResources.DEFAULT;
                    ConvenienceUtils.showToast(R.string.groups_name_taken, args, context, 0);
                }
                return Unit.INSTANCE;
            }
            // When the owner is still active, starts input on the source's service and records the
            // new session on the source, in the shared box and on the owner; a DisposeHandle is
            // returned either way.
            case 3: {
                FailedOwner failedOwner = (FailedOwner) this.first;
                SourceHolder sourceHolder = (SourceHolder) this.second;
                TargetHolder targetHolder = (TargetHolder) this.third;
                HostHolder hostHolder = (HostHolder) this.fourth;
                EventHolder eventHolder = (EventHolder) $result;
                if (failedOwner.isActive()) {
                    EditListener editListener = failedOwner.editListener;
                    InputHandler primaryHandler = failedOwner.primaryHandler;
                    InputHandler secondaryHandler = failedOwner.secondaryHandler;
                    // The callback receives sessionBox before the session exists, so the box is
                    // filled only after startInput returns.
                    ObjectBox sessionBox = new ObjectBox();
                    SessionCallback callback = new SessionCallback(editListener, primaryHandler, sessionBox, (byte) 3);
                    InputService service = sourceHolder.service;
                    service.startInput(targetHolder, hostHolder, callback, secondaryHandler);
                    InputSession session = new InputSession(sourceHolder, service);
                    sourceHolder.currentSession.set(session);
                    sessionBox.value = session;
                    failedOwner.session = session;
                }
                return new DisposeHandle((byte) 1);
            }
            // Advances every animation in the group to the current frame; $result is the frame
            // time, replaced by the value of an override source when frameState holds one.
            case 4: {
                StateSource frameState = (MutableState) this.second;
                AnimationGroup group = (AnimationGroup) this.first;
                FloatBox scaleBox = (FloatBox) this.third;
                CoroutineScope2 scope = (CoroutineScope2) this.fourth;
                long frameTime = (Long) $result;
                StateSource override = (StateSource) frameState.getValue();
                long playTime = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                long startTime = group.startTime;
                ItemVector animations = group.animations;
                // A startTime of Long.MIN_VALUE or a changed duration scale restarts the group:
                // startTime becomes this frame time and every entry is flagged to reset.
                if (startTime == Long.MIN_VALUE || scaleBox.value != ModifierFactoryC.durationScale(scope.context())) {
                    group.startTime = frameTime;
                    Object[] items = animations.items;
                    int count = animations.size;
                    for (int index = 0; index < count; index++) {
                        ((AnimationEntry) items[index]).needsReset = true;
                    }
                    scaleBox.value = ModifierFactoryC.durationScale(scope.context());
                }
                float scale = scaleBox.value;
                if (scale == 0.0F) {
                    // with a zero duration scale every animation jumps to its target
                    Object[] items = animations.items;
                    int count = animations.size;
                    for (; i < count; i++) {
                        AnimationEntry entry = (AnimationEntry) items[i];
                        Object target = entry.animation.targetValue;
                        entry.valueState.setValue(target);
                        entry.needsReset = true;
                    }
                } else {
                    // Elapsed group time is divided by the scale: start 1000, play time 3000 and
                    // scale 2 give 1000.
                    long scaledTime = (long) ((playTime - group.startTime) / scale);
                    Object[] items = animations.items;
                    int count = animations.size;
                    boolean allFinished = true;
                    for (int index = 0; index < count; index++) {
                        AnimationEntry entry = (AnimationEntry) items[index];
                        boolean finished = entry.finished;
                        // Entries finished on an earlier frame are skipped, keeping their last
                        // value and leaving pendingState untouched.
                        if (!finished) {
                            entry.parent.pendingState.setValue(Boolean.FALSE);
                            // A reset entry takes the current scaled time as its start, so its
                            // elapsed time is 0 on this frame and e.g. 200 when the next frame's
                            // scaled time is 1200.
                            if (entry.needsReset) {
                                entry.needsReset = false;
                                entry.startOffset = scaledTime;
                            }
                            long elapsed = scaledTime - entry.startOffset;
                            Object current = entry.animation.valueAt(elapsed);
                            entry.valueState.setValue(current);
                            finished = entry.animation.isFinishedAt(elapsed);
                            entry.finished = finished;
                        }
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    // runningState is true while any entry is unfinished; it is left unchanged in
                    // the zero-scale branch.
                    group.runningState.setValue(!allFinished);
                }
                return Unit.INSTANCE;
            }
            // Sums the measured item sizes along the layout axis, adds the total to the list in
            // first when that list is present, and advances the counter toward the item count.
            case 5: {
                List sizes = (List) this.first;
                IntBox counter = (IntBox) this.second;
                List items = (List) this.third;
                ListLayout layout = (ListLayout) this.fourth;
                MeasureResult measureResult = (MeasureResult) $result;
                SizeList sizeList = measureResult.sizes;
                // A missing size list gives count 0, so a total of 0 is still recorded.
                int count = sizeList != null ? sizeList.count() : 0;
                int total = 0;
                for (; i < count; i++) {
                    ScrollAxis axis = layout.orientation;
                    SizeList current = measureResult.sizes;
                    // each size is packed into a long: vertical lists add the low half, horizontal ones the high half
                    total += (int) (axis == ScrollAxis.Vertical ? (current != null ? current.sizeAt(i) : 0L) & 4294967295L : (current != null ? current.sizeAt(i) : 0L) >> 32);
                }
                if (sizes != null) {
                    sizes.add(Integer.valueOf(total));
                }
                // The counter stops growing once it equals items.size().
                if (counter.value != items.size()) {
                    counter.value++;
                }
                return Unit.INSTANCE;
            }
            // Binds the controller to a new HandlerBinding of host, state and policy, and returns
            // a DisposeCallback for the controller.
            case 6: {
                LayoutController controller = (LayoutController) this.first;
                LayoutHost host = (LayoutHost) this.second;
                StateHolder stateHolder = (StateHolder) this.third;
                MeasurePolicyHolder policyHolder = (MeasurePolicyHolder) this.fourth;
                EventHolder eventHolder = (EventHolder) $result;
                controller.binding = new HandlerBinding(host, stateHolder, policyHolder);
                return new DisposeCallback(controller, (byte) 9);
            }
            // Applies one scroll animation step: scrolls by the change in the animated value since
            // the last step and cancels the animation when scrolling falls short or switchTask
            // reports true for the new offset.
            case 7: {
                FloatBox offsetBox = (FloatBox) this.first;
                ScrollLogic scrollLogic = (ScrollLogic) this.second;
                ScrollScope scrollScope = (ScrollScope) this.third;
                SwitchTask switchTask = (SwitchTask) this.fourth;
                AnimationScope animationScope = (AnimationScope) $result;
                Unit unit = Unit.INSTANCE;
                float delta = ((Number) animationScope.valueState.getValue()).floatValue() - offsetBox.value;
                if (!CloseIcons.isNearZero(delta)) {
                    // scrollBy's result is subtracted as the consumed amount; with delta 10 and 4
                    // consumed the leftover 6 cancels the animation before offsetBox moves, so
                    // offsetBox tracks only fully applied steps.
                    if (!CloseIcons.isNearZero(delta - scrollLogic.scrollBy(scrollScope, delta))) {
                        animationScope.cancel();
                        return unit;
                    }
                    offsetBox.value += delta;
                }
                // Also reached when delta is near zero, so the stop test runs on every step not
                // cancelled above.
                if (((Boolean) switchTask.invoke(Float.valueOf(offsetBox.value))).booleanValue()) {
                    animationScope.cancel();
                }
                return unit;
            }
            // Persists the switch value and, when it turns on with chosenCount at 0, opens the
            // picker; turning it off leaves the picker state alone.
            case 8: {
                Context context = (Context) this.first;
                MutableState onlyChosenState = (MutableState) this.second;
                CounterHolder chosenCount = (CounterHolder) this.fourth;
                MutableState pickerState = (MutableState) this.third;
                boolean booleanValue = ((Boolean) $result).booleanValue();
                onlyChosenState.setValue(Boolean.valueOf(booleanValue));
                context.getClass();
                ConvenienceUtils.putBooleanPreference(context, "calbenex_prefs", 0, "only_chosen_sound", booleanValue);
                if (booleanValue && chosenCount.getIntValue() == 0) {
                    pickerState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            // Persists the switch and then launches a ContactLookupTask with resultState on the IO
            // context, whether the switch turned on or off.
            case 9: {
                Context context = (Context) this.first;
                CoroutineScope2 scope = (CoroutineScope2) this.fourth;
                MutableState enabledState = (MutableState) this.second;
                MutableState resultState = (MutableState) this.third;
                boolean booleanValue = ((Boolean) $result).booleanValue();
                enabledState.setValue(Boolean.valueOf(booleanValue));
                context.getClass();
                ConvenienceUtils.putBooleanPreference(context, "calbenex_prefs", 0, "link_list_enabled", booleanValue);
                BackgroundDispatcher dispatcher = DispatcherDefaults.DEFAULT;
                ComposeDefaults.launchTask(scope, CoroutineContexts.IO, null, new ContactLookupTask(context, resultState, null, (byte) 8), 2);
                return Unit.INSTANCE;
            }
            // Persists the silent-hours switch; turning it off also resets the stored window to
            // 1380 and 420 minutes, that is 23:00 and 07:00.
            case 10: {
                Context context = (Context) this.first;
                MutableState enabledState = (MutableState) this.second;
                CounterHolder startMinutes = (CounterHolder) this.third;
                CounterHolder endMinutes = (CounterHolder) this.fourth;
                boolean booleanValue = ((Boolean) $result).booleanValue();
                enabledState.setValue(Boolean.valueOf(booleanValue));
                context.getClass();
                ConvenienceUtils.putBooleanPreference(context, "calbenex_silent_hours_prefs", 0, "silent_hours_enabled", booleanValue);
                if (!booleanValue) {
                    startMinutes.setIntValue(1380);
                    endMinutes.setIntValue(420);
                    int start = startMinutes.getIntValue();
                    int end = endMinutes.getIntValue();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_silent_hours_prefs", 0);
                    sharedPreferences.getClass();
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    // Values are clamped to 0..1439, the minutes of one day, and apply() writes
                    // the edit asynchronously.
                    edit.putInt("silent_hours_start_min", RecordCodec.coerceInInt(start, 0, 1439));
                    edit.putInt("silent_hours_end_min", RecordCodec.coerceInInt(end, 0, 1439));
                    edit.apply();
                }
                return Unit.INSTANCE;
            }
            // Reached for tag 11 and any tag without a case; returns a FlagResetHandle over the
            // slots after a null check on $result.
            default: {
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.fourth;
                MutableState firstState = (MutableState) this.second;
                Context context = (Context) this.first;
                MutableState secondState = (MutableState) this.third;
                EventHolder eventHolder = (EventHolder) $result;
                eventHolder.getClass();
                return new FlagResetHandle(atomicBoolean, firstState, context, secondState);
            }
        }
    }
}
