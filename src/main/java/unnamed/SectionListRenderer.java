/*
 * Fills a lazy list with a fixed "header" item first, then one item per SenderEntry keyed by its
 * id. When layoutState is 2, each entry's category id is resolved from the shared selection map
 * and states. A header item keyed hdr_<id> is then inserted whenever that id differs from the
 * previous entry's. Every row renderer receives its index, the whole list and the same shared
 * state objects, so rows and headers read one common set of states.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class SectionListRenderer implements ActionBlock {
    public final List items;
    public final ComposableLambda composer;
    public final CounterHolder layoutState;
    public final HashMap selectionMap;
    public final MutableState expandedState;
    public final ArrayList childNodes;
    public final MutableState scrollState;
    public final boolean enabled;
    public final CalbeNexViewModel theme;
    public final ActionBlock leadingRenderer;
    public final ActionBlock trailingRenderer;
    public final Context context;
    public final MutableState focusState;
    public final MutableState hoverState;
    public final CounterHolder pressState;

    public SectionListRenderer(List list, ComposableLambda composer, CounterHolder layoutState, HashMap map, MutableState mutableState, ArrayList arrayList, MutableState mutableState2, boolean z, CalbeNexViewModel theme, ActionBlock actionBlock, ActionBlock actionBlock2, Context context, MutableState mutableState3, MutableState mutableState4, CounterHolder counterHolder) {
        this.items = list;
        this.composer = composer;
        this.layoutState = layoutState;
        this.selectionMap = map;
        this.expandedState = mutableState;
        this.childNodes = arrayList;
        this.scrollState = mutableState2;
        this.enabled = z;
        this.theme = theme;
        this.leadingRenderer = actionBlock;
        this.trailingRenderer = actionBlock2;
        this.context = context;
        this.focusState = mutableState3;
        this.hoverState = mutableState4;
        this.pressState = counterHolder;
    }

    @Override // unnamed.ActionBlock
    public final Object execute(Object obj) {
        ComposeBuilder lazyListScope = (ComposeBuilder) obj;
        lazyListScope.getClass();
        HeaderComposer hiltComposerFactory = new HeaderComposer(this.composer, (byte) 4);
        ComposeBuilder.item(lazyListScope, "header", new ComposableLambda(-2110923312, true, hiltComposerFactory));
        int i = this.layoutState.getIntValue();
        List list = this.items;
        HashMap map = this.selectionMap;
        MutableState keyboardCtrl = this.expandedState;
        ArrayList arrayList = this.childNodes;
        MutableState mutableState = this.scrollState;
        // Only group headers use mapK, and they are emitted only in mode 2, so other modes get an
        // empty map.
        Map mapK = i == 2 ? RecordCodec.buildMap(new ExecutorHolder(list, map, keyboardCtrl, arrayList, mutableState)) : EmptyMap.instance;
        Iterator it = list.iterator();
        int i2 = 0;
        // Because this starts at -1, the first entry always opens a header unless its category id
        // is -1.
        int iIntValue = -1;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            // i2 turns negative only after int overflow past Integer.MAX_VALUE entries. That case
            // is reported through ListFactory.throwIndexOverflow.
            if (i2 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            SenderEntry senderEntry = (SenderEntry) next;
            // A section header is emitted whenever the category changes in grouped mode.
            if (this.layoutState.getIntValue() == 2) {
                int iResolveCategoryId = CalbeNexUiKt.resolveCategoryId(map, keyboardCtrl, arrayList, mutableState, senderEntry.id);
                // Headers mark runs of equal ids. Categories 3, 3, 5 produce hdr_3, the two
                // entries, hdr_5, then the third entry.
                if (iResolveCategoryId != iIntValue) {
                    String strK = ComposeText.concat("hdr_", iResolveCategoryId);
                    GroupRenderer hiltVmFactory = new GroupRenderer(arrayList, mapK, iResolveCategoryId);
                    ComposeBuilder.item(lazyListScope, strK, new ComposableLambda(1803648997, true, hiltVmFactory));
                    iIntValue = iResolveCategoryId;
                }
            }
            String str = senderEntry.id;
            // Each row gets its zero-based position and the full list, along with all the shared
            // states and both renderers.
            ChatBubbleItem hiltComposerFactory2 = new ChatBubbleItem(i2, list, senderEntry, this.layoutState, map, keyboardCtrl, arrayList, mutableState, this.enabled, this.theme, this.leadingRenderer, this.trailingRenderer, this.context, this.focusState, this.hoverState, this.pressState);
            ComposeBuilder.item(lazyListScope, str, new ComposableLambda(2103757083, true, hiltComposerFactory2));
            i2 = i3;
        }
        return Unit.instance;
    }
}
