package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Content shared from another app (MainActivity.incomingShares), waiting for its room. */
data class SendToDestination(@JvmField val share: IncomingShare) : Destination {
    override val key: String get() = "send-to"
}

/**
 * "Send to…": the room picker for a share (title and back button: ItemRowLambda
 * kinds 22 and 23). A room's row closes the picker and sends the share there with
 * SendAttachmentsCoroutine's sendAttachments, which then opens the room.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SendToScreen(session: MatrixSession, destination: SendToDestination, channel: ErrorChannel) {
    val context = LocalContext.current
    val rooms = session.roomList.summaries.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = composable(ItemRowLambda(22)), navigationIcon = { IconButton(channel::pop, content = composable(ItemRowLambda(23))) })
    }) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            items(rooms.value.filter { !it.isInvited && !it.isSpace }, key = { it.id }) { room ->
                ListItem(headlineContent = { Text(room.displayName) }, modifier = Modifier.clickable {
                    channel.pop()
                    val share = destination.share
                    ServiceLocator.from(context).scope.launch(Dispatchers.Main) { sendAttachments(session, room, share.text, share.uris, channel, context) }
                })
            }
        }
    }
}

/** sendAttachments' reader of a shared file: ShareUtils.resolveSharedFile (a copy in cache/share, described). */
fun loadPickedFile(context: Context, uri: Uri): PickedFile? = ShareUtils.resolveSharedFile(context, uri)
