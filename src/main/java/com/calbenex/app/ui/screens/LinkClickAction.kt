/*
 * Handles a tapped link. It runs a risk check on the URL, plus a brand/link mismatch check for
 * incoming messages, and opens the URL directly only when neither check flags it. Otherwise it
 * stores the URL in linkWarningUrlState, with any mismatch text in linkWarningExtraState, for the
 * caller to show a warning.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.classifier.BrandLinkCheck
import com.calbenex.app.classifier.LinkSafetyChecker
import com.calbenex.app.data.SmsMessageEntity

internal class LinkClickAction(private val message: SmsMessageEntity, private val context: android.content.Context, private val linkWarningExtraState: androidx.compose.runtime.MutableState<kotlin.String?>, private val linkWarningUrlState: androidx.compose.runtime.MutableState<kotlin.String?>) : (String) -> Unit {
    override fun invoke(url: kotlin.String) {
        val risk = LinkSafetyChecker.analyze(url)
        // Brand/link mismatches are only checked for received messages
        val mismatch = if (message.isIncoming) BrandLinkCheck.check(message.body, message.address) else null
        linkWarningExtraState.value = if (mismatch != null) BrandLinkCheck.warningText(mismatch) else null
        if (!risk.isSuspicious && mismatch == null) {
            openUrl(context, url)
            return
        }
        linkWarningUrlState.value = url
    }
}
