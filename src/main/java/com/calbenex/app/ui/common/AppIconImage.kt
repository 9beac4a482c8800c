/*
 * Shows the app icon in one of two ways: as a bitmap drawn from the icon the package manager
 * returns, or as the launcher foreground drawing on a fixed blue background. The bitmap path
 * writes its result to a file-level cache that lasts for the whole process, so later compositions
 * and other call sites skip the drawing. The remember inside the composable only keeps one call
 * site from repeating the lookup on recomposition.
 */
package com.calbenex.app.ui.common

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import com.calbenex.app.R

// Uygulama simgesi süreç başına bir kez bitmap'e çizilir.
private var appIconCache: ImageBitmap? = null

/**
 * Uygulama simgesi. useAdaptive: sistemin verdiği (uyarlanabilir) uygulama simgesi; aksi halde
 * varsayılan SMS ekranındaki gibi mavi zemin üzerinde ön plan çizimi.
 */
@Composable
fun AppIconImage(modifier: Modifier = Modifier, useAdaptive: Boolean = false) {
    val context = LocalContext.current
    if (useAdaptive) {
        val icon = remember {
            // The process cache is checked first. On a miss, the drawable's intrinsic size is
            // clamped to at least 1, so createBitmap never gets a zero or negative size. For
            // example, a drawable that reports -1 by -1 becomes a 1 by 1 bitmap.
            appIconCache ?: context.packageManager.getApplicationIcon(context.applicationInfo).let { d ->
                val bitmap = Bitmap.createBitmap(
                    d.intrinsicWidth.coerceAtLeast(1), d.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // The bounds must match the canvas before draw, or the drawable paints into
                // whatever bounds it held before, which may be empty.
                d.setBounds(0, 0, canvas.width, canvas.height)
                d.draw(canvas)
                bitmap.asImageBitmap().also { appIconCache = it }
            }
        }
        Image(bitmap = icon, contentDescription = null, modifier = modifier)
    } else {
        // The caller's modifier sizes and places the blue square, and the foreground image fills
        // all of it.
        Box(modifier.background(Color(0xFF1565C0)), contentAlignment = Alignment.Center) {
            Image(
                painter = painterResource(R.drawable.ic_launcher_foreground),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
