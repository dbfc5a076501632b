package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import app.poppy.core.location.LiveLocationService
import app.poppy.core.timeline.RoomTimeline
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The room composer's attachments: the attach menu ("Photos & videos", "File"), the system pickers,
 * and the preview that sends the picked files with a caption.
 */

/** The system pickers' launcher, named PermissionLauncher here: TaggedFunction02 launches it with the picker's input. */
class PermissionLauncher(private val launcher: ActivityResultLauncher<*>) {
    @Suppress("UNCHECKED_CAST")
    fun launch(input: Any?) = (launcher as ActivityResultLauncher<Any?>).launch(input)
}

/** The photo picker's images and videos (TaggedFunction02 kind 0). */
object MediaTypes {
    val type: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageAndVideo
}

/** The photo picker's type of TaggedFunction02's kinds 2 and up, which nothing here builds: images. */
object NoArgs {
    val type: PickVisualMedia.VisualMediaType = PickVisualMedia.ImageOnly
}

/**
 * The composer's attachments: whether picked files are being read ([preparing]), the files waiting in
 * the preview ([pending]) and whether their sends are running ([sending]).
 */
class Attachments(@JvmField val timeline: RoomTimeline, @JvmField val replyState: MutableState<EventItem?>) {
    @JvmField val preparing = mutableStateOf(false)
    @JvmField val pending = mutableStateOf<List<PickedFile>?>(null)
    @JvmField val sending = mutableStateOf(false)
}

/**
 * The attach menu's "Photos & videos" and "File": the photo picker and the document picker (the
 * TaggedFunction02 kinds 0 and 1 on their launchers). The picked files are copied and
 * read by MatrixSuspendTask kind 19 (SuspendTask2 kind 6: ShareUtils.resolveSharedFile). The
 * launchers stay with the attach button, so a result that comes back after the menu closed arrives.
 */
@Composable
fun attachmentPickers(attachments: Attachments): Pair<() -> Any?, () -> Any?> {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val onPicked: (List<Uri>) -> Unit = { uris ->
        if (uris.isNotEmpty()) {
            attachments.preparing.value = true
            scope.launch { MatrixSuspendTask(uris, context.applicationContext, attachments.preparing, attachments.pending, 19.toByte())(null) }
        }
    }
    val media = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(), onPicked)
    val files = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments(), onPicked)
    return { TaggedFunction02(PermissionLauncher(media), 0.toByte()).invoke() } to { TaggedFunction02(PermissionLauncher(files), 1.toByte()).invoke() }
}

/**
 * "Preparing attachments…" (ChatActionsLambda kind 12) while picked files are read,
 * then their preview: the files' names, a caption ("Add a caption…", ChatActionsLambda kind 19) and,
 * for two or more photos and videos, whether they go as one gallery. Send hands them to
 * ComposeLambda2 kind 5, replying to the message being replied to.
 */
@Composable
fun AttachmentsStatus(attachments: Attachments) {
    if (attachments.preparing.value) composable<@Composable () -> Unit>(ChatActionsLambda(12.toByte()))()
    val files = attachments.pending.value ?: return
    val caption = remember(files) { mutableStateOf("") }
    val asGallery = remember(files) { mutableStateOf(true) }
    val visual = files.size > 1 && files.all { it.mime.startsWith("image/") || it.mime.startsWith("video/") }
    val send = remember(files) {
        ComposeLambda2(files, attachments.pending, attachments.sending, MessageSender(attachments.timeline, attachments.sending), attachments.replyState)
    }
    AlertDialog(
        onDismissRequest = { attachments.pending.value = null },
        title = { Text(if (files.size == 1) "Send a file" else "Send ${files.size} files") },
        text = {
            Column {
                files.forEach { Text(it.name) }
                TextField(caption.value, { caption.value = it }, placeholder = composable(ChatActionsLambda(19.toByte())))
                if (visual) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(asGallery.value, { asGallery.value = it })
                        Text("As one gallery")
                    }
                }
            }
        },
        confirmButton = { TextButton({ send.invoke(caption.value, visual && asGallery.value) }) { Text("Send") } },
        dismissButton = { TextButton({ attachments.pending.value = null }) { Text("Cancel") } },
    )
}

// The room composer's attachments of the voice, poll and location jobs: the attach menu's
// "Location" and "Poll" entries with their dialogs, the voice recorder's button, and the poll's
// "End poll" confirmation. The labels that the older code holds are its composables
// (ChatActionsLambda kinds 20 to 24, DispatchingLambda kind 17's poll form, TimelineContentNames'
// "End poll"); those of its merged classes still out of the build (RoomSettingsLambda's menu entries
// and recorder icons, DialogContentRenderer's "Stop sharing") are drawn here under the same words.

/** The duration of a live location share: fifteen minutes, LiveLocationService's default. */
private const val LIVE_SHARE_MILLIS = 15 * 60 * 1000L

/**
 * The attach button and its menu: "Photos & videos" and "File" ([attachmentPickers]), Location
 * (share location) and Poll (create poll). The button waits while picked files are read or sent.
 */
@Composable
fun RoomAttachMenu(timeline: RoomTimeline, attachments: Attachments) {
    val context = LocalContext.current
    val (pickMedia, pickFiles) = attachmentPickers(attachments)
    val scope = rememberCoroutineScope()
    var open by remember { mutableStateOf(false) }
    var dialog by remember { mutableStateOf<String?>(null) }
    // A location action waits here for ACCESS_FINE_LOCATION when it is not granted yet.
    val pending = remember { mutableStateOf<(() -> Unit)?>(null) }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) pending.value?.invoke() else ShareUtils.showToast(context, "Location permission is needed")
        pending.value = null
    }
    val withLocation = { action: () -> Unit ->
        dialog = null
        if (granted(context, Manifest.permission.ACCESS_FINE_LOCATION)) action()
        else {
            pending.value = action
            permission.launch(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
    Box {
        IconButton(onClick = { open = true }, enabled = !attachments.preparing.value && !attachments.sending.value) { Icon(Icons.Filled.Add, "Attach") }
        DropdownMenu(open, { open = false }) {
            DropdownMenuItem({ Text("Photos & videos") }, { open = false; pickMedia() })
            DropdownMenuItem({ Text("File") }, { open = false; pickFiles() })
            DropdownMenuItem(
                text = { Text("Location") },
                onClick = { open = false; dialog = "location" },
                leadingIcon = composable(ChatActionsLambda(22.toByte())),
            )
            DropdownMenuItem(text = { Text("Poll") }, onClick = { open = false; dialog = "poll" })
        }
    }
    when (dialog) {
        "location" -> ShareLocationDialog(timeline, scope, withLocation) { dialog = null }
        "poll" -> CreatePollDialog(timeline) { dialog = null }
    }
}

/**
 * "Share location": "Send current location" (one fix, RoomSendLambda kind 0) and a live share of
 * the room (LiveLocationService), or "Stop sharing" while the room's share runs.
 */
@Composable
private fun ShareLocationDialog(timeline: RoomTimeline, scope: CoroutineScope, withLocation: (() -> Unit) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val roomId = timeline.room.id()
    val shared by LiveLocationService.locationScope.collectAsState()
    AlertDialog(
        onDismissRequest = onDismiss,
        // "Share location", "Send current location" and the icons are ChatActionsLambda kinds 20, 21, 23 and 22.
        title = composable(ChatActionsLambda(20.toByte())),
        text = {
            Column {
                ListItem(
                    headlineContent = composable(ChatActionsLambda(21.toByte())),
                    leadingContent = composable(ChatActionsLambda(23.toByte())),
                    modifier = Modifier.clickable { withLocation { sendCurrentLocation(context, scope, timeline) } },
                )
                if (roomId in shared) {
                    TextButton(onClick = { onDismiss(); stopLiveLocation(context) }) { Text("Stop sharing") }
                } else {
                    ListItem(
                        headlineContent = { Text("Share live location") },
                        supportingContent = { Text("For 15 minutes") },
                        leadingContent = composable(ChatActionsLambda(22.toByte())),
                        modifier = Modifier.clickable { withLocation { startLiveLocation(context, roomId) } },
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

private fun granted(context: Context, permission: String) =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

/** Takes one fix (LocationFetcher) and sends it as a location message (RoomSendLambda kind 0). */
private fun sendCurrentLocation(context: Context, scope: CoroutineScope, timeline: RoomTimeline) {
    scope.launch {
        val location = try {
            LocationFetcher.fetch(context)
        } catch (e: Exception) {
            null
        }
        if (location == null) {
            ShareUtils.showToast(context, "Your location is not available")
            return@launch
        }
        // The same form as the live share's fixes, e.g. "geo:51.500000,-0.120000;u=12".
        val geoUri = String.format(Locale.US, "geo:%.6f,%.6f;u=%.0f", location.latitude, location.longitude, location.accuracy.toDouble())
        timeline.launchTask(RoomSendLambda(timeline, "Location", geoUri, null, 0))
    }
}

/** Starts LiveLocationService for [roomId], as the service reads its start (room, duration). */
private fun startLiveLocation(context: Context, roomId: String) {
    val intent = Intent(context, LiveLocationService::class.java).putExtra("room", roomId).putExtra("duration", LIVE_SHARE_MILLIS)
    ContextCompat.startForegroundService(context, intent)
}

/** Ends the live share (the service's STOP action, as its notification's Stop sends it). */
private fun stopLiveLocation(context: Context) {
    context.startService(Intent(context, LiveLocationService::class.java).setAction("app.poppy.location.STOP"))
}

/**
 * "Create poll": the poll form (DispatchingLambda kind 17: the question, up to ten
 * options, "Show results while voting"); Create sends it with CreatePoll once the question and two
 * options are filled in.
 */
@Composable
private fun CreatePollDialog(timeline: RoomTimeline, onDismiss: () -> Unit) {
    val question = remember { mutableStateOf("") }
    val options = remember { mutableStateListOf("", "") }
    val showResults = remember { mutableStateOf(false) }
    val form = remember { DispatchingLambda(options, question, showResults, 17.toByte()) }
    val answers = options.map { it.trim() }.filter { it.isNotEmpty() }
    AlertDialog(
        onDismissRequest = onDismiss,
        // The title is ChatActionsLambda kind 24.
        title = composable(ChatActionsLambda(24.toByte())),
        text = composable(form),
        confirmButton = {
            TextButton(
                enabled = question.value.isNotBlank() && answers.size >= 2,
                onClick = {
                    onDismiss()
                    val text = question.value.trim()
                    val disclosed = showResults.value
                    timeline.launchAction { CreatePoll(timeline)(text, answers, disclosed) }
                },
            ) { Text("Create") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** Asks before ending the poll [pollId]: its voters then see the final results. */
@Composable
fun EndPollDialog(timeline: RoomTimeline, pollId: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("End poll?") },
        text = { Text("No more votes can be cast, and everyone sees the final results.") },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                timeline.launchAction { timeline.timeline?.endPoll(pollId, "The poll has ended") }
            }, content = ObjectUtils.POLL_BUTTON_CONTENT)
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
    )
}

/** The microphone icon (Filled.Mic) of the voice recorder's button. */
private val micIcon: ImageVector by lazy {
    materialIcon(name = "Filled.Mic") {
        materialPath {
            moveTo(12f, 14f)
            curveToRelative(1.66f, 0f, 2.99f, -1.34f, 2.99f, -3f)
            lineTo(15f, 5f)
            curveToRelative(0f, -1.66f, -1.34f, -3f, -3f, -3f)
            reflectiveCurveTo(9f, 3.34f, 9f, 5f)
            verticalLineToRelative(6f)
            curveToRelative(0f, 1.66f, 1.34f, 3f, 3f, 3f)
            close()
            moveTo(17.3f, 11f)
            curveToRelative(0f, 3f, -2.54f, 5.1f, -5.3f, 5.1f)
            reflectiveCurveTo(6.7f, 14f, 6.7f, 11f)
            lineTo(5f, 11f)
            curveToRelative(0f, 3.41f, 2.72f, 6.23f, 6f, 6.72f)
            lineTo(11f, 21f)
            horizontalLineToRelative(2f)
            verticalLineToRelative(-3.28f)
            curveToRelative(3.28f, -0.48f, 6f, -3.3f, 6f, -6.72f)
            horizontalLineToRelative(-1.7f)
            close()
        }
    }
}

/**
 * The voice recorder: the microphone starts recording (AmplitudeRecorder; RECORD_AUDIO is asked
 * first when missing); while it records, the time so far, "Discard" and "Send voice message", which
 * hand the recording to VoiceRecordingHandler (kept and sent as a reply to
 * [replyState]'s message, or discarded).
 */
@Composable
fun VoiceMessageButton(timeline: RoomTimeline, replyState: MutableState<EventItem?>, doneState: MutableState<Boolean>) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val recorder = remember { AmplitudeRecorder() }
    val recording = remember { mutableStateOf(false) }
    fun start() {
        try {
            recorder.start(context, scope)
            recording.value = true
        } catch (e: Exception) {
            ShareUtils.showToast(context, "Cannot record a voice message")
        }
    }
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) start() else ShareUtils.showToast(context, "Microphone permission is needed")
    }
    // Leaving the room while recording drops the recording.
    DisposableEffect(recorder) {
        onDispose {
            if (recording.value) {
                recorder.cancel()
                recorder.outputFile?.delete()
            }
        }
    }
    if (!recording.value) {
        IconButton(onClick = { if (granted(context, Manifest.permission.RECORD_AUDIO)) start() else permission.launch(Manifest.permission.RECORD_AUDIO) }) {
            Icon(micIcon, "Record voice message")
        }
        return
    }
    val finish = remember(timeline) { VoiceRecordingHandler(recorder, context, timeline, recording, replyState, doneState, 1.toByte()) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { finish.invoke(false) }) { Icon(Icons.Filled.Delete, "Discard", tint = MaterialTheme.colorScheme.error) }
        Text(Formatters.formatDuration(recorder.elapsedTime.value).ifEmpty { "0:00" }, style = MaterialTheme.typography.labelMedium)
        IconButton(onClick = { finish.invoke(true) }) { Icon(Icons.AutoMirrored.Filled.Send, "Send voice message", tint = MaterialTheme.colorScheme.primary) }
    }
}
