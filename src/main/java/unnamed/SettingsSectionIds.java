/*
 * Builds a fixed table of eleven settings sections. Each section is keyed by a string id and holds
 * an array of Android string resource ids for the texts that section uses. The static initializer
 * runs once, when the class is initialized. It fills an eleven-slot array of KeyValuePair entries,
 * one per section, and hands that array to MapUtils.putAll to fill a LinkedHashMap sized by
 * MapUtils.mapCapacity. Only then does it publish the map through the public sections field.
 * Readers look sections up by id or walk them in the map's insertion order, and nothing else in
 * this class reads or changes the table afterwards.
 */
package unnamed;

import com.calbenex.app.R;

import java.util.LinkedHashMap;

/**
 * Settings section ids, each mapped to the string resources of that section,
 * kept in insertion order.
 */
public abstract class SettingsSectionIds {

    /** Section id -> string resources of that section. */
    public static final LinkedHashMap<String, int[]> sections;

    static {
        // The array length, the number of entries[n] assignments below and the 11 passed to
        // mapCapacity must all agree. Adding a section means raising both 11s and filling the new
        // slot. Any slot left unset stays null and is passed to putAll in that state along with
        // the others.
        KeyValuePair[] entries = new KeyValuePair[11];
        // Slot 0, notifications, holds twelve ids in four groups marked by the inline comments:
        // daily summary 4, sound 3, notify only for chosen 3, quiet hours 2. Each value is an int
        // resource id generated in R, not the text itself. A reader must resolve it through
        // Android resources to get the localized string.
        entries[0] = new KeyValuePair("notifications", new int[]{
                // daily summary
                R.string.settings_daily_summary,
                R.string.settings_daily_summary_desc,
                R.string.settings_notif_summary_off,
                R.string.settings_notif_summary_on,
                // sound
                R.string.settings_notification_sound,
                R.string.settings_notification_sound_change,
                R.string.settings_notification_sound_desc,
                // notify only for chosen
                R.string.settings_only_chosen,
                R.string.settings_only_chosen_desc,
                R.string.only_chosen_dialog_title,
                // quiet hours
                R.string.settings_quiet_hours,
                R.string.settings_quiet_hours_desc,
        });
        // Slot 1, messaging, is the largest section with 72 ids. It shares ids with other
        // sections: common_cancel and common_close recur elsewhere, and learned_rules_hint and
        // learned_rules_title also appear under my_categories. One id can therefore belong to
        // several sections, and a search for an id across all arrays may match more than one
        // section.
        entries[1] = new KeyValuePair("messaging", new int[]{
                R.string.auto_del_180,
                R.string.auto_del_30,
                R.string.auto_del_365,
                R.string.auto_del_90,
                R.string.auto_del_custom,
                R.string.auto_del_custom_apply,
                R.string.auto_del_custom_hint,
                R.string.auto_del_never,
                R.string.bulk_delete_pick_hint,
                R.string.common_cancel,
                R.string.common_close,
                R.string.learned_rules_clear_all,
                R.string.learned_rules_clear_text,
                R.string.learned_rules_clear_title,
                R.string.learned_rules_cleared,
                R.string.learned_rules_hint,
                R.string.learned_rules_manage,
                R.string.learned_rules_none,
                R.string.learned_rules_title,
                R.string.menu_bulk_delete_by_category,
                R.string.settings_auto_delete,
                R.string.settings_auto_delete_confirm_btn,
                R.string.settings_auto_delete_confirm_text,
                R.string.settings_auto_delete_confirm_title,
                R.string.settings_auto_delete_desc,
                R.string.settings_delete_suggest,
                R.string.settings_delete_suggest_desc,
                R.string.settings_delivery_reports,
                R.string.settings_delivery_reports_desc,
                R.string.settings_learned_rules_desc,
                R.string.settings_long_as_mms,
                R.string.settings_long_as_mms_desc,
                R.string.settings_messaging_summary,
                R.string.settings_mms_auto,
                R.string.settings_mms_auto_desc,
                R.string.settings_mobile_only,
                R.string.settings_mobile_only_desc,
                R.string.settings_otp_copy,
                R.string.settings_otp_copy_desc,
                R.string.settings_otp_lock,
                R.string.settings_otp_lock_desc,
                R.string.settings_otp_delete,
                R.string.settings_otp_delete_10min,
                R.string.settings_otp_delete_1hour,
                R.string.settings_otp_delete_custom,
                R.string.settings_otp_delete_days,
                R.string.settings_otp_delete_desc,
                R.string.settings_otp_delete_off,
                R.string.settings_send_delay,
                R.string.settings_send_delay_desc,
                R.string.settings_send_delay_off,
                R.string.settings_send_delay_sec,
                R.string.settings_block_undo,
                R.string.settings_block_undo_desc,
                R.string.settings_block_undo_label,
                R.string.settings_signature,
                R.string.settings_signature_desc,
                R.string.settings_signature_hint,
                R.string.settings_strip_accents,
                R.string.settings_strip_accents_desc,
                R.string.settings_swipe,
                R.string.settings_swipe_desc,
                R.string.settings_unit_day,
                R.string.settings_unit_hour,
                R.string.settings_unit_min,
                R.string.swipe_archive,
                R.string.swipe_delete,
                R.string.swipe_left_title,
                R.string.swipe_none,
                R.string.swipe_pin,
                R.string.swipe_right_title,
                R.string.swipe_unread,
        });
        // Slot 2, battery, holds seven ids, all settings_battery texts, and none of them is listed
        // in any other section.
        entries[2] = new KeyValuePair("battery", new int[]{
                R.string.settings_battery,
                R.string.settings_battery_disable_hint,
                R.string.settings_battery_enable_hint,
                R.string.settings_battery_exempt_desc,
                R.string.settings_battery_on_desc,
                R.string.settings_battery_summary_exempt,
                R.string.settings_battery_summary_on,
        });
        // Slot 3, language, holds eighteen ids: four common ids (cancel, delete, loading, ok)
        // followed by the lang_ texts. Of the common ids, cancel, delete and loading are listed in
        // other sections too, while common_ok appears only here.
        entries[3] = new KeyValuePair("language", new int[]{
                R.string.common_cancel,
                R.string.common_delete,
                R.string.common_loading,
                R.string.common_ok,
                R.string.lang_delete_text,
                R.string.lang_delete_title,
                R.string.lang_help,
                R.string.lang_import_not_xml,
                R.string.lang_import_ok,
                R.string.lang_import_rejected,
                R.string.lang_imported_badge,
                R.string.lang_imported_header,
                R.string.lang_load_file,
                R.string.lang_override_label,
                R.string.lang_save_template,
                R.string.lang_system,
                R.string.lang_system_with,
                R.string.lang_template_saved,
        });
        // Slot 4, updates, holds 39 ids made of link_list, sender_list, myfs and settings_
        // entries. The common_close and common_loading ids here are the same values used in the
        // messaging, language, quick_replies and typing sections.
        entries[4] = new KeyValuePair("updates", new int[]{
                R.string.common_browser_not_found,
                R.string.common_close,
                R.string.common_loading,
                R.string.common_open,
                R.string.link_check_desc,
                R.string.link_check_title,
                R.string.link_list_date,
                R.string.link_list_from_app,
                R.string.link_list_from_user,
                R.string.link_list_help,
                R.string.link_list_load,
                R.string.link_list_none,
                R.string.link_list_off,
                R.string.link_list_phishing_count,
                R.string.link_list_update,
                R.string.link_list_usom_count,
                R.string.myfs_file_title,
                R.string.myfs_section_desc,
                R.string.myfs_title,
                R.string.sender_list_download,
                R.string.sender_list_help,
                R.string.settings_link_lists_summary,
                R.string.settings_link_lists_summary_none,
                R.string.settings_list_stale,
                R.string.settings_load_from_file,
                R.string.settings_section_link_lists,
                R.string.settings_section_sender_list,
                R.string.settings_sender_list_builtin,
                R.string.settings_sender_list_imported,
                R.string.settings_sender_list_loaded_at,
                R.string.settings_sender_list_remove,
                R.string.settings_sender_list_reverted,
                R.string.settings_stale_days,
                R.string.settings_stale_desc,
                R.string.settings_stale_title,
                R.string.settings_updates_builtin,
                R.string.settings_updates_loaded,
                R.string.settings_updates_none,
                R.string.settings_updates_summary,
        });
        // Slot 5, my_categories, holds 47 ids. Besides the mycat_ and sort_ texts it carries the
        // two learned_rules ids also listed under messaging and several common_ ids. It ends with
        // the category colour, behavior and style texts. The order inside each array is exactly as
        // written, since nothing in this class sorts it.
        entries[5] = new KeyValuePair("my_categories", new int[]{
                R.string.common_cancel,
                R.string.common_cancel_selection,
                R.string.common_delete,
                R.string.common_save,
                R.string.common_select,
                R.string.common_select_all,
                R.string.common_select_none,
                R.string.learned_rules_hint,
                R.string.learned_rules_title,
                R.string.mycat_apply_existing,
                R.string.mycat_apply_existing_desc,
                R.string.mycat_color,
                R.string.mycat_delete_selected_title,
                R.string.mycat_delete_text,
                R.string.mycat_delete_title,
                R.string.mycat_edit,
                R.string.mycat_empty_hint,
                R.string.mycat_empty_message,
                R.string.mycat_empty_title,
                R.string.mycat_keywords,
                R.string.mycat_keywords_help,
                R.string.mycat_keywords_hint,
                R.string.mycat_keywords_label,
                R.string.mycat_name,
                R.string.mycat_name_exists,
                R.string.mycat_name_hint,
                R.string.mycat_new,
                R.string.mycat_no_keywords,
                R.string.mycat_none_match,
                R.string.mycat_search_hint,
                R.string.settings_my_categories_desc,
                R.string.settings_my_categories_none,
                R.string.sort_added_newest,
                R.string.sort_added_oldest,
                R.string.sort_az,
                R.string.sort_header,
                R.string.sort_za,
                R.string.settings_category_colors_desc,
                R.string.settings_category_colors_summary,
                R.string.settings_category_show_in_list,
                R.string.settings_behavior_outage,
                R.string.settings_behavior_bill,
                R.string.settings_behavior_promo,
                R.string.settings_style_filled,
                R.string.settings_style_label,
                R.string.settings_style_outline,
                R.string.settings_text_color,
        });
        // Slot 6, appearance, holds 53 ids and opens with the two two-pane texts before the rest.
        // Its common_cancel is the same id also listed under messaging, language and
        // my_categories.
        entries[6] = new KeyValuePair("appearance", new int[]{
                R.string.settings_two_pane_title,
                R.string.settings_two_pane_desc,
                R.string.common_cancel,
                R.string.common_change_color,
                R.string.font_compact,
                R.string.font_inter,
                R.string.font_nunito,
                R.string.font_system,
                R.string.preset_apply,
                R.string.preset_confirm,
                R.string.preset_desc,
                R.string.preset_title,
                R.string.settings_always_search,
                R.string.settings_always_search_desc,
                R.string.settings_appearance_summary,
                R.string.settings_background_color,
                R.string.settings_background_desc,
                R.string.settings_bubbles,
                R.string.settings_bubbles_desc,
                R.string.settings_change_color_none,
                R.string.settings_font_effective,
                R.string.settings_font_effective_app_only,
                R.string.settings_font_family,
                R.string.settings_font_family_desc,
                R.string.settings_font_follow_system,
                R.string.settings_font_follow_system_desc,
                R.string.settings_font_large,
                R.string.settings_font_normal,
                R.string.settings_font_size,
                R.string.settings_font_size_desc,
                R.string.settings_font_size_preview,
                R.string.settings_font_xlarge,
                R.string.settings_input_border_color,
                R.string.settings_input_border_desc,
                R.string.settings_input_fill_color,
                R.string.settings_input_fill_desc,
                R.string.settings_list_cards,
                R.string.settings_list_cards_desc,
                R.string.settings_menu_hints,
                R.string.settings_menu_hints_desc,
                R.string.settings_theme_mode,
                R.string.settings_theme_mode_desc,
                R.string.settings_trash_new_border_color,
                R.string.settings_trash_new_border_width,
                R.string.settings_trash_new_fill_color,
                R.string.settings_trash_new_fill_desc,
                R.string.settings_unread_border_color,
                R.string.settings_unread_border_width,
                R.string.settings_unread_fill_color,
                R.string.settings_unread_fill_desc,
                R.string.theme_dark,
                R.string.theme_light,
                R.string.theme_system,
        });
        // Slot 7, quick_replies, holds thirteen ids, and only common_close is shared with other
        // sections.
        entries[7] = new KeyValuePair("quick_replies", new int[]{
                R.string.common_close,
                R.string.quick_replies_add,
                R.string.quick_replies_empty,
                R.string.quick_replies_hint,
                R.string.quick_replies_limit,
                R.string.quick_replies_title,
                R.string.settings_quick_chips,
                R.string.settings_quick_chips_desc,
                R.string.settings_quick_direct,
                R.string.settings_quick_direct_desc,
                R.string.settings_quick_replies_desc,
                R.string.settings_quick_replies_none,
                R.string.settings_quick_replies_summary,
        });
        // Slot 8, typing, holds fourteen ids. common_close is shared with other sections, while
        // common_delete_all appears only here.
        entries[8] = new KeyValuePair("typing", new int[]{
                R.string.common_close,
                R.string.common_delete_all,
                R.string.settings_learned_add_hint,
                R.string.settings_learned_az,
                R.string.settings_learned_empty,
                R.string.settings_learned_manage,
                R.string.settings_learned_none_match,
                R.string.settings_learned_recent,
                R.string.settings_learned_search,
                R.string.settings_learned_sorted_az,
                R.string.settings_learned_sorted_recent,
                R.string.settings_learned_title,
                R.string.settings_typing_desc,
                R.string.settings_typing_summary,
        });
        // Slot 9, own_number, is the smallest section with three ids.
        entries[9] = new KeyValuePair("own_number", new int[]{
                R.string.settings_own_desc,
                R.string.settings_own_label,
                R.string.settings_own_summary_auto,
        });
        // Slot 10, demo, holds four ids and fills index 10, the last index of the eleven-element
        // array. A further section therefore needs a larger array and a matching capacity count.
        entries[10] = new KeyValuePair("demo", new int[]{
                R.string.settings_demo_add,
                R.string.settings_demo_delete,
                R.string.settings_demo_desc,
                R.string.settings_demo_summary,
        });
        // A LinkedHashMap built with only an initial capacity keeps insertion order, not access
        // order, so later get calls never reorder its iteration. The capacity comes from
        // MapUtils.mapCapacity for the expected eleven entries rather than from the raw count.
        LinkedHashMap<String, int[]> map = new LinkedHashMap<>(MapUtils.mapCapacity(11));
        // Fills the local map from the entries array. The eleven section ids written above are all
        // distinct, so each section ends up under its own key.
        MapUtils.putAll(map, entries);
        // The field is assigned only after the local map is filled, and class initialization
        // completes before any other class can read sections, so readers see the whole table. The
        // final modifier fixes only the reference: the map and each int[] stay mutable, and a
        // change made through sections is seen by every reader.
        sections = map;
    }
}
