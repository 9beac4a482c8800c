/*
 * Holds one target object whose expected type depends on the method called. accept treats it as a
 * kn1 and invokes the ActionBlock it yields; open treats it as a Context and opens a no-backup
 * database; register treats it as a ContentFunction and appends it to the global handler list.
 */
package unnamed;

import android.content.Context;

public final class ConfigurationHolder implements ValueSink, DatabaseOpener {
    public final Object target;
    public final byte kind;

    public ConfigurationHolder(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        ((ActionBlock) ((kn1) target).getValue()).invoke(value);
    }

    @Override
    public DatabaseHandle open(OpenConfig config) {
        Context context = (Context) this.target;
        String databaseName = config.name;
        Options options = config.options;
        options.getClass();

        // A null or empty name fails the assertion; if fail returns, open yields null instead of a
        // database.
        if (databaseName == null || databaseName.length() == 0) {
            Assertions.fail("Must set a non-null database name to a configuration that uses the no backup directory.");
            return null;
        }
        return new NoBackupDatabase(context, databaseName, options, true, true);
    }

    public void register(){
        ContentFunction handler = (ContentFunction) this.target;
        // The read and the reassignment of GlobalSnapshots.handlers both happen under the lock, so
        // registrations made here cannot interleave and drop a handler.
        synchronized (GlobalSnapshots.lock) {
            GlobalSnapshots.handlers = ListUtils.plus(GlobalSnapshots.handlers, handler);
        }
    }

}
