package app.poppy.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import app.poppy.PoppyApp
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.SessionState

/**
 * What the settings pages' tests share: alice's session, and reading and driving the semantics
 * tree of every window (the activity's and its dialogs') as a user would.
 */
abstract class SettingsPagesTest {
    protected val app get() = RuntimeEnvironment.getApplication() as PoppyApp

    /** coil keeps its image loader, built by the app of the test that first drew an image, for the process. */
    @OptIn(DelicateCoilApi::class)
    @Before
    fun forgetImageLoader() = SingletonImageLoader.reset()

    protected fun session() = (app.appContainer.matrix.sessionStateFlow.value as SessionState.LoggedIn).session

    /** Runs what is due on the main looper. */
    protected open fun idle() = ShadowLooper.idleMainLooper()

    protected fun waitFor(text: String) = waitUntil { text in texts() }

    /** How long [waitUntil] waits, in steps of 50 ms (5 s). */
    protected open val waitSteps = 100

    /** Lays out pending changes and idles until [done]. */
    protected fun waitUntil(done: () -> Boolean) {
        repeat(waitSteps) {
            idle()
            composeViews().forEach { it.measureAndLayoutForTest() }
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("not reached; screen: " + texts())
    }

    protected fun type(label: String, value: String) {
        waitFor(label)
        val node = all(roots()).last { it.config.contains(SemanticsActions.SetText) && all(it).any { d -> label in d.texts() } }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        idle()
    }

    protected fun toggle(label: String) {
        waitFor(label)
        val row = all(roots()).last { n -> all(n).any { label in it.texts() } && all(n).any { it.config.getOrNull(SemanticsProperties.ToggleableState) != null } }
        val switch = all(row).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertNotNull(switch.config.getOrNull(SemanticsProperties.ToggleableState))
        switch.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** Clicks the deepest clickable node showing [text] (inside the node showing [within], when given). */
    protected fun click(text: String, within: String? = null) {
        waitFor(within ?: text)
        val nodes = within?.let { w -> all(roots()).last { n -> all(n).any { w in it.texts() } && all(n).any { d -> d.config.contains(SemanticsActions.OnClick) && all(d).any { text in it.texts() } } } }
            ?.let(::all) ?: all(roots())
        val node = nodes.lastOrNull { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }
            ?: throw AssertionError("no \"$text\" to click; screen: " + texts())
        node.config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** The compose roots of every window: the activity's and its dialogs'. */
    protected fun composeViews(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(global) as List<View>).toList()
        fun find(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        return windows.flatMap(::find)
    }

    protected fun roots(): List<SemanticsNode> = composeViews().map { it.semanticsOwner.unmergedRootSemanticsNode }

    protected fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    protected fun all(nodes: List<SemanticsNode>): List<SemanticsNode> = nodes.flatMap(::all)

    protected fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    protected fun texts(): List<String> = all(roots()).flatMap { it.texts() }

    /** The colours of the pixels that [activity]'s window draws now. */
    protected fun drawnPixels(activity: Activity): IntArray {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    /**
     * FileProvider keeps each authority's roots (files/, cache/) in a static cache, for the process;
     * each Robolectric test has directories of its own, so a later test would get this one's roots.
     */
    protected fun forgetFileProviderRoots() {
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>
        synchronized(cache) { cache.clear() }
    }
}
