/*
 * Implements one ActionBlock whose invoke picks a behaviour by the kind byte and casts five
 * untyped slots to what that case expects, so the constructor and kind must match the case's slot
 * layout. Kind 0 registers a result callback with a store and replays pending results, 1 fills a
 * render context, 2 adds a view to its window, 3 feeds a list to an item scope, 4 passes text to
 * an SMS helper, 5 consumes a pointer delta, 6 saves silent-hours minutes, and any other kind
 * draws a cursor line.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.List;

public final class SwitchTask implements ActionBlock {
    /**
     * Values 0 to 6 each have a case in invoke; any other value reaches the cursor-drawing
     * default.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Each argument goes to the field of the same name, but in a different order: the String comes
     * last and the MutableState second.
     */
    public SwitchTask(byte kind, MutableState fifth, Object second, Object third, Object fourth, String first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Argument positions here do not follow field order either, and the kind is passed last.
     */
    public SwitchTask(Object second, Object third, Object first, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * mutableState goes to fifth and mutableState2 to fourth; case 3 reads them back the same way,
     * so ListRenderer receives them in the order passed here.
     */
    public SwitchTask(List list, ActionBlock actionBlock, PathHolder pathHolder, MutableState mutableState, MutableState mutableState2) {
        this.kind = (byte) 3;
        this.second = list;
        this.third = actionBlock;
        this.first = pathHolder;
        this.fifth = mutableState;
        this.fourth = mutableState2;
    }

    /**
     * The label is kept in first and the layout direction in fifth, which is where case 2 reads
     * them.
     */
    public SwitchTask(ProviderScope providerScope, ActionCallback actionCallback, ConfigState configState, String label, LayoutDirection layoutDirection) {
        this.kind = (byte) 2;
        this.second = providerScope;
        this.third = actionCallback;
        this.fourth = configState;
        this.first = label;
        this.fifth = layoutDirection;
    }

    @Override
    public final Object invoke(Object arg) {
        byte kind = this.kind;
        LocalValue noLocalValue = null;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (kind) {
            // Registers the key, then delivers any result that arrived before registration, first
            // from already parsed results and then from the saved bundle.
            case 0:
                Holder holder = (Holder) second;
                Store store = (Store) third;
                String customConfig = (String) first;
                UiComponents uiComponents = (UiComponents) fourth;
                MutableState mutableState = (MutableState) fifth;
                ConfigurationHolder configurationHolder = new ConfigurationHolder(mutableState, (byte) 0);
                Bundle bundle = store.pendingResultBundle;
                // A null key throws NullPointerException here, before anything is registered.
                customConfig.getClass();
                store.registerKey(customConfig);
                store.callbacks.put(customConfig, new Entry(configurationHolder, uiComponents));
                LinkedHashMap linkedHashMap = store.parsedPendingResults;
                // The parsed result is removed before delivery, so it reaches the callback only
                // once.
                if (linkedHashMap.containsKey(customConfig)) {
                    Object pending = linkedHashMap.get(customConfig);
                    linkedHashMap.remove(customConfig);
                    configurationHolder.onResult(pending);
                }
                // A result saved in the bundle is removed, then parsed with its result code and
                // delivered.
                SavedEntry savedEntry = (SavedEntry) FlowMerge.getParcelable(customConfig, bundle);
                if (savedEntry != null) {
                    bundle.remove(customConfig);
                    configurationHolder.onResult(uiComponents.parseResult(savedEntry.data, savedEntry.resultCode));
                }
                // The holder keeps a helper bound to this store and key, and the returned task
                // wraps that holder.
                holder.value = new SwitchTaskHelper(store, customConfig, uiComponents, (byte) 1);
                return new RegistrationTask(holder, (byte) 0);
            case 1:
                Binding binding = (Binding) second;
                Wrapper wrapper = (Wrapper) third;
                Source source = (Source) first;
                Sink sink = (Sink) fourth;
                ActionBlock actionBlock = (ActionBlock) fifth;
                RenderContext renderContext = (RenderContext) arg;
                ModelState modelState = wrapper.node;
                renderContext.value = binding;
                renderContext.source = source;
                renderContext.sink = sink;
                renderContext.callback = actionBlock;
                // With no node, the scope, owner and local value are all set to null.
                renderContext.scope = modelState != null ? modelState.scope : null;
                renderContext.owner = modelState != null ? modelState.owner : null;
                renderContext.localValue = modelState != null ? (LocalValue) MessageUi.currentValueOf(modelState, LocalContext.key) : noLocalValue;
                return unit;
            case 2:
                ProviderScope providerScope = (ProviderScope) second;
                ActionCallback actionCallback = (ActionCallback) third;
                ConfigState configState = (ConfigState) fourth;
                String label = (String) first;
                LayoutDirection layoutDirection = (LayoutDirection) fifth;
                // The view is added to the window before setUp receives the callback, state, label
                // and direction.
                providerScope.windowManager.addView(providerScope, providerScope.layoutParams);
                providerScope.setUp(actionCallback, configState, label, layoutDirection);
                return new RegistrationTask(providerScope, (byte) 2);
            case 3:
                List list = (List) second;
                ActionBlock actionBlock2 = (ActionBlock) third;
                PathHolder pathHolder = (PathHolder) first;
                MutableState mutableState2 = (MutableState) fifth;
                MutableState mutableState3 = (MutableState) fourth;
                ItemScope itemScope = (ItemScope) arg;
                itemScope.getClass();
                ItemTemplate itemTemplate = new ItemTemplate((byte) 22);
                int size = list.size();
                ProviderFactory2 providerFactory2 = new ProviderFactory2(itemTemplate, list, (byte) 3);
                ListFactoryHelper listFactoryHelper = new ListFactoryHelper(list, (byte) 0);
                ListRenderer listRenderer = new ListRenderer(list, actionBlock2, pathHolder, mutableState2, mutableState3);
                // The item count is the list size read at this call, so items added to the list
                // later are not counted until the block runs again.
                itemScope.items(size, providerFactory2, listFactoryHelper, new ComposableLambda(802480018, true, listRenderer));
                return unit;
            case 4:
                String tag = (String) first;
                PathHolder pathHolder2 = (PathHolder) second;
                Context context = (Context) third;
                ComposableFunction composableFunction = (ComposableFunction) fourth;
                MutableState mutableState4 = (MutableState) fifth;
                String input = (String) arg;
                // A null input throws here, before the helper is called.
                input.getClass();
                SmsComposeUtils.sendSmsMessage(tag, pathHolder2, context, composableFunction, mutableState4, input);
                return unit;
            case 5:
                Pointer pointer = (Pointer) second;
                DeltaHolder deltaHolder = (DeltaHolder) third;
                PointHolder pointHolder = (PointHolder) first;
                Scroller scroller = (Scroller) fourth;
                Flag flag = (Flag) fifth;
                float floatValue = ((Float) arg).floatValue();
                // At most one delta is taken per call, and the result is TRUE exactly when one was
                // available.
                Delta nextDelta = Pointer.pollDelta(pointer.events);
                if (nextDelta != null) {
                    Axis axis = pointer.tracker;
                    long time = nextDelta.uptime;
                    // position packs x as float bits in the upper 32 bits and y in the lower 32;
                    // each is fed to its axis tracker together with the delta's uptime.
                    long position = nextDelta.position;
                    ((Mover) axis.xTracker).addDataPoint(Float.intBitsToFloat((int) (position >> 32)), time);
                    ((Mover) axis.yTracker).addDataPoint(Float.intBitsToFloat((int) (position & 4294967295L)), time);
                    Delta delta = (Delta) deltaHolder.value;
                    // Deltas accumulate in deltaHolder, so the value below is derived from the
                    // combined position, not from this delta alone.
                    Delta combined = delta.plus(nextDelta);
                    deltaHolder.value = combined;
                    long combinedPosition = combined.position;
                    pointHolder.value = scroller.applyDirection(scroller.toAxisValue(combinedPosition));
                    // flag is true when the new value differs from arg by more than a negligible
                    // amount.
                    flag.value = !CloseIcons.isNegligible(pointHolder.value - floatValue);
                }
                if (nextDelta != null) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 6:
                String boundary = (String) first;
                Context context2 = (Context) second;
                CounterHolder counterHolder = (CounterHolder) third;
                CounterHolder counterHolder2 = (CounterHolder) fourth;
                MutableState mutableState5 = (MutableState) fifth;
                int intValue = ((Integer) arg).intValue();
                // Only the exact string start updates the start counter; any other boundary
                // updates the end counter.
                if (boundary.equals("start")) {
                    counterHolder.setIntValue(intValue);
                } else {
                    counterHolder2.setIntValue(intValue);
                }
                int startMinutes = counterHolder.getIntValue();
                int endMinutes = counterHolder2.getIntValue();
                context2.getClass();
                SharedPreferences sharedPreferences = context2.getSharedPreferences("calbenex_silent_hours_prefs", 0);
                sharedPreferences.getClass();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.getClass();
                // Both values are clamped to the minutes of one day, 0 to 1439; for example, 1500
                // is stored as 1439 and -5 as 0, while the counters keep the unclamped values.
                edit.putInt("silent_hours_start_min", RecordCodec.coerceInInt(startMinutes, 0, 1439));
                edit.putInt("silent_hours_end_min", RecordCodec.coerceInInt(endMinutes, 0, 1439));
                edit.apply();
                // The state is cleared only after the edit has been applied.
                mutableState5.setValue(null);
                return unit;
            default:
                Owner owner = (Owner) second;
                Drawer drawer = (Drawer) third;
                Binding binding2 = (Binding) first;
                Frame frame = (Frame) fourth;
                Canvas2Holder canvas2Holder = (Canvas2Holder) fifth;
                DrawScope drawScope = (DrawScope) arg;
                // Content is drawn first so the cursor line lies on top; with zero alpha nothing
                // more is drawn.
                drawScope.drawContent();
                Layer layer = drawScope.drawLayer;
                float alpha = owner.alphaState.floatValue();
                if (alpha != 0.0f) {
                    long selection = binding2.selection;
                    int stable = TextRange.stable;
                    // The upper 32 bits of selection give its start offset, which is mapped
                    // through the drawer before the cursor rectangle is looked up.
                    int transformedOffset = drawer.mapOffset((int) (selection >> 32));
                    Bounds bounds = frame.getLayoutResult();
                    ScopeHolder rect;
                    if (bounds != null) {
                        rect = bounds.layout.getCursorRect(transformedOffset);
                    } else {
                        // Without a layout result a zero rectangle is used, giving a zero-height
                        // line at the left edge.
                        rect = new ScopeHolder(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // Stroke width is 2 converted to pixels and floored, with a minimum of 1; for
                    // example, 5.25 px gives 5.
                    float floor = (float) Math.floor(drawScope.toPx(2.0f));
                    if (floor < 1.0f) {
                        floor = 1.0f;
                    }
                    float left = rect.left;
                    float lineX = floor / 2.0f;
                    // x is the cursor's left plus half a stroke, clamped to stay half a stroke
                    // inside each edge of the layer; with width 5 and a 100 px layer, the range is
                    // 2.5 to 97.5.
                    float x = left + lineX;
                    float maxX = Float.intBitsToFloat((int) (layer.getSize() >> 32)) - lineX;
                    if (x > maxX) {
                        x = maxX;
                    }
                    // The lower bound is applied last, so it wins when the layer is narrower than
                    // one stroke.
                    if (!(x < lineX)) {
                        lineX = x;
                    }
                    int roundedWidth = (int) floor;
                    // Odd stroke widths are centred on a half pixel to keep the line sharp
                    if (roundedWidth % 2 == 1) {
                        lineX = ((float) Math.floor(lineX)) + 0.5f;
                    } else {
                        // Even widths sit on a whole pixel: at x 10.3, width 5 gives 10.5 and
                        // width 2 gives 10.
                        lineX = (float) Math.rint(lineX);
                    }
                    float top = rect.top;
                    // start and end pack x in the upper 32 bits and y in the lower 32, as raw
                    // float bits.
                    long start = (((long) Float.floatToRawIntBits(lineX)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    float bottom = rect.bottom;
                    long end = (((long) Float.floatToRawIntBits(lineX)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L);
                    Canvas2 canvas = layer.drawParams.canvas;
                    PaintHolder strokePaint = layer.strokePaint;
                    // The stroke paint is created once and cached on the layer for later draws.
                    if (strokePaint == null) {
                        strokePaint = ModifierFactory.createPaint();
                        strokePaint.setStyle(1);
                        layer.strokePaint = strokePaint;
                    }
                    Paint paint = strokePaint.paint;
                    // canvas2Holder applies its brush with the cursor alpha and the layer size
                    // before the fixed stroke settings below.
                    canvas2Holder.applyTo(alpha, layer.getSize(), strokePaint);
                    // Each property is set only when it differs from the wanted value.
                    if (!CoroutineLauncher.areEqual(strokePaint.colorFilter, null)) {
                        strokePaint.setColorFilter(null);
                    }
                    if (strokePaint.blendMode != 3) {
                        strokePaint.setBlendMode(3);
                    }
                    if (paint.getStrokeWidth() != floor) {
                        strokePaint.setStrokeWidth(floor);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (strokePaint.getStrokeCap() != 0) {
                        strokePaint.setStrokeCap(0);
                    }
                    if (strokePaint.getStrokeJoin() != 0) {
                        strokePaint.setStrokeJoin(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        strokePaint.setFilterQuality(1);
                    }
                    canvas.drawLine(start, end, strokePaint);
                }
                return unit;
        }
    }
}
