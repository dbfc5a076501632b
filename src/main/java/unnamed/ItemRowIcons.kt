package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

// ItemRowLambda's names for its icons and their button content.

/** An icon button's content (ItemRowLambda's name): IconView.draw. */
object IconButton {
    @JvmStatic
    fun show(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        IconView.draw(icon, description, modifier, tint, composer, changed, mask)
}

object BackIcons { @JvmStatic val backIcon: ImageVector get() = Icons.AutoMirrored.Filled.ArrowBack }

object ShareIcons { @JvmStatic val shareIcon: ImageVector get() = Icons.Filled.Share }

/** Filled.OpenInBrowser, built by ItemRowLambda kind 10 on first use. */
object ToolbarIcons {
    @JvmField var openInBrowser: ImageVector? = null

    /** Filled.Search and AutoMirrored.Filled.ManageSearch, built by ActionHandler kinds 27 and default on first use. */
    @JvmField var filterChatsIcon: ImageVector? = null
    @JvmField var manageSearchIcon: ImageVector? = null

    /** The "Invite people" row's icon (ActionHandler kind 11). */
    @JvmStatic val inviteIcon: ImageVector get() = Icons.Filled.Person
}

/** Filled.Download, built by ItemRowLambda kind 21 on first use. */
object DownloadIcons { @JvmField var downloadIcon: ImageVector? = null }
