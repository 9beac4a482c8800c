/*
 * Shows one line of text that shrinks its font until the text fits. Each layout reports overflow
 * through onTextLayout, which lowers the remembered size. That state change recomposes Text with
 * the smaller style, so layout repeats until the text fits or the size reaches the fontSize floor,
 * where the ellipsis takes over.
 */
package com.calbenex.app.ui.screens

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun ShrinkToFitText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    style: TextStyle = LocalTextStyle.current,
    fontSize: TextUnit = 11.sp,
) {
    // Sizes that are not in sp, such as an unspecified size, fall back to 16sp.
    val baseSize = if (style.fontSize.isSp) style.fontSize else 16.sp
    // Keyed on text, so new text starts again at full size instead of an earlier shrunken one.
    val size = remember(text, baseSize) { mutableStateOf(baseSize) }
    val scaledStyle = style.copy(fontSize = size.value)
    // Taşma sürdükçe yazı boyutu fontSize alt sınırına kadar %8 küçültülür.
    val onTextLayout = remember(size, fontSize) {
        { result: TextLayoutResult ->
            if (result.hasVisualOverflow && size.value.value > fontSize.value) {
                // Starting at 16sp: 14.72, 13.54, 12.46, 11.46, then 10.54, which is clamped to
                // 11.
                val next = (size.value.value * 0.92f).sp
                size.value = if (next.value < fontSize.value) fontSize else next
            }
        }
    }
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = fontWeight,
        softWrap = false,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        fontSize = size.value,
        style = scaledStyle,
        onTextLayout = onTextLayout,
    )
}
