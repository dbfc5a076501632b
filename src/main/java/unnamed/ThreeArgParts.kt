@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER", "EXPOSED_PARAMETER_TYPE")

package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics
import androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.gallarel.rustcomponents.sdk.RoomDirectorySearch

// What ThreeArgLambda and the Java bodies beside it reach as static members: library calls that
// javac cannot spell (name-mangled, inline or composable), icons built once and button contents;
// then placeholders of the app classes that its kinds not built yet construct.

/** PaddingValues(start, top, end, bottom) in dp (kind 7's chips row). */
object ContentPaddings {
    @JvmStatic fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}

/** Kind 1's MarkEmailRead icon, built on first use and kept. */
object OnceBuiltIcons {
    @JvmField var markEmailRead: ImageVector? = null
}

/** A colour (value class Color) boxed for the Java callers: its packed [value] (HtmlFormatter.parseColor's result). */
class PackedColor(@JvmField val value: Long)

/** Compose runtime calls of the Java bodies: a composition's coroutine scope, rememberSaveable and DisposableEffect. */
object ComposeRuntimeCalls {
    /**
     * The value that rememberCoroutineScope remembers, built for the caller's own remember slot
     * (createCompositionCoroutineScope): its callers call it only on their first run (`if (cached ==
     * empty)`), so it must open no group of its own; a group made on the first run alone would stand
     * in the next call's place on every later run and make the remembered values after it anew.
     */
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    @JvmStatic fun coroutineScope(composer: Composer): CoroutineScope = CompositionScope(composer.applyCoroutineContext)

    /** The same with the composer wrapper (SearchContent). */
    @JvmStatic fun coroutineScope(composer: unnamed.Composer): CoroutineScope = coroutineScope(composer.real)

    /** rememberSaveable(*inputs) { init() } (SearchContent's query). */
    @JvmStatic
    fun rememberSaveable(inputs: Array<Any?>, init: Function0<*>, composer: unnamed.Composer, changed: Int): Any? =
        composeWith(composer.real) { androidx.compose.runtime.saveable.rememberSaveable(*inputs) { init() as Any } }

    /** DisposableEffect(key) { effect() } (SearchContent's subscriptions). */
    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: unnamed.Composer) = composeWith(composer.real) {
        @Suppress("UNCHECKED_CAST")
        androidx.compose.runtime.DisposableEffect(key, effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult)
    }
}

/** Kind 9's button labels. */
object DistributorCardLabels {
    @JvmField val install: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Install ntfy") }
    @JvmField val notNow: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text("Not now") }
}

/**
 * material3 OutlinedTextField at full width (value, onValueChange, modifier, singleLine) for kind 0's
 * two fields; the other slots are not used.
 */
object FullWidthTextField {
    @JvmStatic
    fun show(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier, enabled: Boolean, slot4: Any?, slot5: Any?, slot6: Any?,
        slot7: Any?, slot8: Any?, slot9: Any?, slot10: Any?, slot11: Any?, slot12: Any?, slot13: Any?, singleLine: Boolean, slot15: Int, slot16: Int, slot17: Any?,
        slot18: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = composeWith(composer) { OutlinedTextField(value, onValueChange, modifier.fillMaxWidth(), singleLine = singleLine) }

    /** Kind 0's two text-field options (its screen is not built yet): none yet. */
    @JvmField val firstOption: Any? = null
    @JvmField val secondOption: Any? = null
}

/** Kind 6's two icon-button contents (their screen is not built yet): placeholders. */
object EditRemoveButtonContents {
    @JvmField val edit: @Composable () -> Unit = { Text("Edit") }
    @JvmField val remove: @Composable () -> Unit = { Text("Remove") }
}

/** material3 FilterChip(label, selected, onClick) (kind 11). */
object FilterChipView {
    @JvmStatic
    fun show(label: String, selected: Boolean, onClick: Function0<Unit>, icon: Any?, composer: Composer, changed: Int) =
        composeWith(composer) { FilterChip(selected, onClick, { Text(label) }) }
}

/** The span-font resolution of AndroidParagraphIntrinsics (kind 12), through its font family resolver. */
object SpanFontResolution {
    @JvmStatic @JvmName("fontStyle") fun fontStyle(style: SpanStyle): FontStyle? = style.fontStyle

    @JvmStatic @JvmName("fontSynthesis") fun fontSynthesis(style: SpanStyle): FontSynthesis? = style.fontSynthesis

    @JvmStatic fun synthesisValue(synthesis: Any): Int = (synthesis as FontSynthesis).value

    @JvmStatic
    fun resolve(paragraph: AndroidParagraphIntrinsics, family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
        paragraph.fontFamilyResolver.resolve(family, weight, FontStyle(style), FontSynthesis(synthesis))

    /** The typeface of a result that can still change (the intrinsics' own list of them is private). */
    @JvmStatic fun trackedTypeface(result: State<Any>): Any = TypefaceDirtyTrackerLinkedList(result).typeface
}

// Placeholders of app classes that ThreeArgLambda's kinds for other issues construct; none of those
// kinds is built yet (README, "Still out of the build").

/** Kind 0's text fields' onValueChange: sets the field's state. */
class InputLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : (Any?) -> Unit {
    override fun invoke(value: Any?) { state.value = value }
}

/**
 * Clicks on a state: kind 19 is kind 9's "Not now", which hides the no-distributor card (its state
 * says whether the card shows). Kind 6's (kind 1) is another issue's and does nothing yet. As
 * composables, the room details' "Leave room?" dialog (RoomScreens.showRoomSettings): kind 8 its
 * "Cancel" button (the state: whether the dialog shows), kind 9 its text (the state: the RoomInfo).
 */
class StateLambda(@JvmField val state: MutableState<Any?>, @JvmField val kind: Byte) : () -> Unit, (Composer, Int) -> Unit,
    kotlin.jvm.internal.FunctionBase<Unit> {
    /** What Kotlin's casts to a function type read: an instance is a click or a composable by its kind. */
    override val arity: Int get() = if (kind == 8.toByte() || kind == 9.toByte()) 2 else 0

    override fun invoke() {
        if (kind == 19.toByte()) state.value = false
    }

    override fun invoke(composer: Composer, changed: Int) = composeWith(composer) {
        if (kind == 8.toByte()) {
            androidx.compose.material3.TextButton(onClick = { state.value = false }) { androidx.compose.material3.Text("Cancel") }
        } else {
            val name = (state.value as? org.gallarel.rustcomponents.sdk.RoomInfo)?.displayName ?: "this room"
            androidx.compose.material3.Text("You will leave $name.")
        }
    }
}

/** Kind 9's install click (kind 2): the UnifiedPush distributors page (AppActionTask kind 2). */
class ContextLambda(@JvmField val context: Context, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        if (kind == 2.toByte()) AppActionTask(context, 2.toByte()).invoke()
    }
}

/** Kind 11's "All chats" click: chooses no filter. */
class CallbackLambda(@JvmField val onSelect: Function1<Any?, Any?>, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() { onSelect.invoke(null) }
}

/** Placeholder of kind 11's filter type (another issue's). */
class ChatFilter

/**
 * Kind 3's directory paging, the LaunchedEffect that Explore's last item runs for each new size of
 * the results: RoomSuspendAction.loadNextPage (the next page unless the search is at its last one).
 */
class DirectoryPaginationTask(@JvmField val search: RoomDirectorySearch, completion: kotlin.coroutines.Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RoomSuspendAction(null, null, null, 0).loadNextPage(search)
}

/**
 * The "more" items' paging: kind 2 (ThreeArgLambda kind 8, the message search) loads the next
 * page of results (ResumableLambda.paginateSearch), kind 9 (ThreeArgLambda kind 14, the thread list)
 * the next page of threads (ResumableLambda.paginateThreads); kind 7 (another issue's) loads nothing.
 */
class PaginationTask(@JvmField val source: Any?, completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Byte) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val source = source
        val block: suspend () -> Unit = when {
            kind.toInt() == 2 && source is org.gallarel.rustcomponents.sdk.SearchService -> { { paginateSearch(source) } }
            kind.toInt() == 9 && source is org.gallarel.rustcomponents.sdk.ThreadListService -> { { paginateThreads(source) } }
            else -> return Unit
        }
        return block.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }
}

/** Placeholder of kind 13's pointer handler (another issue's): handles nothing. */
class GestureHandler(scope: CoroutineScope, state: MutableState<*>, key: MutableInteractionSource, handler: State<*>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {}
}

/** A composition's coroutine scope (a child job of the composition's), cancelled when it leaves the composition. */
class CompositionScope(context: kotlin.coroutines.CoroutineContext) : CoroutineScope, androidx.compose.runtime.RememberObserver {
    override val coroutineContext: kotlin.coroutines.CoroutineContext = context + kotlinx.coroutines.Job(context[kotlinx.coroutines.Job])

    override fun onRemembered() {}

    override fun onForgotten() = coroutineContext[kotlinx.coroutines.Job]!!.cancel()

    override fun onAbandoned() = coroutineContext[kotlinx.coroutines.Job]!!.cancel()
}
