/*
 * Shows the attachments queued for an MMS as a horizontally scrolling row of tiles. Each URI's
 * MIME type from the content resolver decides the tile kind. Image and video tiles load a small
 * bitmap on the IO dispatcher through loadMmsThumb. Audio tiles get a play/stop control instead.
 * The player for that control lives in a one-slot array remembered per URI, and a second tap,
 * playback completion and the tile leaving composition each release it through
 * AttachedAudioTileDisposer.
 */
package com.calbenex.app.ui.screens

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.calbenex.app.R
import com.calbenex.app.i18n.txt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gives a video's frame at time 0, or an image decoded small and turned by its EXIF rotation; any
 * exception along the way yields null.
 */
private suspend fun loadMmsThumb(
    isVideo: Boolean,
    context: android.content.Context,
    uri: android.net.Uri,
): android.graphics.Bitmap? = runCatching {
    if (isVideo) {
        // setDataSource(Context, Uri) handles the content:// scheme.
        val mmr = android.media.MediaMetadataRetriever()
        // The finally releases the retriever even when the frame grab throws, and the exception
        // still reaches the outer runCatching.
        try {
            mmr.setDataSource(context, uri)
            mmr.getFrameAtTime(0)
        } finally {
            mmr.release()
        }
    } else {
        // Apply the EXIF rotation; the bitmap decode ignores it.
        val rotation = runCatching {
            // The EXIF read consumes its own stream, so the decode below opens a fresh one; a
            // failed or null open leaves the rotation at 0.
            context.contentResolver.openInputStream(uri)?.use { stream ->
                androidx.exifinterface.media.ExifInterface(stream)
                    .rotationDegrees
            }
        }.getOrNull() ?: 0
        // inSampleSize 8 decodes about one-eighth of each side, e.g. 4000×3000 becomes 500×375,
        // plenty for a 72 dp tile; a null stream or undecodable data gives null.
        val bmp = context.contentResolver.openInputStream(uri)?.use { stream ->
            android.graphics.BitmapFactory.decodeStream(
                stream, null,
                android.graphics.BitmapFactory.Options().apply { inSampleSize = 8 },
            )
        }
        // A rotation of 0 hands back the decoded bitmap itself.
        bmp?.rotatedBy(rotation)
    }
}.getOrNull()

/**
 * Row of 72 dp tiles for the attachments waiting to be sent: a thumbnail (video frame with a play
 * mark), a play button on audio tiles, and a remove button in the corner.
 */
@Composable
fun MmsAttachmentPreview(attachments: List<Uri>, onRemove: (Uri) -> Unit) {
    val context = LocalContext.current
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())
            .padding(start = 12.dp, top = 8.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        attachments.forEach { uri ->
            val mime = remember(uri) { context.contentResolver.getType(uri) ?: "" }
            // An empty or unrecognised type is neither video nor audio, so it goes down the image
            // path of loadMmsThumb.
            val isVideo = mime.startsWith("video/")
            val isAudio = mime.startsWith("audio/")
            // The load restarts when the uri changes; audio tiles never load, so their thumb stays
            // null.
            val thumb by produceState<Bitmap?>(null, uri) {
                if (!isAudio) value = withContext(Dispatchers.IO) { loadMmsThumb(isVideo, context, uri) }
            }
            Box(Modifier.size(72.dp)) {
                val bmp = thumb
                if (bmp != null) {
                    Image(
                        bmp.asImageBitmap(),
                        contentDescription = txt(if (isVideo) R.string.mms_attach_video_cd else R.string.mms_attach_image_cd),
                        modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    // Grey placeholder while loading, after a failed load, and always under an
                    // audio tile.
                    Box(Modifier.fillMaxSize().background(Color(0xFFE0E0E0), RoundedCornerShape(8.dp)))
                }
                // The audio control is drawn over the placeholder, centred in the tile.
                if (isAudio) AttachedAudioTile(uri)
                if (isVideo) {
                    Icon(Icons.Filled.PlayCircle, null, Modifier.align(Alignment.Center).size(28.dp), tint = Color.White)
                }
                // Remove button in the top-right corner; removal itself is left to onRemove.
                Box(
                    Modifier.align(Alignment.TopEnd).size(24.dp)
                        .background(Color.Black.copy(alpha = 0.55f), CircleShape)
                        .clickable { onRemove(uri) },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(Icons.Filled.Close, txt(R.string.mms_remove_attachment_cd), Modifier.size(16.dp), tint = Color.White)
                }
            }
        }
    }
}

/** Play/stop button over an audio tile, so a recorded note can be heard before sending. */
@Composable
private fun BoxScope.AttachedAudioTile(uri: Uri) {
    val context = LocalContext.current
    // One-slot array, so the click handler, completion listener and disposer all reach the same
    // current player; remembered per uri so it survives recomposition.
    val players = remember(uri) { arrayOfNulls<MediaPlayer>(1) }
    val playing = remember(uri) { mutableStateOf(false) }
    // When the tile leaves composition or its uri changes, whatever player is in the slot is
    // released, which stops playback.
    DisposableEffect(uri) { AttachedAudioTileDisposer(players).let { d -> onDispose { d.dispose() } } }
    Icon(
        if (playing.value) Icons.Filled.Stop else Icons.Filled.PlayArrow,
        contentDescription = txt(R.string.mms_listen_attachment_cd),
        modifier = Modifier.align(Alignment.Center).size(36.dp).clickable {
            if (playing.value) {
                // Second tap: release the running player and show the play icon again.
                AttachedAudioTileDisposer(players).dispose()
                playing.value = false
            } else MediaPlayer().let { mp ->
                runCatching {
                    // The slot is assigned only after setDataSource, prepare and start all return;
                    // if any throws, the slot is not assigned and onFailure releases the new
                    // player.
                    players[0] = mp.apply {
                        setDataSource(context, uri)
                        // At the end of the clip the player frees itself and the icon returns to
                        // play.
                        setOnCompletionListener { AttachedAudioTileDisposer(players).dispose(); playing.value = false }
                        // prepare() is the synchronous form, so the tap handler waits until the
                        // source is ready.
                        prepare()
                        start()
                    }
                    playing.value = true
                }.onFailure { mp.release() }
            }
        },
        tint = Color(0xFF424242),
    )
}
