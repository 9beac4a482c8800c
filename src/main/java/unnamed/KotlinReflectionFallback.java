/*
 * Wraps a Java Class as a DeclarationContainer. Equality and hash code delegate to that class, so
 * two wrappers of the same Class are equal, and toString marks the class as lacking Kotlin
 * reflection.
 */
package unnamed;

public final class KotlinReflectionFallback implements DeclarationContainer {
    public final Class javaClass;
    public KotlinReflectionFallback(Class javaClass) {
        this.javaClass = javaClass;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof KotlinReflectionFallback) && this.javaClass.equals(((KotlinReflectionFallback) o).javaClass);
    }

    @Override
    public final int hashCode() {
        return this.javaClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.javaClass.toString() + " (Kotlin reflection is not available)";
    }
}
