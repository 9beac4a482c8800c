/*
 * Runs one of two no-argument actions chosen by caseIndex, both working on MutableState fields
 * whose content type depends on the constructor. Case 0 either calls clearPending on the view
 * model while errorMessage holds a non-null String, or steps a navigation state back one level.
 * Case 1 builds a task for each request whose id is in a selection Set, then resets the flags and
 * the selection. Both return Unit.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SearchStateUpdater implements ActionCallback {

    public final byte caseIndex;

    public final MutableState uiState;

    public final MutableState errorMessage;

    public final CalbeNexViewModel viewModel;

    public final MutableState hasSelection;

    public final MutableState pendingMessage;

    /**
     * Case 0: errorMessage and pendingMessage hold nullable Strings, uiState a NavigationState and
     * hasSelection a Boolean.
     */
    public SearchStateUpdater(CalbeNexViewModel calbeNexViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        caseIndex = 0;
        viewModel = calbeNexViewModel;
        errorMessage = mutableState;
        uiState = mutableState2;
        hasSelection = mutableState3;
        pendingMessage = mutableState4;
    }

    /**
     * Case 1: errorMessage and pendingMessage hold Booleans, uiState the List of CategoryRequest
     * items and hasSelection the Set of selected ids.
     */
    public SearchStateUpdater(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CalbeNexViewModel calbeNexViewModel, MutableState mutableState4) {
        caseIndex = 1;
        errorMessage = mutableState;
        uiState = mutableState2;
        hasSelection = mutableState3;
        viewModel = calbeNexViewModel;
        pendingMessage = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return handleBlock0_eventType();
            case 1:
            default:
                return handleBlock1_getAccentColor();
        }
    }

private Object handleBlock0_eventType() {
    if ((String) errorMessage.getValue() != null) {
        viewModel.clearPending();
    } else {
        // Back steps: OverviewState goes to EmptyState; OverviewChildState and OverviewEditState
        // go to OverviewState; ChooserState goes to ChooserParentState when hasSelection is true
        // and to EmptyState otherwise.
        if ((NavigationState) uiState.getValue() instanceof OverviewState) {
            uiState.setValue(EmptyState.INSTANCE);
        } else if ((NavigationState) uiState.getValue() instanceof OverviewChildState) {
            uiState.setValue(OverviewState.INSTANCE);
        } else if ((NavigationState) uiState.getValue() instanceof OverviewEditState) {
            uiState.setValue(OverviewState.INSTANCE);
        } else if ((NavigationState) uiState.getValue() instanceof ChooserState) {
            uiState.setValue(((Boolean) hasSelection.getValue()).booleanValue() ? ChooserParentState.INSTANCE : EmptyState.INSTANCE);
        } else if ((NavigationState) uiState.getValue() instanceof ChooserChildState && (String) pendingMessage.getValue() != null) {
            pendingMessage.setValue(null);
            uiState.setValue(ChooserState.INSTANCE);
        } else {
            uiState.setValue(EmptyState.INSTANCE);
        }
    }
    return Unit.INSTANCE;
}

    private Object handleBlock1_getAccentColor() {
        errorMessage.setValue(Boolean.FALSE);
        List requests = (List) uiState.getValue();
        // Filtering reads hasSelection, so it must run before hasSelection is replaced with
        // ArrayOption.EMPTY at the end. For example, requests with ids 1, 2 and 3 and a selection
        // of {2, 3} yield two tasks.
        ArrayList selected = new ArrayList();
        for (Object obj : requests) {
            CategoryRequest request = (CategoryRequest) obj;
            if (((Set) hasSelection.getValue()).contains(request.id)) {
                selected.add(obj);
            }
        }
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            CategoryRequest selectedRequest = (CategoryRequest) it.next();
            // These getClass calls throw NullPointerException for a null view model or request
            // before any task is built.
            viewModel.getClass();
            selectedRequest.getClass();
            // Each selected request gets its own CalbeNexSuspendTask with code 6, passed to
            // BuildersKt__Builders_commonKt.x together with the view model's scope.
            BuildersKt__Builders_commonKt.x(UiComponents.getViewModelScope(viewModel), null, null, new CalbeNexSuspendTask(viewModel, selectedRequest, null, (byte) 6), 3);
        }

        pendingMessage.setValue(Boolean.FALSE);
        hasSelection.setValue(ArrayOption.EMPTY);
        return Unit.INSTANCE;
    }

}
