/*
 * A two-argument function object whose byte kind picks one of several unrelated behaviours, each
 * casting the receiver and both arguments to the types that branch expects. Kinds 0 and 1 react
 * when isEnabled differs between the old and new snapshot, pinning or releasing a pool entry; kind
 * 1 also launches a task, resets, invalidates and swaps placeholders. Kinds 2 to 4 forward to the
 * activity to add a contact, open the notification ringtone picker, or store and prompt a pending
 * action. Kind 5 and every other value call the same cache-invalidation routine and return its
 * result.
 */
package unnamed;

import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import com.calbenex.app.MainActivity;
import com.calbenex.app.R;

public final class DispatchFunction extends AdaptedFunction implements BinaryFunction {
   /**
    * Fixed at construction; the receiver passed to super must match the cast used by the branch
    * this value selects.
    */
   public final byte kind;

   public DispatchFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
      super(arity, receiver, owner, name, signature, flags);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      PoolEntry pinned = null;
      Unit unit = Unit.INSTANCE;

      switch(kind) {
      case 0:
         Snapshot old = (Snapshot)first;
         Snapshot snapshot = (Snapshot)second;
         Subscriber subscriber = (Subscriber)this.receiver;
         // Inactive subscribers ignore all changes, and nothing happens unless the enabled flag
         // actually flipped.
         if (subscriber.active) {
            boolean enabled = snapshot.isEnabled();
            if (enabled != old.isEnabled()) {
               if (enabled) {
                  FailedCountRef holder = new FailedCountRef();
                  ComposeLibrary.register(subscriber, new ValueCallback(holder, subscriber, (byte)26));
                  // After register returns, holder.value is read as the entry; if it is null,
                  // pinned stays null and the subscriber ends up with no entry.
                  PoolEntry entry = (PoolEntry)holder.value;
                  if (entry != null) {
                     entry.pin();
                     pinned = entry;
                  }

                  subscriber.entry = pinned;
               } else {
                  // Disabling releases the entry pinned by the earlier enable, then clears the
                  // field so the same entry cannot be released twice through it.
                  PoolEntry entry = subscriber.entry;
                  if (entry != null) {
                     entry.release();
                  }

                  subscriber.entry = null;
               }
            }
         }

         return unit;
      case 1:
         Snapshot oldSnapshot = (Snapshot)first;
         Snapshot newSnapshot = (Snapshot)second;
         Observer observer = (Observer)this.receiver;
         if (observer.active) {
            boolean enabled = newSnapshot.isEnabled();
            if (enabled != oldSnapshot.isEnabled()) {
               ActionBlock action = observer.action;
               if (action != null) {
                  action.setActive(enabled);
               }

               // Enabling first starts the effect task, then obtains and pins an entry the same
               // way kind 0 does.
               if (enabled) {
                  ComposeDefaults.launch(observer.getScope(), null, CoroutineStart.UNDISPATCHED, new LaunchedEffectTask(observer, null, (byte)4), 1);
                  FailedCountRef holder = new FailedCountRef();
                  ComposeLibrary.register(observer, new ValueCallback(holder, observer, (byte)28));
                  PoolEntry entry = (PoolEntry)holder.value;
                  if (entry != null) {
                     entry.pin();
                  }

                  observer.entry = entry;
                  JobState job = observer.job;
                  // After re-enabling, reset runs only while the job is still active; on disabling
                  // it runs unconditionally.
                  if (job != null && job.getState().active) {
                     observer.reset();
                  }
               } else {
                  PoolEntry entry = observer.entry;
                  if (entry != null) {
                     entry.release();
                  }

                  observer.entry = null;
                  observer.reset();
               }

               // Invalidation runs on every flip, in either direction.
               ModifierFactoryC.invalidate(observer);
               CoroutineScope scope = observer.scope;
               if (scope != null) {
                  // An existing placeholder is attached again wrapped as retired before being
                  // dropped, and enabling then attaches a fresh one, so the observer keeps at most
                  // one live placeholder.
                  Placeholder current = observer.placeholder;
                  if (enabled) {
                     if (current != null) {
                        observer.attach(scope, new RetiredPlaceholder(current));
                        observer.placeholder = null;
                     }

                     Placeholder fresh = new Placeholder();
                     observer.attach(scope, fresh);
                     observer.placeholder = fresh;
                  } else if (current != null) {
                     observer.attach(scope, new RetiredPlaceholder(current));
                     observer.placeholder = null;
                  }
               }
            }
         }

         return unit;
      case 2:
         String name = (String)first;
         String number = (String)second;
         // getClass() throws NullPointerException on a null argument before the activity is
         // touched.
         name.getClass();
         number.getClass();
         ((MainActivity)this.receiver).addContact(name, number);
         return unit;
      case 3:
         String address = (String)first;
         String contactName = (String)second;
         address.getClass();
         contactName.getClass();
         MainActivity activity = (MainActivity)this.receiver;
         activity.ringtoneAddress = address;
         activity.ringtoneContactName = contactName;
         // the contact's own sound comes first, then the global notification sound, then the system default
         String contactSound = activity.getSharedPreferences("calbenex_contact_notification_prefs", 0)
               .getString("sound_".concat(AddressKeys.normalize(address)), null);
         // A stored contact value is parsed as given; only a missing key falls through to the
         // global setting.
         Uri existingUri = contactSound != null ? Uri.parse(contactSound) : null;
         if (existingUri == null) {
            String globalSound = activity.getSharedPreferences("calbenex_notification_prefs", 0)
                  .getString("notification_sound_uri", null);
            if (globalSound != null) {
               existingUri = Uri.parse(globalSound);
            } else {
               existingUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
         }

         // The picker lists notification sounds with default and silent entries, preselects the
         // resolved URI and puts the contact name in its title.
         Intent picker = new Intent("android.intent.action.RINGTONE_PICKER");
         picker.putExtra("android.intent.extra.ringtone.TYPE", RingtoneManager.TYPE_NOTIFICATION);
         picker.putExtra("android.intent.extra.ringtone.TITLE",
               TextResources.format(TextResources.current(), R.string.ringtone_pick_for_contact, new Object[]{contactName}));
         picker.putExtra("android.intent.extra.ringtone.EXISTING_URI", existingUri);
         picker.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
         picker.putExtra("android.intent.extra.ringtone.SHOW_SILENT", true);
         activity.ringtonePickerLauncher.launch(picker);
         return unit;
      case 4:
         String actionName = (String)first;
         Boolean flag = (Boolean)second;
         // Only the name is checked here; a null flag would throw NullPointerException at
         // booleanValue() instead.
         actionName.getClass();
         MainActivity mainActivity = (MainActivity)this.receiver;
         // The new pending action replaces any earlier one before the prompt is shown.
         mainActivity.pendingAction = new PendingAction(actionName, flag.booleanValue());
         mainActivity.promptPendingAction();
         return unit;
      case 5:
         Object target = this.receiver;
         ActionBlock block = (ActionBlock)first;
         Continuation continuation = (Continuation)second;
         return LocationIcons.invalidateCache((Target)target, block, continuation);
      // Any kind other than 0 to 5 runs the same call as kind 5.
      default:
         Object otherTarget = this.receiver;
         ActionBlock otherBlock = (ActionBlock)first;
         Continuation otherContinuation = (Continuation)second;
         return LocationIcons.invalidateCache((Target)otherTarget, otherBlock, otherContinuation);
      }
   }
}
