/*
 * Serves two roles chosen by the constructor, and the generic fields hold different things in
 * each. In mode 1 it is a callback taking two booleans. It reads the current selection and resets
 * three dialog states. If confirmed, it adds a rule for each sender entry found and marks each
 * name as spam, and in either case it starts a SelectionUpdateTask. In mode 0 it composes a group
 * of buttons for one message: a primary button, then optional secondary, report,
 * blocked-or-warning, learned-rule and extra buttons, and a final button bound to firstFilter.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class VetoScreenContent implements et0 {
    /**
     * Set to 0 by the message-button constructor and to 1 by the list constructor; any value other
     * than 1 takes the button path in g.
     */
    public final byte mode;
    public final Object items;
    public final Object names;
    public final Object state;
    public final Object firstFilter;
    public final Object secondFilter;
    public final Object info;
    public final Object context;
    public final Object viewModel;

    /**
     * Mode 0 fields: items is the primary click action, names an optional secondary action, and
     * state the action passed to the report handler. firstFilter is the action shown as the last
     * button and also handed to the blocked, warning and rule handlers. secondFilter is an
     * optional extra action, and viewModel an optional learned rule.
     */
    public VetoScreenContent(ps0 items, MessageRecord info, ps0 names, Context context, ps0 state, ps0 firstFilter, LearnedRule viewModel, ps0 secondFilter) {
        this.mode = 0;
        this.items = items;
        this.info = info;
        this.names = names;
        this.context = context;
        this.state = state;
        this.firstFilter = firstFilter;
        this.viewModel = viewModel;
        this.secondFilter = secondFilter;
    }

    /**
     * Mode 1 fields: items holds sender keys, names holds names to mark as spam, and firstFilter
     * the selection set state. secondFilter and info are boolean dialog states, context is the
     * state searched by findSenderEntry, and viewModel is the counter holder for the callback.
     */
    public VetoScreenContent(ArrayList items, ArrayList names, CalbeNexViewModel state, kn1 firstFilter, kn1 secondFilter, kn1 info, kn1 context, CounterHolder viewModel) {
        this.mode = 1;
        this.items = items;
        this.names = names;
        this.state = state;
        this.firstFilter = firstFilter;
        this.secondFilter = secondFilter;
        this.info = info;
        this.context = context;
        this.viewModel = viewModel;
    }


    @Override
    public final Object g(Object l, Object l2) {
        switch (this.mode) {
            case 1:
                boolean z = ((Boolean) l).booleanValue();
                // The first argument is only passed on to the task; the second decides whether
                // rules and spam marks are applied.
                boolean confirmed = ((Boolean) l2).booleanValue();
                // the selection is read before the dialog state is reset
                Set selection = (Set) ((kn1) this.firstFilter).getValue();
                ((kn1) this.secondFilter).setValue(Boolean.FALSE);
                ((kn1) this.firstFilter).setValue(jk0.e);
                ((kn1) this.info).setValue(Boolean.FALSE);
                // When not confirmed, nothing is added or marked, but the update task below still
                // starts.
                if (confirmed) {
                    Iterator it = ((ArrayList) this.items).iterator();
                    while (it.hasNext()) {
                        BlacklistEntry findSenderEntry = CalbeNexUiKt.findSenderEntry((kn1) this.context, (String) it.next());
                        // Keys with no matching entry are skipped silently.
                        if (findSenderEntry != null) {
                            ((CalbeNexViewModel) this.state).addRule(findSenderEntry);
                        }
                    }
                    // Names are marked only after every rule has been added, each with a null
                    // second argument.
                    Iterator it2 = ((ArrayList) this.names).iterator();
                    while (it2.hasNext()) {
                        ((CalbeNexViewModel) this.state).markAsSpam((String) it2.next(), null);
                    }
                }
                CounterCallback callback = new CounterCallback((CounterHolder) this.viewModel, (byte) 2);
                CalbeNexViewModel model = (CalbeNexViewModel) this.state;
                // Both null checks throw before the task starts, but only after the dialog states
                // have been reset.
                model.getClass();
                selection.getClass();
                // The task receives the selection read at the top, so resetting firstFilter above
                // does not change what it gets.
                y21.x(d7.y(model), null, null, new SelectionUpdateTask(selection, model, callback, z, null), 3);
                return a83.a;
            default:
                MessageRecord record = (MessageRecord) this.info;
                boolean z2 = record.incoming;
                Context ctx = (Context) this.context;
                xt0 composer = (xt0) l;
                int n = ((Integer) l2).intValue();
                // For n = 2 the second argument to R is false, and for n = 0 or 3 it is true; when
                // R returns false, only U runs.
                if (composer.R(n & 1, (n & 3) != 2)) {
                    em alignment = BackupExporter.v;
                    sk1 fillModifier = ml2.d(pk1.a, 1.0F);
                    l00 measePol = j00.a(y21.c, alignment, composer, 48);
                    int hashCode = Long.hashCode(composer.T);
                    sx1 layEl = composer.l();
                    sk1 modifier = uu.I(composer, fillModifier);
                    q30.c.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.k(e61.W);
                    } else {
                        composer.m0();
                    }
                    a62.C(BackupExporter.G, composer, measePol);
                    a62.C(BackupExporter.F, composer, layEl);
                    a62.C(BackupExporter.H, composer, Integer.valueOf(hashCode));
                    a62.y(composer);
                    a62.C(BackupExporter.E, composer, modifier);
                    // The primary button always comes first.
                    AppUtilsKt.ShowScaffold((ps0) this.items, null, false, null, null, null, VetoButtonContents.primaryContent, composer, 805306368, 510);
                    String str = record.sender;
                    // The secondary button is shown only for incoming messages that have a
                    // secondary action.
                    if (z2 && this.names != null) {
                        composer.a0(1636406676);
                        AppUtilsKt.ShowScaffold((ps0) this.names, null, false, null, null, null, VetoButtonContents.secondaryContent, composer, 805306368, 510);
                        composer.p(false);
                    } else {
                        composer.a0(1636522957);
                        composer.p(false);
                    }
                    // marker for a slot that has not been remembered yet
                    zf empty = w30.a;
                    if (z2) {
                        composer.a0(1636883518);
                        // The risk check reruns on each composition of an incoming message, using
                        // its body, sender and timestamp.
                        RiskLevel level = RiskEvaluator.evaluate(record.body, str, record.timestamp, true);
                        if (level != null) {
                            CounterHolder counterHolder = MessageChecks.counter;
                            // The report button appears only for a message with a risk level whose
                            // id is not yet reported.
                            if (!MessageChecks.isReported(ctx, record.id)) {
                                composer.a0(1637072463);
                                // The non-short-circuit | makes all three checks run; the action
                                // is rebuilt when the context, the record or the state action
                                // changes.
                                boolean changed = (composer.h(ctx) | composer.h(record)) | composer.f(this.state);
                                Object action = composer.O();
                                if (changed || action == empty) {
                                    action = new WarningAction(ctx, record, (ps0) this.state, (byte) 1);
                                    composer.j0(action);
                                }
                                AppUtilsKt.ShowScaffold((ps0) action, null, false, null, null, null, VetoButtonContents.reportContent, composer, 805306368, 510);
                                composer.p(false);
                            } else {
                                composer.a0(1637654829);
                                composer.p(false);
                            }
                        } else {
                            composer.a0(1637654829);
                            composer.p(false);
                        }
                        // A blocked sender takes precedence: it gets the blocked button even when
                        // the level is YELLOW, and no warning button is added.
                        if (MessageChecks.isBlocked(ctx, str)) {
                            composer.a0(1637806822);
                            boolean changed = (composer.h(ctx) | composer.h(record)) | composer.f(this.firstFilter);
                            Object action = composer.O();
                            if (changed || action == empty) {
                                action = new WarningAction(ctx, record, (ps0) this.firstFilter, (byte) 2);
                                composer.j0(action);
                            }
                            AppUtilsKt.ShowScaffold((ps0) action, null, false, null, null, null, VetoButtonContents.blockedContent, composer, 805306368, 510);
                            composer.p(false);
                        } else if (level == RiskLevel.YELLOW) {
                            composer.a0(1638325421);
                            boolean changed = (composer.h(ctx) | composer.h(record)) | composer.f(this.firstFilter);
                            Object action = composer.O();
                            if (changed || action == empty) {
                                action = new WarningAction(ctx, record, (ps0) this.firstFilter, (byte) 3);
                                composer.j0(action);
                            }
                            AppUtilsKt.ShowScaffold((ps0) action, null, false, null, null, null, VetoButtonContents.warningContent, composer, 805306368, 510);
                            composer.p(false);
                        } else {
                            composer.a0(1638755949);
                            composer.p(false);
                        }
                        composer.p(false);
                    } else {
                        composer.a0(1638773805);
                        composer.p(false);
                    }
                    // A learned rule adds a button whose ActionRunner receives the context, the
                    // rule and the firstFilter action.
                    Object rule = this.viewModel;
                    if (rule != null) {
                        composer.a0(1638825854);
                        boolean changed = (composer.h(ctx) | composer.h(rule)) | composer.f(this.firstFilter);
                        Object action = composer.O();
                        if (changed || action == empty) {
                            action = new ActionRunner(ctx, (LearnedRule) rule, (ps0) this.firstFilter, (byte) 27);
                            composer.j0(action);
                        }
                        AppUtilsKt.ShowScaffold((ps0) action, null, false, null, null, null, VetoButtonContents.ruleContent, composer, 805306368, 510);
                        composer.p(false);
                    } else {
                        composer.a0(1639270797);
                        composer.p(false);
                    }
                    // The extra button appears only when an extra action was given.
                    if (this.secondFilter != null) {
                        composer.a0(1639313794);
                        AppUtilsKt.ShowScaffold((ps0) this.secondFilter, null, false, null, null, null, VetoButtonContents.extraContent, composer, 805306368, 510);
                        composer.p(false);
                    } else {
                        composer.a0(1639416621);
                        composer.p(false);
                    }
                    // The firstFilter action is always shown last, whatever the message or rule
                    // state.
                    AppUtilsKt.ShowScaffold((ps0) this.firstFilter, null, false, null, null, null, VetoButtonContents.dismissContent, composer, 805306368, 510);
                    composer.p(true);
                } else {
                    composer.U();
                }
                return a83.a;
        }
    }
}
