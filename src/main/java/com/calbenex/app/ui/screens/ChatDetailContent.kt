/*
 * Renders the composer area of a conversation as a callable Compose object: a suggestion bar on
 * top, then either the audio recorder bar or the message composer. The text, the pending media,
 * the send-choice flag and the send-animation flag are MutableState objects passed in by the
 * caller, so each callback here writes into state the caller also reads. Sending takes one of
 * three paths, checked in order. Pending media raises the send-choice flag, non-blank text to a
 * group address goes through the view model's MMS check, and any other non-blank text goes out as
 * SMS.
 */
package com.calbenex.app.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.calbenex.app.data.GroupAddress
import com.calbenex.app.data.TurkishAutoComplete
import com.calbenex.app.viewmodel.SmsViewModel

internal class ChatDetailContent(private val isSelectionMode: Boolean, private val messageTextState: MutableState<String>, private val viewModel: SmsViewModel, private val audio: AudioAttachState, private val address: String, private val shareContext: Context, private val imagePicker: ManagedActivityResultLauncher<PickVisualMediaRequest, List<Uri>>, private val suggestionsState: State<List<String>>, private val pendingMediaState: MutableState<List<Uri>>, private val showSendChoiceState: MutableState<Boolean>, private val showSendAnimationState: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The composer bar is hidden while messages are being selected
        if (!isSelectionMode) {
            Column {
                // Applying a suggestion rewrites the whole text through TurkishAutoComplete, then
                // asks for suggestions based on the new text so the bar matches what was just
                // inserted.
                val onSuggestion = remember(messageTextState, viewModel) {
                    { suggestion: String ->
                        messageTextState.value = TurkishAutoComplete.applySuggestion(messageTextState.value, suggestion)
                        viewModel.updateSuggestions(messageTextState.value)
                    }
                }
                SuggestionBar(suggestionsState.value, onSuggestion)
                // While recording, the recorder bar takes the place of the composer, so none of
                // the composer callbacks below are created in that state.
                if (audio.isRecording) {
                    audio.RecorderBar()
                } else {
                    val onTextChange = remember(messageTextState, viewModel) {
                        { text: String ->
                            messageTextState.value = text
                            viewModel.updateSuggestions(text)
                        }
                    }
                    val onSend = remember(messageTextState, address, viewModel, shareContext) {
                        {
                            // Attached media wins over typed text: with media pending, this only
                            // sets the choice flag and leaves the text and suggestions untouched.
                            if (pendingMediaState.value.isNotEmpty()) {
                                // Attached media: let the user choose how to send
                                showSendChoiceState.value = true
                            } else if (messageTextState.value.isNotBlank() && GroupAddress.isGroup(address)) {
                                // Group conversations go out as MMS
                                val text = messageTextState.value.trim()
                                // mmsProblem yields text to show in a toast, or null when sending
                                // may go ahead. Media is passed as an empty list because this path
                                // only sends text.
                                val problem = viewModel.mmsProblem(address, text, emptyList())
                                if (problem != null) {
                                    Toast.makeText(shareContext, problem, Toast.LENGTH_LONG).show()
                                } else {
                                    viewModel.sendMms(address, text, emptyList())
                                    // Text and suggestions are cleared only after a send call;
                                    // when a problem is reported, the typed text stays so the user
                                    // can edit it.
                                    messageTextState.value = ""
                                    viewModel.clearSuggestions()
                                    showSendAnimationState.value = true
                                }
                            } else if (messageTextState.value.isNotBlank()) {
                                // The blank check ignores whitespace, and only the trimmed text is
                                // sent, so "  hi " goes out as "hi".
                                viewModel.sendSms(address, messageTextState.value.trim())
                                messageTextState.value = ""
                                viewModel.clearSuggestions()
                                showSendAnimationState.value = true
                            }
                        }
                    }
                    val onPickImage = remember(imagePicker) {
                        {
                            // Opens the system picker limited to images and videos; the chosen
                            // Uris arrive through the result callback registered with this
                            // launcher.
                            imagePicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo))
                        }
                    }
                    val onPickAudio = remember(audio) {
                        {
                            audio.pickAudioFile()
                        }
                    }
                    val onRecord = remember(audio) {
                        {
                            audio.startRecording()
                        }
                    }
                    // List minus Uri builds a new list without the first matching entry; assigning
                    // a new list, rather than mutating the old one, is what lets Compose see the
                    // change.
                    val onRemoveMedia = remember {
                        { uri: Uri ->
                            pendingMediaState.value = pendingMediaState.value - uri
                        }
                    }
                    MessageComposer(messageTextState.value, onTextChange, onSend, pendingMediaState.value, onPickImage, onPickAudio, onRecord, onRemoveMedia)
                }
            }
        }
    }
}
