/*
 * Supplies composable content for one of two cases chosen by the constructor. Case 0 remembers an
 * OtpCheckTask built from the list, set, context, map and state. It rebuilds the task only when
 * one of those inputs changes, then shows it through ShowScaffold. Case 1 passes the same values
 * straight to RecordCodec.ShowGroupsMenu.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryFilter implements ContentFunction {
   public final byte state;
   public final List elements;
   public final Set keys;
   public final Context context;
   public final Map contents;
   public final MutableState properties;

   public CategoryFilter(List list, Set set, Context context, Map map, MutableState mutableState) {
      this.state = 0;
      this.elements = list;
      this.keys = set;
      this.context = context;
      this.contents = map;
      this.properties = mutableState;
   }

   public CategoryFilter(MutableState mutableState, List list, Set set, Map map, Context context, int changed) {
      this.state = 1;
      this.properties = mutableState;
      this.elements = list;
      this.keys = set;
      this.contents = map;
      this.context = context;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      switch (this.state) {
         case 0: {
            Composer $composer = (Composer)p1;
            int $changed = (Integer)p2;
            // The body runs unless shouldExecute allows a skip based on the low two bits of
            // $changed. For example, $changed 2 makes the second argument false. A skipped pass
            // calls skipToGroupEnd instead.
            if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
               List list = this.elements;
               boolean isChanged = $composer.changed(list);
               Set set = this.keys;
               // |= and | evaluate every call, so each changed and changedInstance check runs even
               // after an earlier one returned true.
               isChanged |= $composer.changed(set);
               Context context = this.context;
               isChanged |= $composer.changed(context);
               Map map = this.contents;
               isChanged |= $composer.changed(map);
               MutableState mutableState = this.properties;
               // The state is compared by instance through changedInstance, while the other four
               // inputs use changed.
               isChanged = $composer.changedInstance(mutableState) | isChanged;
               Object value = $composer.rememberedValue();
               // A new task is built and stored when any input changed or the slot still holds the
               // DefaultInstances.defaultInstance marker. Otherwise the stored task is reused as
               // the callback.
               if (isChanged || value == DefaultInstances.defaultInstance) {
                  Object it = new OtpCheckTask(list, context, map, set, mutableState, (byte)0);
                  $composer.updateRememberedValue(it);
                  value = it;
               }

               ActionCallback block = (ActionCallback)value;
               AppUtilsKt.ShowScaffold(block, null, false, null, null, null, UiComponents.textStyleUpperI, $composer, 805306368, 510);
            } else {
               $composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
         default: {
            Composer $composer = (Composer)p1;
            RecordCodec.ShowGroupsMenu(this.properties, this.elements, this.keys, this.contents, this.context, $composer, TextAndFontUtils.mixBits(1));
            return Unit.INSTANCE;
         }
      }
   }
}
