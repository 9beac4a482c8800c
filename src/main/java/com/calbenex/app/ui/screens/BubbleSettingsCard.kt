/*
 * Renders the message-bubble color section of settings: a header, a short description, then one
 * tappable row per bubble color target, each with a circular swatch of its stored color. Colors
 * are read from MessageBubblePreferences directly during composition, with no remember, so each
 * recomposition reads them again. Tapping a row only writes its target into the caller-owned
 * bubbleColorTarget state. What that change triggers is up to the code that holds that state.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubbleOutline
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calbenex.app.R
import com.calbenex.app.data.MessageBubblePreferences
import com.calbenex.app.i18n.txt

@Composable
internal fun ColumnScope.BubbleSettingsCard(
    context: Context,
    bubbleColorTarget: MutableState<BubbleColorTarget?>,
) {
        SettingsRowHeader(Icons.Filled.ChatBubbleOutline, txt(R.string.settings_bubbles))
                Text(
                    txt(R.string.settings_bubbles_desc),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.padding(top = 4.dp, bottom = 6.dp),
                )
                // Pairs each target with its current color. List order sets row order, outgoing
                // background first and incoming text last.
                val options = listOf(
                    BubbleColorTarget.OUTGOING_BG to MessageBubblePreferences.getOutgoingBubbleColor(context),
                    BubbleColorTarget.OUTGOING_TEXT to MessageBubblePreferences.getOutgoingTextColor(context),
                    BubbleColorTarget.INCOMING_BG to MessageBubblePreferences.getIncomingBubbleColor(context),
                    BubbleColorTarget.INCOMING_TEXT to MessageBubblePreferences.getIncomingTextColor(context),
                )
                // Destructures each pair, so target drives the click and the label while
                // currentColor only paints the swatch.
                options.forEach { (target, currentColor) ->
                    // Tapping a row selects which bubble color is being edited
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .clickable { bubbleColorTarget.value = target }
                            .padding(vertical = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A 24dp circle filled with the color and outlined at 20% onSurface alpha,
                        // so a color equal to the card background still shows an edge.
                        Box(
                            modifier = Modifier.size(24.dp)
                                .background(currentColor, CircleShape)
                                .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(0.2f), CircleShape)
                        )
                        // weight(1f) gives the label all the width left after the swatch and its
                        // 12dp start padding.
                        Text(
                            text = txt(target.titleRes),
                            modifier = Modifier.padding(start = 12.dp).weight(1f),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                }
}
