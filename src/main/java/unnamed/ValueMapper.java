/*
 * Declares value extraction and a continuation-taking call on a value.
 */
package unnamed;

public interface ValueMapper {
    Object extract(Object value);

    Object invokeWith(a70 continuation, Object value);
}
