/*
 * Compose helpers attach audio to a message in two ways: by recording a voice note behind a
 * microphone permission request, or by picking an audio file through the system picker.
 * rememberAudioAttachState builds an AudioAttachState once and hands it lambdas that always reach
 * the caller's latest media list and add callback. VoiceRecorderBar starts a
 * VoiceRecording.Session when it appears, counts elapsed seconds, and ends the session through one
 * shared done flag. The stop button, the session's own callback and disposal all check that flag,
 * so the finished note is handed over at most once.
 */
package com.calbenex.app.ui.screens

import android.Manifest
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.data.InputFieldFillPreferences
import com.calbenex.app.i18n.str
import com.calbenex.app.i18n.txt
import com.calbenex.app.ui.common.calbeNexComposerBarColor
import kotlinx.coroutines.delay

@Composable
fun rememberAudioAttachState(
    currentMedia: () -> List<Uri>,
    onAdd: (Uri) -> Unit,
): AudioAttachState {
    val context = LocalContext.current

    // Keep current state context within deferred Lambda executions
    val currentMediaState = rememberUpdatedState(currentMedia)
    val onAddState = rememberUpdatedState(onAdd)

    // Use a local variable to allow the permission launcher to access the state
    var audioState: AudioAttachState? = null

    val launcherPermission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            // Once the permission is granted the state switches straight into recording; the safe
            // call covers a result that arrives while audioState is still null.
            audioState?.isRecording = true
        } else {
            Toast.makeText(context, str(R.string.voice_permission_needed), Toast.LENGTH_LONG).show()
        }
    }

    // A null URI means the picker closed without a choice, so nothing is added.
    val onPicked: (Uri?) -> Unit = remember(onAddState) {
        { uri -> if (uri != null) onAddState.value(uri) }
    }

    val launcherPicker = rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent(), onResult = onPicked)

    // The state is remembered without keys and built only once, so its lambdas read through the
    // update holders above rather than capturing the first values passed in.
    val state = remember {
        AudioAttachState(
            context,
            { currentMediaState.value() },
            { uri -> onAddState.value(uri) },
            { launcherPermission.launch(Manifest.permission.RECORD_AUDIO) },
            { launcherPicker.launch("audio/*") },
        )
    }

    // The state is assigned after creation so the permission result callback, which runs later,
    // can reach it.
    audioState = state
    return state
}

@Composable
fun VoiceRecorderBar(onFinished: (Uri?) -> Unit, onCancelled: () -> Unit, onFailed: () -> Unit) {
    val ctx = LocalContext.current
    val session = remember { VoiceRecording.Session(ctx) }
    val elapsedSec = remember { mutableIntStateOf(0) }
    val isDone = remember { mutableStateOf(false) }

    // Start recording when the bar appears and count the seconds until it is finished.
    LaunchedEffect(Unit) {
        // The callback handed to start ends the note through the same guarded path as the stop
        // button. If start fails, the flag is set first so disposal does not also cancel the
        // session.
        val started = session.start { finishRecording(onFinished, session, isDone) }
        if (!started) {
            isDone.value = true
            onFailed()
        } else {
            // The counter ticks once per second until the flag is set, and the loop also ends when
            // the effect leaves composition; after 65 ticks the label reads 1:05.
            while (!isDone.value) {
                delay(1000L)
                elapsedSec.intValue++
            }
        }
    }
    // If the bar is dropped without a finish, discard the in-progress note.
    DisposableEffect(Unit) { onDispose { if (!isDone.value) session.cancel() } }

    // Mirrors the composer's background and text colors.
    val bg = calbeNexComposerBarColor()
    val fg = InputFieldFillPreferences.textColorFor(bg)

    val onCancel = remember(session, onCancelled) {
        {
            // The flag is set before cancelling so disposal skips a second cancel and a later
            // finishRecording call returns early.
            isDone.value = true
            session.cancel()
            onCancelled()
        }
    }

    val onStop = remember(session, onFinished) { { finishRecording(onFinished, session, isDone) } }

    val rowModifier = Modifier.fillMaxWidth().background(bg).padding(8.dp)
    Row(
        modifier = rowModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = onCancel) {
            Icon(
                Icons.Default.Close,
                contentDescription = null,
            )
        }

        Box(modifier = Modifier.size(12.dp).background(Color(0xFFD32F2F), CircleShape))

        // Elapsed time is shown against a 120-second figure, which formats as 2:00.
        val rText = txt(R.string.voice_recording, formatSec(elapsedSec.intValue), formatSec(120))
        val bStyle = MaterialTheme.typography.bodyLarge

        Text(
            text = rText,
            modifier = Modifier.padding(start = 10.dp).weight(1f),
            color = fg,
            style = bStyle,
        )

        // Stop & save — the button that hands the finished note across.
        IconButton(
            onClick = onStop,
            modifier = Modifier.background(MaterialTheme.colorScheme.primary, CircleShape),
            content = {
                Icon(
                    Icons.Default.Check,
                    tint = MaterialTheme.colorScheme.onPrimary,
                    contentDescription = null,
                )
            },
        )
    }
}

/**
 * The first call sets the flag and passes whatever session.finish() returns, possibly null, to
 * onFinished; any later call returns without touching the session.
 */
private fun finishRecording(onFinished: (Uri?) -> Unit, session: VoiceRecording.Session, done: MutableState<Boolean>) {
    if (done.value) return
    done.value = true
    onFinished(session.finish())
}

// Format seconds into the classic m:ss look — 65 → "1:05".
private fun formatSec(s: Int): String {
    // Whole minutes come from integer division and the remainder is padded to two digits, so 125
    // gives m = 2 and x = 5, which prints as 2:05.
    val m = s / 60
    val x = s % 60
    return "%d:%02d".format(m, x)
}
