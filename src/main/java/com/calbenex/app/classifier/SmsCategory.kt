/*
 * Lists the SMS categories, each tied to a string resource. displayName resolves that resource
 * through str on every read, so the label follows the active language.
 */
package com.calbenex.app.classifier

import androidx.annotation.StringRes
import com.calbenex.app.R
import com.calbenex.app.i18n.str

enum class SmsCategory(@StringRes val labelRes: Int) {
    GAMBLING(R.string.cat_gambling),
    SPAM_SHOPPING(R.string.cat_spam_shopping),
    OFFICIAL_CRITICAL(R.string.cat_official),
    SCAMMER(R.string.cat_scam),
    BANK(R.string.cat_bank),
    OTP_2FA(R.string.cat_otp),
    USER_MARKED_SPAM(R.string.cat_user_spam),
    NORMAL(R.string.cat_normal);

    /** Aktif dile göre görünen ad. */
    val displayName: String get() = str(labelRes)
}
