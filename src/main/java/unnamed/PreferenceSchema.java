package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

  /**
   * type codes are plain strings compared with actualType, so callers must pass the same codes
   * used here
   */
  public abstract class PreferenceSchema {

        public static final Map fallbackTypes;
        public static final Map categoryPrefs;
        public static final Map prefsSchema;

        static {
            // file name to exact key to type code; a key absent here falls through to the prefix
            // rules
            prefsSchema = UiHelpers.mapOf(new KeyedValue("calbenex_app_background_prefs", Collections.singletonMap("background_color", "i")), new KeyedValue("calbenex_message_bubble_prefs", UiHelpers.mapOf(new KeyedValue("outgoing_bg", "i"), new KeyedValue("incoming_bg", "i"), new KeyedValue("outgoing_text", "i"), new KeyedValue("incoming_text", "i"))), new KeyedValue("calbenex_input_border_prefs", Collections.singletonMap("border_color", "i")), new KeyedValue("calbenex_input_fill_prefs", Collections.singletonMap("fill_color", "i")), new KeyedValue("calbenex_app_font_prefs", Collections.singletonMap("font_key", "s")), new KeyedValue("calbenex_theme_mode_prefs", Collections.singletonMap("mode", "s")), new KeyedValue("calbenex_unread_card_prefs", UiHelpers.mapOf(new KeyedValue("fill_color", "i"), new KeyedValue("border_color", "i"), new KeyedValue("border_width", "f"))), new KeyedValue("calbenex_trash_new_card_prefs", UiHelpers.mapOf(new KeyedValue("fill_color", "i"), new KeyedValue("border_color", "i"), new KeyedValue("border_width", "f"))), new KeyedValue("calbenex_list_style_prefs", UiHelpers.mapOf(new KeyedValue("cards", "b"), new KeyedValue("always_search", "b"))), new KeyedValue("calbenex_silent_hours_prefs", UiHelpers.mapOf(new KeyedValue("silent_hours_enabled", "b"), new KeyedValue("silent_hours_start_hour", "i"), new KeyedValue("silent_hours_start_min", "i"), new KeyedValue("silent_hours_end_hour", "i"), new KeyedValue("silent_hours_end_min", "i"))), new KeyedValue("calbenex_autocomplete_prefs", Collections.singletonMap("learned_words", "s")), new KeyedValue("calbenex_quick_replies", Collections.singletonMap("list", "s")), new KeyedValue("calbenex_pinned", Collections.singletonMap("addresses", "set")), new KeyedValue("calbenex_font_scale_prefs", UiHelpers.mapOf(new KeyedValue("scale", "f"), new KeyedValue("follow_system", "b"), new KeyedValue("migrated_base_factor_099", "b"))), new KeyedValue("calbenex_delete_habits", Collections.singletonMap("never_ask", "set")), new KeyedValue("calbenex_prefs", UiHelpers.mapOf(new KeyedValue("manual_spam_senders", "set"), new KeyedValue("learned_rules_json", "s"), new KeyedValue("contact_groups_json", "s"), new KeyedValue("decision_line_dismissed", "set"), new KeyedValue("auto_category_declined", "set"), new KeyedValue("auto_category_notice", "set"), new KeyedValue("auto_category_senders", "set"), new KeyedValue("warning_muted_senders", "set"), new KeyedValue("daily_summary_enabled", "b"), new KeyedValue("daily_summary_minutes", "i"), new KeyedValue("auto_backup_enabled", "b"), new KeyedValue("link_list_enabled", "b"), new KeyedValue("list_stale_days", "i"), new KeyedValue("delivery_reports_enabled", "b"), new KeyedValue("decision_line_enabled", "b"), new KeyedValue("decision_buttons_enabled", "b"), new KeyedValue("home_country_manual", "s"), new KeyedValue("otp_auto_delete_minutes", "i"), new KeyedValue("mms_auto_download", "b"), new KeyedValue("send_delay_seconds", "i"), new KeyedValue("long_sms_as_mms", "b"), new KeyedValue("quick_reply_chips", "b"), new KeyedValue("strip_accents_outgoing", "b"), new KeyedValue("outgoing_signature", "s"), new KeyedValue("menu_hints", "b"), new KeyedValue("contacts_mobile_only", "b"), new KeyedValue("auto_delete_old_days", "i"), new KeyedValue("swipe_right_action", "s"), new KeyedValue("swipe_left_action", "s"), new KeyedValue("sender_list_imported_xml", "s"), new KeyedValue("sender_list_imported_at_ms", "l"), new KeyedValue("sender_list_user_xml", "s"), new KeyedValue("delete_suggestions", "b"), new KeyedValue("otp_hide_lockscreen", "b"), new KeyedValue("two_pane_enabled", "b"), new KeyedValue("block_calls_enabled", "b"), new KeyedValue("block_undo_seconds", "i"), new KeyedValue("only_chosen_sound", "b"), new KeyedValue("quick_reply_direct_send", "b"))));
            // file name to an ordered list of prefix and type; the first prefix that matches
            // decides, so order matters if prefixes overlap, e.g. "text_12" in the colors file
            // matches "text_" and is checked as "i"
            categoryPrefs = UiHelpers.mapOf(new KeyedValue("calbenex_category_behavior_prefs", ListFactory.of(new KeyedValue("promo_", "b"), new KeyedValue("outage_", "b"), new KeyedValue("bill_", "b"))), new KeyedValue("calbenex_contact_notification_prefs", ListFactory.of(new KeyedValue("muted_", "b"), new KeyedValue("allow_", "b"))), new KeyedValue("calbenex_category_colors_prefs", ListFactory.of(new KeyedValue("filled_", "b"), new KeyedValue("hidden_", "b"), new KeyedValue("text_", "i"))));
            // only the colors file has a fallback: any of its keys matching no exact key or prefix
            // is checked against "i"
            fallbackTypes = Collections.singletonMap("calbenex_category_colors_prefs", "i");
        }

        // exact keys first, then key prefixes, then a per-file fallback type
        public static boolean matchesPreference(String prefsName, String key, String actualType) {
            // a null prefsName throws here
            prefsName.getClass();
            Map keyTypes = (Map) prefsSchema.get(prefsName);
            String type;
            // an exact key decides the result even when the types differ; it never falls through
            // to prefixes
            if (keyTypes != null) {
                type = (String) keyTypes.get(key);
                if (type != null) {
                    return ComposeDefaults.sameValue(type, actualType);
                }
            }

            List prefixTypes = (List) categoryPrefs.get(prefsName);
            if (prefixTypes != null) {
                Iterator iterator = prefixTypes.iterator();

                while (iterator.hasNext()) {
                    KeyedValue entry = (KeyedValue) iterator.next();
                    String prefix = (String) entry.key;
                    String prefixType = (String) entry.value;
                    if (StringOps.startsWith(key, prefix, false)) {
                        return ComposeDefaults.sameValue(prefixType, actualType);
                    }
                }
            }

            // for every file other than the colors file this is null, so unmatched keys there are
            // compared against null
            type = (String) fallbackTypes.get(prefsName);
            return ComposeDefaults.sameValue(type, actualType);
        }
    }
