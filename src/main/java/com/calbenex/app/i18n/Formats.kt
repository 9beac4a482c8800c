package com.calbenex.app.i18n

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** @Composable OLMAYAN yol (servis/ViewModel/Context) için geçerli yerel.
 *  Seçili dil → <33'te sarılmış Context, >=33'te res configuration. */
fun appLocale(): Locale = Texts.appResources().configuration.locales[0]

/** Android'in dil-farkındalıklı tarih deseni (ör. ABD'de ay-gün, EU'da gün-ay). */
private fun pattern(skeleton: String): String =
    DateFormat.getBestDateTimePattern(appLocale(), skeleton)

/** "15/07/2026 15:28" */
fun formatDateTime(ms: Long): String = SimpleDateFormat(pattern("ddMMyyyyjjmm"), appLocale()).format(Date(ms))

/** "15/07 15:28" */
fun formatDayMonthTime(ms: Long): String = SimpleDateFormat(pattern("ddMMjjmm"), appLocale()).format(Date(ms))

/** "15/07/2026" */
fun formatDate(ms: Long): String = SimpleDateFormat(pattern("ddMMyyyy"), appLocale()).format(Date(ms))

/** "15:28" */
fun formatTime(ms: Long): String = SimpleDateFormat(pattern("jjmm"), appLocale()).format(Date(ms))
