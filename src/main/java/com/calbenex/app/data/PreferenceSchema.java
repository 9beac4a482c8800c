/*
 * Checks whether a stored preference value's type tag is the one expected for its preferences file
 * and key. Three static tables hold the expectations: exact key-to-type maps per file, ordered
 * prefix-to-type lists for files whose keys carry a variable suffix, and a last-resort type per
 * file. matchesPreference reads the tables in that order and stops at the first one that has an
 * answer. The tables are built once in the static initializer and are never changed afterwards.
 */
package com.calbenex.app.data;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

  /**
   * Holds only static tables and one lookup method, and is never instantiated.
   */
  public abstract class PreferenceSchema {

        /**
         * Type used when neither an exact key nor a prefix matches. Only the category colors file
         * has an entry, so a key that is unknown in any other file compares against null.
         */
        public static final Map fallbackTypes;
        /**
         * The prefix lists are built with List.of, so their order is fixed and the first prefix
         * that matches decides the type.
         */
        public static final Map categoryPrefs;
        /**
         * Outer keys are file names and inner maps go from key to type tag. The same key name,
         * such as fill_color, can appear in different files with its own type.
         */
        public static final Map prefsSchema;

        static {
            // Map.ofEntries rejects duplicate keys, so a key repeated within any one of these maps
            // makes class initialization fail with an IllegalArgumentException.
            prefsSchema = Map.ofEntries(Map.entry("calbenex_app_background_prefs", Collections.singletonMap("background_color", "i")), Map.entry("calbenex_message_bubble_prefs", Map.ofEntries(Map.entry("outgoing_bg", "i"), Map.entry("incoming_bg", "i"), Map.entry("outgoing_text", "i"), Map.entry("incoming_text", "i"))), Map.entry("calbenex_input_border_prefs", Collections.singletonMap("border_color", "i")), Map.entry("calbenex_input_fill_prefs", Collections.singletonMap("fill_color", "i")), Map.entry("calbenex_app_font_prefs", Collections.singletonMap("font_key", "s")), Map.entry("calbenex_theme_mode_prefs", Collections.singletonMap("mode", "s")), Map.entry("calbenex_unread_card_prefs", Map.ofEntries(Map.entry("fill_color", "i"), Map.entry("border_color", "i"), Map.entry("border_width", "f"))), Map.entry("calbenex_trash_new_card_prefs", Map.ofEntries(Map.entry("fill_color", "i"), Map.entry("border_color", "i"), Map.entry("border_width", "f"))), Map.entry("calbenex_list_style_prefs", Map.ofEntries(Map.entry("cards", "b"), Map.entry("always_search", "b"))), Map.entry("calbenex_silent_hours_prefs", Map.ofEntries(Map.entry("silent_hours_enabled", "b"), Map.entry("silent_hours_start_hour", "i"), Map.entry("silent_hours_start_min", "i"), Map.entry("silent_hours_end_hour", "i"), Map.entry("silent_hours_end_min", "i"))), Map.entry("calbenex_autocomplete_prefs", Collections.singletonMap("learned_words", "s")), Map.entry("calbenex_quick_replies", Collections.singletonMap("list", "s")), Map.entry("calbenex_pinned", Collections.singletonMap("addresses", "set")), Map.entry("calbenex_font_scale_prefs", Map.ofEntries(Map.entry("scale", "f"), Map.entry("follow_system", "b"), Map.entry("migrated_base_factor_099", "b"))), Map.entry("calbenex_delete_habits", Collections.singletonMap("never_ask", "set")), Map.entry("calbenex_prefs", Map.ofEntries(Map.entry("manual_spam_senders", "set"), Map.entry("learned_rules_json", "s"), Map.entry("contact_groups_json", "s"), Map.entry("decision_line_dismissed", "set"), Map.entry("auto_category_declined", "set"), Map.entry("auto_category_notice", "set"), Map.entry("auto_category_senders", "set"), Map.entry("warning_muted_senders", "set"), Map.entry("daily_summary_enabled", "b"), Map.entry("daily_summary_minutes", "i"), Map.entry("auto_backup_enabled", "b"), Map.entry("link_list_enabled", "b"), Map.entry("list_stale_days", "i"), Map.entry("delivery_reports_enabled", "b"), Map.entry("decision_line_enabled", "b"), Map.entry("decision_buttons_enabled", "b"), Map.entry("home_country_manual", "s"), Map.entry("otp_auto_delete_minutes", "i"), Map.entry("mms_auto_download", "b"), Map.entry("send_delay_seconds", "i"), Map.entry("long_sms_as_mms", "b"), Map.entry("quick_reply_chips", "b"), Map.entry("strip_accents_outgoing", "b"), Map.entry("outgoing_signature", "s"), Map.entry("menu_hints", "b"), Map.entry("contacts_mobile_only", "b"), Map.entry("auto_delete_old_days", "i"), Map.entry("swipe_right_action", "s"), Map.entry("swipe_left_action", "s"), Map.entry("sender_list_imported_xml", "s"), Map.entry("sender_list_imported_at_ms", "l"), Map.entry("sender_list_user_xml", "s"), Map.entry("delete_suggestions", "b"), Map.entry("otp_hide_lockscreen", "b"), Map.entry("two_pane_enabled", "b"), Map.entry("block_calls_enabled", "b"), Map.entry("block_undo_seconds", "i"), Map.entry("only_chosen_sound", "b"), Map.entry("quick_reply_direct_send", "b"))));
            categoryPrefs = Map.ofEntries(Map.entry("calbenex_category_behavior_prefs", List.of(Map.entry("promo_", "b"), Map.entry("outage_", "b"), Map.entry("bill_", "b"))), Map.entry("calbenex_contact_notification_prefs", List.of(Map.entry("muted_", "b"), Map.entry("allow_", "b"))), Map.entry("calbenex_category_colors_prefs", List.of(Map.entry("filled_", "b"), Map.entry("hidden_", "b"), Map.entry("text_", "i"))));
            fallbackTypes = Collections.singletonMap("calbenex_category_colors_prefs", "i");
        }

        // exact keys first, then key prefixes, then a per-file fallback type
        public static boolean matchesPreference(String prefsName, String key, String actualType) {
            // Throws NullPointerException at once for a null file name instead of failing later
            // inside a lookup.
            prefsName.getClass();
            Map keyTypes = (Map) prefsSchema.get(prefsName);
            String type;
            if (keyTypes != null) {
                // An exact key entry is final: if the types differ, the method returns false
                // without trying any prefix or the fallback.
                type = (String) keyTypes.get(key);
                if (type != null) {
                    return Objects.equals(type, actualType);
                }
            }

            List prefixTypes = (List) categoryPrefs.get(prefsName);
            if (prefixTypes != null) {
                Iterator iterator = prefixTypes.iterator();

                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String prefix = (String) entry.getKey();
                    String prefixType = (String) entry.getValue();
                    // Example: key "muted_42" in calbenex_contact_notification_prefs matches
                    // "muted_" and is compared against "b".
                    if (key.startsWith(prefix)) {
                        return Objects.equals(prefixType, actualType);
                    }
                }
            }

            // Example: key "text_red" in calbenex_category_colors_prefs matches the "text_"
            // prefix, but "other_x" there falls through to "i". In a file with no fallback, get
            // returns null, so the result is true only when actualType is also null.
            type = (String) fallbackTypes.get(prefsName);
            return Objects.equals(type, actualType);
        }
    }
