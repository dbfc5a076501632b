package unnamed

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.MediaSource

/**
 * The media viewer (the Media destination, FlowUtils.mediaScreen): the file is downloaded into the
 * media cache; an image shows whole, another file its name, and a tap opens it in the host's viewer
 * (ThreeArgLambda kind 4). The bar's Back and Save icons are ItemRowLambda kinds
 * 19 and 21; Save copies the file into Downloads/Poppy (MatrixSuspendTask kind 10).
 */
@Composable
fun MediaScreen(session: MatrixSession, source: MediaSource, title: String, mimeType: String?, channel: ErrorChannel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val file = remember(source) { mutableStateOf<File?>(null) }
    val failure = remember(source) { mutableStateOf<String?>(null) }
    LaunchedEffect(source) {
        try {
            file.value = MediaCache.load(session.client, context, source, title, mimeType)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            failure.value = ShareUtils.getErrorMessage(e)
        }
    }
    val loaded = file.value
    val image = remember(loaded) {
        loaded?.takeIf { mimeType?.startsWith("image/") == true }?.let { BitmapFactory.decodeFile(it.path)?.asImageBitmap() }
    }
    Column(Modifier.fillMaxSize().background(Color.Black)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(channel::pop, content = composable(ItemRowLambda(19.toByte())))
            Text(title, Modifier.weight(1f), color = Color.White, maxLines = 1, overflow = TextOverflow.Ellipsis)
            IconButton(
                { if (loaded != null) scope.launch { MatrixSuspendTask(context, title, mimeType ?: "application/octet-stream", 10.toByte())(loaded) } },
                enabled = loaded != null,
                content = composable(ItemRowLambda(21.toByte())),
            )
        }
        Box(
            Modifier.weight(1f).fillMaxWidth().clickable(enabled = loaded != null) { ThreeArgLambda(scope, context, 4.toByte()).invoke(source, title, mimeType) },
            contentAlignment = Alignment.Center,
        ) {
            when {
                failure.value != null -> Text(failure.value!!, color = Color.White)
                loaded == null -> Text("Loading…", color = Color.White)
                image != null -> Image(image, title, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
                else -> Text(title, color = Color.White)
            }
        }
    }
}

/**
 * RoomActionCoroutine kind 5 (its older file is out of the build), which ThreeArgLambda
 * kind 4 launches: downloads the media into the media cache and asks the host to open it (ACTION_VIEW
 * through the app's FileProvider, in a chooser); a failure is a toast.
 */
class RoomActionCoroutine(
    private val context: Context, private val source: MediaSource, private val fileName: String, private val mimeType: String?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val file = try {
            // Without a client nothing opens and nothing is said.
            val client = ServiceLocator.from(context).matrix.getClient() ?: return
            MediaCache.load(client, context, source, fileName, mimeType)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ShareUtils.showToast(context, ShareUtils.getErrorMessage(e))
            return
        }
        try {
            val intent = Intent(Intent.ACTION_VIEW).setDataAndType(ShareUtils.getFileUri(context, file), mimeType ?: "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(Intent.createChooser(intent, null))
        } catch (e: Exception) {
            ShareUtils.showToast(context, "No app can open this file")
        }
    }
}

/**
 * Saves a downloaded [file] into Downloads/Poppy as [name] (MatrixSuspendTask kind 10): through
 * MediaStore's Downloads collection on API 29 and up, else into the public Downloads folder
 * (MediaExporter). Its result is whether the file was saved.
 */
class FileSaveBlock(
    private val context: Context, private val file: File, private val name: String, private val mimeType: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = runCatching { save() }.isSuccess

    private fun save() {
        if (Build.VERSION.SDK_INT < 29) {
            MediaExporter.export(file, name)
            return
        }
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Downloads.DISPLAY_NAME, name.replace('/', '_'))
            put(MediaStore.Downloads.MIME_TYPE, mimeType)
            put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Poppy")
            put(MediaStore.Downloads.IS_PENDING, 1)
        }
        val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values) ?: error("Couldn't create $name in Downloads")
        try {
            val output = resolver.openOutputStream(uri) ?: error("Couldn't write $name")
            output.use { out -> file.inputStream().use { it.copyTo(out) } }
            resolver.update(uri, ContentValues().apply { put(MediaStore.Downloads.IS_PENDING, 0) }, null, null)
        } catch (e: Exception) {
            runCatching { resolver.delete(uri, null, null) }
            throw e
        }
    }
}
