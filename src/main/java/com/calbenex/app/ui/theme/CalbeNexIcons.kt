/*
 * Collects the icons used by conversation menu actions under one object, each mapped to a Material
 * filled icon.
 */
package com.calbenex.app.ui.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.MarkEmailUnread
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material.icons.filled.Report
import androidx.compose.ui.graphics.vector.ImageVector

/** Konuşma menülerinde kullanılan simgeler. */
object CalbeNexIcons {
    /**
     * Each property is a getter, so it returns the library icon on every access and stores nothing
     * in the object.
     */
    val ChangeCategory: ImageVector get() = Icons.Filled.Category
    val MarkUnread: ImageVector get() = Icons.Filled.MarkEmailUnread
    val Archive: ImageVector get() = Icons.Filled.Archive
    /**
     * Spam marking uses the Report icon.
     */
    val MarkSpam: ImageVector get() = Icons.Filled.Report
    val AddContact: ImageVector get() = Icons.Filled.PersonAdd
    val Delete: ImageVector get() = Icons.Filled.Delete
}
