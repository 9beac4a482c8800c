package com.calbenex.app.viewmodel

import androidx.lifecycle.viewModelScope
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.data.SmsMessageEntity
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** Keeps a WhileSubscribed state flow of the view model running, as a screen collecting it does. */
fun <T> StateFlow<T>.hot(vm: SmsViewModel): StateFlow<T> = also { vm.viewModelScope.launch { collect {} } }

/** The process-wide database starts each test empty (earlier test classes may have left rows). */
fun CalbeNexApplication.emptyDatabase() = thread { database.clearAllTables() }.join()

fun incoming(address: String, body: String, ts: Long, read: Boolean = true, category: String = "NORMAL") =
    SmsMessageEntity(address = address, body = body, timestamp = ts, isIncoming = true, category = category, isRead = read)
