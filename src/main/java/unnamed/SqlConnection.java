/*
 * Closeable database connection that prepares cursors from SQL and reports whether it is open.
 */
package unnamed;

public interface SqlConnection extends AutoCloseable {
    DatabaseCursor prepare(String str);
    boolean isOpen();
}
