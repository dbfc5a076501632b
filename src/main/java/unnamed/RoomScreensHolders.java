package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Library pieces that RoomScreens (the room details and member list) and the other composables name.

/** rememberComposableLambda: a tracked composable lambda remembered under key. */
final class ComposableLambdas {
    private ComposableLambdas() {}

    static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.real, 0);
    }

    static ComposableLambda rememberLambda(int key, Object block, androidx.compose.runtime.Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}

/** The layout node factory of the inlined layout code (ComposeUiNode.Constructor), under RoomHeaderContent's name. */
final class NodeFactory {
    private NodeFactory() {}

    static final kotlin.jvm.functions.Function0 DEFAULT = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
}

/** The switch map of a `when` over RoomNotificationMode: the mode's ordinal to its branch (1 all, 2 mentions, 3 mute). */
final class NotificationModeSwitchMap {
    private NotificationModeSwitchMap() {}

    static final int[] $SwitchMap$org$matrix$rustcomponents$sdk$RoomNotificationMode = {1, 2, 3};
}
