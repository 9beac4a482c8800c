/*
 * Contract pairing a plain emit with a collect given a BaseNode.
 */
package unnamed;

public interface SuspendCollector {
    void emit(Object obj);

    Object collect(BaseNode baseNode);
}
