/*
 * Builds one scrollable About page from outlined cards, followed by three action buttons. Every
 * card is an AboutCard, filled with rows from three private row builders: an icon row with an
 * optional description, a bullet line, and a numbered step in a filled circle. All visible text
 * comes from string resources through txt, and the screen holds no state of its own. Back
 * navigation and the privacy policy go through the caller's callbacks. The bug-report and download
 * buttons call SupportActions directly with the composition's context.
 */
package com.calbenex.app.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import com.calbenex.app.support.SupportActions

/**
 * What the app does and does not do: purpose, features, what it never does, how data is kept,
 * its limits and the first steps, then links to the privacy policy, bug report and download page.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(onBack: () -> Unit, onOpenPrivacyPolicy: () -> Unit) {
    // The context is read here because the button lambdas run outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The Scaffold's inner padding is applied before verticalScroll and the 16/8 dp content
    // padding after it. So the bars never cover the content, and the content padding scrolls along
    // with the page.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(txt(R.string.nav_about)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = txt(R.string.common_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Purpose card: a single paragraph with 4 dp of vertical padding on top of the card's
            // own spacing.
            AboutCard {
                Text(txt(R.string.about_why_body), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(vertical = 4.dp))
            }
            // Feature card: ten rows, each with a check-circle icon, a semibold title and a
            // description line.
            AboutCard {
                // The first feature names the number of special categories.
                AboutFeatureItem(txt(R.string.about_f1), txt(R.string.about_f1_d, 7))
                AboutFeatureItem(txt(R.string.about_f2), txt(R.string.about_f2_d))
                AboutFeatureItem(txt(R.string.about_f3), txt(R.string.about_f3_d))
                AboutFeatureItem(txt(R.string.about_f4), txt(R.string.about_f4_d))
                AboutFeatureItem(txt(R.string.about_f5), txt(R.string.about_f5_d))
                AboutFeatureItem(txt(R.string.about_f6), txt(R.string.about_f6_d))
                AboutFeatureItem(txt(R.string.about_f7), txt(R.string.about_f7_d))
                AboutFeatureItem(txt(R.string.about_f8), txt(R.string.about_f8_d))
                AboutFeatureItem(txt(R.string.about_f9), txt(R.string.about_f9_d))
                AboutFeatureItem(txt(R.string.about_f10), txt(R.string.about_f10_d))
            }
            // Card of things the app never does: six bullet lines, then a closing note.
            AboutCard {
                AboutBulletLine(txt(R.string.about_n1))
                AboutBulletLine(txt(R.string.about_n2))
                AboutBulletLine(txt(R.string.about_n3))
                AboutBulletLine(txt(R.string.about_n4))
                AboutBulletLine(txt(R.string.about_n5))
                AboutBulletLine(txt(R.string.about_n6))
                // The leading newline puts a blank line above the note, in addition to its 8 dp
                // top padding.
                Text("\n" + txt(R.string.about_on_device), style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(top = 8.dp))
            }
            // Data-handling card: seven rows that all use the lock icon, each with a title and a
            // description.
            AboutCard {
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p1), txt(R.string.about_p1_d))
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p2), txt(R.string.about_p2_d))
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p3), txt(R.string.about_p3_d))
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p4), txt(R.string.about_p4_d))
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p5), txt(R.string.about_p5_d))
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p6), txt(R.string.about_p6_d))
                AboutIconItem(Icons.Filled.Lock, txt(R.string.about_p7), txt(R.string.about_p7_d))
            }
            // Limits card: an intro paragraph, then four warning rows. Their description is null,
            // so each renders as a single line in normal weight.
            AboutCard {
                Text(txt(R.string.about_limits_intro), style = MaterialTheme.typography.bodyMedium)
                AboutIconItem(Icons.Filled.Warning, txt(R.string.about_l1), null)
                AboutIconItem(Icons.Filled.Warning, txt(R.string.about_l2), null)
                AboutIconItem(Icons.Filled.Warning, txt(R.string.about_l3), null)
                AboutIconItem(Icons.Filled.Warning, txt(R.string.about_l4), null)
            }
            // First-steps card. The step numbers are literal strings, so adding or removing a step
            // means renumbering the later ones by hand.
            AboutCard {
                AboutNumberedStep("1", txt(R.string.about_pr1), txt(R.string.about_pr1_d))
                AboutNumberedStep("2", txt(R.string.about_pr2), txt(R.string.about_pr2_d))
                AboutNumberedStep("3", txt(R.string.about_pr3), txt(R.string.about_pr3_d))
                AboutNumberedStep("4", txt(R.string.about_pr4), txt(R.string.about_pr4_d))
                AboutNumberedStep("5", txt(R.string.about_pr5), txt(R.string.about_pr5_d))
            }
            // The only filled button. It hands navigation to the caller, while the two outlined
            // buttons below act on their own.
            Button(onClick = onOpenPrivacyPolicy, modifier = Modifier.fillMaxWidth()) {
                Text(txt(R.string.about_read_privacy))
            }
            // Opens a mail composer with app, device and language details and the last crash log.
            // If no mail app is found, it falls back to a share chooser and then to a toast.
            OutlinedButton(onClick = { SupportActions.sendErrorReport(context) }, modifier = Modifier.fillMaxWidth()) {
                Text(txt(R.string.nav_report_bug))
            }
            // Tries the store app first; if that start fails, it opens the web store page.
            OutlinedButton(onClick = { SupportActions.openDownloadPage(context) }, modifier = Modifier.fillMaxWidth()) {
                Text(txt(R.string.about_update_web))
            }
        }
    }
}

/** Outlined card used by every About section. */
@Composable
private fun AboutCard(content: @Composable ColumnScope.() -> Unit) {
    // A white container with a 1 dp outlineVariant border and 12 dp corners. Content gets 14 dp
    // padding and 8 dp between children, so sections differ only in what they put inside.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant),
    ) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
    }
}

/**
 * A feature row is an icon row with a check circle and a description that is never null, so its
 * title is always semibold.
 */
@Composable
private fun AboutFeatureItem(title: String, description: String) =
    AboutIconItem(Icons.Filled.CheckCircle, title, description)

/**
 * Draws an icon beside a title and an optional description. A non-null description makes the title
 * semibold and adds a smaller, muted second line; null leaves one line in normal weight. The text
 * column takes the remaining width through weight(1f), so long text wraps beside the icon instead
 * of pushing it away.
 */
@Composable
private fun AboutIconItem(icon: ImageVector, title: String, description: String?) {
    Row(verticalAlignment = Alignment.Top) {
        // The 2 dp top padding is applied after the 18 dp size, so it sits inside the box. It
        // shrinks the drawn icon and moves it down toward the first text line's baseline.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp).padding(top = 2.dp), tint = MaterialTheme.colorScheme.primary)
        Column(Modifier.padding(start = 10.dp).weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyMedium, fontWeight = if (description != null) FontWeight.SemiBold else null)
            if (description != null) {
                Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

@Composable
private fun AboutBulletLine(text: String) {
    // The bullet is a separate Text, so wrapped lines of the item line up under the text, not
    // under the bullet.
    Row(verticalAlignment = Alignment.Top) {
        Text("•", style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.primary)
        Text(text, style = MaterialTheme.typography.bodyMedium, modifier = Modifier.padding(start = 8.dp))
    }
}

/**
 * Draws the step number in onPrimary on a 24 dp primary circle. The title and description are both
 * required, so every step has two lines.
 */
@Composable
private fun AboutNumberedStep(number: String, title: String, description: String) {
    Row(verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier.size(24.dp).background(MaterialTheme.colorScheme.primary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Text(number, color = MaterialTheme.colorScheme.onPrimary, style = MaterialTheme.typography.labelMedium)
        }
        Column(Modifier.padding(start = 10.dp).weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.SemiBold)
            Text(description, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }
}
