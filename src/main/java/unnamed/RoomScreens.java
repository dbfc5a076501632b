/*
 * Compose screens for a chat room, written directly against the Composer. They cover a member list
 * with a per-member sheet, and a settings screen with invite, edit and confirm dialogs. The file
 * also has a reusable text input dialog, a label for notification modes, and a lookup that returns
 * an existing direct-message room or creates one. The composable functions share one pattern: open
 * a restart group, fold per-parameter change bits into a dirty mask, and let shouldExecute decide
 * whether to run the body. They then read remembered slots in a fixed order and register a restart
 * lambda when the group closes. Room data is loaded by coroutines started through launched effects
 * and handed back through remembered MutableState objects, which the scaffold and dialog lambdas
 * share.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.Client;
import org.gallarel.rustcomponents.sdk.ClientException;
import org.gallarel.rustcomponents.sdk.CreateRoomParameters;
import org.gallarel.rustcomponents.sdk.Room;
import org.gallarel.rustcomponents.sdk.RoomInfo;
import org.gallarel.rustcomponents.sdk.RoomMember;
import org.gallarel.rustcomponents.sdk.RoomNotificationMode;
import org.gallarel.rustcomponents.sdk.RoomPreset;
import org.gallarel.rustcomponents.sdk.RoomVisibility;

public abstract class RoomScreens {

    /**
     * The room screen (RoomScreen.kt) as the navigation (DispatchingLambda kind 7) calls it: a
     * room at an event, or a thread. The changed and default masks of the call are not needed: the
     * screen compares its parameters itself.
     */
    public static final void roomScreen(MatrixSession session, String roomId, ErrorChannel errorChannel, String threadId, String eventId,
                                        androidx.compose.runtime.Composer composer, int changedFlags, int defaults) {
        RoomScreenKt.RoomScreen(session, roomId, errorChannel, threadId, eventId, composer, 0);
    }

    /**
     * Shows the room's members in a scaffold and, while a member is selected, a modal sheet for
     * that member. The room is looked up through the session's client. If none is found, the
     * function closes its group and draws nothing. A loader coroutine fills the remembered
     * ActionTarget, while the query text and the selection live in remembered states shared with
     * the content lambda.
     */
    public static final void showRoomMemberSheet(MatrixSession session, String roomId, ErrorChannel errorChannel,
                                                 Composer composer, int changedFlags) throws ClientException {
        // Null checks: a null roomId or errorChannel throws NullPointerException here. The session
        // is not checked.
        roomId.getClass();
        errorChannel.getClass();
        // Every exit path, including the early return, must reach endRestartGroup, or the
        // composer's group nesting no longer matches.
        composer.startRestartGroup(769035254);
        // Three bits per parameter: session at bits 1 to 3 (2 same, 4 changed), roomId at 4 to 6
        // (16, 32), errorChannel at 7 to 9 (128, 256). The caller's changedFlags are ORed in as
        // they are.
        int dirtyFlags = changedFlags | (composer.changedInstance(session) ? 4 : 2) | (composer.changed(roomId) ? 32 : 16)
                | (composer.changed(errorChannel) ? 256 : 128);
        RestartScope restartScope;
        // 0x93 keeps bit 0 and the same bit of each parameter. The second argument is false only
        // when the result is 146. For example, a dirty mask of 2|16|128 = 146 means all three
        // parameters were reported unchanged and nothing was forced.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.LocalContext);
            // Each rememberedValue call reads the next slot of the group, so the order of the
            // remember blocks below must stay the same on every pass.
            Object rememberedScope = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = FlowUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // The roomId bits of the dirty mask say whether the room must be looked up again
            boolean roomIdChanged = (dirtyFlags & 0x70) == 32;
            Object rememberedRoom = composer.rememberedValue();
            // A remembered null is treated like an empty slot, so a room that was not found is
            // looked up again on each recomposition.
            if (roomIdChanged || rememberedRoom == empty || rememberedRoom == null) {
                rememberedRoom = session.client.getRoom(roomId);
                composer.updateRememberedValue(rememberedRoom);
            }
            Room room = (Room) rememberedRoom;
            // Without a room, nothing is drawn. The group is closed here, and a restart lambda is
            // still registered, so a later recomposition can retry the lookup.
            if (room == null) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope = new RecomposeUpdate(session, roomId, errorChannel, changedFlags, (byte) 0);
                }
                return;
            }
            // Created once and passed to both the loader coroutine and the content lambda, so both
            // hold the same instance.
            Object rememberedMembers = composer.rememberedValue();
            if (rememberedMembers == empty) {
                rememberedMembers = new ActionTarget();
                composer.updateRememberedValue(rememberedMembers);
            }
            ActionTarget members = (ActionTarget) rememberedMembers;
            Object rememberedQuery = composer.rememberedValue();
            if (rememberedQuery == empty) {
                rememberedQuery = MathUtils.mutableStateOf("");
                composer.updateRememberedValue(rememberedQuery);
            }
            MutableState queryState = (MutableState) rememberedQuery;
            Object rememberedSelection = composer.rememberedValue();
            if (rememberedSelection == empty) {
                // A null selection means no sheet is shown; a RoomMember value opens the sheet
                // below.
                rememberedSelection = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(rememberedSelection);
            }
            MutableState selectedMember = (MutableState) rememberedSelection;
            // The loader is rebuilt when the room or the context changes. roomId is not one of
            // these keys; it is passed to the effect instead.
            boolean loaderKeysChanged = composer.changed(room) | composer.changedInstance(context);
            Object loadMembers = composer.rememberedValue();
            if (loaderKeysChanged || loadMembers == empty) {
                loadMembers = new LoadMembersCoroutine(room, members, context, null);
                composer.updateRememberedValue(loadMembers);
            }
            FlowUtils.launchedEffect((Function2) loadMembers, composer, roomId);
            LayoutComponents.scaffold(null, ComposableLambdas.rememberLambda(2004222642, new ErrorChannelLambda(errorChannel, (byte) 9), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(-1605595769, new ComposableContentLambda(members, queryState, selectedMember, (byte) 1), composer),
                    composer, 805306416, 509);
            // Reading the state during composition makes this function recompose when the
            // selection changes.
            RoomMember member = (RoomMember) selectedMember.getValue();
            if (member == null) {
                // The two branches use different replace-group keys, so switching between them
                // discards one group's slots instead of reusing them for the other.
                composer.startReplaceGroup(976556878);
                composer.end(false);
            } else {
                composer.startReplaceGroup(976556879);
                // Remembered without keys because it captures only selectedMember, which is itself
                // a remembered state that lives as long as its slot.
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ClearStateLambda(selectedMember, (byte) 19);
                    composer.updateRememberedValue(onDismiss);
                }
                ModalSheetKt.ModalSheet((Function0) onDismiss, null, null, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                        ComposableLambdas.rememberLambda(1669242574,
                                new SheetContentLambda(member, session, coroutineScope, errorChannel, context, room, selectedMember), composer),
                        composer, 6, 8190);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // The restart lambda stores the original changedFlags, not the computed dirty mask.
        restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new RecomposeUpdate(session, roomId, errorChannel, changedFlags, (byte) 2);
        }
    }

    /**
     * Settings screen for one room. It loads the room's info into roomInfoState and shows a
     * scaffold with a header content lambda. It then overlays up to four extras, each driven by a
     * state flag: an invite sheet, an invite dialog, an edit dialog for the name or the topic, and
     * a confirm dialog. Loading is keyed on roomId and the refresh counter, so incrementing
     * refreshCounter starts another load.
     */
    public static final void showRoomSettings(MatrixSession session, String roomId, ErrorChannel errorChannel,
                                              Composer composer, int changedFlags) throws ClientException {
        roomId.getClass();
        errorChannel.getClass();
        composer.startRestartGroup(1201720296);
        // Same mask layout as in showRoomMemberSheet: session at bits 1 to 3, roomId at 4 to 6,
        // errorChannel at 7 to 9.
        int dirtyFlags = changedFlags | (composer.changedInstance(session) ? 4 : 2) | (composer.changed(roomId) ? 32 : 16)
                | (composer.changed(errorChannel) ? 256 : 128);
        RestartScope restartScope;
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x93) != 146)) {
            Context context = (Context) composer.consume(AndroidLocals.LocalContext);
            Object rememberedScope = composer.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (rememberedScope == empty) {
                rememberedScope = FlowUtils.rememberCoroutineScope(composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // Dirty-mask bits of the roomId and session parameters
            int roomIdBits = dirtyFlags & 0x70;
            boolean roomIdChanged = roomIdBits == 32;
            Object rememberedRoom = composer.rememberedValue();
            // As in the member sheet, a null room is looked up again on the next pass.
            if (roomIdChanged || rememberedRoom == empty || rememberedRoom == null) {
                rememberedRoom = session.client.getRoom(roomId);
                composer.updateRememberedValue(rememberedRoom);
            }
            Room room = (Room) rememberedRoom;
            if (room == null) {
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restartScope.updateScope = new RecomposeUpdate(session, roomId, errorChannel, changedFlags, (byte) 1);
                }
                return;
            }
            // Eight state holders follow, each created only while its slot is empty. Their order
            // fixes which slot each one occupies.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Starts null. The loader coroutine receives it, and the edit dialog below uses
                // empty text while it is null.
                remembered = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableState roomInfoState = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableState selectionState = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Loading starts as true, before the first load has run.
                remembered = MathUtils.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(remembered);
            }
            MutableState loadingState = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showSheet = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showInviteDialog = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = MathUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState showConfirmDialog = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Null means no edit dialog is shown. The string "name" edits the room name, and
                // any other value edits the topic.
                remembered = MathUtils.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            MutableState editingField = (MutableState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                // Starts at 0; its value is read below as an effect key.
                remembered = MathUtils.mutableStateOf(0);
                composer.updateRememberedValue(remembered);
            }
            MutableState refreshCounter = (MutableState) remembered;
            // Reading the counter here subscribes this composition to it and turns the value into
            // a key. For example, going from 0 to 1 reruns the settings load with the same roomId.
            Integer refreshKey = ((Number) refreshCounter.getValue()).intValue();
            int sessionBits = dirtyFlags & 0xe;
            // A session pair of 4 means the caller already reported it changed, so the instance
            // comparison can be skipped. The | operators keep every changed() call running.
            // The instance is compared only for a session of unknown state (bit 8), as Compose's
            // own code does: otherwise a recomposition would read one slot more than the first pass.
            boolean loaderKeysChanged = composer.changed(room) | (sessionBits == 4 || (dirtyFlags & 8) != 0 && composer.changedInstance(session)) | roomIdChanged;
            Object loadSettings = composer.rememberedValue();
            if (loaderKeysChanged || loadSettings == empty) {
                // The loader receives the room, the session, the id, and the info, selection and
                // loading states.
                loadSettings = new RoomInfoCoroutine(room, session, roomId, roomInfoState, selectionState, loadingState, null);
                composer.updateRememberedValue(loadSettings);
            }
            // Both roomId and refreshKey are keys, so a new id or an incremented counter runs the
            // remembered loader again.
            FlowUtils.launchedEffectWithKeys(roomId, refreshKey, (Function2) loadSettings, composer);
            // The content lambda receives the scope, context, session, room, errorChannel and
            // seven of the eight state holders (editingField among them), including every flag
            // read below.
            LayoutComponents.scaffold(null, ComposableLambdas.rememberLambda(854492324, new ErrorChannelLambda(errorChannel, (byte) 12), composer),
                    null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(-1523999495,
                            new RoomHeaderContent(roomInfoState, coroutineScope, context, session, roomId, room, errorChannel, refreshCounter,
                                    showSheet, selectionState, loadingState, showInviteDialog, editingField, showConfirmDialog), composer),
                    composer, 805306416, 509);
            // Each overlay below sits in its own replace group, with a distinct key for each
            // branch and an empty group when hidden. This way, showing or hiding one overlay does
            // not shift the slots of the next.
            if ((Boolean) showSheet.getValue()) {
                composer.startReplaceGroup(1902876087);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    // Remembered without keys, since showSheet keeps its identity while its slot
                    // lives.
                    onDismiss = new ClearStateLambda(showSheet, (byte) 26);
                    composer.updateRememberedValue(onDismiss);
                }
                // The sheet content shares loadingState, selectionState, showSheet and
                // refreshCounter with the settings screen.
                ModalSheetKt.ModalSheet((Function0) onDismiss, null, null, 0.0F, false, null, 0L, 0L, 0L, null, null, null,
                        ComposableLambdas.rememberLambda(-1586859121,
                                new InviteSheetContent(coroutineScope, context, session, roomId, loadingState, selectionState, showSheet, refreshCounter), composer),
                        composer, 6, 8190);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1903924538);
                composer.end(false);
            }
            if ((Boolean) showInviteDialog.getValue()) {
                composer.startReplaceGroup(1903954546);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ClearStateLambda(showInviteDialog, (byte) 16);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                // The confirm callback is rebuilt when the scope, context, session, roomId or room
                // changes. The dismiss callback captures only a remembered state and needs no
                // keys.
                boolean inviteKeysChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context)
                        | (sessionBits == 4 || (dirtyFlags & 8) != 0 && composer.changedInstance(session)) | roomIdChanged | composer.changed(room);
                Object onConfirm = composer.rememberedValue();
                if (inviteKeysChanged || onConfirm == empty) {
                    onConfirm = new InviteInputCallback(room, context, coroutineScope, session, roomId, refreshCounter);
                    composer.updateRememberedValue(onConfirm);
                }
                // 28086 sets bits 1-2, 4-5, 7-8, 10-11 and 13-14. This marks title, label,
                // placeholder, initialText and onDismiss as static, so showTextInputDialog
                // compares only onConfirm.
                showTextInputDialog("Invite someone", "Matrix ID", "@name:server", "", onDismiss, (Function1) onConfirm, composer, 28086);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1904208250);
                composer.end(false);
            }
            String field = (String) editingField.getValue();
            if (field == null) {
                composer.startReplaceGroup(1904237203);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1904237204);
                // "name" selects "Room name"/"Name" and the raw room name; any other field selects
                // "Topic" and the topic.
                String title = field.equals("name") ? "Room name" : "Topic";
                String label = field.equals("name") ? "Name" : "Topic";
                String initialText;
                // The initial text falls back to empty when roomInfoState is null or the chosen
                // value is null.
                if (field.equals("name")) {
                    RoomInfo roomInfo = (RoomInfo) roomInfoState.getValue();
                    if (roomInfo == null) {
                        initialText = "";
                    } else {
                        initialText = roomInfo.getRawName();
                        if (initialText == null) {
                            initialText = "";
                        }
                    }
                } else {
                    RoomInfo roomInfo = (RoomInfo) roomInfoState.getValue();
                    if (roomInfo == null) {
                        initialText = "";
                    } else {
                        initialText = roomInfo.getTopic();
                        if (initialText == null) {
                            initialText = "";
                        }
                    }
                }
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new ClearStateLambda(editingField, (byte) 17);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                // Adds field to the keys, so switching between name and topic builds a callback
                // for the new field.
                boolean editKeysChanged = composer.changedInstance(coroutineScope) | composer.changedInstance(context)
                        | (sessionBits == 4 || (dirtyFlags & 8) != 0 && composer.changedInstance(session)) | roomIdChanged | composer.changed(field)
                        | composer.changed(room);
                Object onConfirm = composer.rememberedValue();
                if (editKeysChanged || onConfirm == empty) {
                    onConfirm = new EditCallback(field, room, coroutineScope, session, roomId, context, refreshCounter);
                    composer.updateRememberedValue(onConfirm);
                }
                // 24960 marks only placeholder and onDismiss as static, so title, label and
                // initialText, which vary with field, are compared.
                showTextInputDialog(title, label, "", initialText, onDismiss, (Function1) onConfirm, composer, 24960);
                composer.end(false);
            }
            if ((Boolean) showConfirmDialog.getValue()) {
                composer.startReplaceGroup(1904657130);
                Object onDismiss = composer.rememberedValue();
                if (onDismiss == empty) {
                    onDismiss = new ClearStateLambda(showConfirmDialog, (byte) 18);
                    composer.updateRememberedValue(onDismiss);
                }
                // The confirm button lambda receives the scope, room, errorChannel, context and
                // flag. The other two lambdas read showConfirmDialog and roomInfoState.
                AlertDialogs.show((Function0) onDismiss,
                        ComposableLambdas.rememberLambda(974144445, new RoomConfirmButton(coroutineScope, room, errorChannel, context, showConfirmDialog), composer),
                        null,
                        ComposableLambdas.rememberLambda(-813725377, new StateLambda(showConfirmDialog, (byte) 8), composer),
                        RoomScreenSingletons.dialogIcon,
                        ComposableLambdas.rememberLambda(799437186, new StateLambda(roomInfoState, (byte) 9), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1905410554);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Registered on both the executed and the skipped path, with a different tag byte than the
        // null-room exit.
        restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope = new RecomposeUpdate(session, roomId, errorChannel, changedFlags, (byte) 3);
        }
    }

    /**
     * Starts a coroutine in scope that runs a RoomActionSuspendLambda with the session, room id,
     * result callback, context and state.
     */
    public static final void launchRoomAction(CoroutineScope scope, MatrixSession session, String roomId, Context context, MutableState state, Function1 onResult) {
        CoroutineBuilders.launch(scope, null, new RoomActionSuspendLambda(session, roomId, onResult, context, state, null, (byte) 5), 3);
    }

    /**
     * The same launch for a room action written as a suspend block of the coroutine scope
     * (RoomStateUpdater, as RoomAction kind 1 hands it).
     */
    public static final void launchRoomAction(CoroutineScope scope, MatrixSession session, String roomId, Context context, MutableState state, Function2 onResult) {
        CoroutineBuilders.launch(scope, null, new RoomActionSuspendLambda(session, roomId, onResult, context, state, null, (byte) 5), 3);
    }

    /**
     * Alert dialog with a title, a text field, and confirm and dismiss buttons. The field's text
     * lives in a state created from initialText the first time the group composes. Later
     * initialText values do not replace what was typed while the dialog stays composed.
     */
    public static final void showTextInputDialog(String title, String label, String placeholder, String initialText,
                                                 Function0 onDismiss, Function1 onConfirm, Composer composer, int changedFlags) {
        // Null callbacks throw here, before the group opens.
        onDismiss.getClass();
        onConfirm.getClass();
        composer.startRestartGroup(1232118094);
        int dirtyFlags;
        // A parameter's change bits are computed only when the caller left them at 0. Bits
        // supplied by the caller are kept as they are.
        if ((changedFlags & 6) == 0) {
            dirtyFlags = (composer.changed(title) ? 4 : 2) | changedFlags;
        } else {
            dirtyFlags = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirtyFlags |= composer.changed(label) ? 32 : 16;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirtyFlags |= composer.changed(initialText) ? 2048 : 1024;
        }
        // onConfirm is compared on every call, whatever the caller passed. The placeholder and
        // onDismiss bits come only from changedFlags.
        dirtyFlags |= composer.changedInstance(onConfirm) ? 131072 : 65536;
        // 0x12493 holds bit 0 and the same bit of all six parameters. For example, changedFlags
        // 28086 plus an unchanged onConfirm (65536) gives 74898, which makes the second argument
        // false.
        if (composer.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x12493) != 74898)) {
            Object rememberedText = composer.rememberedValue();
            if (rememberedText == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                rememberedText = MathUtils.mutableStateOf(initialText);
                composer.updateRememberedValue(rememberedText);
            }
            MutableState textState = (MutableState) rememberedText;
            // The confirm lambda receives onConfirm, onDismiss and textState. The field lambda
            // receives textState, label and placeholder.
            AlertDialogs.show(onDismiss,
                    ComposableLambdas.rememberLambda(-1224570986, new DispatchingLambda(onConfirm, onDismiss, textState, (byte) 9, false), composer),
                    null,
                    ComposableLambdas.rememberLambda(-1154923112, new ActionCallbackLambda(onDismiss, (byte) 1), composer),
                    ComposableLambdas.rememberLambda(-1085275238, new ComposeContent((byte) 1, title), composer),
                    ComposableLambdas.rememberLambda(-1050451301, new DispatchingLambda((byte) 10, textState, label, placeholder), composer),
                    null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Keeps every argument and the original changedFlags for the restart.
            restartScope.updateScope = new TextInputDialogUpdate(title, label, placeholder, initialText, onDismiss, onConfirm, changedFlags);
        }
    }

    /**
     * Maps a notification mode to its display label by looking up the switch map with the enum's
     * ordinal. Null yields the string returned at the end, and branches 1 to 3 yield the three
     * labels.
     */
    public static final String notificationModeLabel(RoomNotificationMode mode) {
        int branch;
        if (mode == null) {
            branch = -1;
        } else {
            branch = NotificationModeSwitchMap.$SwitchMap$org$matrix$rustcomponents$sdk$RoomNotificationMode[mode.ordinal()];
        }
        if (branch != -1) {
            if (branch != 1) {
                if (branch != 2) {
                    if (branch == 3) {
                        return "Mute";
                    }
                    CoroutineIntrinsics.unreachable();
                    return null;
                }
                return "Mentions and keywords";
            }
            return "All messages";
        }
        return "\u2026";
    }

    /**
     * If the client already has a direct-message room with userId, this returns that room's id.
     * Otherwise, it asks the client to create a private room with the trusted private chat preset
     * that invites only userId, and returns what createRoom returns for the continuation.
     */
    public static final Object getOrCreateDmRoom(MatrixSession session, String userId, LoadContinuation continuation) throws ClientException {
        Client client = session.client;
        Room dmRoom = client.getDmRoom(userId);
        if (dmRoom != null) {
            return dmRoom.id();
        }
        return client.createRoom(new CreateRoomParameters(null, null, true, true, RoomVisibility.Private.INSTANCE,
                RoomPreset.TRUSTED_PRIVATE_CHAT, CollectionsKt.listOf(userId), null, null, null, null, null, false), continuation);
    }
}
