package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.gallarel.rustcomponents.sdk.RoomNotificationMode;

/** Composable lambda whose body is selected by {@link #kind}. */
public final class DispatchingLambda implements Callable2 {
    public final byte kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public DispatchingLambda(MatrixSession session, Callable0 onAction, Callable1 onChange, int mask) {
        this.kind = 13;
        this.arg3 = session;
        this.arg1 = onAction;
        this.arg2 = onChange;
    }

    public DispatchingLambda(MatrixSession session, ErrorChannel channel, MutableValue state) {
        this.kind = 2;
        this.arg3 = session;
        this.arg1 = channel;
        this.arg2 = state;
    }

    public DispatchingLambda(byte b, MutableValue state, Object object, Object object2) {
        this.kind = b;
        this.arg2 = state;
        this.arg1 = object;
        this.arg3 = object2;
    }

    public DispatchingLambda(RoomSummary summary, MatrixSession session, ComposableLambdaInvoker content, int mask) {
        this.kind = 12;
        this.arg1 = summary;
        this.arg3 = session;
        this.arg2 = content;
    }

    public DispatchingLambda(Object object, Object object2, Callable3 content, int mask, byte b) {
        this.kind = b;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = content;
    }

    public DispatchingLambda(Object object, Object object2, Object object3, byte b) {
        this.kind = b;
        this.arg1 = object;
        this.arg2 = object2;
        this.arg3 = object3;
    }

    public DispatchingLambda(Object object, Object object2, Object object3, byte b, boolean swapped) {
        this.kind = b;
        this.arg1 = object;
        this.arg3 = object2;
        this.arg2 = object3;
    }

    private final Object renderDestination(Object receiver, Object argument) {
        Destination destination = (Destination) this.arg1;
        MatrixSession session = (MatrixSession) this.arg3;
        ErrorChannel channel = (ErrorChannel) this.arg2;
        UiComposer composer = (UiComposer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            if (destination.equals(RoomsDestination.INSTANCE)) {
                composer.openGroup(522256099);
                MatrixUtils.roomsScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination instanceof RoomDestination) {
                composer.openGroup(522258162);
                RoomDestination room = (RoomDestination) destination;
                RoomScreens.roomScreen(session, room.first, channel, null, room.second, composer, 8, 8);
                composer.closeGroup(false);
            } else if (destination instanceof ThreadDestination) {
                composer.openGroup(522261745);
                ThreadDestination thread = (ThreadDestination) destination;
                RoomScreens.roomScreen(session, thread.first, channel, thread.second, null, composer, 8, 16);
                composer.closeGroup(false);
            } else if (destination instanceof RoomInfoDestination) {
                composer.openGroup(522265873);
                RoomInfoScreens.roomInfoScreen(session, ((RoomInfoDestination) destination).value, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(SettingsDestination.INSTANCE)) {
                composer.openGroup(522268897);
                SettingsScreens.settingsScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(CreateRoomDestination.INSTANCE)) {
                composer.openGroup(522271554);
                CreateRoomScreens.createRoomScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination instanceof MembersDestination) {
                composer.openGroup(522273781);
                MemberScreens.membersScreen(session, ((MembersDestination) destination).value, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination instanceof InviteDestination) {
                composer.openGroup(522276465);
                MemberScreens.inviteScreen(session, ((InviteDestination) destination).value, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(ProfileDestination.INSTANCE)) {
                composer.openGroup(522278980);
                ProfileScreens.profileScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(AccountDestination.INSTANCE)) {
                composer.openGroup(522281125);
                ProfileScreens.accountScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(AppearanceDestination.INSTANCE)) {
                composer.openGroup(522283202);
                ProfileScreens.appearanceScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination instanceof RoomSettingsDestination) {
                composer.openGroup(522285840);
                RoomSettingsScreens.roomSettingsScreen(session, ((RoomSettingsDestination) destination).value, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(NotificationsDestination.INSTANCE)) {
                composer.openGroup(522288291);
                MentionsRenderer.notificationsScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(SecurityDestination.INSTANCE)) {
                composer.openGroup(522290339);
                MentionsRenderer.securityScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(VerificationDestination.INSTANCE)) {
                composer.openGroup(522292519);
                MentionsRenderer.verificationScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(DevicesDestination.INSTANCE)) {
                composer.openGroup(522294863);
                MentionsRenderer.devicesScreen(session, channel, composer, 8);
                composer.closeGroup(false);
            } else if (destination.equals(AboutDestination.INSTANCE)) {
                composer.openGroup(522297340);
                MentionsRenderer.aboutScreen(channel, composer, 0);
                composer.closeGroup(false);
            } else if (destination.equals(LicensesDestination.INSTANCE)) {
                composer.openGroup(522299063);
                MentionsRenderer.licensesScreen(channel, composer, 0);
                composer.closeGroup(false);
            } else if (destination.equals(SearchDestination.INSTANCE)) {
                composer.openGroup(522301401);
                FlowUtils.searchScreen(channel, composer, 0);
                composer.closeGroup(false);
            } else if (destination instanceof MediaDestination) {
                composer.openGroup(522303191);
                MediaDestination media = (MediaDestination) destination;
                FlowUtils.mediaScreen(session, media.first, media.second, media.third, channel, composer, 8);
                composer.closeGroup(false);
            } else {
                if (!(destination instanceof SpaceDestination)) {
                    composer.openGroup(522256246);
                    composer.closeGroup(false);
                    CoroutineIntrinsics.noWhenBranch();
                    return null;
                }
                composer.openGroup(522307072);
                SpaceDestination space = (SpaceDestination) destination;
                FlowUtils.spaceScreen(session, space.first, space.second, channel, composer, 8);
                composer.closeGroup(false);
            }
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private final Object renderLoadingEffect(Object receiver, Object argument) {
        MutableValue firstState = (MutableValue) this.arg2;
        MutableValue secondState = (MutableValue) this.arg1;
        MatrixSession session = (MatrixSession) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changed = composer.hasChanged(firstState) | composer.hasChanged(secondState) | composer.hasInstanceChanged(session);
            Object onClick = composer.remembered();
            if (changed || onClick == EmptyKey.INSTANCE) {
                onClick = new TripleLambda(session, firstState, secondState, (byte) 17);
                composer.storeRemembered(onClick);
            }
            FlowUtils.primaryButton((Callable0) onClick, null, false, null, null, UiParts.BUTTON_CONTENT, composer, 1572864, 62);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private final Object renderPairDialog(Object receiver, Object argument) {
        RoomSummary summary = (RoomSummary) this.arg1;
        Callable0 onFirst = (Callable0) this.arg2;
        Callable0 onSecond = (Callable0) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        MatrixUtils.summaryDialog(summary, onFirst, onSecond, composer, ComposeCacheHelper.updateFlags(1));
        return UnitValue.INSTANCE;
    }

    private final Object renderStatusBlock(Object receiver, Object argument) {
        ActionTarget target = (ActionTarget) this.arg1;
        Selection selection = (Selection) this.arg3;
        MutableValue state = (MutableValue) this.arg2;
        UiComposer composer = (UiComposer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changed = composer.hasInstanceChanged(target) | composer.hasChanged(selection);
            Object onClick = composer.remembered();
            if (changed || onClick == EmptyKey.INSTANCE) {
                onClick = new ConfirmLambda(target, selection, state);
                composer.storeRemembered(onClick);
            }
            Controls.textButton((Callable0) onClick, null, false, null, null, null, ButtonLabels.ACTION_CONTENT, composer, 805306368, 510);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private final Object renderErrorLabel(Object receiver, Object argument) {
        Callable1 onSubmit = (Callable1) this.arg1;
        String text = (String) this.arg3;
        MutableValue state = (MutableValue) this.arg2;
        UiComposer composer = (UiComposer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean changed = composer.hasChanged(onSubmit) | composer.hasChanged(text);
            Object onClick = composer.remembered();
            if (changed || onClick == EmptyKey.INSTANCE) {
                onClick = new TripleLambda(onSubmit, text, state, (byte) 18);
                composer.storeRemembered(onClick);
            }
            Controls.textButton((Callable0) onClick, null, false, null, null, null, ButtonLabels.SUBMIT_CONTENT, composer, 805306368, 510);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private final Object renderVotingResults(Object receiver, Object argument) {
        NodeSetter setModifier = ContinuationInterceptorKey.SET_MODIFIER;
        NodeSetter setKey = ContinuationInterceptorKey.SET_KEY;
        NodeSetter setLocals = ContinuationInterceptorKey.SET_LOCALS;
        NodeSetter setPolicy = ContinuationInterceptorKey.SET_MEASURE_POLICY;
        StateList options = (StateList) this.arg1;
        MutableValue question = (MutableValue) this.arg2;
        MutableValue showResults = (MutableValue) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            ColumnPolicy columnPolicy = Columns.policy(new SpacedBy(8.0F, new CoroutineIntrinsics((byte) 1)), ContinuationInterceptorKey.START, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKey);
            LocalScope scope = composer.localScope();
            PointerDefaults emptyModifier = PointerDefaults.EMPTY;
            UiModifier columnModifier = CoreUtils.materialize(composer, emptyModifier);
            composer.beginNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerUpdater.set(setPolicy, composer, columnPolicy);
            ComposerUpdater.set(setLocals, composer, scope);
            ComposerUpdater.set(setKey, composer, keyHash);
            ComposerUpdater.finishKey(composer);
            ComposerUpdater.set(setModifier, composer, columnModifier);
            String value = (String) question.getValue();
            Object onQuestionChange = composer.remembered();
            EmptyMarker empty = EmptyKey.INSTANCE;
            if (onQuestionChange == empty) {
                onQuestionChange = new ListLambda(question, (byte) 26);
                composer.storeRemembered(onQuestionChange);
            }
            Inputs.textField(value, (Callable1) onQuestionChange, null, false, null, Paddings.QUESTION_LABEL, null, null, null, null, null, null, null, null, false, 0, 0,
                    null, null, composer, 1572912, 0, 8388540);
            composer.openGroup(-369556916);
            ListIterator iterator = options.listIterator();
            int index = 0;
            while (true) {
                ListCursor cursor = (ListCursor) iterator;
                if (!cursor.hasNext()) {
                    break;
                }
                Object item = cursor.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    CoreUtils.indexOverflow();
                    throw null;
                }
                String option = (String) item;
                boolean changed = composer.hasIntChanged(index);
                Object onOptionChange = composer.remembered();
                if (changed || onOptionChange == empty) {
                    onOptionChange = new OptionLambda(options, index, (byte) 1);
                    composer.storeRemembered(onOptionChange);
                }
                Inputs.textField(option, (Callable1) onOptionChange, null, false, null, LambdaCache.remember(1951376588, new IndexLabel(index), composer), null, null, null, null, null,
                        null, null, null, true, 0, 0, null, null, composer, 1572864, 12582912, 8257468);
                index = nextIndex;
            }
            composer.closeGroup(false);
            if (options.size() < 10) {
                composer.openGroup(-369550612);
                Object onAdd = composer.remembered();
                if (onAdd == empty) {
                    onAdd = new ListActionLambda(options, (byte) 8);
                    composer.storeRemembered(onAdd);
                }
                Controls.textButton((Callable0) onAdd, null, false, null, null, null, Paddings.ADD_OPTION_CONTENT, composer, 805306374, 510);
            } else {
                composer.openGroup(1428894422);
            }
            composer.closeGroup(false);
            VerticalAlign centerVertically = ContinuationInterceptorKey.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.policy(Paddings.ROW_START, centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKey);
            LocalScope rowScope = composer.localScope();
            UiModifier rowModifier = CoreUtils.materialize(composer, emptyModifier);
            composer.beginNode();
            if (composer.inserting) {
                composer.insertNode(nodeFactory);
            } else {
                composer.reuseNode();
            }
            ComposerUpdater.set(setPolicy, composer, rowPolicy);
            ComposerUpdater.set(setLocals, composer, rowScope);
            ComposerUpdater.set(setKey, composer, rowKeyHash);
            ComposerUpdater.finishKey(composer);
            ComposerUpdater.set(setModifier, composer, rowModifier);
            boolean showResultsValue = (Boolean) showResults.getValue();
            Object onToggle = composer.remembered();
            if (onToggle == empty) {
                onToggle = new ListLambda(showResults, (byte) 27);
                composer.storeRemembered(onToggle);
            }
            Toggles.toggle(showResultsValue, (Callable1) onToggle, null, false, null, composer, 48);
            Texts.text("Show results while voting", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    6, 0, 262142);
            composer.closeGroup(true);
            composer.closeGroup(true);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private final Object renderSummaryList(Object receiver, Object argument) {
        List items = (List) this.arg1;
        Callable0 onAction = (Callable0) this.arg2;
        Callable2 itemContent = (Callable2) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        ListSection.show(items, onAction, itemContent, composer, ComposeCacheHelper.updateFlags(57));
        return UnitValue.INSTANCE;
    }

    private final Object updateFloatOffset(Object receiver, Object argument) {
        DragOffset drag = (DragOffset) this.arg1;
        ScrollLogic logic = (ScrollLogic) this.arg2;
        ScrollScopeHolder holder = (ScrollScopeHolder) this.arg3;
        float position = (Float) receiver;
        long offset = logic.toOffset(logic.reverse(position - drag.offset));
        ScrollLogic active = holder.logic;
        float consumed = logic.reverse(logic.toFloat(active.dispatch(active.scope, offset, 1)));
        drag.offset += consumed;
        return UnitValue.INSTANCE;
    }

    private final Object renderRoomModeOptions(Object receiver, Object argument) {
        String roomId = (String) this.arg1;
        RoomNotificationMode mode = (RoomNotificationMode) this.arg2;
        Callable1 onModeChange = (Callable1) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        MentionsRenderer.notificationModeRow(roomId, mode, onModeChange, composer, ComposeCacheHelper.updateFlags(7));
        return UnitValue.INSTANCE;
    }

    private final Object renderTwoStrings(Object receiver, Object argument) {
        String title = (String) this.arg1;
        String subtitle = (String) this.arg2;
        Callable0 onCancel = (Callable0) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        MentionsRenderer.progressPanel(title, subtitle, onCancel, composer, ComposeCacheHelper.updateFlags(55));
        return UnitValue.INSTANCE;
    }

    private final Object renderStatusCard(Object receiver, Object argument) {
        TaskRunner runner = (TaskRunner) this.arg1;
        Context context = (Context) this.arg3;
        MutableValue busy = (MutableValue) this.arg2;
        UiComposer composer = (UiComposer) receiver;
        int flags = (Integer) argument;
        if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
            boolean enabled = !(Boolean) busy.getValue();
            boolean changed = composer.hasInstanceChanged(runner) | composer.hasInstanceChanged(context);
            Object onClick = composer.remembered();
            if (changed || onClick == EmptyKey.INSTANCE) {
                onClick = new TripleLambda(runner, busy, context, (byte) 25);
                composer.storeRemembered(onClick);
            }
            Controls.textButton((Callable0) onClick, null, enabled, null, null, null, LambdaCache.remember(-18961498, new StateLabel(busy, (byte) 4), composer), composer, 805306368, 506);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }

    private final Object renderSimpleDialog(Object receiver, Object argument) {
        DialogModel model = (DialogModel) this.arg1;
        Callable0 onDismiss = (Callable0) this.arg2;
        Callable1 onResult = (Callable1) this.arg3;
        UiComposer composer = (UiComposer) receiver;
        FlowUtils.updateDialog(model, onDismiss, onResult, composer, ComposeCacheHelper.updateFlags(1));
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        byte kind = this.kind;
        NodeFactory nodeFactory = NodeFactories.CONSTRUCTOR;
        EmptyMarker empty = EmptyKey.INSTANCE;
        boolean fallback = false;
        UnitValue unit = UnitValue.INSTANCE;
        Object third = this.arg3;
        Object second = this.arg2;
        Object first = this.arg1;
        switch (kind) {
            default: {
                ScrollStateHolder scrollStateHolder = (ScrollStateHolder) first;
                SectionLayout sectionLayout = (SectionLayout) second;
                ComposableLambdaInvoker content = (ComposableLambdaInvoker) third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    ValueHolder valueHolder = scrollStateHolder.holder;
                    boolean changed = composer.hasInstanceChanged(scrollStateHolder);
                    Object firstEffect = composer.remembered();
                    if (changed || firstEffect == empty) {
                        firstEffect = new ScrollActionLambda(scrollStateHolder, null, (byte) 0);
                        composer.storeRemembered(firstEffect);
                    }
                    FlowUtils.launchEffect((Callable2) firstEffect, composer, valueHolder);
                    boolean changedAgain = composer.hasInstanceChanged(scrollStateHolder);
                    Object secondEffect = composer.remembered();
                    if (changedAgain || secondEffect == empty) {
                        secondEffect = new ScrollActionLambda(scrollStateHolder, null, (byte) 1);
                        composer.storeRemembered(secondEffect);
                    }
                    FlowUtils.launchEffect((Callable2) secondEffect, composer, valueHolder);
                    sectionLayout.render(valueHolder, content, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 23: {
                return this.renderSimpleDialog(receiver, argument);
            }
            case 22: {
                return this.renderStatusCard(receiver, argument);
            }
            case 21: {
                return this.renderTwoStrings(receiver, argument);
            }
            case 20: {
                return this.renderRoomModeOptions(receiver, argument);
            }
            case 19: {
                return this.updateFloatOffset(receiver, argument);
            }
            case 18: {
                return this.renderSummaryList(receiver, argument);
            }
            case 17: {
                return this.renderVotingResults(receiver, argument);
            }
            case 16: {
                return this.renderErrorLabel(receiver, argument);
            }
            case 15: {
                return this.renderStatusBlock(receiver, argument);
            }
            case 14: {
                return this.renderPairDialog(receiver, argument);
            }
            case 13: {
                MatrixSession matrixSession = (MatrixSession) third;
                Callable0 onAction = (Callable0) first;
                Callable1 onChange = (Callable1) second;
                UiComposer composer = (UiComposer) receiver;
                MatrixUtils.sessionPanel(matrixSession, onAction, onChange, composer, ComposeCacheHelper.updateFlags(57));
                return unit;
            }
            case 12: {
                RoomSummary roomSummary = (RoomSummary) first;
                MatrixSession matrixSession = (MatrixSession) third;
                ComposableLambdaInvoker composableLambdaInvoker = (ComposableLambdaInvoker) second;
                UiComposer composer = (UiComposer) receiver;
                MatrixUtils.summaryRow(roomSummary, matrixSession, composableLambdaInvoker, composer, ComposeCacheHelper.updateFlags(449));
                return unit;
            }
            case 11: {
                return this.renderLoadingEffect(receiver, argument);
            }
            case 10: {
                MutableValue text = (MutableValue) second;
                String label = (String) first;
                String placeholder = (String) third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    String value = (String) text.getValue();
                    Object onChange = composer.remembered();
                    if (onChange == empty) {
                        onChange = new ListLambda(text, (byte) 21);
                        composer.storeRemembered(onChange);
                    }
                    Inputs.textField(value, (Callable1) onChange, null, false, null, LambdaCache.remember(21984309, new ComposeContent((byte) 2, label), composer),
                            LambdaCache.remember(-1015132268, new ComposeContent((byte) 3, placeholder), composer), null, null, null, null, null, null, null,
                            false, 0, 0, null, null, composer, 14155824, 0, 8388412);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 9: {
                Callable1 onConfirm = (Callable1) first;
                Callable0 onDismiss = (Callable0) third;
                MutableValue state = (MutableValue) second;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    boolean changed = composer.hasChanged(onConfirm) | composer.hasChanged(onDismiss);
                    Object onClick = composer.remembered();
                    if (changed || onClick == empty) {
                        onClick = new TripleLambda(onConfirm, onDismiss, state, (byte) 16);
                        composer.storeRemembered(onClick);
                    }
                    Controls.textButton((Callable0) onClick, null, false, null, null, null, ButtonContents.DIALOG_BUTTON, composer, 805306368, 510);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 8: {
                ErrorChannel errorChannel = (ErrorChannel) first;
                ForeignKey foreignKey = (ForeignKey) second;
                Callable0 onAction = (Callable0) third;
                UiComposer composer = (UiComposer) receiver;
                Paddings.sheet(errorChannel, foreignKey, onAction, composer, ComposeCacheHelper.updateFlags(1));
                return unit;
            }
            case 7: {
                return this.renderDestination(receiver, argument);
            }
            case 6: {
                UiModifier modifier = (UiModifier) first;
                SurfaceStyle surfaceStyle = (SurfaceStyle) second;
                ComposableLambdaInvoker composableLambdaInvoker = (ComposableLambdaInvoker) third;
                UiComposer composer = (UiComposer) receiver;
                ObjectHolder.surface(modifier, surfaceStyle, composableLambdaInvoker, composer, ComposeCacheHelper.updateFlags(385));
                return unit;
            }
            case 5: {
                HostState hostState = (HostState) first;
                HostConfig hostConfig = (HostConfig) second;
                ComposableLambdaInvoker composableLambdaInvoker = (ComposableLambdaInvoker) third;
                UiComposer composer = (UiComposer) receiver;
                Containers.host(hostState, hostConfig, composableLambdaInvoker, composer, ComposeCacheHelper.updateFlags(1));
                return unit;
            }
            case 4: {
                UiModifier modifier = (UiModifier) first;
                MutableValue layoutState = (MutableValue) second;
                ComposableLambdaInvoker composableLambdaInvoker = (ComposableLambdaInvoker) third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    Object onLayout = composer.remembered();
                    if (onLayout == empty) {
                        onLayout = new ListLambda(layoutState, (byte) 0);
                        composer.storeRemembered(onLayout);
                    }
                    UiModifier observed = MatrixUtils.onLayout(modifier, (Callable1) onLayout);
                    BoxPolicy boxPolicy = Boxes.policy(ContinuationInterceptorKey.TOP_START, true);
                    int keyHash = Long.hashCode(composer.compositeKey);
                    LocalScope scope = composer.localScope();
                    UiModifier boxModifier = CoreUtils.materialize(composer, observed);
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.insertNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, composer, boxPolicy);
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_LOCALS, composer, scope);
                    Integer key = keyHash;
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_KEY, composer, key);
                    ComposerUpdater.finishKey(composer);
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_MODIFIER, composer, boxModifier);
                    composableLambdaInvoker.invoke(composer, Integer.valueOf(0));
                    composer.closeGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 3: {
                Callable0 onAction = (Callable0) first;
                ListLambdaHolder listLambdaHolder = (ListLambdaHolder) second;
                ComposableLambdaInvoker composableLambdaInvoker = (ComposableLambdaInvoker) third;
                UiComposer composer = (UiComposer) receiver;
                ThresholdDefaults.container(onAction, listLambdaHolder, composableLambdaInvoker, composer, ComposeCacheHelper.updateFlags(385));
                return unit;
            }
            case 2: {
                NodeSetter setModifier = ContinuationInterceptorKey.SET_MODIFIER;
                NodeSetter setKey = ContinuationInterceptorKey.SET_KEY;
                NodeSetter setLocals = ContinuationInterceptorKey.SET_LOCALS;
                NodeSetter setPolicy = ContinuationInterceptorKey.SET_MEASURE_POLICY;
                MatrixSession matrixSession = (MatrixSession) third;
                ErrorChannel errorChannel = (ErrorChannel) first;
                ValueSource verification = (ValueSource) second;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                HorizontalAlign centerHorizontally = ContinuationInterceptorKey.CENTER_HORIZONTALLY;
                VerticalAlign top = ContinuationInterceptorKey.TOP;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    UiModifier padded = Paddings.padding(PaddingUtil.FILL_WIDTH, 24.0F);
                    ColumnPolicy columnPolicy = Columns.policy(Paddings.COLUMN_TOP, centerHorizontally, composer, 48);
                    int keyHash = Long.hashCode(composer.compositeKey);
                    LocalScope scope = composer.localScope();
                    UiModifier columnModifier = CoreUtils.materialize(composer, padded);
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.insertNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposerUpdater.set(setPolicy, composer, columnPolicy);
                    ComposerUpdater.set(setLocals, composer, scope);
                    NodeKeys.setCompositeKey(keyHash, composer, setKey, composer);
                    ComposerUpdater.set(setModifier, composer, columnModifier);
                    VerificationState state = (VerificationState) verification.getValue();
                    boolean ready = MatrixUtils.same(state, ReadyState.INSTANCE);
                    PointerDefaults emptyModifier = PointerDefaults.EMPTY;
                    if (ready) {
                        composer.openGroup(99562530);
                        Controls.image(MentionsRenderer.painter(2130968588, composer), PaddingUtil.squareSize(emptyModifier, 96.0F), null, null, 0.0F, composer, 440);
                        Texts.text("Confirm it's you", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.readLocal(TypographyLocals.TYPOGRAPHY)).titleStyle, composer, 6, 0, 131070);
                        Texts.text("Open another device where you're signed in. Poppy will send it a verification request and you'll compare a set of emoji.",
                                Paddings.paddingVertical(emptyModifier, 0.0F, 16.0F, 1), 0L, 0L, null, null, null, 0L, new CenterText(3), 0L, 0, false, 0,
                                0, null, composer, 54, 0, 261116);
                        boolean changed = composer.hasInstanceChanged(matrixSession);
                        Object onStart = composer.remembered();
                        if (changed || onStart == empty) {
                            onStart = new VerificationLambda(matrixSession, (byte) 1);
                            composer.storeRemembered(onStart);
                        }
                        Controls.filledButton((Callable0) onStart, null, false, null, null, null, null, null, ThresholdDefaults.START_CONTENT, composer, 805306368, 510);
                        composer.closeGroup(false);
                    } else if (MatrixUtils.same(state, WaitingState.INSTANCE)) {
                        composer.openGroup(1665801205);
                        boolean changed = composer.hasInstanceChanged(matrixSession);
                        Object onCancel = composer.remembered();
                        if (changed || onCancel == empty) {
                            onCancel = new VerificationLambda(matrixSession, (byte) 3);
                            composer.storeRemembered(onCancel);
                        }
                        MentionsRenderer.progressPanel("Waiting for your other device\u2026", "Accept the request on the other device.",
                                (Callable0) onCancel, composer, 54);
                        composer.closeGroup(false);
                    } else if (state instanceof RequestState) {
                        composer.openGroup(100413511);
                        Texts.text("Verification request", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((TypeScale) composer.readLocal(TypographyLocals.TYPOGRAPHY)).titleStyle, composer, 6, 0, 131070);
                        RequestState request = (RequestState) state;
                        String displayName = request.displayName;
                        Texts.text((displayName == null ? request.userId : displayName) + " (" + request.deviceId + ") wants to verify with this device.",
                                Paddings.paddingVertical(emptyModifier, 0.0F, 16.0F, 1), 0L, 0L, null, null, null, 0L, new CenterText(3), 0L, 0, false, 0,
                                0, null, composer, 48, 0, 261116);
                        RowPolicy rowPolicy = Rows.policy(new SpacedBy(8.0F, new CoroutineIntrinsics((byte) 1)), top, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compositeKey);
                        LocalScope rowScope = composer.localScope();
                        UiModifier rowModifier = CoreUtils.materialize(composer, emptyModifier);
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.insertNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        ComposerUpdater.set(setPolicy, composer, rowPolicy);
                        ComposerUpdater.set(setLocals, composer, rowScope);
                        NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                        ComposerUpdater.set(setModifier, composer, rowModifier);
                        boolean declineChanged = composer.hasInstanceChanged(matrixSession);
                        Object onDecline = composer.remembered();
                        if (declineChanged || onDecline == empty) {
                            onDecline = new VerificationLambda(matrixSession, (byte) 4);
                            composer.storeRemembered(onDecline);
                        }
                        Controls.outlinedButton((Callable0) onDecline, null, false, null, null, null, null, ThresholdDefaults.DECLINE_CONTENT, composer, 805306368, 510);
                        boolean acceptChanged = composer.hasInstanceChanged(matrixSession);
                        Object onAccept = composer.remembered();
                        if (acceptChanged || onAccept == empty) {
                            onAccept = new VerificationLambda(matrixSession, (byte) 5);
                            composer.storeRemembered(onAccept);
                        }
                        Controls.filledButton((Callable0) onAccept, null, false, null, null, null, null, null, ThresholdDefaults.ACCEPT_CONTENT, composer, 805306368, 510);
                        composer.closeGroup(true);
                        composer.closeGroup(false);
                    } else if (!MatrixUtils.same(state, AcceptedState.INSTANCE) && !MatrixUtils.same(state, StartedState.INSTANCE)) {
                        if (state instanceof EmojiState) {
                            composer.openGroup(101365428);
                            Texts.text("Compare emoji", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypeScale) composer.readLocal(TypographyLocals.TYPOGRAPHY)).titleStyle, composer, 6, 0, 131070);
                            Texts.text("Confirm the emoji below appear in the same order on the other device.",
                                    Paddings.paddingVertical(emptyModifier, 0.0F, 12.0F, 1), 0L, 0L, null, null, null, 0L, new CenterText(3), 0L, 0, false,
                                    0, 0, null, composer, 54, 0, 261116);
                            composer.openGroup(1665846992);
                            ArrayList rows = ListOps.chunked(4, ((EmojiState) state).emojis);
                            int rowCount = rows.size();
                            int rowIndex = 0;
                            while (rowIndex < rowCount) {
                                Object rowItem = rows.get(rowIndex);
                                rowIndex++;
                                Iterable row = (List) rowItem;
                                SpacedBy spacing = new SpacedBy(12.0F, new CoroutineIntrinsics((byte) 1));
                                UiModifier rowPadding = Paddings.paddingVertical(emptyModifier, 0.0F, 6.0F, 1);
                                RowPolicy rowPolicy = Rows.policy(spacing, top, composer, 6);
                                int rowKeyHash = Long.hashCode(composer.compositeKey);
                                LocalScope rowScope = composer.localScope();
                                UiModifier rowModifier = CoreUtils.materialize(composer, rowPadding);
                                composer.beginNode();
                                if (composer.inserting) {
                                    composer.insertNode(nodeFactory);
                                } else {
                                    composer.reuseNode();
                                }
                                ComposerUpdater.set(setPolicy, composer, rowPolicy);
                                ComposerUpdater.set(setLocals, composer, rowScope);
                                NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                                ComposerUpdater.set(setModifier, composer, rowModifier);
                                composer.openGroup(1712300869);
                                for (EmojiItem emoji : (Iterable<EmojiItem>) row) {
                                    UiModifier tile = ThresholdDefaults.background(PaddingUtil.size(emptyModifier, 72.0F, 84.0F), ((MemberState) composer.readLocal(MemberKey.LOCAL)).tileColor, RoundedShapes.rounded(12.0F));
                                    ColumnPolicy tilePolicy = Columns.policy(Paddings.COLUMN_CENTER, centerHorizontally, composer, 54);
                                    int tileKeyHash = Long.hashCode(composer.compositeKey);
                                    LocalScope tileScope = composer.localScope();
                                    UiModifier tileModifier = CoreUtils.materialize(composer, tile);
                                    composer.beginNode();
                                    if (composer.inserting) {
                                        composer.insertNode(nodeFactory);
                                    } else {
                                        composer.reuseNode();
                                    }
                                    ComposerUpdater.set(setPolicy, composer, tilePolicy);
                                    ComposerUpdater.set(setLocals, composer, tileScope);
                                    NodeKeys.setCompositeKey(tileKeyHash, composer, setKey, composer);
                                    ComposerUpdater.set(setModifier, composer, tileModifier);
                                    Texts.text(emoji.symbol, null, 0L, UnitSizes.sp(32), null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                            null, composer, 24576, 0, 262126);
                                    Texts.text(emoji.description, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0,
                                            ((TypeScale) composer.readLocal(TypographyLocals.TYPOGRAPHY)).smallStyle, composer, 0, 24576, 114686);
                                    composer.closeGroup(true);
                                }
                                composer.closeGroup(false);
                                composer.closeGroup(true);
                            }
                            composer.closeGroup(false);
                            UiModifier buttonsPadding = Paddings.paddingEdges(emptyModifier, 0.0F, 20.0F, 0.0F, 0.0F, 13);
                            RowPolicy buttonsPolicy = Rows.policy(new SpacedBy(8.0F, new CoroutineIntrinsics((byte) 1)), top, composer, 6);
                            int buttonsKeyHash = Long.hashCode(composer.compositeKey);
                            LocalScope buttonsScope = composer.localScope();
                            UiModifier buttonsModifier = CoreUtils.materialize(composer, buttonsPadding);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.insertNode(nodeFactory);
                            } else {
                                composer.reuseNode();
                            }
                            ComposerUpdater.set(setPolicy, composer, buttonsPolicy);
                            ComposerUpdater.set(setLocals, composer, buttonsScope);
                            NodeKeys.setCompositeKey(buttonsKeyHash, composer, setKey, composer);
                            ComposerUpdater.set(setModifier, composer, buttonsModifier);
                            boolean mismatchChanged = composer.hasInstanceChanged(matrixSession);
                            Object onMismatch = composer.remembered();
                            if (mismatchChanged || onMismatch == empty) {
                                onMismatch = new VerificationLambda(matrixSession, (byte) 7);
                                composer.storeRemembered(onMismatch);
                            }
                            Controls.outlinedButton((Callable0) onMismatch, null, false, null, null, null, null, ThresholdDefaults.EMOJI_MISMATCH_CONTENT, composer, 805306368, 510);
                            boolean matchChanged = composer.hasInstanceChanged(matrixSession);
                            Object onMatch = composer.remembered();
                            if (matchChanged || onMatch == empty) {
                                onMatch = new VerificationLambda(matrixSession, (byte) 8);
                                composer.storeRemembered(onMatch);
                            }
                            Controls.filledButton((Callable0) onMatch, null, false, null, null, null, null, null, ThresholdDefaults.EMOJI_MATCH_CONTENT, composer, 805306368, 510);
                            composer.closeGroup(true);
                            composer.closeGroup(false);
                        } else if (state instanceof NumbersState) {
                            composer.openGroup(102921969);
                            LocalKey typographyKey = TypographyLocals.TYPOGRAPHY;
                            Texts.text("Compare numbers", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((TypeScale) composer.readLocal(typographyKey)).titleStyle, composer, 6, 0, 131070);
                            String numbers = ListOps.join(((NumbersState) state).numbers, "  ", null, null, null, 62);
                            TextStyling displayStyle = ((TypeScale) composer.readLocal(typographyKey)).displayStyle;
                            Texts.text(numbers, Paddings.padding(emptyModifier, 24.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, displayStyle, composer,
                                    48, 0, 131068);
                            RowPolicy rowPolicy = Rows.policy(new SpacedBy(8.0F, new CoroutineIntrinsics((byte) 1)), top, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compositeKey);
                            LocalScope rowScope = composer.localScope();
                            UiModifier rowModifier = CoreUtils.materialize(composer, emptyModifier);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.insertNode(nodeFactory);
                            } else {
                                composer.reuseNode();
                            }
                            ComposerUpdater.set(setPolicy, composer, rowPolicy);
                            ComposerUpdater.set(setLocals, composer, rowScope);
                            NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                            ComposerUpdater.set(setModifier, composer, rowModifier);
                            boolean mismatchChanged = composer.hasInstanceChanged(matrixSession);
                            Object onMismatch = composer.remembered();
                            if (mismatchChanged || onMismatch == empty) {
                                onMismatch = new VerificationLambda(matrixSession, (byte) 9);
                                composer.storeRemembered(onMismatch);
                            }
                            Controls.outlinedButton((Callable0) onMismatch, null, false, null, null, null, null, ThresholdDefaults.NUMBERS_MISMATCH_CONTENT, composer, 805306368, 510);
                            boolean matchChanged = composer.hasInstanceChanged(matrixSession);
                            Object onMatch = composer.remembered();
                            if (matchChanged || onMatch == empty) {
                                onMatch = new VerificationLambda(matrixSession, (byte) 10);
                                composer.storeRemembered(onMatch);
                            }
                            Controls.filledButton((Callable0) onMatch, null, false, null, null, null, null, null, ThresholdDefaults.NUMBERS_MATCH_CONTENT, composer, 805306368, 510);
                            composer.closeGroup(true);
                            composer.closeGroup(false);
                        } else if (MatrixUtils.same(state, ConfirmingState.INSTANCE)) {
                            composer.openGroup(1665907107);
                            boolean changed = composer.hasInstanceChanged(matrixSession);
                            Object onCancel = composer.remembered();
                            if (changed || onCancel == empty) {
                                onCancel = new VerificationLambda(matrixSession, (byte) 11);
                                composer.storeRemembered(onCancel);
                            }
                            MentionsRenderer.progressPanel("Confirming\u2026", "Waiting for the other device to confirm.", (Callable0) onCancel, composer, 54);
                            composer.closeGroup(false);
                        } else if (MatrixUtils.same(state, VerifiedState.INSTANCE)) {
                            composer.openGroup(103666651);
                            IconView.draw(VerifiedIcons.checkCircle(), null, PaddingUtil.squareSize(emptyModifier, 72.0F), ((MemberState) composer.readLocal(MemberKey.LOCAL)).primaryColor, composer, 432, 0);
                            TextStyling titleStyle = ((TypeScale) composer.readLocal(TypographyLocals.TYPOGRAPHY)).titleStyle;
                            Texts.text("Device verified", Paddings.padding(emptyModifier, 16.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                    false, 0, 0, titleStyle, composer, 54, 0, 131068);
                            Texts.text("Your encrypted messages will now be available here.", null, 0L, 0L, null, null,
                                    null, 0L, new CenterText(3), 0L, 0, false, 0, 0, null, composer, 6, 0, 261118);
                            boolean changed = composer.hasInstanceChanged(matrixSession) | composer.hasChanged(errorChannel);
                            Object onDone = composer.remembered();
                            if (changed || onDone == empty) {
                                onDone = new VerifiedActions(matrixSession, errorChannel, (byte) 1);
                                composer.storeRemembered(onDone);
                            }
                            Controls.filledButton((Callable0) onDone, Paddings.paddingEdges(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13), false, null, null, null, null,
                                    null, ThresholdDefaults.DONE_CONTENT, composer, 805306416, 508);
                            composer.closeGroup(false);
                        } else {
                            boolean cancelled = MatrixUtils.same(state, CancelledState.INSTANCE);
                            FailedState failed = FailedState.INSTANCE;
                            if (!cancelled && !MatrixUtils.same(state, failed)) {
                                composer.openGroup(1665782366);
                                composer.closeGroup(false);
                                CoroutineIntrinsics.noWhenBranch();
                                return null;
                            }
                            composer.openGroup(104254318);
                            Texts.text(MatrixUtils.same(state, failed) ? "Verification failed" : "Verification cancelled", null, 0L, 0L,
                                    null, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.readLocal(TypographyLocals.TYPOGRAPHY)).titleStyle, composer, 0, 0,
                                    131070);
                            UiModifier buttonsPadding = Paddings.paddingEdges(emptyModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                            RowPolicy rowPolicy = Rows.policy(new SpacedBy(8.0F, new CoroutineIntrinsics((byte) 1)), top, composer, 6);
                            int rowKeyHash = Long.hashCode(composer.compositeKey);
                            LocalScope rowScope = composer.localScope();
                            UiModifier rowModifier = CoreUtils.materialize(composer, buttonsPadding);
                            composer.beginNode();
                            if (composer.inserting) {
                                composer.insertNode(nodeFactory);
                            } else {
                                composer.reuseNode();
                            }
                            ComposerUpdater.set(setPolicy, composer, rowPolicy);
                            ComposerUpdater.set(setLocals, composer, rowScope);
                            NodeKeys.setCompositeKey(rowKeyHash, composer, setKey, composer);
                            ComposerUpdater.set(setModifier, composer, rowModifier);
                            boolean closeChanged = composer.hasInstanceChanged(matrixSession) | composer.hasChanged(errorChannel);
                            Object onClose = composer.remembered();
                            if (closeChanged || onClose == empty) {
                                onClose = new VerifiedActions(matrixSession, errorChannel, (byte) 2);
                                composer.storeRemembered(onClose);
                            }
                            Controls.outlinedButton((Callable0) onClose, null, false, null, null, null, null, ThresholdDefaults.CLOSE_CONTENT, composer, 805306368, 510);
                            boolean retryChanged = composer.hasInstanceChanged(matrixSession);
                            Object onRetry = composer.remembered();
                            if (retryChanged || onRetry == empty) {
                                onRetry = new VerificationLambda(matrixSession, (byte) 2);
                                composer.storeRemembered(onRetry);
                            }
                            Controls.filledButton((Callable0) onRetry, null, false, null, null, null, null, null, ThresholdDefaults.RETRY_CONTENT, composer, 805306368, 510);
                            composer.closeGroup(true);
                            composer.closeGroup(false);
                        }
                    } else {
                        composer.openGroup(1665831280);
                        boolean changed = composer.hasInstanceChanged(matrixSession);
                        Object onCancel = composer.remembered();
                        if (changed || onCancel == empty) {
                            onCancel = new VerificationLambda(matrixSession, (byte) 6);
                            composer.storeRemembered(onCancel);
                        }
                        MentionsRenderer.progressPanel("Preparing emoji\u2026", "Both devices are setting up a secure comparison.", (Callable0) onCancel,
                                composer, 54);
                        composer.closeGroup(false);
                    }
                    composer.closeGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 1: {
                NodeSetter setModifier = ContinuationInterceptorKey.SET_MODIFIER;
                NodeSetter setKey = ContinuationInterceptorKey.SET_KEY;
                NodeSetter setLocals = ContinuationInterceptorKey.SET_LOCALS;
                NodeSetter setPolicy = ContinuationInterceptorKey.SET_MEASURE_POLICY;
                Callable1 onSelect = (Callable1) first;
                MutableValue dialogState = (MutableValue) second;
                RoomNotificationMode currentMode = (RoomNotificationMode) third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    ColumnPolicy columnPolicy = Columns.policy(Paddings.COLUMN_TOP, ContinuationInterceptorKey.START, composer, 0);
                    int keyHash = Long.hashCode(composer.compositeKey);
                    LocalScope scope = composer.localScope();
                    PointerDefaults emptyModifier = PointerDefaults.EMPTY;
                    UiModifier columnModifier = CoreUtils.materialize(composer, emptyModifier);
                    composer.beginNode();
                    if (composer.inserting) {
                        composer.insertNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposerUpdater.set(setPolicy, composer, columnPolicy);
                    ComposerUpdater.set(setLocals, composer, scope);
                    ComposerUpdater.set(setKey, composer, keyHash);
                    ComposerUpdater.finishKey(composer);
                    ComposerUpdater.set(setModifier, composer, columnModifier);
                    composer.openGroup(1922446951);
                    RoomEntry[] entries = new RoomEntry[2];
                    RoomNotificationMode allMessages = RoomNotificationMode.ALL_MESSAGES;
                    entries[0] = new RoomEntry(allMessages, "All messages");
                    RoomNotificationMode mentionsOnly = RoomNotificationMode.MENTIONS_AND_KEYWORDS_ONLY;
                    entries[1] = new RoomEntry(mentionsOnly, "Mentions and keywords");
                    for (RoomEntry entry : (List<RoomEntry>) CoreUtils.listOf(entries)) {
                        RoomNotificationMode mode = (RoomNotificationMode) entry.first;
                        String label = (String) entry.second;
                        BaseModifier fillWidth = PaddingUtil.FILL_WIDTH;
                        boolean selectChanged = composer.hasChanged(onSelect);
                        boolean changed = composer.hasIntChanged(mode.ordinal()) | selectChanged;
                        Object onClick = composer.remembered();
                        if (changed || onClick == empty) {
                            onClick = new TripleLambda(onSelect, mode, dialogState, (byte) 22);
                            composer.storeRemembered(onClick);
                        }
                        UiModifier rowPadding = Paddings.paddingVertical(UiParts.clickable(fillWidth, false, null, (Callable0) onClick, 15), 0.0F, 8.0F, 1);
                        VerticalAlign centerVertically = ContinuationInterceptorKey.CENTER_VERTICALLY;
                        RowPolicy rowPolicy = Rows.policy(Paddings.ROW_START, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compositeKey);
                        LocalScope rowScope = composer.localScope();
                        UiModifier rowModifier = CoreUtils.materialize(composer, rowPadding);
                        composer.beginNode();
                        if (composer.inserting) {
                            composer.insertNode(nodeFactory);
                        } else {
                            composer.reuseNode();
                        }
                        ComposerUpdater.set(setPolicy, composer, rowPolicy);
                        ComposerUpdater.set(setLocals, composer, rowScope);
                        ComposerUpdater.set(setKey, composer, rowKeyHash);
                        ComposerUpdater.finishKey(composer);
                        ComposerUpdater.set(setModifier, composer, rowModifier);
                        Inputs.radioButton(currentMode == mode, null, false, null, composer, 48);
                        Texts.text(label, Paddings.paddingEdges(emptyModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                                false, 0, 0, null, composer, 48, 0, 262140);
                        composer.closeGroup(true);
                    }
                    composer.closeGroup(false);
                    composer.closeGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
            case 0: {
                FocusHandle focusHandle = (FocusHandle) first;
                ValueSource query = (MutableValue) second;
                MatrixSession matrixSession = (MatrixSession) third;
                UiComposer composer = (UiComposer) receiver;
                int flags = (Integer) argument;
                if (composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    String value = (String) query.getValue();
                    long transparent = Palette.TRANSPARENT;
                    FieldColors colors = EmptyMarker.fieldColors(transparent, transparent, transparent, transparent, 0L, composer, 2147477455);
                    UiModifier modifier = ThresholdDefaults.focus(PaddingUtil.FILL_WIDTH, focusHandle);
                    boolean changed = composer.hasChanged(query) | composer.hasInstanceChanged(matrixSession);
                    Object onChange = composer.remembered();
                    if (changed || onChange == empty) {
                        onChange = new PairLambda(matrixSession, query, (byte) 3);
                        composer.storeRemembered(onChange);
                    }
                    BasicInputs.textInput(value, (Callable1) onChange, modifier, false, null, UiParts.FIELD_PLACEHOLDER, null, null, null, true, 0, 0, null, colors, composer,
                            12582912);
                } else {
                    composer.skipGroup();
                }
                return unit;
            }
        }
    }
}
