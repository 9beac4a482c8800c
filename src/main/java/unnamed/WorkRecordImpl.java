/*
 * Concrete work record that passes the id, details and tag set straight to the WorkRecord
 * constructor.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class WorkRecordImpl extends WorkRecord {
   public WorkRecordImpl(UUID id, WorkDetails details, LinkedHashSet tags) {
      super(id, details, tags);
   }
}
