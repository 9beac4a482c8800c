/*
 * Content-type function that maps every scheduled message to null, so all share one type.
 */
package com.calbenex.app.ui.screens

import com.calbenex.app.data.ScheduledSms

internal object ScheduledHistoryDefaultContentType: Function1<ScheduledSms, Nothing?> {
  override fun invoke(obj: ScheduledSms): Nothing? = null
}
