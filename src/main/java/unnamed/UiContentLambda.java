/*
 * A single content function whose invoke runs one of several composable bodies, picked by kind and
 * fed with the captured object and the int value given at construction. invoke expects a Composer
 * first and an Integer of change flags second. Kinds 1 to 5 emit content only when composer.R
 * accepts the flags, and otherwise call composer.U(). Two extra constructors fix the kind at 1 and
 * at 6.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.List;

public final class UiContentLambda implements ContentFunction {
    public final byte kind;
    public final Object captured;
    /**
     * Its role depends on kind: the plural count in kind 1, the IndexHandler argument in kind 2,
     * the trash count in kind 3, a global item index in kinds 4 and 5, and the base of the passed
     * flags in kind 0 and the default branch.
     */
    public final int value;

    public UiContentLambda(Object captured, int value, byte kind) {
        this.kind = kind;
        this.captured = captured;
        this.value = value;
    }

    @Override // unnamed.ContentFunction
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        int i = this.value;
        Object target = this.captured;
        switch (this.kind) {
            case 0: {
                ArchiveEmptyArgs emptyArgs = (ArchiveEmptyArgs) target;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                // i | 1 sets the lowest bit before mixBits, so a value of 6 is passed as 7. The
                // change flags are only checked to be an Integer here.
                ArchiveUi.ArchiveEmptyState(emptyArgs, composer, TextAndFontUtils.mixBits(i | 1));
                return unit;
            }
            case 1: {
                PluralInfo pluralInfo = (PluralInfo) target;
                Composer composer = (Composer) obj;
                int flags = (Integer) changed;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    // i serves both as the plural quantity and as the second format argument,
                    // after the category label.
                    ButtonKt.ButtonText(StringResources.pluralString(R.plurals.bulk_delete_category_text, i, new Object[]{pluralInfo.label, Integer.valueOf(i)}, composer), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                StateHolder stateHolder = (StateHolder) target;
                Composer composer = (Composer) obj;
                int flags = (Integer) changed;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    boolean stateChanged = composer.f(stateHolder);
                    Object callback = composer.O();
                    // The stored callback is reused unless composer.f reports a change in
                    // stateHolder or the slot still holds the default instance. Only in those
                    // cases is a new StateCallback built and handed to j0.
                    if (stateChanged || callback == DefaultInstances.defaultInstance) {
                        callback = new StateCallback(stateHolder, (byte) 11);
                        composer.j0(callback);
                    }
                    AppUtilsKt.ShowScaffold((ActionCallback) callback, null, false, null, null, null, UiHelpers.rememberCachedValue(23361010, new IndexHandler(i, (byte) 3), composer), composer, 805306368, 510);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 3: {
                SimilarGroup similarGroup = (SimilarGroup) target;
                Composer composer = (Composer) obj;
                int flags = (Integer) changed;
                if (composer.R(1 & flags, (flags & 3) != 2)) {
                    List list = similarGroup.similar;
                    String text;
                    // An empty similar list gives the learn prompt naming the sender. Otherwise, i
                    // > 0 gives the trash text with the list size and i, so 3 similar items and i
                    // = 2 pass (3, 2). Failing both, the plain strip text gets the size. Each
                    // branch sits between its own a0 key and p(false).
                    if (list.isEmpty()) {
                        composer.a0(-453413927);
                        String learnPrompt = StringResources.getString(R.string.similar_learn_prompt, new Object[]{CloseIcons.displayName(similarGroup.sender)}, composer);
                        composer.p(false);
                        text = learnPrompt;
                    } else if (i > 0) {
                        composer.a0(-453410700);
                        String trashText = StringResources.getString(R.string.similar_strip_trash, new Object[]{Integer.valueOf(list.size()), Integer.valueOf(i)}, composer);
                        composer.p(false);
                        text = trashText;
                    } else {
                        composer.a0(-453407867);
                        String stripText = StringResources.getString(R.string.similar_strip, new Object[]{Integer.valueOf(list.size())}, composer);
                        composer.p(false);
                        text = stripText;
                    }
                    ButtonKt.ButtonText(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 4: {
                LazyItemAdapter lazyItemAdapter = (LazyItemAdapter) target;
                Composer composer = (Composer) obj;
                int flags = (Integer) changed;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    LazyInterval interval = lazyItemAdapter.itemProvider.intervals.intervalAt(i);
                    // i counts across all items, so subtracting the interval's start gives the
                    // position inside that interval; for example, start 10 and i = 13 give 3.
                    int localIndex = i - interval.startIndex;
                    ((LazyItemContent) interval.content).composable.m(LazyItemDefaults.scope, Integer.valueOf(localIndex), composer, 6);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 5: {
                LazyItemOwner lazyItemOwner = (LazyItemOwner) target;
                Composer composer = (Composer) obj;
                int flags = (Integer) changed;
                if (composer.R(flags & 1, (flags & 3) != 2)) {
                    // Performs the same interval lookup as kind 4, but passes the owner's content
                    // instead of the shared scope.
                    LazyInterval interval = lazyItemOwner.provider.intervals.intervalAt(i);
                    ((LazyItemContentHolder) interval.content).composable.m(lazyItemOwner.content, i - interval.startIndex, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
            // Handles kind 6 as well as any kind value that the cases above do not match.
            default: {
                Modifier2 modifier2 = (Modifier2) target;
                ComposableBlock defaultBlock = ComposeConstants.defaultLambda;
                Composer composer = (Composer) obj;
                ((Integer) changed).getClass();
                FontTypefaceLoader.snackbarPane(modifier2, composer, TextAndFontUtils.mixBits(i | 1));
                return unit;
            }
        }
    }

    /**
     * Builds a kind 1 instance: the plural button text for count i with the category label.
     */
    public UiContentLambda(int i, PluralInfo pluralInfo) {
        this.kind = (byte) 1;
        this.value = i;
        this.captured = pluralInfo;
    }

    /**
     * Builds a kind 6 instance, which invoke handles in its default branch.
     */
    public UiContentLambda(Modifier2 modifier2, int i) {
        this.kind = (byte) 6;
        ComposableBlock defaultBlock = ComposeConstants.defaultLambda;
        this.captured = modifier2;
        this.value = i;
    }
}
