/*
 * Renders MatrixUtils.summaryDialog inside MainActivity's compose view under Robolectric and
 * clicks its buttons by their text. The dialog has its own window, so show, click and texts search
 * the compose roots of every window. Those roots are found by reflection on WindowManagerGlobal,
 * and their unmerged semantics trees are walked.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.poppy.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The "Leave room?" dialog (MatrixUtils.summaryDialog, titled by ItemRowLambda kind 26): its buttons leave or cancel. */
@RunWith(RobolectricTestRunner::class)
class LeaveRoomDialogTest {
    /**
     * The room's name, "Plans", appears in the dialog's message text checked below.
     */
    private val room = RoomId("!plans:example.test", "Plans", null, false, false, false, null, false, false, false, false, false, 0, 0, 0, false, null, 0, null, null)

    private fun show(content: @Composable () -> Unit) {
        TestAndroidKeyStore.install()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        activity.composeView.setContent(content as Function2<Any?, Any?, Any?>)
        // The dialog's window comes with a later frame: idle and lay out until it shows (at most 5 s).
        repeat(100) {
            // Each pass runs pending main-thread work and then lays out every compose root. It
            // returns once the title shows; after 100 passes it returns anyway, and the test's own
            // assertions then fail.
            ShadowLooper.idleMainLooper()
            composeViews().forEach { it.measureAndLayoutForTest() }
            if ("Leave room?" in texts()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun theDialogAsksAndItsButtonsAnswer() {
        var left = 0
        var dismissed = 0
        // The second argument counts dismissals and the third counts leaves.
        show { MatrixUtils.summaryDialog(room, { dismissed++ }, { left++ }) }
        val texts = texts()
        // On failure, the message lists every text found.
        for (text in listOf("Leave room?", "You will leave Plans.", "Leave", "Cancel")) assertTrue(texts.toString(), text in texts)
        click("Leave")
        assertEquals(1, left)
        click("Cancel")
        assertEquals(1, dismissed)
    }

    private fun click(text: String) {
        // all() lists a node before its descendants, so last picks the latest clickable node in
        // that order whose subtree holds the text, the button rather than any clickable node
        // around it. It throws if none matches.
        val node = all(roots()).last { it.config.contains(SemanticsActions.OnClick) && all(it).any { d -> text in d.texts() } }
        node.config[SemanticsActions.OnClick].action!!()
        // Runs the work the click posted before the counters are read.
        ShadowLooper.idleMainLooper()
    }

    /** The compose roots of every window: the activity's and its dialogs'. */
    private fun composeViews(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        // mViews holds the root view of every window; toList copies it before walking.
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val windows = (field.get(global) as List<View>).toList()
        // Depth-first: a view that is a compose root is kept, and the search goes on through every
        // child of a view group.
        fun find(v: View): List<ViewRootForTest> =
            (if (v is ViewRootForTest) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it)) } } ?: emptyList())
        return windows.flatMap(::find)
    }

    /**
     * Unmerged trees keep each text on its own node instead of folding it into the button.
     */
    private fun roots(): List<SemanticsNode> = composeViews().map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)

    private fun all(nodes: List<SemanticsNode>): List<SemanticsNode> = nodes.flatMap(::all)

    /**
     * Both displayed text and content descriptions count as a node's texts.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun texts(): List<String> = all(roots()).flatMap { it.texts() }
}
