/*
 * Packs one deferred step into a single Action. execute switches on kind and casts its three
 * Object slots to whatever types that branch needs, so each slot must hold exactly those types or
 * a ClassCastException follows. Kinds 0 to 4 each have a case. Any other value, including negative
 * bytes, falls to the default branch, which updates PositionCache. Values held in MutableState
 * slots are read when execute runs, not when the task is built.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class ActionTask implements Action {
    public final byte kind;
    public final Object target;
    public final Object argument;
    public final Object second;

    public ActionTask(Object target, Object argument, Object second, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.second = second;
    }

    /**
     * Fixes kind 5, which lands in the default branch. Note the slot order: counter goes into
     * second and pagerHolder into argument, which is how the default branch reads them.
     */
    public ActionTask(String key, MutableState counter, MutableState pagerHolder) {
        this.kind = 5;
        this.target = key;
        this.second = counter;
        this.argument = pagerHolder;
    }

    @Override
    public void execute() {
        byte kind = this.kind;
        Object second = this.second;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                StateObserver observer = (StateObserver) argument;
                LifecycleOwner owner = (LifecycleOwner) target;
                owner.g().f(observer);
                UiHelpers.clearPendingSend((MutableState) second);
                return;
            case 1:
                DraftStore draftStore = DraftStore.INSTANCE;
                Context context = (Context) target;
                String draftKey = (String) argument;
                draftStore.saveDraft(context, draftKey, (String) ((MutableState) second).getValue());
                return;
            case 2:
                // Acts only while the boolean state is true; a null value there would fail on
                // unboxing.
                if (((Boolean) ((MutableState) second).getValue()).booleanValue()) {
                    ((CalbeNexViewModel) target).update(StateFactory.fromText((String) argument));
                    return;
                }
                return;
            case 3:
                EventObserver eventObserver = (EventObserver) argument;
                LifecycleOwner eventOwner = (LifecycleOwner) target;
                eventOwner.g().f(eventObserver);
                Registration registration = (Registration) ((FailedCountRef) second).value;
                // The registration held by the ref may be null, and then only the observer step
                // runs.
                if (registration != null) {
                    registration.dispose();
                }
                return;
            case 4:
                SaveableStates states = (SaveableStates) target;
                Object removed = states.registries.remove(argument);
                StateRegistry registry = (StateRegistry) second;
                // The key's entry is removed either way. Saving happens only when the removed
                // entry is this very registry instance, compared by identity rather than equals.
                if (removed == registry) {
                    Map savedStates = states.savedStates;
                    Map saved = registry.performSave();
                    // An empty save removes the key from savedStates instead of storing an empty
                    // map.
                    if (saved.isEmpty()) {
                        savedStates.remove(argument);
                        return;
                    } else {
                        savedStates.put(argument, saved);
                        return;
                    }
                }
                return;
            default:
                MutableState pagerHolder = (MutableState) argument;
                String key = (String) target;
                int mode = ((Number) ((MutableState) second).getValue()).intValue();
                // Mode 0 caches a KeyedValue for key; any other mode, say 2, removes key from
                // PositionCache.entries.
                if (mode == 0) {
                    KeyedValue keyedValue = new KeyedValue(((PagerState) pagerHolder.getValue()).g(), ((PagerState) pagerHolder.getValue()).e.c.h());
                    PositionCache.entries.put(key, keyedValue);
                    return;
                }

                PositionCache.entries.remove(key);
                return;
        }
    }
}
