/*
 * Send action whose behavior is fixed by the constructor used. Kind 0 validates an MMS and hands
 * it to a send callback, kind 1 launches an AppStartupLambda coroutine, and kind 2 sends typed
 * text through the view model's scope. The untyped target, content, extras and handler fields hold
 * different types per kind and run casts them back, so each kind must be built only by its own
 * constructor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SubmitTask implements ActionCallback {
    /**
     * Set to 2, 1 and 0 by the three constructors in order; run treats any value other than 0 and
     * 1 as kind 2.
     */
    public final byte kind;

    /**
     * An address String for kinds 0 and 1; the text MutableState for kind 2.
     */
    public final Object target;

    /**
     * The message body for kinds 0 and 1; the sending-flag MutableState for kind 2.
     */
    public final Object content;

    /**
     * The attachment list for kinds 0 and 1; for kind 2, an AtomicBoolean passed to SendCallback.
     */
    public final Object extras;

    public final Context context;

    /**
     * A ComposableLambda send callback for kind 0, a CoroutineScope for kind 1, and an extra
     * MutableState for kind 2.
     */
    public final Object handler;
    /**
     * Kinds 0 and 1 reset it to false before their work starts, while kind 2 reads its value as a
     * List.
     */
    public final MutableState loading;
    public final MutableState selected;
    public final MutableState error;
    public final CalbeNexViewModel viewModel;

    public SubmitTask(CalbeNexViewModel viewModel, MutableState loading, MutableState selected, MutableState error, MutableState target, MutableState content, AtomicBoolean extras, Context context, MutableState handler) {
        this.kind = 2;
        this.viewModel = viewModel;
        this.loading = loading;
        this.selected = selected;
        this.error = error;
        this.target = target;
        this.content = content;
        this.extras = extras;
        this.context = context;
        this.handler = handler;
    }

    public SubmitTask(CoroutineScope handler, MutableState loading, Context context, String target, String content, List extras, CalbeNexViewModel viewModel, MutableState selected, MutableState error) {
        this.kind = 1;
        this.handler = handler;
        this.loading = loading;
        this.context = context;
        this.target = target;
        this.content = content;
        this.extras = extras;
        this.viewModel = viewModel;
        this.selected = selected;
        this.error = error;
    }

    public SubmitTask(CalbeNexViewModel viewModel, String target, String content, List extras, Context context, ComposableLambda handler, MutableState loading, MutableState selected, MutableState error) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.target = target;
        this.content = content;
        this.extras = extras;
        this.context = context;
        this.handler = handler;
        this.loading = loading;
        this.selected = selected;
        this.error = error;
    }

    @Override
    public final Object run() {
        byte kind = this.kind;
        MutableState error = this.error;
        Unit unit = Unit.INSTANCE;
        Object handler = this.handler;
        Object extras = this.extras;
        Object content = this.content;
        Object target = this.target;
        MutableState loading = this.loading;
        switch (kind) {
            case 0: {
                String address = (String) target;
                String body = (String) content;
                List attachments = (List) extras;
                ComposableLambda onSend = (ComposableLambda) handler;
                loading.setValue(Boolean.FALSE);
                CalbeNexViewModel viewModel = this.viewModel;
                // A non-null result is an error message; it is shown as a toast with duration 1
                // and nothing is sent.
                String failure = viewModel.validateMmsSend(address, body, attachments);
                Context context = this.context;
                if (failure != null) {
                    Toast.makeText(context, failure, 1).show();
                } else {
                    MutableState selected = this.selected;
                    // On success the selection becomes empty, the error text is cleared and an
                    // empty draft is saved for the address before onSend runs.
                    EmptyList empty = EmptyList.INSTANCE;
                    selected.setValue(empty);
                    error.setValue("");
                    DraftStore.INSTANCE.saveDraft(context, address, "");
                    FlowState attachmentState = viewModel.attachmentState;
                    attachmentState.compareAndSetState(null, empty);
                    onSend.invoke(body, attachments, new BackgroundTask(viewModel, address, body, attachments, (byte) 9));
                }
                return unit;
            }
            case 1: {
                CoroutineScope scope = (CoroutineScope) handler;
                String address = (String) target;
                String body = (String) content;
                List attachments = (List) extras;
                loading.setValue(Boolean.FALSE);
                // The coroutine receives the context, address, body, attachments, view model, and
                // the selected and error states.
                CoroutineLauncher.launch(scope, null, null, new AppStartupLambda(this.context, null, address, body, attachments, this.viewModel, this.selected, error, null), 3);
                return unit;
            }
            default: {
                MutableState text = (MutableState) target;
                MutableState sending = (MutableState) content;
                AtomicBoolean guard = (AtomicBoolean) extras;
                MutableState extraState = (MutableState) handler;
                // A non-empty list with a selected editor state sets error to true. Otherwise
                // sending needs non-empty text and a selected editor state, and when neither
                // condition holds nothing happens.
                boolean empty = ((List) loading.getValue()).isEmpty();
                MutableState selected = this.selected;
                if (!empty && (EditorState) selected.getValue() != null) {
                    error.setValue(Boolean.TRUE);
                } else if (((String) text.getValue()).length() > 0 && (EditorState) selected.getValue() != null) {
                    // The sending flag is raised before the coroutine starts; both it and the
                    // Setter built on it are handed to the coroutine.
                    sending.setValue(Boolean.TRUE);
                    EditorState editorState = (EditorState) selected.getValue();
                    String address = editorState.address;
                    String body = (String) text.getValue();
                    CalbeNexViewModel viewModel = this.viewModel;
                    SendCallback callback = new SendCallback(guard, selected, this.context, extraState, text, sending, viewModel);
                    Setter setter = new Setter(sending, (byte) 0);
                    Application application = viewModel.application;
                    // The outgoing signature is applied to the body before launch, so the
                    // coroutine receives the final text.
                    String outgoing = TextNormalizer.applyOutgoingSignature(application, body);
                    CoroutineLauncher.launch(UiComponents.getViewModelScope(viewModel), null, null, new Coroutine(viewModel, address, outgoing, callback, setter, application, null), 3);
                }
                return unit;
            }
        }
    }
}
