/*
 * Immutable pair joining a navigation route with a parent job.
 */
package unnamed;

public final class NavigationPair {
    public final NavigationRoute first;
    public final ParentJob second;

    public NavigationPair(NavigationRoute first, ParentJob second) {
        this.first = first;
        this.second = second;
    }
}
