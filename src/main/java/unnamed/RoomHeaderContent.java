/*
 * Draws the body of a room details screen as a Compose content lambda. Inside the caller's padding
 * it emits an outer column holding a centred header with the room avatar, name, canonical alias
 * and topic, followed by list rows whose titles and icons come from RoomDetailsSingletons, and a
 * final clickable text line. RoomInfo is read once from roomInfoState and may be null, so each
 * section supplies its own fallback. Click handlers capture the MutableState fields, scope,
 * context, session or room. They are stored through K() and e0() and rebuilt only when a captured
 * input reports a change.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.Room;
import org.gallarel.rustcomponents.sdk.RoomInfo;

import uniffi.matrix_sdk_base.EncryptionState;

public final class RoomHeaderContent implements Function3 {
    public final MutableState roomInfoState;
    public final CoroutineScope navigator;
    public final Context context;
    public final MatrixSession avatarLoader;
    /**
     * fallbackName serves three roles: the avatar's fallback name, an input checked before
     * rebuilding several cached lambdas, and the text of the final clickable line.
     */
    public final String fallbackName;
    public final Room room;
    public final ActionSink roomActions;
    public final MutableState mediaState;
    public final MutableState inviteState;
    public final MutableState membersState;
    public final MutableState pinnedState;
    public final MutableState threadState;
    public final MutableState searchState;
    public final MutableState notificationState;

    public RoomHeaderContent(MutableState roomInfoState, CoroutineScope navigator, Context context,
                             MatrixSession avatarLoader, String fallbackName, Room room,
                             ActionSink roomActions, MutableState mediaState, MutableState inviteState,
                             MutableState membersState, MutableState pinnedState, MutableState threadState,
                             MutableState searchState, MutableState notificationState) {
        this.roomInfoState = roomInfoState;
        this.navigator = navigator;
        this.context = context;
        this.avatarLoader = avatarLoader;
        this.fallbackName = fallbackName;
        this.room = room;
        this.roomActions = roomActions;
        this.mediaState = mediaState;
        this.inviteState = inviteState;
        this.membersState = membersState;
        this.pinnedState = pinnedState;
        this.threadState = threadState;
        this.searchState = searchState;
        this.notificationState = notificationState;
    }

    @Override
    public final Object invoke(Object paddingValues, Object composer, Object changedBits) {
        // The three arguments arrive as Object: a PaddingValues, the composer (wrapped in ch) and
        // the change bits as an Integer.
        PaddingValues paddingValue = (PaddingValues) paddingValues;
        ch composer2 = new ch((androidx.compose.runtime.Composer) composer);
        int changed = ((Integer) changedBits).intValue();
        paddingValue.getClass();
        // When the caller set neither bit 2 nor bit 4, this call decides the padding bits: 4 when
        // f reports the padding as different, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer2.f(paddingValue) ? 4 : 2;
        }
        int changed2 = changed;
        // The second argument is false only when (changed2 & 19) equals 18, meaning bits 16 and 2
        // are set and bit 1 is clear. For example, changed 16 with f false gives 18, while changed
        // 0 with f true gives 4. The body runs only when N returns true.
        if (composer2.N(changed2 & 1, (changed2 & 19) != 18)) {
            RoomInfo currentRoomInfo = (RoomInfo) this.roomInfoState.getValue();
            Modifier tokens = Modifier.Companion;
            // The outer column applies the caller's padding, then PaddingUtil.fillSize, then the
            // StateFlows modifier, and lays its children out top-down and start-aligned.
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(tokens, paddingValue).then(PaddingUtil.fillSize);
            Modifier modifier = StateFlows.applyState(paddedModifier, StateFlows.rememberState(composer2));

            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            MeasurePolicy verticalParams = ColumnLayout.policy(arrangement, NodeKeys.alignStart, composer2, 0);
            // The node is emitted in a fixed order. First the hash from T, the locals from l() and
            // the materialized modifier are taken. Then either k(NodeFactory.DEFAULT) runs when S
            // is true or h0() runs otherwise. Finally the policy, locals, hash and modifier
            // setters are applied.
            int hash = Long.hashCode(composer2.T);
            CompositionLocalMap buffer = composer2.l();
            Modifier resolved = ComposedModifierKt.materializeModifier(composer2.real, modifier);
            ComposeUiNode.Companion.getClass();
            composer2.Y();
            boolean inserting = composer2.S;
            Function0 factory = NodeFactory.DEFAULT;
            if (inserting) {
                composer2.k(factory);
            } else {
                composer2.h0();
            }
            Function2 setVerticalParams = NodeKeys.setPolicy;
            Updater.set(setVerticalParams, composer2, verticalParams);
            Function2 setBuffer = NodeKeys.setLocals;
            Updater.set(setBuffer, composer2, buffer);
            Integer hashObj = hash;
            Function2 setHash = NodeKeys.setHash;
            Updater.set(setHash, composer2, hashObj);
            Updater.checkReuse(composer2);
            Function2 setModifier = NodeKeys.setModifier;
            Updater.set(setModifier, composer2, resolved);

            // The inner header column spans the full width with 24 of padding on every side and
            // centres its children. It reuses the outer node's factory and setter keys, with
            // KeyHashUpdater.update in place of the hash set and checkReuse pair.
            Modifier paddedBase = PaddingUtil.fillWidth;
            float paddingVal = 24;
            Modifier paddedContent = PaddingKt.padding(paddedBase, paddingVal);
            MeasurePolicy columnParams = ColumnLayout.policy(arrangement, NodeKeys.alignCenter, composer2, 48);
            int hash2 = Long.hashCode(composer2.T);
            CompositionLocalMap buffer2 = composer2.l();
            Modifier resolved2 = ComposedModifierKt.materializeModifier(composer2.real, paddedContent);
            composer2.Y();
            if (composer2.S) {
                composer2.k(factory);
            } else {
                composer2.h0();
            }
            Updater.set(setVerticalParams, composer2, columnParams);
            Updater.set(setBuffer, composer2, buffer2);
            KeyHashUpdater.update(hash2, composer2, setHash, composer2);
            Updater.set(setModifier, composer2, resolved2);

            // roomName receives the avatar URL. displayName falls back to fallbackName when the
            // info or its display name is missing, so the avatar always gets a name.
            String roomName = currentRoomInfo != null ? currentRoomInfo.getAvatarUrl() : null;
            String defaultName = this.fallbackName;
            String displayName = defaultName;
            if (currentRoomInfo != null) {
                String name = currentRoomInfo.getDisplayName();
                if (name != null) {
                    displayName = name;
                }
            }
            RoomAvatar.draw(roomName, displayName, defaultName, 96.0F, null, composer2, 3072, 16);

            float spacerSize = 12;
            ResultUtils.spacer(composer2, PaddingUtil.height(tokens, spacerSize));

            // Unlike the avatar, the title does not fall back to fallbackName: a missing info or
            // display name yields an empty string.
            String titleText = currentRoomInfo != null ? currentRoomInfo.getDisplayName() : null;
            if (titleText == null) {
                titleText = "";
            }
            LocalKey borderColorsPalette = TextStyles.local;
            TextStyleSet borderColors = (TextStyleSet) composer2.j(borderColorsPalette);
            TextStyle displayNameColor = borderColors.headline;
            ActionButton.render(
                    titleText, null, 0L, 0L, null, null, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 0, 0, displayNameColor, composer2, 0, 0, 130046);

            // The alias line is drawn only for a non-null canonical alias, in body style with the
            // muted colour. Both branches call V with their own key and end with p(false), so the
            // empty path makes the same pair of calls as the drawn one.
            String canonicalAlias = currentRoomInfo != null ? currentRoomInfo.getCanonicalAlias() : null;
            if (canonicalAlias == null) {
                composer2.V(-1212668341);
                composer2.p(false);
            } else {
                composer2.V(-1212668340);
                TextStyleSet aliasBorderColors = (TextStyleSet) composer2.j(borderColorsPalette);
                TextStyle aliasColor = aliasBorderColors.body;
                ColorSet surfaceStyle = (ColorSet) composer2.j(ColorSets.local);
                ActionButton.render(
                        canonicalAlias, null, surfaceStyle.mutedColor, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, aliasColor, composer2, 0, 0, 131066);
                composer2.p(false);
            }

            // A blank topic is treated like a missing one.
            String topic = currentRoomInfo != null ? currentRoomInfo.getTopic() : null;
            if (topic != null && !StringsKt.isBlank(topic)) {
                String topicText = topic;
                composer2.V(-1212499948);
                TextStyleSet topicBorderColors = (TextStyleSet) composer2.j(borderColorsPalette);
                TextStyle topicColor = topicBorderColors.body;
                float topPadding = 12;
                // Only the top edge gets the 12 of padding, which separates the topic from the
                // lines above it.
                Modifier topicModifier = PaddingKt.paddingEdges(tokens, 0.0F, topPadding, 0.0F, 0.0F, 13);
                ActionButton.render(
                        topicText, topicModifier, 0L, 0L, null, null, null, 0L,
                        new TextAlignment(3), 0L, 0, false, 0, 0, topicColor, composer2, 48, 0, 130044);
                composer2.p(false);
            } else {
                composer2.V(-1212499949);
                composer2.p(false);
            }

            composer2.p(true);

            Dividers.horizontal(null, 0.0F, 0L, composer2, 0, 7);

            EncryptionState encryptionState = currentRoomInfo != null ? currentRoomInfo.getEncryptionState() : null;
            // isEncrypted is true only for ENCRYPTED; a null info or any other state counts as not
            // encrypted.
            boolean isEncrypted = encryptionState == EncryptionState.ENCRYPTED;

            CoroutineScope scope = this.navigator;
            Context ctx = this.context;
            MatrixSession session = this.avatarLoader;
            Room currentRoom = this.room;
            MutableState mediaState = this.mediaState;

            // Only unencrypted rooms with known info get a click action here.
            Modifier callButtonModifier = tokens;
            if (!isEncrypted && currentRoomInfo != null) {
                composer2.V(1166360924);
                // The non-short-circuit | runs all five checks every time. The action is rebuilt
                // when any check flags a change or when K() returns EmptyHolder.EMPTY. Otherwise
                // the stored object is reused along with the values it captured at its last
                // rebuild.
                boolean hasChanges = composer2.h(scope) | composer2.h(ctx) | composer2.h(session) | composer2.f(defaultName) | composer2.f(currentRoom);
                Object existing = composer2.K();
                Object emptyHolder = EmptyHolder.EMPTY;
                if (hasChanges || existing == emptyHolder) {
                    // DistributorTask kind 4's body (its file stays out of the build): the room
                    // action, launched as RoomScreens launches the others.
                    existing = (Action2) () -> { RoomScreens.launchRoomAction(scope, session, defaultName, ctx, mediaState, new RoomActionLambda(currentRoom, null, (byte) 0)); return Unit.INSTANCE; };
                    composer2.e0(existing);
                }
                callButtonModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) existing, 15);
                composer2.p(false);
            } else {
                composer2.V(1166362519);
                composer2.p(false);
            }

            // The three composable slots each get a FlagLambda built from isEncrypted, differing
            // only in kinds 3, 4 and 5. The click modifier stays plain Modifier when no action
            // applies.
            ServiceLocator.listItem(
                    BitMaskUtil.composable(-2133578419, new FlagLambda((byte) 3, isEncrypted), composer2),
                    callButtonModifier,
                    null,
                    BitMaskUtil.composable(61360912, new FlagLambda((byte) 4, isEncrypted), composer2),
                    BitMaskUtil.composable(-2070304175, new FlagLambda((byte) 5, isEncrypted), composer2),
                    null, null, composer2, 27654, 484);

            Object onMembersClick = composer2.K();
            Object emptyHolder2 = EmptyHolder.EMPTY;
            // This StateClickLambda captures only the inviteState field, so it is created only
            // when K() yields EmptyHolder.EMPTY and is not rebuilt afterwards.
            if (onMembersClick == emptyHolder2) {
                onMembersClick = new StateClickLambda(this.inviteState, (byte) 24);
                composer2.e0(onMembersClick);
            }
            Modifier membersButtonModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) onMembersClick, 15);

            ServiceLocator.listItem(
                    RoomDetailsSingletons.inviteTitle,
                    membersButtonModifier,
                    null,
                    BitMaskUtil.composable(-1553094329, new PairStateLambda(this.membersState, this.pinnedState, (byte) 2), composer2),
                    RoomDetailsSingletons.inviteIcon,
                    null, null, composer2, 27654, 484);

            // This row has no click modifier. Its sixth argument is a composable built from the
            // room info, scope, context, session, fallbackName, room and mediaState.
            ServiceLocator.listItem(RoomDetailsSingletons.detailsTitle, null, null, null, RoomDetailsSingletons.detailsIcon,
                    BitMaskUtil.composable(51479626, new RoomDetailsLambda(currentRoomInfo, scope, ctx, session, defaultName, currentRoom, mediaState), composer2),
                    null, composer2, 221190, 462);

            ActionSink sink = this.roomActions;
            boolean hasContentChange = composer2.f(sink) | composer2.f(defaultName);
            Object contentLambda = composer2.K();
            // The lambda is rebuilt when the sink or fallbackName changes, the two values
            // ActionLambda captures.
            if (hasContentChange || contentLambda == emptyHolder2) {
                contentLambda = new ActionLambda(sink, defaultName, (byte) 0);
                composer2.e0(contentLambda);
            }
            Modifier eventsButtonModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) contentLambda, 15);

            ServiceLocator.listItem(RoomDetailsSingletons.actionsTitle, eventsButtonModifier,
                    null,
                    BitMaskUtil.composable(979047241, new InfoLambda(currentRoomInfo, (byte) 25), composer2),
                    RoomDetailsSingletons.actionsIcon, null, null, composer2, 27654, 484);

            Object threadsClick = composer2.K();
            if (threadsClick == emptyHolder2) {
                threadsClick = new StateClickLambda(this.threadState, (byte) 25);
                composer2.e0(threadsClick);
            }
            Modifier threadsModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) threadsClick, 15);
            ServiceLocator.listItem(RoomDetailsSingletons.threadsTitle, threadsModifier,
                    null, null, RoomDetailsSingletons.threadsIcon, null, null, composer2, 24582, 492);

            // The pinned action is rebuilt when scope, room or context changes, matching what
            // ItemKeyLambda captures; | evaluates all three checks.
            boolean pinnedChange = composer2.h(scope) | composer2.f(currentRoom) | composer2.h(ctx);
            Object pinnedLambda = composer2.K();
            if (pinnedChange || pinnedLambda == emptyHolder2) {
                pinnedLambda = new ItemKeyLambda(scope, currentRoom, ctx, (byte) 15);
                composer2.e0(pinnedLambda);
            }
            Modifier pinnedModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) pinnedLambda, 15);
            ServiceLocator.listItem(RoomDetailsSingletons.pinnedTitle, pinnedModifier,
                    null, null, RoomDetailsSingletons.pinnedIcon, null, null, composer2, 24582, 492);

            Object searchClick = composer2.K();
            if (searchClick == emptyHolder2) {
                searchClick = new StateClickLambda(this.searchState, (byte) 21);
                composer2.e0(searchClick);
            }
            Modifier searchModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) searchClick, 15);
            ServiceLocator.listItem(RoomDetailsSingletons.searchTitle, searchModifier, null, null, RoomDetailsSingletons.searchIcon, null, null, composer2, 24582, 492);

            Object threadsClick2 = composer2.K();
            if (threadsClick2 == emptyHolder2) {
                // This uses the same searchState as the row above, but with code 22 instead of 21,
                // so both search rows share one state and differ only in the lambda code.
                threadsClick2 = new StateClickLambda(this.searchState, (byte) 22);
                composer2.e0(threadsClick2);
            }
            Modifier threadsModifier2 = PreconditionUtil.withClick(tokens, false, null, (Action2) threadsClick2, 15);
            ServiceLocator.listItem(RoomDetailsSingletons.searchOptionsTitle, threadsModifier2, null, null, RoomDetailsSingletons.searchOptionsIcon, null, null, composer2, 24582, 492);
            // The added "Room settings" row opens the RoomSettings destination.
            RoomSettingsRow.draw(sink, defaultName, composer2);

            Dividers.horizontal(null, 0.0F, 0L, composer2, 0, 7);

            Object onSettingsClick = composer2.K();
            if (onSettingsClick == emptyHolder2) {
                // The notifications row sits after the second divider and uses notificationState
                // with code 23, created once like the other state-only lambdas.
                onSettingsClick = new StateClickLambda(this.notificationState, (byte) 23);
                composer2.e0(onSettingsClick);
            }
            Modifier settingsModifier = PreconditionUtil.withClick(tokens, false, null, (Action2) onSettingsClick, 15);
            ServiceLocator.listItem(RoomDetailsSingletons.notificationsTitle, settingsModifier, null, null, RoomDetailsSingletons.notificationsIcon, null, null, composer2, 24582, 492);

            // The closing line shows fallbackName in caption style and the muted colour. Like the
            // header column, it has 24 of padding on every side.
            TextStyleSet settingsBorderColors = (TextStyleSet) composer2.j(borderColorsPalette);
            TextStyle settingsColor = settingsBorderColors.caption;
            ColorSet settingsStyle = (ColorSet) composer2.j(ColorSets.local);
            long settingsIconSize = settingsStyle.mutedColor;

            Modifier leaveModifier = PaddingKt.padding(tokens, paddingVal);
            // The lambda is rebuilt when the context or fallbackName changes, the two values
            // ContextTextLambda captures.
            boolean leaveChange = composer2.h(ctx) | composer2.f(defaultName);
            Object leaveLambda = composer2.K();
            if (leaveChange || leaveLambda == emptyHolder2) {
                leaveLambda = new ContextTextLambda(ctx, defaultName, (byte) 1);
                composer2.e0(leaveLambda);
            }
            Modifier leaveClickable = PreconditionUtil.withClick(leaveModifier, false, null, (Action2) leaveLambda, 15);
            ActionButton.render(
                    defaultName, leaveClickable, settingsIconSize, 0L, null, null, null, 0L,
                    null, 0L, 0, false, 0, 0, settingsColor, composer2, 0, 0, 131064);

            // This second p(true) balances the outer node opened first, just as the one after the
            // topic balances the header column.
            composer2.p(true);
        } else {
            // When N returns false nothing is drawn and Q() runs instead; Unit is returned on both
            // paths.
            composer2.Q();
        }
        return Unit.INSTANCE;
    }
}
