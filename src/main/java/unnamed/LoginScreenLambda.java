package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * One composable body serving three layouts. The constructor fixes mode, and each constructor
 * packs its captures into the shared Object fields in its own way, so what a field holds depends
 * on mode.
 */
public final class LoginScreenLambda implements Function2
{
    public final byte mode;

    public final MutableState loginState;

    public final MutableDraftState secondState;

    public final Object host;
    public final Object scope;
    public final Object context;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;


    /**
     * Mode 0 is the login column. host holds the AppSession, scope the coroutine scope, context
     * the Android Context, and arg3 to arg5 further states.
     */
    public LoginScreenLambda(AppSession host, CoroutineScope scope, MutableState loginState, MutableState state3, MutableState state4, MutableState state5, MutableState state6, Context context)
    {
        this.mode = 0;
        this.host = host;
        this.scope = scope;
        this.loginState = loginState;
        this.secondState = state3;
        this.arg3 = state4;
        this.arg4 = state5;
        this.arg5 = state6;
        this.context = context;
    }

    /**
     * Mode 1 is the settings list. Here scope and context hold draft states, not a coroutine scope
     * or a Context, and settingsContent casts them that way.
     */
    public LoginScreenLambda(AppSession host, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState loginState)
    {
        this.mode = 1;
        this.host = host;

        this.secondState = state2;

        this.arg3 = state3;
        this.arg4 = state4;
        this.arg5 = state5;
        this.scope = state6;
        this.context = state7;
        this.loginState = loginState;
    }

    /**
     * Mode 2 is the submit button. host holds the RequestHolder, arg4 the DeviceInfo and arg5 the
     * API description string.
     */
    public LoginScreenLambda(CoroutineScope scope, DeviceInfo deviceInfo, DelayedAction delayedAction, MutableState loginState, MutableState state5, RequestHolder holder, Context context, String apiDesc)
    {
        this.mode = 2;
        this.scope = scope;
        this.arg3 = delayedAction;
        this.arg4 = deviceInfo;
        this.arg5 = apiDesc;
        this.context = context;
        this.loginState = loginState;
        this.secondState = state5;
        this.host = holder;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg)
    {
        // Only the constructors set mode, to 0, 1 or 2, so every value other than 0 or 1 reaches
        // submitContent.
        switch (this.mode)
        {
            case 0 ->
            {
                return this.loginContent((Composer) composerArg, (Integer) flagsArg);
            }
            case 1 ->
            {
                return this.settingsContent((Composer) composerArg, (Integer) flagsArg);
            }
            default ->
            {
                return this.submitContent((Composer) composerArg, (Integer) flagsArg);
            }
        }
    }

    private Unit loginContent(Composer composer, Integer flags)
    {
        // The low bits of flags let the composer skip this call. When it declines to execute,
        // skipToGroupEnd keeps the slot table in step with the previous composition.
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
        {
            // access to fields from caller
            MutableState secondState = (MutableState) this.secondState;
            CoroutineScope scope = (CoroutineScope) this.scope;
            AppSession session = (AppSession) this.host;
            Context context = (Context) this.context;
            MutableState thirdState = (MutableState) this.arg3;
            MutableState messageState = (MutableState) this.arg4;
            MutableState detailState = (MutableState) this.arg5;
            // EMPTY marks a slot that holds no remembered value yet. Each remember block below
            // builds its object when the slot is EMPTY or a key has changed.
            SlotMarker empty = SlotDefaults.EMPTY;

            // Modifier
            Modifier mod1 = PaddingKt.paddingSymmetric(StateFlows.insetsPadding(ModifierElements.combine(ModifierElements.combine(PaddingUtil.fullSize, ModifierElements.baseElement), ModifierElements.extraElement), StateFlows.systemInsets(composer)), 24.0F, 0.0F, 2);

            // Column
            HorizontalAlign alignment = NodeKeys.columnAlignment;
            VerticalArrangement arrangement = PaddingKt.topArrangement;
            RowMeasurePolicy columnPolicy = ComposableMeasure.columnPolicy(arrangement, alignment, composer, 48);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentMap locals = composer.currentLocals();
            Modifier mod2 = ComposedModifierKt.materialize(composer, mod1);
            // The column node is created on the first composition and reused after that. It stays
            // open until the endGroup(true) at "Column end", and everything emitted in between
            // becomes its children.
            composer.startNode();
            NodeFactory factory = LayoutNode.CONSTRUCTOR;

            if (composer.inserting) composer.createNode(factory);
            else composer.useNode();

            NodeSetter setPolicy = NodeKeys.setMeasurePolicy;
            Updater.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocals = NodeKeys.setLocals;
            Updater.set(setLocals, composer, locals);
            Integer boxedHash = hashCode;
            NodeSetter setKeyHash = NodeKeys.setCompositeKeyHash;
            Updater.set(setKeyHash, composer, boxedHash);
            Updater.reconcile(composer);
            NodeSetter setModifier = NodeKeys.setModifier;
            Updater.set(setModifier, composer, mod2);

            ColorTokens base = ColorTokens.EMPTY;
            CommonUtils.spacer(composer, PaddingUtil.height(base, 40.0F));

            ChannelFactory.image(MathUtils.painterResource(2130968588, composer), PaddingUtil.size(base, 120.0F), null, null, 0.0F, composer, 440);

            CompositionKey typographyKey = TypographyKeys.LOCAL_TYPOGRAPHY;
            TextStyle style1 = ((Typography) composer.consume(typographyKey)).titleStyle;
            ActionButton.text("Poppy", null, 0L, 0L, null, FontWeights.titleWeight, null, 0L, null, 0L, 0, false, 0, 0, style1, composer, 1572870, 0, 131006);

            TextStyle style2 = ((Typography) composer.consume(typographyKey)).subtitleStyle;
            CompositionKey colorsKey = MemberKey.LOCAL_COLORS;
            ActionButton.text("A fast, private Matrix client", null, ((MemberState) composer.consume(colorsKey)).subtitleColor, 0L, null, null, null, 0L, null,0L,0,false,0,0,style2,composer,6,0,131066);

            CommonUtils.spacer(composer, PaddingUtil.height(base, 32.0F));

            MutableState loginState = this.loginState;
            var compositeAction = BitMaskUtil.composableLambda(-1531174715, new ComposeFunctionLambda(session, scope, secondState, thirdState, messageState, loginState, detailState, context), composer);
            // The content switches on the current PendingLogin value. The lambda gets the session,
            // scope, states and context so that each state can render its own form.
            StateFlows.animatedContent((PendingLogin) loginState.getValue(), null, null, null, "login", null, compositeAction, composer, 1597448, 46);

            String message = (String) messageState.getValue();
            // Both branches open and close a replace group with distinct keys. This lets the slot
            // table tell which branch was composed last time, so the empty group in the null
            // branch is needed.
            if (message == null)
            {
                composer.startReplaceGroup(1877806167);
                composer.endGroup(false);
            }
            else
            {
                composer.startReplaceGroup(1877806168);

                long color = ((MemberState) composer.consume(colorsKey)).messageColor;

                TextStyle style = ((Typography) composer.consume(typographyKey)).messageStyle;
                // NaN leaves the minimum width unset. The width is capped at 460.
                ActionButton.text(message, PaddingUtil.widthIn(PaddingKt.paddingEdges(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), Float.NaN, 460.0F), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);

                String detail = (String) detailState.getValue();
                if (detail == null)
                {
                    composer.startReplaceGroup(-763949932);
                    composer.endGroup(false);
                }
                else
                {
                    composer.startReplaceGroup(-763949931);

                    // Remembered visibility flag, reset whenever the detail text changes
                    boolean detailChanged = composer.changed(detail);
                    Object visibleValue;
                    Object next = composer.rememberedValue();
                    if (detailChanged || next == empty)
                    {
                        visibleValue = MathUtils.mutableStateOf(Boolean.FALSE);
                        composer.updateRememberedValue(visibleValue);
                    }
                    else visibleValue = next;
                    MutableState visible = (MutableState) visibleValue;

                    // Modifier
                    Modifier detailModifier = PaddingUtil.widthIn(base, Float.NaN, 460.0F).then(PaddingUtil.fullWidth);
                    RowMeasurePolicy detailPolicy;
                    HorizontalAlign detailAlignment = NodeKeys.errorColumnAlignment;
                    detailPolicy = ComposableMeasure.columnPolicy(arrangement, detailAlignment, composer, 0);
                    int hashCode3 = Long.hashCode(composer.compoundKeyHash);
                    PersistentMap detailLocals = composer.currentLocals();
                    Modifier modifier = ComposedModifierKt.materialize(composer, detailModifier);
                    // This nested column holds the detail controls. Its node is closed by the
                    // endGroup(true) just before the detail replace group ends.
                    composer.startNode();

                    if (composer.inserting) composer.createNode(factory);
                    else composer.useNode();

                    Updater.set(setPolicy, composer, detailPolicy);
                    Updater.set(setLocals, composer, detailLocals);
                    ComposeHelpers.setCompositeKeyHash(hashCode3, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, modifier);

                    // Composing row
                    StackCheckBox rowPolicy = RowMeasure.rowPolicy(new SizeLike(4.0F, new SharedCallbacks((byte) 1)), NodeKeys.rowAlignment, composer, 6);
                    int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                    PersistentMap rowLocals = composer.currentLocals();
                    Modifier rowModifier = ComposedModifierKt.materialize(composer, base);
                    composer.startNode();

                    if (composer.inserting) composer.createNode(factory);
                    else composer.useNode();

                    Updater.set(setPolicy, composer, rowPolicy);
                    Updater.set(setLocals, composer, rowLocals);
                    ComposeHelpers.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, rowModifier);

                    // Button toggling the visibility flag
                    boolean visibleChanged = composer.changed(visible);
                    Object toggleAction = composer.rememberedValue();
                    if (visibleChanged || toggleAction == empty)
                    {
                        toggleAction = new StateAction(visible, (byte) 14);
                        composer.updateRememberedValue(toggleAction);
                    }
                    ChannelFactory.iconButton((ComposeFunction0) toggleAction, null, false, null, null, null, BitMaskUtil.composableLambda(1940830666, new ComposeContent2(visible, (byte) 2), composer), composer, 805306368, 510);

                    // Non-short-circuit | makes every changed call run. Each call reads its own
                    // slot, so || would skip slots and shift the ones after it.
                    boolean changed = composer.changedInstance(context) | composer.changed(detail);
                    Object detailAction;
                    next = composer.rememberedValue();
                    if (changed || next == empty)
                    {
                        detailAction = new ComposeContent3(context, detail, (byte) 0);
                        composer.updateRememberedValue(detailAction);
                    }
                    else detailAction = next;
                    ChannelFactory.iconButton((ComposeFunction0) detailAction, null, false, null, null, null, PaddingKt.secondIconContent, composer, 805306368, 510);

                    boolean changed2 = composer.changedInstance(context);
                    Object contextAction;
                    next = composer.rememberedValue();
                    if (changed2 || next == empty)
                    {
                        contextAction = new ComposeContent4(context, (byte) 0);
                        composer.updateRememberedValue(contextAction);
                    }
                    else contextAction = next;
                    ChannelFactory.iconButton((ComposeFunction0) contextAction, null, false, null, null, null, PaddingKt.thirdIconContent, composer, 805306368, 510);

                    // Row end
                    composer.endGroup(true);

                    // Distinct replace-group keys for shown and hidden keep the slot layout stable
                    // when visibility toggles.
                    if ((Boolean) visible.getValue())
                    {
                        composer.startReplaceGroup(1549674952);
                        ResourceIds.box(null, BitMaskUtil.composableLambda(1100899687, new ComposeContent((byte) 0, detail), composer), composer, 48);
                        composer.endGroup(false);
                    }
                    else
                    {
                        composer.startReplaceGroup(1550183321);
                        composer.endGroup(false);
                    }

                    composer.endGroup(true);

                    // This closes the detail group opened with key -763949931.
                    composer.endGroup(false);
                }

                // This closes the message group opened with key 1877806168.
                composer.endGroup(false);
            }
            CommonUtils.spacer(composer, PaddingUtil.height(base, 32.0F));

            // Column end
            composer.endGroup(true);
        }
        else
        {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private Unit settingsContent(Composer composer, Integer flags)
    {
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
        {
            // Fields for caller
            AppSession session = (AppSession) this.host;
            MutableDraftState state1 = (MutableDraftState) this.arg3;
            MutableDraftState state2 = (MutableDraftState) this.arg4;
            MutableDraftState state3 = (MutableDraftState) this.arg5;
            MutableDraftState state4 = (MutableDraftState) this.scope;
            MutableDraftState state5 = (MutableDraftState) this.context;
            MutableDraftState secondState = this.secondState;
            SlotMarker empty = SlotDefaults.EMPTY;

            MathUtils.sectionHeader("Theme", composer, 6);

            // One list item per theme entry
            composer.startReplaceGroup(1143237205);
            // Each entry's select action is keyed on the session and that entry's ordinal. The
            // iteration order must stay fixed so that each pass reuses the same slots.
            for (ThemeValues theme : (Iterable<ThemeValues>) ThemeValues.entries)
            {
                boolean changed = composer.changedInstance(session) | composer.changedInt(theme.ordinal());
                Object selectAction;
                Object next = composer.rememberedValue();
                if (changed || next == empty)
                {
                    selectAction = new ComposeContent5(session, theme, (byte) 7);
                    composer.updateRememberedValue(selectAction);
                }
                else
                {
                    selectAction = next;
                }

                Modifier m = PreconditionUtil.clickable(ColorTokens.EMPTY, false, null, (ComposeFunction0) selectAction, 15);
                ServiceLocator.listItem(BitMaskUtil.composableLambda(620233692, new ComposeContent6(theme, (byte) 2), composer), m, null, null, BitMaskUtil.composableLambda(979591136, new ComposeContent7(theme, secondState, (byte) 23), composer), null, null, composer, 24582, 492);
            }
            composer.endGroup(false);

            // This item exists only on API 31 and later. Otherwise an empty group with its own key
            // keeps the slots aligned.
            if (Build.VERSION.SDK_INT >= 31)
            {
                composer.startReplaceGroup(1081015788);
                ServiceLocator.listItem(ThresholdDefaults.sdk31Headline, null, null, ThresholdDefaults.sdk31Supporting, null, BitMaskUtil.composableLambda(332938503, new ComposeContent8(session, state1, (byte) 0), composer), null, composer, 199686, 470);
                composer.endGroup(false);
            }
            else
            {
                composer.startReplaceGroup(1081305049);
                composer.endGroup(false);
            }

            ServiceLocator.listItem(ThresholdDefaults.appearanceHeadline, null, null, ThresholdDefaults.appearanceSupporting, null, BitMaskUtil.composableLambda(-558101204, new ComposeContent8(session, state2, (byte) 1), composer), null, composer, 199686, 470);

            MathUtils.sectionHeader("Privacy", composer, 6);

            ServiceLocator.listItem(ThresholdDefaults.privacyHeadline, null, null, null, null, BitMaskUtil.composableLambda(2010994915, new ComposeContent8(session, state3, (byte) 2), composer), null, composer, 196614, 478);
            ServiceLocator.listItem(ThresholdDefaults.privacyToggleHeadline, null, null, ThresholdDefaults.privacyToggleSupporting, null, BitMaskUtil.composableLambda(2045818852, new ComposeContent8(session, state4, (byte) 3), composer), null, composer, 199686, 470);
            ServiceLocator.listItem(ThresholdDefaults.privacyOptionHeadline, null, null, ThresholdDefaults.privacyOptionSupporting, null, BitMaskUtil.composableLambda(2080642789, new ComposeContent8(session, state5, (byte) 4), composer), null, composer, 199686, 470);

            MathUtils.sectionHeader("Calls", composer, 6);

            MutableState loginState = this.loginState;
            // In mode 1, loginState holds the calls text field value as a String.
            String callsValue = (String) loginState.getValue();

            // Modifier for text field
            Modifier modifier = PaddingKt.paddingSymmetric(PaddingUtil.fullWidth, 16.0F, 0.0F, 2);
            boolean changed = composer.changedInstance(session);
            Object setter;
            var next = composer.rememberedValue();
            if (changed || next == empty)
            {
                // The setter is keyed only on the session. loginState is captured by the first
                // instance and kept while the session stays the same.
                setter = new PreferenceSetter(session, loginState, (byte) 1);
                composer.updateRememberedValue(setter);
            }
            else setter = next;
            TextFields.outlinedTextField(callsValue, (ActionWithArg) setter, modifier, false, null, ThresholdDefaults.callsFieldLabel, null, null, null, null, ThresholdDefaults.callsFieldPlaceholder, null, null, null, true, 0, 0, null, null, composer, 1573248, 12583296, 8253368);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit submitContent(Composer composer, final Integer flags)
    {
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2))
        {
            // Fields for caller
            CoroutineScope scope = (CoroutineScope) this.scope;
            DelayedAction action = (DelayedAction) this.arg3;
            DeviceInfo deviceInfo = (DeviceInfo) this.arg4;
            String apiDesc = (String) this.arg5;
            Context context = (Context) this.context;
            MutableState state = (MutableState) this.secondState;
            RequestHolder holder = (RequestHolder) this.host;
            SlotMarker empty = SlotDefaults.EMPTY;
            MutableState loginState = this.loginState;

            // The button is enabled only for non-empty text. loginState must hold a non-null
            // String here.
            boolean isEnabled = ((String) loginState.getValue()).length() != 0;

            // The action is rebuilt when any listed key changes. state, loginState and holder are
            // not keys, so they are captured by the instance that was first remembered.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(action) | composer.changed(deviceInfo) | composer.changed(apiDesc) | composer.changedInstance(context);
            Object submitAction;
            var next = composer.rememberedValue();
            if (changed || next == empty)
            {
                submitAction = new SubmitAction(scope, deviceInfo, action, state, loginState, holder, context, apiDesc);
                composer.updateRememberedValue(submitAction);
            }
            else submitAction = next;

            ChannelFactory.iconButton((ComposeFunction0) submitAction, null, isEnabled, null, null, null, ModifierElements.submitContent, composer, 805306368, 506);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
