/*
 * Runs one of four message actions chosen by mode: copy the message body to the clipboard, record
 * the message id as a dismissed warning, unmute the sender, or mute the sender. The dismiss and
 * mute branches read a string set from the shared preferences file, change a mutable copy, write
 * it back with apply and bump the shared revision counter. Every branch shows a toast and calls
 * onDone; the copy branch calls it first, the others call it last.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.PersistableBundle;
import android.widget.Toast;

import com.calbenex.app.R;

import java.util.Set;

public final class WarningAction implements ActionCallback {
   public final byte mode;
   public final Context context;
   public final MessageRecord message;
   public final ActionCallback onDone;

   public WarningAction(Context context, MessageRecord message, ActionCallback onDone, byte mode) {
      this.mode = mode;
      this.context = context;
      this.message = message;
      this.onDone = onDone;
   }

   /**
    * Always selects the copy action, mode 0.
    */
   public WarningAction(ActionCallback onDone, Context context, MessageRecord message) {
      this.mode = 0;
      this.onDone = onDone;
      this.context = context;
      this.message = message;
   }

   @Override
   public Object run() {
      Set noEntries = EmptySet.INSTANCE;
      Unit unit = Unit.INSTANCE;
      ActionCallback onDone = this.onDone;
      MessageRecord message = this.message;
      Context context = this.context;
      // Mode 0 copies, 1 dismisses the warning, 2 unmutes, and any other value mutes.
      switch(this.mode) {
      case 0: {
         // Here onDone runs before the copy, unlike in the other branches.
         onDone.run();
         ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
         Object[] labelArgs = new Object[0];
         ValueWrapperFactory strings = StringResources.INSTANCE;
         AppStrings provider = ResourceFormatter.getProvider();
         int resId = R.string.msg_menu_copy;
         String label = ResourceFormatter.format(provider, resId, labelArgs);
         ClipData clip = ClipData.newPlainText(label, message.body);
         String category = message.category;
         // One-time codes and bank messages are flagged so the clipboard preview hides them
         if (ComposeDefaults.isEqual(category, "OTP_2FA") || ComposeDefaults.isEqual(category, "BANK")) {
            ClipDescription description = clip.getDescription();
            PersistableBundle extras = new PersistableBundle();
            extras.putBoolean("android.content.extra.IS_SENSITIVE", true);
            description.setExtras(extras);
         }

         // getSystemService may return null; the copy is then skipped, but the toast below still
         // shows.
         if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
         }

         resId = R.string.msg_text_copied;
         ConvenienceUtils.showToast(resId, new Object[0], context, 0);
         return unit;
      }
      case 1: {
         MutableIntState revisionState = WarningPrefs.revision;
         long id = message.id;
         Set<String> storedIds = context.getSharedPreferences("calbenex_prefs", 0)
               .getStringSet("warning_dismissed_ids", noEntries);
         // The stored set is copied into a mutable set rather than edited in place, and a missing
         // set falls back to the empty set.
         Set dismissedIds = CollectionUtils.toMutableSet((Iterable) (storedIds != null ? storedIds : noEntries));
         // The id is stored as its decimal string; adding an id already present leaves the set as
         // it was.
         dismissedIds.add(String.valueOf(id));
         // Once the list grows past 2000 entries only 1000 of them are kept
         Set trimmedIds = dismissedIds.size() > 2000
               ? CollectionUtils.toSet(CollectionUtils.take(1000, CollectionUtils.sortedWith(dismissedIds, new OrderingLambda((byte) 4))))
               : dismissedIds;
         SharedPreferences prefs = context.getSharedPreferences("calbenex_prefs", 0);
         SharedPreferences.Editor editor = prefs.edit();
         editor.putStringSet("warning_dismissed_ids", trimmedIds);
         // apply writes the preferences asynchronously; the revision bump right after tells
         // readers of WarningPrefs.revision that the set changed.
         editor.apply();
         MutableIntState revision = WarningPrefs.revision;
         revision.setIntValue(revision.getIntValue() + 1);
         Object[] toastArgs = new Object[0];
         ValueWrapperFactory strings = StringResources.INSTANCE;
         AppStrings provider = ResourceFormatter.getProvider();
         Toast.makeText(context, ResourceFormatter.format(provider, R.string.warn_not_suspicious_done, toastArgs), 0).show();
         onDone.run();
         return unit;
      }
      case 2: {
         MutableIntState revisionState = WarningPrefs.revision;
         // Unmuting is delegated entirely to WarningPrefs; this branch only adds the toast and the
         // callback.
         WarningPrefs.unmuteSender(context, message.sender);
         Object[] toastArgs = new Object[0];
         ValueWrapperFactory strings = StringResources.INSTANCE;
         AppStrings provider = ResourceFormatter.getProvider();
         Toast.makeText(context, ResourceFormatter.format(provider, R.string.warn_unmute_sender_done, toastArgs), 0).show();
         onDone.run();
         return unit;
      }
      default: {
         MutableIntState revisionState = WarningPrefs.revision;
         String sender = message.sender;
         Set<String> storedSenders = context.getSharedPreferences("calbenex_prefs", 0)
               .getStringSet("warning_muted_senders", noEntries);
         Set mutedSenders = CollectionUtils.toMutableSet((Iterable) (storedSenders != null ? storedSenders : noEntries));
         // At 500 muted senders no new sender is added any more
         boolean full = false;
         // The check uses the normalized sender, so a sender already muted under that form still
         // counts as present when the set is full.
         if (mutedSenders.size() >= 500) {
            PhoneNumbers numbers = PhoneNumbers.INSTANCE;
            if (!mutedSenders.contains(PhoneNumbers.normalize(sender))) {
               full = true;
            }
         }

         // When full is false the normalized sender is added (a no-op if already present), the set
         // is rewritten and the revision is bumped; when full is true nothing is written.
         if (!full) {
            PhoneNumbers numbers = PhoneNumbers.INSTANCE;
            mutedSenders.add(PhoneNumbers.normalize(sender));
            SharedPreferences prefs = context.getSharedPreferences("calbenex_prefs", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putStringSet("warning_muted_senders", mutedSenders);
            editor.apply();
            MutableIntState revision = WarningPrefs.revision;
            revision.setIntValue(revision.getIntValue() + 1);
         }

         Object[] toastArgs = new Object[0];
         ValueWrapperFactory strings = StringResources.INSTANCE;
         AppStrings provider = ResourceFormatter.getProvider();
         // The long-duration toast is shown even when the set was full and the sender wasn't
         // added.
         Toast.makeText(context, ResourceFormatter.format(provider, R.string.warn_mute_sender_done, toastArgs), 1).show();
         onDone.run();
         return unit;
      }
      }
   }
}
