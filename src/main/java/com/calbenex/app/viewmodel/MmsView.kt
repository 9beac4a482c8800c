package com.calbenex.app.viewmodel

import com.calbenex.app.data.MmsInfo
import com.calbenex.app.data.MmsPart

data class MmsView(
    val info: MmsInfo,
    val parts: List<MmsPart>
) {
    // Vrai quand le MMS reste en DOWNLOADING/SENDING sans mise à jour
    // depuis plus de 5 min.
    fun isStuck(now: Long = System.currentTimeMillis()) =
        (info.status == "DOWNLOADING" || info.status == "SENDING") &&
            now - info.updatedAt > 5 * 60_000L // 5 min
}
