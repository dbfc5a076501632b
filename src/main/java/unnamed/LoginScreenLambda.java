/*
 * Bundles three Compose content lambdas in one class: a constructor fixes a mode and stores its
 * arguments in shared fields, and invoke dispatches on that mode to draw a sign-in screen, a
 * settings list or a submit icon button. Each content method first asks the composer whether it
 * may skip, then either emits its UI or skips to the group end, and always returns Unit. Click
 * handlers are kept in the composition's remembered slots and rebuilt only when the inputs they
 * are checked against change.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.poppy.R;

/**
 * The three constructors put different kinds of value into the same fields, and each content
 * method casts them back by its own mode's layout, so a field read under the wrong mode fails with
 * ClassCastException.
 */
public final class LoginScreenLambda implements Function2
{
    /**
     * 0 selects the sign-in screen and 1 the settings list; any other value, including the 2 set
     * by the third constructor, falls to the submit button.
     */
    public final byte mode;

    /**
     * In mode 0 it holds the PendingLogin that keys the animated block, in mode 1 the text of the
     * calls field, and in mode 2 the text whose emptiness disables the button.
     */
    public final MutableState loginState;

    /**
     * Passed on unchanged: to the animated block's lambda in mode 0, to each theme row's trailing
     * lambda in mode 1, and to SubmitAction in mode 2.
     */
    public final MutableState secondState;

    /**
     * These six fields are untyped slots; what each holds depends on the constructor that set
     * mode.
     */
    public final Object host;
    public final Object scope;
    public final Object context;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;


    /**
     * Mode 0 layout: states four to six go to arg3..arg5, and the Android context goes to context.
     */
    public LoginScreenLambda(NotificationContext host, CoroutineScope scope, MutableState loginState, MutableState state3, MutableState state4, MutableState state5, MutableState state6, Context context)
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
     * Mode 1 layout: six states fill arg3..arg5, scope and context, so those two fields hold
     * MutableState here, not a scope or a context.
     */
    public LoginScreenLambda(NotificationContext host, MutableState state2, MutableState state3, MutableState state4, MutableState state5, MutableState state6, MutableState state7, MutableState loginState)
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
     * Mode 2 layout: the ApiClient goes into host, the delayed action into arg3, the device info
     * into arg4 and the API description string into arg5.
     */
    public LoginScreenLambda(CoroutineScope scope, DeviceInfo deviceInfo, Function0 delayedAction, MutableState loginState, MutableState state5, ApiClient holder, Context context, String apiDesc)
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
        // Compose calls this with the composer and the changed-flags int; the flags arrive boxed
        // and are unboxed by the casts.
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
        // The body runs unless the low two flag bits report unchanged inputs and the composer
        // allows skipping; when skipped, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1))
        {
            // access to fields from caller
            MutableState secondState = (MutableState) this.secondState;
            CoroutineScope scope = (CoroutineScope) this.scope;
            NotificationContext session = (NotificationContext) this.host;
            Context context = (Context) this.context;
            MutableState thirdState = (MutableState) this.arg3;
            MutableState messageState = (MutableState) this.arg4;
            MutableState detailState = (MutableState) this.arg5;
            // rememberedValue returns this sentinel for a slot that holds nothing yet, so
            // comparing against it detects first composition.
            Object empty = Composer.Companion.getEmpty();

            // Modifier
            Modifier mod1 = PaddingKt.paddingSymmetric(WindowInsetsPaddingKt.windowInsetsPadding(PaddingUtil.fullSize.then(ScrollKt.verticalScroll(Modifier.Companion, ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false)).then(WindowInsetsPadding_androidKt.imePadding(Modifier.Companion)), WindowInsets_androidKt.getSafeDrawing(WindowInsets.Companion, composer, 6)), 24.0F, 0.0F, 2);

            // Column
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            Arrangement.Vertical arrangement = Arrangement.INSTANCE.getTop();
            // The outer column fills the screen, scrolls vertically, pads for the keyboard and
            // safe-drawing insets and adds 24 of horizontal padding; its children are centred
            // horizontally and stacked from the top.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier mod2 = ComposedModifierKt.materializeModifier(composer, mod1);
            // Opens the column's layout node; the matching endNode after the bottom spacer closes
            // it, and every child emitted in between becomes its child.
            composer.startReusableNode();
            Function0 factory = ComposeUiNode.Companion.getConstructor();

            // While inserting, the composer has no node at this position yet and builds one from
            // the factory; otherwise it reuses the node from the previous composition.
            if (composer.getInserting()) composer.createNode(factory);
            else composer.useNode();

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            // Measure policy, composition locals, key hash and modifier are pushed onto the node
            // in that order before any child is emitted.
            Updater.set(setPolicy, composer, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer boxedHash = hashCode;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, composer, boxedHash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, mod2);

            Modifier base = Modifier.Companion;
            // A 40-high spacer above the logo; the 32-high spacers after the tagline and after the
            // message keep the sections apart.
            CommonUtils.spacer(composer, PaddingUtil.height(base, 40.0F));

            // The logo is drawn at 120 square with no content description.
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.poppy_logo, composer, 0), null, PaddingUtil.size(base, 120.0F), null, null, 0.0F, null, composer, 440, 120);

            CompositionLocal typographyKey = TypographyKt.getLocalTypography();
            TextStyle style1 = ((Typography) composer.consume(typographyKey)).getHeadlineMedium();
            // The app name in bold, using the theme's headline-medium style.
            ActionButton.text("Poppy", null, 0L, 0L, null, FontWeight.Companion.getBold(), null, 0L, null, 0L, 0, false, 0, 0, style1, composer, 1572870, 0, 131006);

            TextStyle style2 = ((Typography) composer.consume(typographyKey)).getBodyLarge();
            CompositionLocal colorsKey = ColorSchemeKt.getLocalColorScheme();
            // The tagline uses body-large text in the scheme's onSurfaceVariant colour.
            ActionButton.text("A fast, private Matrix client", null, MaterialColors.onSurfaceVariant((ColorScheme) composer.consume(colorsKey)), 0L, null, null, null, 0L, null,0L,0,false,0,0,style2,composer,6,0,131066);

            CommonUtils.spacer(composer, PaddingUtil.height(base, 32.0F));

            MutableState loginState = this.loginState;
            // The lambda gets the session, scope, context and every state, so each form drawn
            // inside it can read and change the login flow.
            var compositeAction = BitMaskUtil.composableLambda(-1531174715, new ComposeFunctionLambda(session, scope, secondState, thirdState, messageState, loginState, detailState, context), composer);
            // AnimatedContent is keyed on the current PendingLogin value; when loginState changes,
            // it animates from the old form to the one the new value selects.
            AnimatedContentKt.<PendingLogin>AnimatedContent((PendingLogin) loginState.getValue(), null, null, null, "login", null, (Function4) compositeAction, composer, 1597448, 46);

            String message = (String) messageState.getValue();
            // A null message draws nothing; otherwise an error line appears, followed by detail
            // controls when detail text exists.
            if (message == null)
            {
                // Both branches open and close a replace group under different keys, so switching
                // between them swaps only this group's slots and leaves the later slots aligned.
                composer.startReplaceGroup(1877806167);
                composer.endReplaceGroup();
            }
            else
            {
                composer.startReplaceGroup(1877806168);

                long color = MaterialColors.error((ColorScheme) composer.consume(colorsKey));

                TextStyle style = ((Typography) composer.consume(typographyKey)).getBodyMedium();
                // The message is capped at 460 wide with 16 of padding and drawn in the scheme's
                // error colour.
                ActionButton.text(message, PaddingUtil.widthIn(PaddingKt.paddingEdges(base, 0.0F, 16.0F, 0.0F, 0.0F, 13), Float.NaN, 460.0F), color, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 131064);

                String detail = (String) detailState.getValue();
                // A message without detail text shows only the error line, with no buttons.
                if (detail == null)
                {
                    composer.startReplaceGroup(-763949932);
                    composer.endReplaceGroup();
                }
                else
                {
                    composer.startReplaceGroup(-763949931);

                    // Remembered visibility flag, reset whenever the detail text changes
                    boolean detailChanged = composer.changed(detail);
                    Object visibleValue;
                    Object next = composer.rememberedValue();
                    // On first composition, or when the detail text differs from the last one, a
                    // new false state replaces the stored one, so each new error starts with its
                    // details hidden.
                    if (detailChanged || next == empty)
                    {
                        visibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(visibleValue);
                    }
                    else visibleValue = next;
                    // One state object, shared by the toggle button, the icon lambda and the check
                    // below.
                    MutableState visible = (MutableState) visibleValue;

                    // Modifier
                    Modifier detailModifier = PaddingUtil.widthIn(base, Float.NaN, 460.0F).then(PaddingUtil.fullWidth);
                    MeasurePolicy detailPolicy;
                    Alignment.Horizontal detailAlignment = Alignment.Companion.getCenterHorizontally();
                    // The inner column is centred horizontally and spans the full width, up to
                    // 460.
                    detailPolicy = ColumnKt.columnMeasurePolicy(arrangement, detailAlignment, composer, 0);
                    int hashCode3 = composer.getCompoundKeyHash();
                    CompositionLocalMap detailLocals = composer.getCurrentCompositionLocalMap();
                    Modifier modifier = ComposedModifierKt.materializeModifier(composer, detailModifier);
                    // Opens the inner column's node, closed by the second endNode below; the row
                    // node opened next is closed by the first.
                    composer.startReusableNode();

                    if (composer.getInserting()) composer.createNode(factory);
                    else composer.useNode();

                    Updater.set(setPolicy, composer, detailPolicy);
                    Updater.set(setLocals, composer, detailLocals);
                    ComposeHelpers.setCompositeKeyHash(hashCode3, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, modifier);

                    // Composing row
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(PaddingKt.spacedBy(4.0F, Alignment.Companion.getCenterHorizontally()), Alignment.Companion.getCenterVertically(), composer, 6);
                    // The row places its three icon buttons 4 apart, centred horizontally and
                    // vertically.
                    int hashCode1 = composer.getCompoundKeyHash();
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, base);
                    composer.startReusableNode();

                    if (composer.getInserting()) composer.createNode(factory);
                    else composer.useNode();

                    Updater.set(setPolicy, composer, rowPolicy);
                    Updater.set(setLocals, composer, rowLocals);
                    ComposeHelpers.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, rowModifier);

                    // Button toggling the visibility flag
                    boolean visibleChanged = composer.changed(visible);
                    // The toggle action is rebuilt only when the visible state object itself
                    // changes, not when its value flips, so one action keeps toggling the same
                    // state.
                    Object toggleAction = composer.rememberedValue();
                    if (visibleChanged || toggleAction == empty)
                    {
                        toggleAction = new StateAction(visible, (byte) 14);
                        composer.updateRememberedValue(toggleAction);
                    }
                    // The first button's icon lambda reads the same visible state, so its look
                    // follows the toggle.
                    IconButtonKt.IconButton((Function0) toggleAction, null, false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1940830666, true, new ComposeContent2(visible, (byte) 2), composer, 54), composer, 805306368, 510);

                    // The second button's action captures the context and the detail text, and is
                    // rebuilt when either changes, so it always acts on the current text.
                    boolean changed = composer.changedInstance(context) | composer.changed(detail);
                    Object detailAction;
                    next = composer.rememberedValue();
                    if (changed || next == empty)
                    {
                        detailAction = new ComposeContent3(context, detail, (byte) 0);
                        composer.updateRememberedValue(detailAction);
                    }
                    else detailAction = next;
                    IconButtonKt.IconButton((Function0) detailAction, null, false, null, null, null, PaddingKt.secondIconContent, composer, 805306368, 510);

                    // The third button's action captures only the context, so it does not depend
                    // on the detail text.
                    boolean changed2 = composer.changedInstance(context);
                    Object contextAction;
                    next = composer.rememberedValue();
                    if (changed2 || next == empty)
                    {
                        contextAction = new AppActionTask(context, (byte) 0);
                        composer.updateRememberedValue(contextAction);
                    }
                    else contextAction = next;
                    IconButtonKt.IconButton((Function0) contextAction, null, false, null, null, null, PaddingKt.thirdIconContent, composer, 805306368, 510);

                    // Row end
                    composer.endNode();

                    // The detail text is shown only while the flag is true, inside a
                    // SelectionContainer so it can be selected; the empty else group keeps the
                    // slot layout the same in both cases.
                    if ((Boolean) visible.getValue())
                    {
                        composer.startReplaceGroup(1549674952);
                        SelectionContainerKt.SelectionContainer(null, (Function2) ComposableLambdaKt.rememberComposableLambda(1100899687, true, new ComposeContent((byte) 0, detail), composer, 54), composer, 48, 1);
                        composer.endReplaceGroup();
                    }
                    else
                    {
                        composer.startReplaceGroup(1550183321);
                        composer.endReplaceGroup();
                    }

                    // Closes the inner column opened before the row.
                    composer.endNode();

                    // Closes the detail-present group; the next endReplaceGroup closes the
                    // message-present group.
                    composer.endReplaceGroup();
                }

                composer.endReplaceGroup();
            }
            CommonUtils.spacer(composer, PaddingUtil.height(base, 32.0F));

            // Column end
            composer.endNode();
        }
        else
        {
            // When skipped, nothing is emitted and the previously composed UI stays in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    private Unit settingsContent(Composer composer, Integer flags)
    {
        // The same skip check as the sign-in screen.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1))
        {
            // Fields for caller
            NotificationContext session = (NotificationContext) this.host;
            // Under mode 1, arg3..arg5, scope and context each hold a preference state, and each
            // is bound to one toggle row below.
            MutableState state1 = (MutableState) this.arg3;
            MutableState state2 = (MutableState) this.arg4;
            MutableState state3 = (MutableState) this.arg5;
            MutableState state4 = (MutableState) this.scope;
            MutableState state5 = (MutableState) this.context;
            MutableState secondState = this.secondState;
            Object empty = Composer.Companion.getEmpty();

            // A section header, followed by one row for each theme entry.
            MathUtils.sectionHeader("Theme", composer, 6);

            // One list item per theme entry
            composer.startReplaceGroup(1143237205);
            // Remembered slots are consumed in loop order, one per theme, inside the group opened
            // just above.
            for (ThemeMode theme : (Iterable<ThemeMode>) ThemeMode.getEntries())
            {
                // The select action is rebuilt when the session instance or this theme's ordinal
                // changes, so each row's click applies its own theme to the current session.
                boolean changed = composer.changedInstance(session) | composer.changed(theme.ordinal());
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

                // The whole row is clickable and runs the select action.
                Modifier m = PreconditionUtil.clickable(Modifier.Companion, false, null, (Function0) selectAction, 15);
                // The headline lambda receives the theme, and the trailing lambda receives the
                // theme and secondState.
                ServiceLocator.listItem(BitMaskUtil.composableLambda(620233692, new ComposeContent6(theme, (byte) 2), composer), m, null, null, BitMaskUtil.composableLambda(979591136, new ComposeContent7(theme, secondState, (byte) 23), composer), null, null, composer, 24582, 492);
            }
            composer.endReplaceGroup();

            // This row exists only on API level 31 and above; on older levels an empty group takes
            // its place, so the slots after it stay aligned.
            if (Build.VERSION.SDK_INT >= 31)
            {
                composer.startReplaceGroup(1081015788);
                ServiceLocator.listItem(ThresholdDefaults.sdk31Headline, null, null, ThresholdDefaults.sdk31Supporting, null, BitMaskUtil.composableLambda(332938503, new ComposeContent8(session, state1, (byte) 0), composer), null, composer, 199686, 470);
                composer.endReplaceGroup();
            }
            else
            {
                composer.startReplaceGroup(1081305049);
                composer.endReplaceGroup();
            }

            // Every toggle row passes the session and one state to ComposeContent8, with a
            // distinct tag selecting what the toggle controls.
            ServiceLocator.listItem(ThresholdDefaults.appearanceHeadline, null, null, ThresholdDefaults.appearanceSupporting, null, BitMaskUtil.composableLambda(-558101204, new ComposeContent8(session, state2, (byte) 1), composer), null, composer, 199686, 470);

            MathUtils.sectionHeader("Privacy", composer, 6);

            // Unlike its neighbours, this privacy row passes no supporting text.
            ServiceLocator.listItem(ThresholdDefaults.privacyHeadline, null, null, null, null, BitMaskUtil.composableLambda(2010994915, new ComposeContent8(session, state3, (byte) 2), composer), null, composer, 196614, 478);
            ServiceLocator.listItem(ThresholdDefaults.privacyToggleHeadline, null, null, ThresholdDefaults.privacyToggleSupporting, null, BitMaskUtil.composableLambda(2045818852, new ComposeContent8(session, state4, (byte) 3), composer), null, composer, 199686, 470);
            ServiceLocator.listItem(ThresholdDefaults.privacyOptionHeadline, null, null, ThresholdDefaults.privacyOptionSupporting, null, BitMaskUtil.composableLambda(2080642789, new ComposeContent8(session, state5, (byte) 4), composer), null, composer, 199686, 470);

            MathUtils.sectionHeader("Calls", composer, 6);

            MutableState loginState = this.loginState;
            // The field shows the current string from loginState; under mode 1 this state holds
            // the calls value.
            String callsValue = (String) loginState.getValue();

            // Modifier for text field
            Modifier modifier = PaddingKt.paddingSymmetric(PaddingUtil.fullWidth, 16.0F, 0.0F, 2);
            // The setter is rebuilt only when the session instance changes; it captures loginState
            // when created and writes each edit through the session.
            boolean changed = composer.changedInstance(session);
            Object setter;
            var next = composer.rememberedValue();
            if (changed || next == empty)
            {
                setter = new PreferenceSetter(session, loginState, (byte) 1);
                composer.updateRememberedValue(setter);
            }
            else setter = next;
            // The field spans the full width with 16 of horizontal padding, with a fixed label and
            // placeholder.
            TextFields.outlinedTextField(callsValue, (Function1) setter, modifier, false, null, ThresholdDefaults.callsFieldLabel, null, null, null, null, ThresholdDefaults.callsFieldPlaceholder, null, null, null, true, 0, 0, null, null, composer, 1573248, 12583296, 8253368);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private Unit submitContent(Composer composer, final Integer flags)
    {
        // The same skip check as the other two content methods.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1))
        {
            // Fields for caller
            CoroutineScope scope = (CoroutineScope) this.scope;
            Function0 action = (Function0) this.arg3;
            DeviceInfo deviceInfo = (DeviceInfo) this.arg4;
            String apiDesc = (String) this.arg5;
            Context context = (Context) this.context;
            MutableState state = (MutableState) this.secondState;
            ApiClient holder = (ApiClient) this.host;
            Object empty = Composer.Companion.getEmpty();
            MutableState loginState = this.loginState;

            // The button is enabled only for non-empty text, e.g. "" gives false; the value is
            // cast to String, so loginState must hold a non-null string.
            boolean isEnabled = ((String) loginState.getValue()).length() != 0;

            // The submit action is rebuilt when the scope, delayed action, device info, API
            // description or context changes; state, loginState and holder are not checked, so a
            // kept action uses the ones captured when it was created.
            boolean changed = composer.changedInstance(scope) | composer.changedInstance(action) | composer.changed(deviceInfo) | composer.changed(apiDesc) | composer.changedInstance(context);
            Object submitAction;
            var next = composer.rememberedValue();
            if (changed || next == empty)
            {
                submitAction = new SubmitAction(scope, deviceInfo, action, state, loginState, holder, context, apiDesc);
                composer.updateRememberedValue(submitAction);
            }
            else submitAction = next;

            // The enabled flag comes from the text check, so an empty field leaves the action
            // unreachable.
            IconButtonKt.IconButton((Function0) submitAction, null, isEnabled, null, null, null, ModifierElements.submitContent, composer, 805306368, 506);
        }
        else
        {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
