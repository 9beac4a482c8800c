/*
 * Animates the Dp value of host to scale, using the animation spec held by state.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.unit.Dp

class ScaledActionSuspend(private val host: Animatable<Dp, AnimationVector1D>, private val scale: Float, private val state: OwnNumberEffectLambda) {
    suspend operator fun invoke() {
        host.animateTo(Dp(scale), state.animationSpec)
    }
}
