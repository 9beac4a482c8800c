package com.calbenex.app.viewmodel

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/** Boş sorguda boş liste, aksi halde depodaki arama sonuçları. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun Flow<String>.searchMessagesTransform(model: SmsViewModel) = flatMapLatest { query ->
    if (query.isBlank()) flowOf(emptyList()) else model.repository.searchMessages(query)
}
