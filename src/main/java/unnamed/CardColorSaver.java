/*
 * Saves a chosen colour for one UI element, picked by the byte id. For the unread card, the trash
 * card and the input fill, it loads the matching store, sets the store's in-memory colour state,
 * and writes the colour as an int to that store's private preferences. Ids 4 and 5 pass the colour
 * to the background and border helpers instead. Each branch returns Unit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

public final class CardColorSaver implements ActionBlock {
    /**
     * Selects the branch: 0 unread fill, 1 trash border, 2 trash fill, 3 input fill, 4 background,
     * 5 border; any other value, negatives included, saves the unread border.
     */
    public final byte id;
    public final Context context;

    public CardColorSaver(Context context, byte b) {
        this.id = b;
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (this.id) {
            case 0: {
                Color color = (Color) p0;
                long value = color.value;
                List list = UnreadCardStore.unreadItems;
                // The store is loaded before its colour state is replaced and before the
                // preference is written.
                UnreadCardStore.ensureLoaded(context);
                UnreadCardStore.fillColorState.setValue(color);
                // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to this app.
                SharedPreferences prefs = context.getSharedPreferences("calbenex_unread_card_prefs", 0);
                SharedPreferences.Editor edit = prefs.edit();
                // The colour long is converted by toIntBits before storing, because the preference
                // holds an int.
                edit.putInt("fill_color", UiUtils.toIntBits(value));
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so this call does not wait on I/O.
                edit.apply();
                return unit;
            }
            case 1: {
                Color color = (Color) p0;
                long value = color.value;
                List list = TrashNewCardStore.trashItems;
                TrashNewCardStore.ensureLoaded(context);
                TrashNewCardStore.borderColorState.setValue(color);
                // Trash border and trash fill share one preferences file and differ only in the
                // key.
                SharedPreferences prefs = context.getSharedPreferences("calbenex_trash_new_card_prefs", 0);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("border_color", UiUtils.toIntBits(value));
                edit.apply();
                return unit;
            }
            case 2: {
                Color color = (Color) p0;
                long value = color.value;
                List list = TrashNewCardStore.trashItems;
                TrashNewCardStore.ensureLoaded(context);
                TrashNewCardStore.fillColorState.setValue(color);
                SharedPreferences prefs = context.getSharedPreferences("calbenex_trash_new_card_prefs", 0);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("fill_color", UiUtils.toIntBits(value));
                edit.apply();
                return unit;
            }
            case 3: {
                Color color = (Color) p0;
                long value = color.value;
                List list = InputFillStore.inputItems;
                InputFillStore.ensureLoaded(context);
                InputFillStore.fillColorState.setValue(color);
                SharedPreferences prefs = context.getSharedPreferences("calbenex_input_fill_prefs", 0);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("fill_color", UiUtils.toIntBits(value));
                edit.apply();
                return unit;
            }
            case 4: {
                // Background and border colours go through helper setters that take the raw colour
                // long rather than the Color object.
                long value = ((Color) p0).value;
                List list = BackgroundColorPrefs.backgroundItems;
                BackgroundColorPrefs.setBackgroundColor(context, value);
                return unit;
            }
            case 5: {
                long value = ((Color) p0).value;
                List list = BorderPrefs.borderItems;
                BorderPrefs.setBorderColor(context, value);
                return unit;
            }
            default: {
                // Reached for id 6 and for any other unmatched byte; stores the unread card's
                // border colour under its own key.
                Color color = (Color) p0;
                long value = color.value;
                List list = UnreadCardStore.unreadItems;
                UnreadCardStore.ensureLoaded(context);
                UnreadCardStore.borderColorState.setValue(color);
                SharedPreferences prefs = context.getSharedPreferences("calbenex_unread_card_prefs", 0);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putInt("border_color", UiUtils.toIntBits(value));
                edit.apply();
                return unit;
            }
        }
    }
}
