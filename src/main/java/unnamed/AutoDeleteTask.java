/*
 * Runs one of two no-argument actions, chosen by which constructor set kind. With kind 0 it picks
 * a color for a new category from the default palette, switches to the first fallback color that
 * is not in the given set when the palette color is already there, and saves the category through
 * the view model. With kind 1 it sets the first state holder to false, then either stores 0 in
 * prefsState and in shared preferences or puts the day value into otherState. Both branches return
 * a83.a.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class AutoDeleteTask implements ps0
{
    /**
     * Each constructor fixes this value: 0 for the category branch and 1 for the preference
     * branch. a() sends any value other than 0 to the preference branch.
     */
    public final byte kind;
    /**
     * Kind 0 uses it as an index into the default palette, taken modulo the palette size. Kind 1
     * treats zero as a special case and passes any other value to otherState.
     */
    public final int days;
    /**
     * context, state, prefsState and otherState hold different types per kind and are cast to
     * those types in a().
     */
    public final Object context;
    public final Object state;
    public final Object prefsState;
    public final Object otherState;
    
    public AutoDeleteTask(final CalbeNexViewModel context, final String state, final int days, final String prefsState, final Set otherState) {
        this.kind = 0;
        this.context = context;
        this.state = state;
        this.days = days;
        this.prefsState = prefsState;
        this.otherState = otherState;
    }
    
    public AutoDeleteTask(final int days, final Context context, final kn1 state, final vv1 prefsState, final kn1 otherState) {
        this.kind = 1;
        this.days = days;
        this.context = context;
        this.state = state;
        this.prefsState = prefsState;
        this.otherState = otherState;
    }
    
    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                final CalbeNexViewModel repository = (CalbeNexViewModel)this.context;
                final String name = (String)this.state;
                final String detail = (String)this.prefsState;
                final Set set = (Set)this.otherState;
                final List colors = CategoryColors.defaultColors;
                // Example: with 8 default colors and days 10, index 10 % 8 = 2 is used. The chosen
                // sz's a value goes through uu.P to get the int that is checked against the set.
                int color = uu.P(((sz)colors.get(this.days % colors.size())).a);
                if (set.contains(color)) {
                    // Fall back to the first alternate color that is not taken yet
                    final ArrayList alternates = CategoryColors.fallbackColors;
                    // mz.A0(alternates, 10) only supplies the list's initial capacity.
                    final ArrayList<Integer> list = new ArrayList<Integer>(mz.A0(alternates, 10));
                    final Iterator iterator = alternates.iterator();
                    while (iterator.hasNext()) {
                        list.add(uu.P(((sz)iterator.next()).a));
                    }
                    Integer freeColor = null;
                    final Iterator<Integer> iterator2 = list.iterator();
                    while (iterator2.hasNext()) {
                        final Integer candidate = iterator2.next();
                        if (!set.contains(candidate.intValue())) {
                            freeColor = candidate;
                            break;
                        }
                    }
                    // If every fallback color is also in the set, the palette color stays in use
                    // even though it is already taken.
                    if (freeColor != null) {
                        color = freeColor;
                    }
                }
                // The request carries the name, the chosen color and the detail string. The false
                // flag and the StatelessLambda of kind 20 are passed on as they are.
                repository.saveCategory(new CategoryRequest(name, color, detail), false, new StatelessLambda((byte)20));
                return a83.a;
            }
            default: {
                final Context context = (Context)this.context;
                ((kn1)this.state).setValue(Boolean.FALSE);
                // With zero, prefsState is set to 0 and 0 is written under auto_delete_old_days in
                // calbenex_prefs. Any other value only goes into otherState, and nothing is
                // written to preferences here.
                if (this.days == 0) {
                    ((vv1)this.prefsState).i(0);
                    // These getClass() calls act as null checks: they throw NullPointerException
                    // on a null context, preferences object or editor before any write.
                    context.getClass();
                    final SharedPreferences sharedPreferences = context.getSharedPreferences("calbenex_prefs", 0);
                    sharedPreferences.getClass();
                    final SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.getClass();
                    edit.putInt("auto_delete_old_days", 0);
                    // apply() updates the in-memory preferences at once and writes them to disk
                    // asynchronously, so no I/O result is reported here.
                    edit.apply();
                }
                else {
                    ((kn1)this.otherState).setValue(this.days);
                }
                return a83.a;
            }
        }
    }
}
