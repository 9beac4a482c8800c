/*
 * Three change kinds: no operation, an addition and a removal.
 */
package unnamed;

public enum ChangeKind {
    NO_OP,
    ADD,
    REMOVE,
}
