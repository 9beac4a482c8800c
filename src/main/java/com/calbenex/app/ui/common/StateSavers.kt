package com.calbenex.app.ui.common

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import com.calbenex.app.data.PhoneContact
import java.util.Calendar

/** rememberSaver'lar için yeniden kullanılabilir Saver'lar – uygulama geneli. */

/** List<String> için Saver */
val StringListSaver: Saver<List<String>, Any> = listSaver(
    save = { it.toList() },
    restore = { it.filterIsInstance<String>() }
)

/** Set<String> için Saver */
val StringSetSaver: Saver<Set<String>, Any> = listSaver(
    save = { it.toList() },
    restore = { it.filterIsInstance<String>().toSet() }
)

/** Calendar için Saver (epoch ms olarak) */
val CalendarSaver: Saver<java.util.Calendar, Any> = Saver(
    save = { it.timeInMillis },
    restore = { ms -> (ms as Long).let { java.util.Calendar.getInstance().apply { timeInMillis = it } } }
)

/** PhoneContact? için Saver */
val PhoneContactSaver: Saver<PhoneContact?, Any> = listSaver(
    save = { if (it == null) emptyList() else listOf(it.contactId, it.displayName, it.phoneNumber) },
    restore = { if (it.size < 3) null else PhoneContact(it[0] as Long, it[1] as String, it[2] as String) }
)
