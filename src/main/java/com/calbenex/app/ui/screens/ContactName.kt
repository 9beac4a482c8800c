package com.calbenex.app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calbenex.app.data.ContactResolver

/**
 * Returns the cached display name for the address right away and updates it
 * once the contact lookup has finished.
 */
@Composable
fun rememberContactName(address: String): String? {
    val context = LocalContext.current
    // Keyed on address, so a new address starts again from its cached name instead of keeping the
    // previous contact's.
    val name = remember(address) { mutableStateOf(ContactResolver.resolveCached(address)) }
    LaunchedEffect(address) {
        // Already-resolved addresses skip the lookup and keep the cached value.
        if (!ContactResolver.isResolved(address)) {
            name.value = ContactResolver.resolveContactName(context, address)
        }
    }
    return name.value
}
