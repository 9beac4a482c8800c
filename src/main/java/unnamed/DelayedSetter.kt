/*
 * Calls gg1.J(az.a), passes value to repo.b, then stores it in target.K when id is 0, otherwise
 * target.G.
 */
package unnamed

public class DelayedSetter(private val repo: mm1, private val value: x12, private val target: z, private val id: Byte) {
    public suspend operator fun invoke(scope: r90) {
        when (id) {
            0.toByte() -> { gg1.J(az.a); repo.b(value); target.K = value }
            else -> { gg1.J(az.a); repo.b(value); target.G = value }
        }
    }
}
