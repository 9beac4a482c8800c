/*
 * Provides two support actions: an error-report email and opening the app's store listing. The
 * email is prefilled with app version, device, Android release, whether the app is the default SMS
 * app, the locale, and the last crash text from CrashLog. Each action first tries a specific
 * intent and falls back to a broader one. A toast tells the user when the fallback is used or when
 * nothing handles the report.
 */
package com.calbenex.app.support

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import com.calbenex.app.BuildConfig
import com.calbenex.app.R
import com.calbenex.app.data.SystemSmsWriter
import com.calbenex.app.i18n.str
import java.util.Locale

/**
 * Destek eylemleri: hata raporu e-postası (cihaz bilgisi ve son çökme ile)
 * ve uygulamanın indirme sayfasını açma.
 */
object SupportActions {

    private const val SUPPORT_EMAIL = "help@mail.example"

    fun sendErrorReport(context: Context) {
        val subject = str(R.string.report_subject, BuildConfig.VERSION_NAME)
        // A failing lookup counts as not being the default SMS app.
        val isDefaultSmsApp = runCatching { SystemSmsWriter.isDefaultSmsApp(context) }.getOrDefault(false)
        // Null when no crash file exists or it can't be read, which selects the no-crash line
        // below.
        val crash = CrashLog.read(context)
        val body = buildString {
            append(str(R.string.report_prompt))
            // The blank lines leave room for the user's own description above the automatic
            // details.
            append("\n\n\n\n")
            append(str(R.string.report_auto_header)).append('\n')
            append(str(R.string.report_app, "CalbeNex ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})")).append('\n')
            append(str(R.string.report_device, Build.MANUFACTURER + " " + Build.MODEL)).append('\n')
            append("Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})").append('\n')
            append(str(R.string.report_default_sms, str(if (isDefaultSmsApp) R.string.common_yes else R.string.common_no))).append('\n')
            append("Language: ${Locale.getDefault().toLanguageTag()}").append("\n\n")
            if (crash != null) {
                append(str(R.string.report_last_crash)).append('\n').append(crash)
            } else {
                append(str(R.string.report_no_crash))
            }
        }
        // ACTION_SENDTO with a bare mailto: URI limits handlers to mail apps; the recipient comes
        // from EXTRA_EMAIL.
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(mail)
        } catch (e: ActivityNotFoundException) {
            // No mail app handles mailto: fall back to a generic share chooser, with the recipient
            // and subject also written into the text.
            val share = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_EMAIL, arrayOf(SUPPORT_EMAIL))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, str(R.string.report_recipient, SUPPORT_EMAIL) + "\n" + subject + "\n\n" + body)
            // The toast tells the user to forward the report to the support address, since a share
            // target may ignore EXTRA_EMAIL.
            Toast.makeText(context, str(R.string.report_no_mail_forward, SUPPORT_EMAIL), Toast.LENGTH_LONG).show()
            try {
                context.startActivity(
                    Intent.createChooser(share, str(R.string.report_chooser)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            } catch (e2: ActivityNotFoundException) {
                // Reached only when no app accepts plain text either; the toast shows the address
                // so the user can write by hand.
                Toast.makeText(context, str(R.string.report_no_mail, SUPPORT_EMAIL), Toast.LENGTH_LONG).show()
            }
        }
    }

    /** Mağaza sayfasını açar; mağaza uygulaması yoksa web sayfasına düşer. */
    fun openDownloadPage(context: Context) {
        val pkg = context.packageName
        // The market: scheme needs a store app. Without one, startActivity throws and the web
        // listing is tried, and any failure there is ignored.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (t: Throwable) {
            runCatching { context.startActivity(web) }
        }
    }
}
