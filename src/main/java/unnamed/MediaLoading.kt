package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/*
 * What TimelineContentKt draws from the media repository beside its thumbnails (ImageLoading):
 * the link preview above a text message.
 */

private val WEB_LINK = Regex("https?://[^\\s<>\"]+")

/**
 * The preview of the first web link in [body], while link previews are on (the privacy setting):
 * MatrixSuspendTask kind 9 fetches it once through the homeserver (PreviewCache keeps it); it shows
 * the site, title and description.
 */
@Composable
internal fun LinkPreviewCard(body: String, contentColor: Long) {
    val context = LocalContext.current
    val container = remember(context) { ServiceLocator.from(context) }
    val enabled by container.settings.linkPreviews.collectAsState()
    val url = remember(body) { WEB_LINK.find(body)?.value?.trimEnd('.', ',', ')', '!', '?') }
    if (!enabled || url == null) return
    val preview = remember(url) { mutableStateOf(PreviewCache.previews[url]) }
    LaunchedEffect(url) { MatrixSuspendTask(url, container, preview, 9.toByte())(null) }
    val shown = preview.value ?: return
    Column(
        Modifier.padding(bottom = 4.dp).widthIn(max = 280.dp).clip(RoundedCornerShape(8.dp))
            .background(color(contentColor).copy(alpha = 0.08f)).padding(8.dp),
    ) {
        shown.siteName?.let { Text(it, style = MaterialTheme.typography.labelSmall, color = color(contentColor).copy(alpha = 0.7f)) }
        shown.title?.let { Text(it, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold, color = color(contentColor)) }
        shown.description?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 3, color = color(contentColor)) }
    }
}
