/*
 * Builds the activity's Compose interface and the import path for list files opened with the app.
 * `setAppContent` passes the activity's current values and its methods into `AppRoot`. `AppRoot`
 * is a three-stage gate: consent first, then the default SMS role, then history import, and only
 * after that `MainNavigation`. `MainNavigation` shows exactly one screen, chosen by the view
 * model's selected address and a saved `Screen` value, and it turns the view model's one-shot
 * flows into navigation, toasts and dialogs. `importListFile` is independent of the UI tree and
 * runs on the activity's lifecycle scope.
 */
package com.calbenex.app

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.calbenex.app.classifier.KnownSenderRegistry
import com.calbenex.app.i18n.txt
import com.calbenex.app.support.CrashLog
import com.calbenex.app.support.SupportActions
import com.calbenex.app.ui.screens.AboutScreen
import com.calbenex.app.ui.screens.ArchiveScreen
import com.calbenex.app.ui.screens.BackupScreen
import com.calbenex.app.ui.screens.BlacklistScreen
import com.calbenex.app.ui.screens.BulkSendScreen
import com.calbenex.app.ui.screens.ChatDetailScreen
import com.calbenex.app.ui.screens.MaliciousListImportAction
import com.calbenex.app.ui.screens.maliciousListImportMessage
import com.calbenex.app.ui.screens.ConversationListScreen
import com.calbenex.app.ui.screens.DataPermissionsScreen
import com.calbenex.app.ui.screens.KvkkConsentScreen
import com.calbenex.app.ui.screens.PrivacyPolicyScreen
import com.calbenex.app.ui.screens.ScheduledSendScreen
import com.calbenex.app.ui.screens.SettingsScreen
import com.calbenex.app.ui.screens.SingleSendScreen
import com.calbenex.app.ui.screens.TrashScreen
import com.calbenex.app.ui.screens.importSenderList
import com.calbenex.app.ui.theme.CalbeNexTheme
import com.calbenex.app.viewmodel.ImportState
import com.calbenex.app.viewmodel.SmsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** MainActivity.java'nın içeriği: tema içinde AppRoot; parametreleri etkinliğin yöntemleri karşılar. */
fun setAppContent(activity: MainActivity) = activity.setContent {
    CalbeNexTheme {
        Box(Modifier.fillMaxSize()) {
            // `AppRoot` receives plain values plus callbacks. Every action that needs the activity
            // (role request, pickers, settings intents, consent changes) reaches it as a bound
            // method reference, so the composables never touch the activity directly.
            AppRoot(
                viewModel = activity.viewModel,
                kvkkAccepted = activity.isSetupComplete.value,
                onAcceptKvkkConsent = activity::onKvkkConsentAccepted,
                onWithdrawKvkkConsent = activity::onKvkkConsentWithdrawn,
                isDefaultSmsApp = activity.isDefaultSmsApp.value,
                requestDefaultSmsApp = activity::requestDefaultSmsRole,
                defaultSmsHelpVisible = activity.defaultSmsHelpVisible.value,
                onDismissDefaultSmsHelp = activity::dismissDefaultSmsHelp,
                onOpenAppSettings = activity::openAppSettings,
                onOpenDefaultApps = activity::openDefaultAppsSettings,
                isIgnoringBatteryOptimization = activity.isBatteryUnrestricted.value,
                onRequestIgnoreBatteryOptimization = activity::requestIgnoreBatteryOptimization,
                onDisableIgnoreBatteryOptimization = activity::openBatteryOptimizationSettingsList,
                onRequestLockToggle = activity::requestLockToggle,
                onRequestDelete = activity::requestDeleteConversation,
                onAddContact = activity::launchAddContact,
                onAddContactWithName = activity::addContact,
                onPickBackupFolder = activity::launchBackupFolderPicker,
                onPickNotificationSound = activity::launchRingtonePicker,
                onPickContactSound = activity::launchContactRingtonePicker,
            )
        }
    }
}

/** "Birlikte aç" ile gelen liste dosyasının türü. */
enum class ListImportKind { SENDER, MALICIOUS }

/** Açılan liste dosyasını, ayarlardaki içe aktarmanın koduyla içe aktarır; sonucu Toast ile bildirir. */
fun importListFile(activity: MainActivity, uri: Uri, kind: ListImportKind) {
    // Runs on `lifecycleScope`, so the import is cancelled if the activity is destroyed before it
    // finishes.
    activity.lifecycleScope.launch {
        when (kind) {
            // The sender import gets new state holders seeded with 0 and the registry's current
            // active count. Unlike the malicious branch, this branch shows no Toast.
            ListImportKind.SENDER -> importSenderList(
                activity, uri, mutableStateOf(0L), mutableIntStateOf(KnownSenderRegistry.activeCount)
            )
            ListImportKind.MALICIOUS -> {
                // The action is built from the activity and URI, then invoked with the
                // `withContext` scope, so the file work runs on the IO dispatcher. The Toast after
                // it runs once `withContext` returns, back on the launching dispatcher.
                val result = withContext(Dispatchers.IO) { MaliciousListImportAction(activity, uri)(this) }
                Toast.makeText(activity, maliciousListImportMessage(result), Toast.LENGTH_LONG).show()
            }
        }
    }
}

// Ekran, sınıf adıyla kaydedilir; tanınmayan ad sohbet listesine döner.
private val ScreenSaver = Saver<Screen, String>(
    save = { it::class.simpleName ?: "" },
    restore = { name ->
        listOf(
            Screen.ConversationList,
            Screen.Trash,
            Screen.Blacklist,
            Screen.Archive,
            Screen.Backup,
            Screen.SingleSend,
            Screen.BulkSend,
            Screen.GroupSend,
            Screen.ScheduledSend,
            Screen.Settings,
            Screen.About,
            Screen.PrivacyPolicy,
            Screen.DataPermissions,
        ).firstOrNull { it::class.simpleName == name } ?: Screen.ConversationList
    }
)

/**
 * Gates the app in a fixed order. Without consent it shows the consent screen or the privacy
 * policy. With consent but without the SMS role it shows the role prompt. With both it starts the
 * history import, shows progress, and shows navigation only once the import state is `Done` or
 * `AlreadyDone`. For example, `kvkkAccepted = true` with `isDefaultSmsApp = false` always shows
 * the role prompt, whatever the import state.
 */
@Composable
fun AppRoot(
    viewModel: SmsViewModel,
    kvkkAccepted: Boolean,
    onAcceptKvkkConsent: () -> Unit,
    onWithdrawKvkkConsent: () -> Unit,
    isDefaultSmsApp: Boolean,
    requestDefaultSmsApp: () -> Unit,
    defaultSmsHelpVisible: Boolean,
    onDismissDefaultSmsHelp: () -> Unit,
    onOpenAppSettings: () -> Unit,
    onOpenDefaultApps: () -> Unit,
    isIgnoringBatteryOptimization: Boolean,
    onRequestIgnoreBatteryOptimization: () -> Unit,
    onDisableIgnoreBatteryOptimization: () -> Unit,
    onRequestLockToggle: (String, Boolean) -> Unit,
    onRequestDelete: (String) -> Unit,
    onAddContact: (String) -> Unit,
    onAddContactWithName: (String, String) -> Unit,
    onPickBackupFolder: () -> Unit,
    onPickNotificationSound: () -> Unit,
    onPickContactSound: (String, String) -> Unit,
) {
    // Held with `remember`, not `rememberSaveable`, so an activity recreation drops back to the
    // consent screen even if the policy was open.
    var showPrivacyPolicy by remember { mutableStateOf(false) }

    if (!kvkkAccepted) {
        if (showPrivacyPolicy) {
            // Closing the policy only flips the local flag. No `BackHandler` exists in this
            // branch, so system back goes to the activity.
            PrivacyPolicyScreen({ showPrivacyPolicy = false })
        } else {
            // Accepting is handled by the activity. This branch is left only when the caller later
            // passes `kvkkAccepted = true`.
            KvkkConsentScreen(
                onAcceptKvkkConsent,
                { showPrivacyPolicy = true }
            )
        }
    } else if (!isDefaultSmsApp) {
        // Scrollable so the centred prompt stays reachable when the text is taller than the
        // screen.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 28.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(26.dp))
                    .background(Color(0xFF1565C0)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_launcher_foreground),
                    contentDescription = null,
                    modifier = Modifier.size(128.dp)
                )
            }
            Text(
                text = txt(R.string.default_sms_title),
                modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                style = MaterialTheme.typography.headlineSmall,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = txt(R.string.default_sms_needed),
                modifier = Modifier.padding(bottom = 20.dp),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center
            )
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = MaterialTheme.colorScheme.secondaryContainer
            ) {
                Text(
                    text = txt(R.string.default_sms_hint),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            // The button only asks for the role. The screen switches only after the activity
            // reports `isDefaultSmsApp` as true on a later composition.
            Button(
                onClick = requestDefaultSmsApp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 28.dp)
                    .height(52.dp)
            ) {
                Text(txt(R.string.default_sms_button))
            }
            // Secondary route: opens the system default-apps settings so the user can pick the app
            // there.
            TextButton(
                onClick = onOpenDefaultApps,
                modifier = Modifier.padding(top = 4.dp)
            ) {
                Text(txt(R.string.open_default_apps))
            }
        }
        // The activity owns this flag. Both dismiss paths call `onDismissDefaultSmsHelp`, while
        // the confirm button opens app settings without closing the dialog itself.
        if (defaultSmsHelpVisible) {
            AlertDialog(
                onDismissRequest = onDismissDefaultSmsHelp,
                title = { Text(txt(R.string.default_sms_help_title), fontWeight = FontWeight.Bold) },
                text = { Text(txt(R.string.default_sms_help_text)) },
                confirmButton = {
                    TextButton(onClick = onOpenAppSettings) { Text(txt(R.string.open_app_settings)) }
                },
                dismissButton = {
                    TextButton(onClick = onDismissDefaultSmsHelp) { Text(txt(R.string.common_close)) }
                },
            )
        }
    } else {
        // A `Unit` key means recomposition does not restart this effect. It runs again only when
        // this branch re-enters composition, for example after the role is lost and granted again.
        LaunchedEffect(Unit) {
            viewModel.importHistoryIfNeeded()
        }
        val importState by viewModel.importState.collectAsState()
        // `NotStarted` and `CheckingPermission` show a spinner. `InProgress` shows a bar unless
        // its total is 0; for example, `InProgress(0, 0)` still shows the spinner rather than a "0
        // / 0" bar.
        when (val state = importState) {
            is ImportState.NotStarted, is ImportState.CheckingPermission ->
                ImportProgressScreen(imported = 0, total = 0, indeterminate = true)
            is ImportState.InProgress ->
                ImportProgressScreen(
                    imported = state.imported,
                    total = state.total,
                    indeterminate = state.total == 0
                )
            is ImportState.Done, is ImportState.AlreadyDone ->
                MainNavigation(
                    viewModel = viewModel,
                    isIgnoringBatteryOptimization = isIgnoringBatteryOptimization,
                    onRequestIgnoreBatteryOptimization = onRequestIgnoreBatteryOptimization,
                    onDisableIgnoreBatteryOptimization = onDisableIgnoreBatteryOptimization,
                    onRequestLockToggle = onRequestLockToggle,
                    onRequestDelete = onRequestDelete,
                    onAddContact = onAddContact,
                    onAddContactWithName = onAddContactWithName,
                    onPickBackupFolder = onPickBackupFolder,
                    onPickNotificationSound = onPickNotificationSound,
                    onPickContactSound = onPickContactSound,
                    onWithdrawKvkkConsent = onWithdrawKvkkConsent,
                )
        }
    }
}

/**
 * Picks one visible screen. An open conversation always wins over `currentScreen`, so a chat
 * opened from any screen covers it, and closing the chat reveals that screen again. Below the
 * screen it layers the crash-report and delete-confirmation dialogs.
 */
@Composable
private fun MainNavigation(
    viewModel: SmsViewModel,
    isIgnoringBatteryOptimization: Boolean,
    onRequestIgnoreBatteryOptimization: () -> Unit,
    onDisableIgnoreBatteryOptimization: () -> Unit,
    onRequestLockToggle: (String, Boolean) -> Unit,
    onRequestDelete: (String) -> Unit,
    onAddContact: (String) -> Unit,
    onAddContactWithName: (String, String) -> Unit,
    onPickBackupFolder: () -> Unit,
    onPickNotificationSound: () -> Unit,
    onPickContactSound: (String, String) -> Unit,
    onWithdrawKvkkConsent: () -> Unit,
) {
    // Non-null means a conversation is open. That state lives in the view model, not in this
    // composable.
    val selectedAddress by viewModel.selectedAddress.collectAsState()
    // Address waiting for delete confirmation. The list's delete action sets it, and the dialog at
    // the end clears it on either choice.
    var pendingDeleteAddress by remember { mutableStateOf<String?>(null) }
    // Survives activity recreation through `ScreenSaver`, which stores the class simple name and
    // restores `ConversationList` for any name it doesn't know.
    var currentScreen by rememberSaveable(stateSaver = ScreenSaver) {
        mutableStateOf<Screen>(Screen.ConversationList)
    }
    // Tells `TrashScreen` whether it was opened by the view model's trash request. The list's
    // trash button and the trash screen's back callback both reset it to false.
    var trashOpenedFromSummary by remember { mutableStateOf(false) }

    val openTrashRequest by viewModel.openTrashRequest.collectAsState()
    // Order matters here. The open chat is closed first, because a non-null selected address would
    // hide the trash screen. The request is consumed last, which changes the key back to false,
    // and the restarted effect then returns at once.
    LaunchedEffect(openTrashRequest) {
        if (!openTrashRequest) return@LaunchedEffect
        viewModel.closeConversation()
        trashOpenedFromSummary = true
        currentScreen = Screen.Trash
        viewModel.consumeOpenTrashRequest()
    }

    // Backup, selected export and restore results are shown once, wherever they were started.
    val backupResult by viewModel.backupResult.collectAsState()
    val resultContext = LocalContext.current
    // `collectAsState` without an initial value reads a `StateFlow`, which skips equal values.
    // Clearing the result to null after the Toast lets an identical later message trigger this
    // effect again.
    LaunchedEffect(backupResult) {
        val message = backupResult ?: return@LaunchedEffect
        Toast.makeText(resultContext, message, Toast.LENGTH_LONG).show()
        viewModel.clearBackupResult()
    }

    val incomingShare by viewModel.incomingShare.collectAsState()
    // Keyed on the share object itself, which is not cleared here. A share without an address
    // closes any open chat so the single-send screen is visible; one with an address goes to the
    // conversation list.
    LaunchedEffect(incomingShare) {
        val share = incomingShare ?: return@LaunchedEffect
        // Adressiz paylaşım tekli gönderime, adresli paylaşım sohbet listesine yönlenir
        if (share.address == null) {
            viewModel.closeConversation()
            currentScreen = Screen.SingleSend
        } else {
            currentScreen = Screen.ConversationList
        }
    }

    // Enabled only when something besides the bare conversation list is showing; otherwise back
    // falls through to the activity. An open chat is closed first. About, privacy policy and data
    // permissions return to Settings, even when the policy was reached from About or data
    // permissions. Every other screen returns to the list.
    BackHandler(enabled = selectedAddress != null || currentScreen !is Screen.ConversationList) {
        when {
            selectedAddress != null -> viewModel.closeConversation()
            currentScreen is Screen.About -> currentScreen = Screen.Settings
            currentScreen is Screen.PrivacyPolicy -> currentScreen = Screen.Settings
            currentScreen is Screen.DataPermissions -> currentScreen = Screen.Settings
            else -> currentScreen = Screen.ConversationList
        }
    }

    when {
        // `!!` is needed because a delegated property cannot be smart-cast after the null check
        // above.
        selectedAddress != null -> ChatDetailScreen(
            selectedAddress!!,
            viewModel,
            { viewModel.closeConversation() },
            onAddContactWithName,
            onPickContactSound
        )
        currentScreen is Screen.SingleSend -> SingleSendScreen(
            viewModel,
            { currentScreen = Screen.ConversationList }
        )
        currentScreen is Screen.BulkSend -> BulkSendScreen(
            viewModel,
            { currentScreen = Screen.ConversationList }
        )
        // Group sending reuses the bulk screen with the flag set. On completion it switches to the
        // list and then opens the group conversation, so closing that chat lands on the list.
        currentScreen is Screen.GroupSend -> BulkSendScreen(
            viewModel,
            { currentScreen = Screen.ConversationList },
            true,
            { group ->
                currentScreen = Screen.ConversationList
                viewModel.openConversation(group)
            }
        )
        currentScreen is Screen.ScheduledSend -> ScheduledSendScreen(
            viewModel,
            { currentScreen = Screen.ConversationList }
        )
        // Opening a conversation from the archive leaves `currentScreen` as `Archive`, so closing
        // the chat returns to the archive.
        currentScreen is Screen.Archive -> ArchiveScreen(
            viewModel,
            { currentScreen = Screen.ConversationList },
            { viewModel.openConversation(it) }
        )
        currentScreen is Screen.Backup -> BackupScreen(
            viewModel,
            { currentScreen = Screen.ConversationList },
            onPickBackupFolder
        )
        // About is entered from Settings, so its back callback returns there.
        currentScreen is Screen.About -> AboutScreen(
            { currentScreen = Screen.Settings },
            { currentScreen = Screen.PrivacyPolicy }
        )
        // Leaving the trash through its own back callback resets the summary flag before returning
        // to the list.
        currentScreen is Screen.Trash -> TrashScreen(
            viewModel,
            {
                trashOpenedFromSummary = false
                currentScreen = Screen.ConversationList
            },
            trashOpenedFromSummary
        )
        currentScreen is Screen.Blacklist -> BlacklistScreen(
            viewModel,
            { currentScreen = Screen.ConversationList }
        )
        // The arguments are positional, and most callbacks share the type `() -> Unit`. Reordering
        // them would still compile but would wire buttons to the wrong screens.
        currentScreen is Screen.Settings -> SettingsScreen(
            { currentScreen = Screen.ConversationList },
            onPickNotificationSound,
            { currentScreen = Screen.PrivacyPolicy },
            { currentScreen = Screen.About },
            { currentScreen = Screen.DataPermissions },
            viewModel,
            isIgnoringBatteryOptimization,
            onRequestIgnoreBatteryOptimization,
            onDisableIgnoreBatteryOptimization
        )
        // Withdrawing consent is passed straight through to the activity. This composable does not
        // change any state for it.
        currentScreen is Screen.DataPermissions -> DataPermissionsScreen(
            { currentScreen = Screen.Settings },
            { currentScreen = Screen.PrivacyPolicy },
            onWithdrawKvkkConsent
        )
        currentScreen is Screen.PrivacyPolicy -> PrivacyPolicyScreen(
            { currentScreen = Screen.Settings }
        )
        else -> ConversationListScreen(
            viewModel,
            { viewModel.openConversation(it) },
            onRequestLockToggle,
            { pendingDeleteAddress = it },
            onAddContact,
            {
                // Opening the trash from the list is never treated as coming from the summary
                // request.
                trashOpenedFromSummary = false
                currentScreen = Screen.Trash
            },
            { currentScreen = Screen.Blacklist },
            { currentScreen = Screen.Archive },
            { currentScreen = Screen.SingleSend },
            { currentScreen = Screen.BulkSend },
            { currentScreen = Screen.GroupSend },
            { currentScreen = Screen.ScheduledSend },
            { currentScreen = Screen.Backup },
            { currentScreen = Screen.Settings }
        )
    }

    val crashContext = LocalContext.current
    // Read once when this composable enters composition, because `remember` keeps the first
    // result; a crash recorded later is not picked up until the next entry.
    var showCrashDialog by remember { mutableStateOf(CrashLog.hasUnseenCrash(crashContext)) }
    if (showCrashDialog) {
        // Shared by every exit path, so the crash is marked as seen whether the user closes the
        // dialog, dismisses it, or sends the report.
        val dismiss = {
            CrashLog.markSeen(crashContext)
            showCrashDialog = false
        }
        AlertDialog(
            onDismissRequest = dismiss,
            title = { Text(txt(R.string.crash_report_title), fontWeight = FontWeight.Bold) },
            text = { Text(txt(R.string.crash_report_text)) },
            confirmButton = {
                TextButton(onClick = {
                    dismiss()
                    SupportActions.sendErrorReport(crashContext)
                }) { Text(txt(R.string.send_error_report)) }
            },
            dismissButton = {
                TextButton(onClick = dismiss) { Text(txt(R.string.common_close)) }
            },
        )
    }

    // Confirming passes the stored address to the activity's delete handler and then clears it.
    // Cancelling or dismissing only clears it, so nothing is deleted.
    pendingDeleteAddress?.let { addr ->
        AlertDialog(
            onDismissRequest = { pendingDeleteAddress = null },
            title = { Text(txt(R.string.delete_conversation_title), fontWeight = FontWeight.Bold) },
            text = { Text(txt(R.string.delete_conversation_text, addr)) },
            confirmButton = {
                TextButton(onClick = {
                    onRequestDelete(addr)
                    pendingDeleteAddress = null
                }) { Text(txt(R.string.delete)) }
            },
            dismissButton = {
                TextButton(onClick = { pendingDeleteAddress = null }) { Text(txt(R.string.common_cancel)) }
            },
        )
    }
}

/**
 * Shows a spinner when `indeterminate` is true; otherwise it shows a bar and a count. For example,
 * 250 of 1000 gives a fraction of 0.25 and the text "250 / 1000".
 */
@Composable
private fun ImportProgressScreen(imported: Int, total: Int, indeterminate: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = txt(R.string.import_title),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(bottom = 16.dp)
        )
        Text(
            text = txt(R.string.import_text),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(bottom = 24.dp)
        )
        if (indeterminate) {
            CircularProgressIndicator()
        } else {
            LinearProgressIndicator(
                progress = { if (total > 0) imported.toFloat() / total else 0f },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
            )
            Text(
                text = "$imported / $total",
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }
}
