@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.gallarel.rustcomponents.sdk.SearchService
import org.gallarel.rustcomponents.sdk.SearchServicePaginationStateListener
import uniffi.matrix_sdk_ui.SearchServicePaginationState

// Message search (the Search destination): the pieces that SearchContent.SearchScreen
// calls, written from its calls. SearchResultsObserver and SearchResultsUpdater keep the results list;
// RoomTaskFactory (kinds 3 and 4 are search's) stays out of the build with its other kinds' classes
// (rooms, threads), so SearchTaskFactory and SearchResultsContent do what its kinds 3 and 4 do.

/** AndroidCompositionLocals' LocalContext as the Java composables read it (SearchContent: the screen's context). */
object ContextLocal {
    @JvmField val key = LocalKey(LocalContext) { it }
}

/** material3 Scaffold(modifier, topBar, content) (Scaffolds.scaffold); the other slots are left default. */
fun scaffold(modifier: Modifier?, topBar: Any?, content: Any?, composer: Composer) = composeWith(composer) {
    // Kotlin's function-arity check reads a ComposableLambda as arity 2, so the content is called through its invoke.
    val body = content as androidx.compose.runtime.internal.ComposableLambda
    Scaffold(modifier ?: Modifier, topBar = topBar as @Composable () -> Unit) { padding -> body.invoke(padding, currentComposer, 0) }
}

/** kotlin's when-exhaustiveness failure (NoWhenBranchMatchedException), named SharedCallbacks.throwNoWhenBranch here. */
object SharedCallbacks {
    @JvmStatic fun throwNoWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}

/** An item of a results list (SearchResultsUpdater's element type). */
interface LayoutItem

/** One search hit as the results list shows it: its room (id, cached name), event, sender, body and time. */
class SearchResultItem(
    @JvmField val roomId: String,
    @JvmField val roomName: String,
    @JvmField val eventId: String,
    @JvmField val senderName: String,
    @JvmField val sender: String,
    @JvmField val avatarUrl: String?,
    @JvmField val body: String,
    @JvmField val timestamp: Long,
) : LayoutItem

/** The query field's first value (rememberSaveable's init): an empty text state. */
class SearchQueryInit : () -> Any? {
    override fun invoke(): Any? = mutableStateOf("")
}

/**
 * SearchScreen's restart lambda (ActionDispatcher kind 6): composes the screen again with the same
 * session and channel, with flags 9 (the session stable, forced).
 */
class SearchScreenRestart(private val session: MatrixSession, private val channel: ErrorChannel, private val changed: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = SearchContent.SearchScreen(session, channel, ch0(composer), 9)
}

/**
 * The search's subscriptions for the screen's life (RoomTaskFactory kind 3): the results, through
 * SearchResultsObserver into [results], and the pagination state into [loading] and [endReached];
 * both are cancelled when the screen leaves.
 */
class SearchTaskFactory(
    private val scope: CoroutineScope,
    private val service: SearchService,
    private val results: ActionTarget,
    private val roomNames: HashMap<*, *>,
    private val session: MatrixSession,
    private val loading: MutableState<Any?>,
    private val endReached: MutableState<Any?>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effect: DisposableEffectScope): DisposableEffectResult {
        val handles = ArrayList<Any?>()
        scope.launch { handles.add(service.subscribeToResults(SearchResultsObserver(scope, results, roomNames, session))) }
        handles.add(service.subscribeToPaginationStateUpdates(PaginationStateListener(loading, endReached)))
        return TaskHandleCanceller(handles, 0.toByte())
    }
}

/** The search's pagination state as two flags: [loading] while a page loads, [endReached] once the last page is in. */
class PaginationStateListener(private val loading: MutableState<Any?>, private val endReached: MutableState<Any?>) : SearchServicePaginationStateListener {
    override fun onUpdate(state: SearchServicePaginationState) {
        when (state) {
            is SearchServicePaginationState.Idle -> {
                loading.value = false
                endReached.value = state.endReached
            }
            SearchServicePaginationState.Loading -> loading.value = true
        }
    }
}

/** Focuses the query field when the screen opens (SearchScreen's startup effect, kind 1). */
class StartupEffect(private val focus: FocusRequester, completion: kotlin.coroutines.Continuation<*>?, private val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { focus.requestFocus() }
    }
}

/**
 * Runs the query as it is typed (the class name is a misnomer): a query of two characters or more
 * (trimmed) replaces the results with its first page; a shorter one clears them.
 */
class AvatarUploadCoroutine(
    private val results: ActionTarget,
    private val query: MutableState<Any?>,
    private val service: SearchService,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val text = (query.value as String).trim()
        if (text.length < 2) {
            results.clear()
            return
        }
        try {
            service.setQuery(text)
        } catch (e: Exception) {
        }
    }
}

/** The top bar: Back and the query field ("Search messages"), with a progress line while a page loads. */
@OptIn(ExperimentalMaterial3Api::class)
class SearchTopBar(
    private val focus: FocusRequester,
    private val query: MutableState<Any?>,
    private val channel: ErrorChannel,
    private val loading: MutableState<Any?>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        Column {
            TopAppBar(
                title = {
                    TextField(
                        query.value as String, { query.value = it }, Modifier.fillMaxWidth().focusRequester(focus),
                        placeholder = { Text("Search messages") }, singleLine = true,
                    )
                },
                navigationIcon = {
                    IconButton({ channel.pop() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
                },
            )
            if (loading.value == true) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}

/**
 * The results (RoomTaskFactory kind 4): a row per hit, then, while more pages remain, an item that
 * loads the next one as it shows (ThreeArgLambda kind 8); a query of two characters or more that
 * found nothing shows the empty text.
 */
class SearchResultsContent(
    private val channel: ErrorChannel,
    private val query: MutableState<Any?>,
    private val endReached: MutableState<Any?>,
    private val loading: MutableState<Any?>,
    private val results: ActionTarget,
    private val context: Context,
    private val service: SearchService,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composeWith(composer) {
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(results.size) { index -> SearchResultItemContent(results, channel, context, 1.toByte()).invoke(this, index, currentComposer, 0) }
            if (endReached.value != true && results.isNotEmpty()) {
                item("more") { (ThreeArgLambda(results, service, 8.toByte()) as (LazyItemScope, Composer, Int) -> Any?)(this, currentComposer, 0) }
            }
            if ((query.value as String).trim().length >= 2 && loading.value != true && results.isEmpty()) {
                item {
                    Text(
                        "No messages found. Older encrypted history is indexed in the background while Larkspur is open.",
                        Modifier.padding(32.dp), color = MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
            }
        }
    }
}

/** One hit's row: its room, sender and text; a tap opens the room at that message. */
class SearchResultItemContent(
    private val items: List<*>,
    private val channel: ErrorChannel,
    private val context: Context,
    private val kind: Byte,
) {
    fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composeWith(composer) {
        val item = items[index] as SearchResultItem
        Column(Modifier.fillMaxWidth().clickable { channel.send(RoomNavigation(item.roomId, item.eventId)) }.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(item.roomName, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
            Text(item.senderName, style = MaterialTheme.typography.titleSmall)
            Text(item.body, style = MaterialTheme.typography.bodyMedium, maxLines = 3)
        }
    }
}
