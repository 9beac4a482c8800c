/*
 * Draws one message row inside a composable content block. Each call reads the current state
 * values and works out the code text, the selected value, the white-list flag and the row's
 * position among the parts of a long message. It then builds or reuses ten callback objects, each
 * keyed on the row and the values it captures, and passes everything to AppUtilsKt.drawMessageRow.
 * State holders are read again on every invocation, so a change in their values shows up in the
 * next call.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds captured values only; every field is set once in the constructor and read in invoke.
 */
public final class ContentLambda3 implements ContentFunction {
    public final Context $context;
    public final boolean $disableAllInteractions;
    public final ContentFunction $onClick;
    public final ActionBlock $onResend;
    public final ActionBlock $onShowResend$delegate;
    public final StateSource $otpAutofillEnabled$delegate;
    public final MessageRecord $row;
    public final StateSource $selectedCodeMapState$delegate;
    /**
     * Used below as this row's index within $smsLongMessages to pick its position.
     */
    public final int $simId;
    public final StateSource $simNameOrder$delegate;
    public final StateSource $simSlotOrder$delegate;
    public final List $smsLongMessages;
    public final MutableState $sourceForWhiteList$delegate;
    public final MutableState $sourceForWhiteList1;
    public final MutableState $sourceForWhiteList2;
    public final CalbeNexViewModel $viewModel;

    public ContentLambda3(MessageRecord row, int simId, List smsLongMessages, Context context, boolean disableAllInteractions, ActionBlock onShowResend, CalbeNexViewModel viewModel, ContentFunction onClick, ActionBlock onResend, StateSource otpAutofillEnabled, StateSource simSlotOrder, StateSource simNameOrder, StateSource selectedCodeMapState, MutableState sourceForWhiteList, MutableState sourceForWhiteList1, MutableState sourceForWhiteList2) {
        this.$row = row;
        this.$simId = simId;
        this.$smsLongMessages = smsLongMessages;
        this.$context = context;
        this.$disableAllInteractions = disableAllInteractions;
        this.$onShowResend$delegate = onShowResend;
        this.$viewModel = viewModel;
        this.$onClick = onClick;
        this.$onResend = onResend;
        this.$otpAutofillEnabled$delegate = otpAutofillEnabled;
        this.$simSlotOrder$delegate = simSlotOrder;
        this.$simNameOrder$delegate = simNameOrder;
        this.$selectedCodeMapState$delegate = selectedCodeMapState;
        this.$sourceForWhiteList$delegate = sourceForWhiteList;
        this.$sourceForWhiteList1 = sourceForWhiteList1;
        this.$sourceForWhiteList2 = sourceForWhiteList2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The first argument is the lowest flag bit, and the second is false only when the two low
        // bits equal 2; for example changed = 2 gives 0 and false, while changed = 3 gives 1 and
        // true. When this check returns false, the row is neither built nor drawn.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            // Stays empty unless OTP autofill is on; then it holds the $simSlotOrder value,
            // trimmed and passed through TextNormalizer.normalize.
            String code = "";
            if (ComposeUiUtils.readBooleanValue(this.$otpAutofillEnabled$delegate)) {
                code = TextNormalizer.normalize(StringUtils.trim((String) this.$simSlotOrder$delegate.getValue()).toString());
            }

            // The code map is keyed by sender. A hit here wins over the stored per-sender
            // selection, which in turn wins over the default of 0.
            Map codeMap = (Map) this.$simNameOrder$delegate.getValue();
            MessageRecord row = this.$row;
            String sender = row.sender;
            KeyedValue entry = (KeyedValue) codeMap.get(sender);
            int selectedValue;
            // Worked case: an entry with the pair (3, 7) gives 3 for an OTP_2FA row and 7 for any
            // other category.
            if (entry != null) {
                selectedValue = ((Number) entry.first).intValue();
                int secondValue = ((Number) entry.second).intValue();
                // Only OTP_2FA messages use the first value of the pair
                if (!ComposeDefaults.matchesKey(row.category, "OTP_2FA")) {
                    selectedValue = secondValue;
                }
            } else {
                // Fallback when the code map has no entry for this sender; if this key is also
                // missing, the value stays at 0.
                Integer stored = (Integer) ((Map) this.$selectedCodeMapState$delegate.getValue()).get(sender);
                if (stored != null) {
                    selectedValue = stored.intValue();
                } else {
                    selectedValue = 0;
                }
            }

            MutableState whiteListState = this.$sourceForWhiteList$delegate;
            // True when the sender appears in the current white-list set.
            boolean whitelisted = ((Set) whiteListState.getValue()).contains(sender);
            int size = this.$smsLongMessages.size();
            PositionType position;
            // A single part or an empty list counts as ONLY. With three parts, index 0 is FIRST,
            // index 2 is LAST and index 1 is MIDDLE.
            if (size <= 1) {
                position = PositionType.ONLY;
            } else {
                int simId = this.$simId;
                if (simId == 0) {
                    position = PositionType.FIRST;
                } else if (simId == size - 1) {
                    position = PositionType.LAST;
                } else {
                    position = PositionType.MIDDLE;
                }
            }

            Context context = this.$context;
            // Permission is checked against the sender on every call and is not remembered.
            boolean permitted = PermissionCheck.hasPermission(context, sender);
            MutableState nameCache = this.$sourceForWhiteList1;
            boolean disableAll = this.$disableAllInteractions;
            // The bitwise | makes both composer calls run even when the first already returns
            // true; every later check follows the same pattern.
            boolean rowChanged = composer.g(disableAll) | composer.h(row);
            ActionBlock onShowResend = this.$onShowResend$delegate;
            boolean onShowResendChanged = composer.f(onShowResend);
            // A new ContentEffect is built when either flag is set or when the composer gives back
            // the default instance, and it is then handed to composer.j0; otherwise the object
            // returned here is reused. The white-list state it captures is not among the checked
            // values.
            Object remembered = composer.O();
            if (rowChanged | onShowResendChanged || remembered == DefaultInstances.defaultInstance) {
                remembered = new ContentEffect(disableAll, row, onShowResend, whiteListState);
                composer.j0(remembered);
            }

            ActionCallback interactionCallback = (ActionCallback) remembered;
            MutableState cacheState = this.$sourceForWhiteList2;
            CalbeNexViewModel viewModel = this.$viewModel;
            boolean viewModelChanged = composer.h(viewModel);
            boolean rowChangedAgain = composer.h(row);
            remembered = composer.O();
            if (viewModelChanged | rowChangedAgain || remembered == DefaultInstances.defaultInstance) {
                // EffectFactory is built three times with the same view model and row. Only the
                // byte tag 2, 3 or 4 tells them apart, and each one has its own check and its own
                // object.
                remembered = new EffectFactory(viewModel, row, (byte) 2);
                composer.j0(remembered);
            }

            ActionCallback firstViewModelCallback = (ActionCallback) remembered;
            ContentFunction onClick = this.$onClick;
            boolean onClickChanged = composer.f(onClick);
            boolean rowChangedForClick = composer.h(row);
            remembered = composer.O();
            if (onClickChanged | rowChangedForClick || remembered == DefaultInstances.defaultInstance) {
                // ProviderFactory2 is used twice: with tag 12 here for the click handler, and with
                // tag 11 below for the context. Both results are cast to ActionBlock rather than
                // ActionCallback.
                remembered = new ProviderFactory2(onClick, row, (byte) 12);
                composer.j0(remembered);
            }

            ActionBlock clickAction = (ActionBlock) remembered;
            boolean rowChangedForContext = composer.h(row);
            boolean contextChanged = composer.h(context);
            remembered = composer.O();
            if (rowChangedForContext | contextChanged || remembered == DefaultInstances.defaultInstance) {
                // Captures nameCache, which is not part of the check, so only a new row or a new
                // context leads to a new object.
                remembered = new ContextEffect(row, context, nameCache);
                composer.j0(remembered);
            }

            ActionCallback contextCallback = (ActionCallback) remembered;
            CalbeNexViewModel secondViewModel = this.$viewModel;
            boolean secondViewModelChanged = composer.h(secondViewModel);
            boolean rowChangedForSecond = composer.h(row);
            remembered = composer.O();
            if (secondViewModelChanged | rowChangedForSecond || remembered == DefaultInstances.defaultInstance) {
                remembered = new EffectFactory(secondViewModel, row, (byte) 3);
                composer.j0(remembered);
            }

            ActionCallback secondViewModelCallback = (ActionCallback) remembered;
            boolean rowChangedForCache = composer.h(row);
            remembered = composer.O();
            // Depends only on the row; the captured cache state is not checked.
            if (rowChangedForCache || remembered == DefaultInstances.defaultInstance) {
                remembered = new StateEffect(row, cacheState, (byte) 2);
                composer.j0(remembered);
            }

            ActionCallback cacheCallback = (ActionCallback) remembered;
            CalbeNexViewModel thirdViewModel = this.$viewModel;
            boolean thirdViewModelChanged = composer.h(thirdViewModel);
            boolean rowChangedForThird = composer.h(row);
            remembered = composer.O();
            if (thirdViewModelChanged | rowChangedForThird || remembered == DefaultInstances.defaultInstance) {
                remembered = new EffectFactory(thirdViewModel, row, (byte) 4);
                composer.j0(remembered);
            }

            ActionCallback thirdViewModelCallback = (ActionCallback) remembered;
            ActionBlock onResend = this.$onResend;
            boolean onResendChanged = composer.f(onResend);
            boolean rowChangedForResend = composer.h(row);
            remembered = composer.O();
            if (onResendChanged | rowChangedForResend || remembered == DefaultInstances.defaultInstance) {
                remembered = new ProviderEffect(onResend, row, (byte) 0);
                composer.j0(remembered);
            }

            ActionCallback resendCallback = (ActionCallback) remembered;
            boolean contextChangedAgain = composer.h(context);
            boolean rowChangedForContextAction = composer.h(row);
            remembered = composer.O();
            if (contextChangedAgain | rowChangedForContextAction || remembered == DefaultInstances.defaultInstance) {
                remembered = new ProviderFactory2(context, row, (byte) 11);
                composer.j0(remembered);
            }

            ActionBlock contextAction = (ActionBlock) remembered;
            boolean rowChangedForWhiteList = composer.h(row);
            remembered = composer.O();
            if (rowChangedForWhiteList || remembered == DefaultInstances.defaultInstance) {
                // The white-list handler depends only on the row and uses tag 1, while the cache
                // handler above uses tag 2 with a different state.
                remembered = new StateEffect(row, whiteListState, (byte) 1);
                composer.j0(remembered);
            }

            ActionCallback whiteListCallback = (ActionCallback) remembered;
            // Reads $row and $disableAllInteractions from the fields again; both match the locals
            // used above. The last argument is passed as 0.
            AppUtilsKt.drawMessageRow(this.$row, code, selectedValue, interactionCallback, firstViewModelCallback, clickAction, contextCallback, secondViewModelCallback, cacheCallback, thirdViewModelCallback, resendCallback, permitted, contextAction, this.$disableAllInteractions, whitelisted, whiteListCallback, position, composer, 0);
        } else {
            composer.U();
        }

        // Returned on both branches, whether or not the row was drawn.
        return Unit.INSTANCE;
    }
}
