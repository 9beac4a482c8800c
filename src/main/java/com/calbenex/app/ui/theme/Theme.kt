package com.calbenex.app.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.calbenex.app.data.AppBackgroundPreferences

private val AppTypography = Typography(
    titleLarge = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.SemiBold),
    titleMedium = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
    bodyLarge = TextStyle(fontSize = 20.sp),
    bodyMedium = TextStyle(fontSize = 18.sp),
    labelLarge = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Normal),
)

/**
 * CalbeNexTheme always overrides background and surface, so the values set here never reach the
 * theme.
 */
private val LightColors = lightColorScheme(
    primary = Color(0xFF3D6EA6),
    secondary = Color(0xFF4C8C58),
    // Fond et surface partent de la même couleur par défaut.
    background = AppBackgroundPreferences.DEFAULT_COLOR,
    surface = AppBackgroundPreferences.DEFAULT_COLOR,
    error = Color(0xFFBD5350),
)

@Composable
fun CalbeNexTheme(content: @Composable () -> Unit) {
    // Context is needed to read the stored background color.
    val context = LocalContext.current
    val background = AppBackgroundPreferences.getColor(context)
    // copy keeps primary, secondary and error from LightColors and replaces only background and
    // surface.
    MaterialTheme(
        colorScheme = LightColors.copy(
            background = background,
            // La surface suit la couleur de fond choisie par l'utilisateur.
            surface = background,
        ),
        typography = AppTypography,
        content = content
    )
}
