package com.calbenex.app.viewmodel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/** Adres seçili değilse boş liste, aksi halde o adresin mesajları. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<String?>.addressMessagesTransform(model: SmsViewModel) = flatMapLatest { address ->
    if (address == null) flowOf(emptyList()) else model.repository.getMessagesForAddress(address)
}
