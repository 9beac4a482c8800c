/*
 * Handles a value coming from a settings control, with one of three behaviours chosen by the
 * constructor used; each constructor takes the same three values in a different order. Mode 0
 * stores the daily-summary switch, mode 1 the daily-summary time of day, and mode 2 a day count
 * typed into a text field. Each mode updates the shared state objects and writes to the
 * calbenex_prefs SharedPreferences with apply().
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsSaveTask implements at0 {
    public final byte switchId;
    public final Context context;
    /**
     * Holds a Boolean in modes 0 and 1 but the filtered digit string in mode 2.
     */
    public final kn1 state;
    public final vv1 minutesState;

    public SettingsSaveTask(Context context, kn1 mutableState, vv1 mutableIntState) {
        this.switchId = (byte) 0;
        this.context = context;
        this.state = mutableState;
        this.minutesState = mutableIntState;
    }

    public SettingsSaveTask(Context context, vv1 mutableIntState, kn1 mutableState) {
        this.switchId = (byte) 1;
        this.context = context;
        this.minutesState = mutableIntState;
        this.state = mutableState;
    }

    public SettingsSaveTask(kn1 mutableState, Context context, vv1 mutableIntState) {
        this.switchId = (byte) 2;
        this.state = mutableState;
        this.context = context;
        this.minutesState = mutableIntState;
    }

    @Override
    public final Object i(Object obj) {
        byte b = this.switchId;
        a83 unit = a83.a;
        vv1 mutableIntState = this.minutesState;
        Context context = this.context;
        kn1 mutableState = this.state;
        switch (b) {
            case 0: {
                boolean booleanValue = (Boolean) obj;
                mutableState.setValue(Boolean.valueOf(booleanValue));
                PrefsHelper.putBooleanPreference(context, "calbenex_prefs", 0, "daily_summary_enabled", booleanValue);
                // Turning the summary off also resets the stored time; turning it on leaves the
                // time untouched.
                if (!booleanValue) {
                    // back to the default time of 20:00 (minutes since midnight)
                    mutableIntState.i(1200);
                    // The value written is read back from minutesState after i(1200) rather than
                    // taken from the literal, then passed through hw.C with bounds 0 and 1439, the
                    // last minute of a day (23 × 60 + 59).
                    int h1 = mutableIntState.h();
                    SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_prefs", 0);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putInt("daily_summary_minutes", hw.C(h1, 0, 1439));
                    editor.apply();
                }
                return unit;
            }
            case 1: {
                int intValue = (Integer) obj;
                mutableIntState.i(intValue);
                SharedPreferences sharedPreferences2 = context.getSharedPreferences("calbenex_prefs", 0);
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                editor2.putInt("daily_summary_minutes", hw.C(intValue, 0, 1439));
                editor2.apply();
                // The summary is rescheduled with true only after the new time is written, and
                // state is set to false last.
                SummaryNotifier.schedule(context, true);
                mutableState.setValue(Boolean.FALSE);
                return unit;
            }
            default: {
                String input = (String) obj;
                // keep at most three digits of the typed text
                StringBuilder builder = new StringBuilder();
                int length = input.length();
                for (int i = 0; i < length; i++) {
                    char c = input.charAt(i);
                    if (Character.isDigit(c)) {
                        builder.append(c);
                    }
                }
                String digits = xt2.A0(builder.toString(), 3);
                // The field shows the digit string even when it is out of range; only the numeric
                // value is checked.
                mutableState.setValue(digits);
                Number e = eu2.X(digits, 10);
                if (e != null) {
                    int intValue = e.intValue();
                    // Only 1 to 365 is accepted. Typing 0, or 4a00 (digits 400), becomes -1 and
                    // nothing is saved, while 30 updates minutesState and list_stale_days.
                    if (intValue < 1 || intValue >= 366) {
                        intValue = -1;
                    }
                    if (intValue != -1) {
                        mutableIntState.i(intValue);
                        SharedPreferences sharedPreferences3 = context.getSharedPreferences("calbenex_prefs", 0);
                        SharedPreferences.Editor editor3 = sharedPreferences3.edit();
                        editor3.putInt("list_stale_days", hw.C(intValue, 0, 365));
                        editor3.apply();
                    }
                }
                return unit;
            }
        }
    }
}
