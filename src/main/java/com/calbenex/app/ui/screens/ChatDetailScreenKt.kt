package com.calbenex.app.ui.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

/**
 * Steps run in sequence: a 700 ms rise, then a 300 ms fade, then the callback, about 1000 ms in
 * all.
 */
suspend fun runSendEnvelopeAnimation(
    offsetY: Animatable<Float, AnimationVector1D>,
    alphaAnim: Animatable<Float, AnimationVector1D>,
    onAnimationEnd: () -> Unit
) {
    offsetY.animateTo(
        targetValue = -400f,
        animationSpec = tween(durationMillis = 700)
    )
    alphaAnim.animateTo(
        targetValue = 0f,
        animationSpec = tween(durationMillis = 300)
    )
    onAnimationEnd()
}
