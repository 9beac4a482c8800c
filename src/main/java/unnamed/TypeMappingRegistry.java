/*
 * Maps normalized aliases to type names in a volatile map that resolveType reads and
 * rebuildMappings replaces whole. A rebuild keeps each alias and type pair whose type passes the
 * CUSTOM_ check, names a PresetType, or is accepted by ServiceTypeCompanion.fromName, and drops
 * the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class TypeMappingRegistry {
   public static final TypeMappingRegistry INSTANCE = new TypeMappingRegistry();
   public static volatile Map mappings;

   static {
      mappings = fk0.e;
   }

   public static String resolveType(String alias) {
      // The alias is normalized the same way as when stored, so lookups use the same key form.
      return (String) mappings.get(TurkishAccentNormalizer.normalizeUpper(alias));
   }

   public static void rebuildMappings(ArrayList entries) {
      ArrayList result = new ArrayList<>();
      int size = entries.size();
      int i = 0;
      while (i < size) {
         Object o = entries.get(i);
         i++;
         mv1 pair = (mv1) o;
         String alias = (String) pair.e;
         String type = (String) pair.f;
         mv1 mapping;
         resolve: {
            // Custom types are always accepted, others only when known
            if (!eu2.V(type, "CUSTOM_", false)) {
               PresetType[] presets = PresetType.values();
               int length = presets.length;
               int j = 0;
               while (true) {
                  // ServiceTypeCompanion.fromName is asked only after every preset name has failed
                  // to match; a null from it drops the pair.
                  if (j >= length) {
                     if (ServiceTypeCompanion.fromName(type) != null) {
                        break;
                     }
                     mapping = null;
                     break resolve;
                  }
                  if (y21.k(presets[j].name(), type)) {
                     break;
                  }
                  j++;
               }
            }
            // Only the alias is normalized; the type is stored as given.
            String normalized = TurkishAccentNormalizer.normalizeUpper(alias);
            mapping = new mv1(normalized, type);
         }
         if (mapping != null) {
            result.add(mapping);
         }
      }
      // The new map is built completely before it is assigned, so readers see either the old
      // mappings or the new ones.
      mappings = gg1.j0(result);
   }
}
