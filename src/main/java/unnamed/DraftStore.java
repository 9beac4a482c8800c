/*
 * Keeps message drafts in an in-memory map, keyed by a normalized phone number and backed by one
 * JSON string in the calbenex_drafts shared preferences. loadDrafts fills the map once per process
 * under a lock. Both getDraft and saveDraft call it first, so neither works on a map that has not
 * been loaded. saveDraft changes the map and then rewrites the whole JSON. removePreference is
 * simply a save of an empty draft.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class DraftStore {
   public static final DraftStore INSTANCE = new DraftStore();
   public static final vr2 drafts = new vr2();
   /**
    * Set after the first load attempt, even one that failed. It is volatile so that the unlocked
    * check in loadDrafts sees it across threads.
    */
   public static volatile boolean loaded;

   /**
    * Trims the input. If every character is a digit, plus, space, dash or parenthesis, the text is
    * reduced by iv.G, falling back to the trimmed text when that yields nothing. Any other text
    * comes back only trimmed.
    */
   public static String normalizePhoneNumber(String phoneNumber) {
      String trimmed = xt2.C0(phoneNumber).toString();
      if (trimmed.length() > 0) {
         // Only input made of phone number characters is reduced further
         for (int i = 0; i < trimmed.length(); i++) {
            char c = trimmed.charAt(i);
            if (!Character.isDigit(c) && c != '+' && c != ' ' && c != '-' && c != '(' && c != ')') {
               return trimmed;
            }
         }

         String reduced = iv.G(trimmed);
         if (reduced.length() == 0) {
            return trimmed;
         }
         return reduced;
      }

      return trimmed;
   }

   public final void removePreference(Context context, String phoneNumber) {
      this.saveDraft(context, phoneNumber, "");
   }

   public final void loadDrafts(Context context) {
      if (loaded) {
         return;
      }
      synchronized (this) {
         // Checking again under the lock means that two threads racing past the first check load
         // only once.
         if (!loaded) {
            try {
               String json = context.getSharedPreferences("calbenex_drafts", 0).getString("drafts_json", null);
               if (json != null && !xt2.j0(json)) {
                  JSONObject object = new JSONObject(json);
                  Iterator<String> keys = object.keys();
                  while (keys.hasNext()) {
                     String key = keys.next();
                     String value = object.optString(key);
                     // Blank values are dropped rather than stored.
                     if (xt2.j0(value)) {
                        value = null;
                     }

                     if (value != null) {
                        drafts.put(key, value);
                     }
                  }
               }
            } catch (Exception e) {
               // Bad or unreadable JSON leaves the map empty rather than half filled. loaded is
               // still set, so the load is not retried.
               drafts.clear();
            }

            loaded = true;
         }
      }
   }

   public final String getDraft(Context context, String phoneNumber) {
      this.loadDrafts(context);
      return (String) drafts.get(normalizePhoneNumber(phoneNumber));
   }

   public final void saveDraft(Context context, String phoneNumber, String draft) {
      try {
         this.loadDrafts(context);
         String key = normalizePhoneNumber(phoneNumber);
         String value = xt2.A0(draft, 3000);
         boolean blank = xt2.j0(value);
         vr2 drafts = DraftStore.drafts;
         if (blank) {
            // Removing a key that was absent changes nothing, so nothing is written.
            if (drafts.remove(key) == null) {
               return;
            }
         } else {
            // Skips the write when the value is unchanged, or when the key is new and 200 drafts
            // already exist. Existing keys can still be updated at the cap; for example, with 200
            // stored, a new number's draft is dropped silently.
            if (y21.k(drafts.get(key), value) || drafts.get(key) == null && drafts.size() >= 200) {
               return;
            }
            drafts.put(key, value);
         }

         // The whole map is serialized again on every change, not just the changed key.
         JSONObject object = new JSONObject();
         Iterator iterator = drafts.f.iterator();
         while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            object.put((String) entry.getKey(), (String) entry.getValue());
         }

         SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_drafts", 0);
         SharedPreferences.Editor editor = sharedPreferences.edit();
         // An empty map removes the preference key rather than storing an empty object.
         if (drafts.isEmpty()) {
            editor.remove("drafts_json");
         } else {
            editor.putString("drafts_json", object.toString());
         }

         editor.apply();
      } catch (Throwable thrown) {
         // Any failure, including checked JSON exceptions, is rethrown unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to the type parameter lets a checked throwable pass without a throws clause. The
    * return type lets callers write throw.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
