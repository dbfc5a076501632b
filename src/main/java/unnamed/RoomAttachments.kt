package unnamed

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.launch

/*
 * The room composer's attachments: the attach menu ("Photos & videos", "File"), the system pickers,
 * and the preview that sends the picked files with a caption.
 */

/** The system pickers' launcher under the first commit's name: TaggedFunction02 launches it with the picker's input. */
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
 * The attach button and its menu: "Photos & videos" opens the photo picker and "File" the document
 * picker (the first commit's TaggedFunction02 kinds 0 and 1 on their launchers). The picked files are
 * copied and read by MatrixSuspendTask kind 19 (SuspendTask2 kind 6: ShareUtils.resolveSharedFile).
 */
@Composable
fun AttachButton(attachments: Attachments) {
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
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton({ expanded = true }, enabled = !attachments.preparing.value && !attachments.sending.value) { Icon(Icons.Filled.Add, "Attach") }
        DropdownMenu(expanded, { expanded = false }) {
            DropdownMenuItem({ Text("Photos & videos") }, { expanded = false; TaggedFunction02(PermissionLauncher(media), 0.toByte()).invoke() })
            DropdownMenuItem({ Text("File") }, { expanded = false; TaggedFunction02(PermissionLauncher(files), 1.toByte()).invoke() })
        }
    }
}

/**
 * "Preparing attachments…" (the first commit's ChatActionsLambda kind 12) while picked files are read,
 * then their preview: the files' names, a caption ("Add a caption…", ChatActionsLambda kind 19) and,
 * for two or more photos and videos, whether they go as one gallery. Send hands them to the first
 * commit's ComposeLambda2 kind 5, replying to the message being replied to.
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
