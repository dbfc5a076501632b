package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** ChatActionsLambda's icons, each built once, on first use, and kept here. */
final class ChatActionIcons {
    private ChatActionIcons() {}

    /** The GroupAdd icon of the "New chat" menu (kind 4). */
    static ImageVector groupAdd;

    /** The Explore icon of the "New chat" menu (kind 7). */
    static ImageVector explore;

    /** The Archive icon (kind 8). */
    static ImageVector archive;

    /** The Threads (chat) icon (kind 10). */
    static ImageVector chat;

    /** The KeyboardArrowUp icon (kind 11). */
    static ImageVector keyboardArrowUp;

    /** The KeyboardArrowDown icon (kind 13). */
    static ImageVector keyboardArrowDown;

    /** The MyLocation icon (kind 23). */
    static ImageVector myLocation;
}
