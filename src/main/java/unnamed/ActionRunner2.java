/*
 * Runs one of five UI actions through a single ActionCallback. Each constructor sets state, and
 * invoke switches on it, casting the shared fields back to the types that constructor stored. Tag
 * 0 opens a picker or sends a message body. Tag 1 launches a CreateBlockingRulesTask. Tag 2 adds a
 * rule at once or stores an undo state and a seconds value. Tag 3 records a declined auto-category
 * key and launches follow-up work. Tag 4, handled by default, clears the current draft.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunner2 implements ActionCallback {
   /**
    * Tag from 0 to 4, fixed by the constructor. Every other field holds a different type depending
    * on it, so a field may only be read through the cast used by its own branch of invoke.
    */
   public final byte state;
   public final Context context;
   public final CalbeNexViewModel repository;
   public final Object key;
   public final Object callback;
   public final MutableState items;
   public final Object first;
   public final Object last;

   /**
    * Tag 0: items holds a List, callback a string state, key the address and last the function
    * passed along when sending.
    */
   public ActionRunner2(MutableState $this$items, MutableState $showCategoryPicker, MutableState $categorySearchQuery, String $myAddress, CalbeNexViewModel $viewModel, Context $context, ComposableFunction $setupViewModel) {
      this.state = 0;
      this.items = $this$items;
      this.first = $showCategoryPicker;
      this.callback = $categorySearchQuery;
      this.key = $myAddress;
      this.repository = $viewModel;
      this.context = $context;
      this.last = $setupViewModel;
   }

   /**
    * Tag 1: callback holds the entry set, key a callback run after the launch, items a Boolean
    * state and last the source of the stored undo seconds.
    */
   public ActionRunner2(Context $context, CalbeNexViewModel $viewModel, Set $entries, ActionCallback $showDeleteConfirmDialog, MutableState $activeEntries, StateSource $deleteUndoSeconds, MutableState $showUnblockDialog) {
      this.state = 1;
      this.context = $context;
      this.repository = $viewModel;
      this.callback = $entries;
      this.key = $showDeleteConfirmDialog;
      this.items = $activeEntries;
      this.last = $deleteUndoSeconds;
      this.first = $showUnblockDialog;
   }

   /**
    * Tag 3: key and first hold the normalized address and domain, callback the coroutine scope,
    * and last the CounterHolder handed to the launched block.
    */
   public ActionRunner2(Context $context, String $normalizedAddress, String $domain, CalbeNexViewModel $viewModel, CoroutineScope2 $scope, MutableState $currentEntry, CounterHolder $onNavigateBack) {
      this.state = 3;
      this.context = $context;
      this.key = $normalizedAddress;
      this.first = $domain;
      this.repository = $viewModel;
      this.callback = $scope;
      this.items = $currentEntry;
      this.last = $onNavigateBack;
   }

   /**
    * Tag 2, although declared after the tag 3 constructor: key holds the address, items a Boolean
    * state cleared on invoke, first the state that receives the undo mode, and last the counter
    * that receives the seconds.
    */
   public ActionRunner2(Context $context, CalbeNexViewModel $viewModel, String $normalizedAddress, ActionCallback $showBlockUndoDialog, MutableState $multiSelectMode, MutableState $pendingUndo, CounterHolder $activeUndoAction) {
      this.state = 2;
      this.context = $context;
      this.repository = $viewModel;
      this.key = $normalizedAddress;
      this.callback = $showBlockUndoDialog;
      this.items = $multiSelectMode;
      this.first = $pendingUndo;
      this.last = $activeUndoAction;
   }

   /**
    * Tag 4 is not matched by any case and runs through the default branch. key is the
    * AtomicBoolean flag and items the draft state.
    */
   public ActionRunner2(AtomicBoolean $returnHandledByBack, MutableState $currentDraft, Context $context, MutableState $photoPreviewIndex, MutableState $selectionContextSmsId, MutableState $isSubmitting, CalbeNexViewModel $repository) {
      this.state = 4;
      this.key = $returnHandledByBack;
      this.items = $currentDraft;
      this.context = $context;
      this.first = $photoPreviewIndex;
      this.callback = $selectionContextSmsId;
      this.last = $isSubmitting;
      this.repository = $repository;
   }

   @Override
   public final Object invoke() {
      switch (this.state) {
         case 0: {
            MutableState showCategoryPicker = (MutableState)this.first;
            MutableState showFullCategoryList = (MutableState)this.callback;
            String myAddress = (String)this.key;
            ComposableFunction setupViewModel = (ComposableFunction)this.last;
            // A non-empty list only opens the picker and sends nothing. With an empty list, the
            // current string held by callback is sent as the message body.
            if (!((List)this.items.getValue()).isEmpty()) {
               showCategoryPicker.setValue(true);
            } else {
               String pendingSmsBody = (String)showFullCategoryList.getValue();
               SmsComposeUtils.sendSmsMessage(myAddress, this.repository, this.context, setupViewModel, showFullCategoryList, pendingSmsBody);
            }

            return Unit.INSTANCE;
         }
         case 1: {
            Set entries = (Set)this.callback;
            ActionCallback showDeleteConfirmDialog = (ActionCallback)this.key;
            StateSource deleteUndoSeconds = (StateSource)this.last;
            MutableState showUnblockDialog = (MutableState)this.first;
            // When the Boolean in items is true, the undo delay is 0. Otherwise it comes from
            // deleteUndoSeconds; for example, false with a stored 5 gives 5. The same Boolean is
            // read again as isApproved.
            int undoSeconds = ((Boolean)this.items.getValue()).booleanValue() ? 0 : ((Number)deleteUndoSeconds.getValue()).intValue();
            Set phoneAddresses = ListUtils.toSet((Iterable)entries);
            boolean isApproved = ((Boolean)this.items.getValue()).booleanValue();
            RuleOptions options = new RuleOptions(undoSeconds, this.context, (byte)0);
            CalbeNexViewModel viewModel = this.repository;
            // The rule creation runs as a coroutine in the view model scope, so invoke returns
            // before the rules exist. The dialog flag and the callback below run immediately.
            ComposeDefaults.launch(UiComponents.viewModelScope(viewModel), null, null, new CreateBlockingRulesTask(phoneAddresses, viewModel, options, isApproved, null), 3);
            showUnblockDialog.setValue(false);
            showDeleteConfirmDialog.invoke();
            return Unit.INSTANCE;
         }
         case 2: {
            String pendingEntry = (String)this.key;
            ActionCallback showBlockUndoDialog = (ActionCallback)this.callback;
            MutableState showBlockUndoDialog2 = (MutableState)this.first;
            CounterHolder activeUndoAction = (CounterHolder)this.last;
            // Falls back to 10 seconds when the preference cannot be read
            int storedSeconds;
            try {
               storedSeconds = this.context.getSharedPreferences("calbenex_prefs", 0).getInt("block_undo_seconds", 10);
            } catch (Throwable e) {
               storedSeconds = 10;
            }
            // The stored seconds are passed with bounds 0 and 60. A result of 0 adds the rule at
            // once and runs the callback. Any other value stores an undo state and hands the
            // seconds to activeUndoAction; for example, the default 10 stores 10.
            int undoSeconds = RecordCodec.coerceInInt(storedSeconds, 0, 60);
            // Cleared before either path, so the Boolean state is reset whether or not an undo
            // window follows.
            this.items.setValue(false);
            if (undoSeconds == 0) {
               this.repository.addRule(StateFactory.create(pendingEntry));
               showBlockUndoDialog.invoke();
            } else {
               showBlockUndoDialog2.setValue(new BlockState(UndoMode.BLOCK));
               activeUndoAction.set(undoSeconds);
            }

            return Unit.INSTANCE;
         }
         case 3: {
            String normalized = (String)this.key;
            String domain = (String)this.first;
            CoroutineScope2 scope = (CoroutineScope2)this.callback;
            CounterHolder onNavigateBack = (CounterHolder)this.last;
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = this.context.getSharedPreferences("calbenex_prefs", 0);
            Set emptyDeclined = EmptySet.INSTANCE;
            Set storedDeclined = prefs.getStringSet("auto_category_declined", emptyDeclined);
            // The set returned by getStringSet must not be modified, so its entries are copied
            // into a new HashSet, using the empty set when nothing is stored. Adding a key already
            // present leaves the set unchanged.
            HashSet declined = new HashSet(storedDeclined != null ? storedDeclined : emptyDeclined);
            declined.add(AutoCategoryHelper.declinedKey(normalized, domain));
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("auto_category_declined", declined);
            // apply updates the in-memory preferences immediately and writes to disk in the
            // background, so later reads in this process already see the new key.
            editor.apply();
            AutoCategoryHelper.clearSuggestion(this.context, normalized);
            AutoCategoryHelper.updateSuggestion(this.repository.state, normalized, false);
            ComposeDefaults.launch(UiComponents.viewModelScope(this.repository), null, null, new RepositoryTask(this.repository, normalized, null, (byte)7), 3);
            this.items.setValue(null);
            // The counter lives in a static field of CounterRegistry, so every instance and caller
            // shares it. It is raised by one through a separate get and set.
            CounterHolder counter = CounterRegistry.counter;
            counter.set(counter.get() + 1);
            // This block runs on the caller's scope, not the view model scope, and receives the
            // CounterHolder stored in last.
            ComposeDefaults.launch(scope, null, null, new CounterUpdateBlock(onNavigateBack, null, (byte)1), 3);
            return Unit.INSTANCE;
         }
         default: {
            AtomicBoolean returnHandledByBack = (AtomicBoolean)this.key;
            MutableState photoPreviewIndex = (MutableState)this.first;
            MutableState selectionContextSmsId = (MutableState)this.callback;
            MutableState isSubmitting = (MutableState)this.last;
            // The phone number is captured before items is reset below. It stays null when there
            // is no draft, which skips both clearing the draft and setting the search query.
            EditorState currentDraft = (EditorState)this.items.getValue();
            Object incomingThreadId = currentDraft != null ? currentDraft.phoneNumber : null;
            // The flag is set before any state changes, whether or not a draft exists.
            returnHandledByBack.set(true);
            if (incomingThreadId != null) {
               DraftStore.INSTANCE.clearDraft(this.context, (String)incomingThreadId);
            }

            photoPreviewIndex.setValue((Object)null);
            selectionContextSmsId.setValue("");
            this.items.setValue((Object)null);
            isSubmitting.setValue(false);
            if (incomingThreadId != null) {
               this.repository.setSearchQuery(IconFactory.create((String)incomingThreadId));
            }

            return Unit.INSTANCE;
         }
      }
   }
}
