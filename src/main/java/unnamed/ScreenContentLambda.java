/*
 * Packs several composable bodies behind one three-argument invoke and selects among them by kind;
 * each body reads up to four captured values whose types depend on that kind. Kinds 0 and 4 render
 * content tied to a MatrixSession, 1 hosts an item with a per-View state and an effect, 2 draws
 * the update-check card for each update state, 3 renders a labelled field, and every other kind
 * returns a Modifier. Each branch follows one pattern: read the composer and flags, skip when the
 * composer allows, otherwise remember derived lambdas keyed on the values they capture, then emit
 * nodes inside balanced groups. The constructor used must match the kind, since each branch casts
 * the captured fields to fixed types.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import java.util.List;

public final class ScreenContentLambda implements SuspendFunction3 {
    /**
     * The captured values are stored in argument order in captured1 to captured4, and the caller's
     * type byte picks the branch.
     */
    public ScreenContentLambda(Object captured0, Object captured1, Object captured2, Object captured3, byte type) {
        this.kind = type;
        this.captured1 = captured0;
        this.captured2 = captured1;
        this.captured3 = captured2;
        this.captured4 = captured3;
    }

    /**
     * Kind 2 layout: the state goes to captured1, the Context to captured2, the check action to
     * captured3 (the bottom text button) and the install callback to captured4 (captured by the
     * install action).
     */
    public ScreenContentLambda(ScreenState state, Action2 onCheckForUpdate, Function1 onInstall, Context context) {
        this.kind = 2;
        this.captured1 = state;
        this.captured3 = onCheckForUpdate;
        this.captured4 = onInstall;
        this.captured2 = context;
    }

    /**
     * Kind 3 stores its arguments in order; case 3 invokes content to obtain the label, so content
     * must return a String.
     */
    public ScreenContentLambda(Function2 content, LabelHolder colorType, SuspendFunction3 selected, Action2 onDismiss) {
        this.kind = 3;
        this.captured1 = content;
        this.captured2 = colorType;
        this.captured3 = selected;
        this.captured4 = onDismiss;
    }

    /**
     * Unlike the generic constructor, the third argument goes to captured4 and the MutableState to
     * captured3; case 0 passes captured3 and captured4 to EffectLambda as two MutableStates in
     * that order.
     */
    public ScreenContentLambda(Object captured0, Object captured1, Object captured2, MutableState state, byte type) {
        this.kind = type;
        this.captured1 = captured0;
        this.captured2 = captured1;
        this.captured4 = captured2;
        this.captured3 = state;
    }

    /**
     * Values 0 to 4 have their own cases; every other value falls to the default branch, which
     * returns a Modifier instead of Unit.
     */
    public final byte kind;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;

    @Override
    public final Object invoke(Object arg, Object composerArg, Object flagsArg) {
        byte kind = this.kind;
        Object captured1 = this.captured1;
        Object captured2 = this.captured2;
        Object captured3 = this.captured3;
        Object captured4 = this.captured4;
        switch (kind) {
            case 0: {
                ContentScope innerScaffoldPadding = (ContentScope) arg;
                Composer matrixSession = (Composer) composerArg;
                int context = (Integer) flagsArg;
                // Dereferences the scope so that a null argument throws NullPointerException
                // before any composition work is done.
                innerScaffoldPadding.getClass();
                // When neither bit 2 nor bit 4 is set, the composer is asked whether the scope
                // changed, and 4 (changed) or 2 (unchanged) is added. Example: flags 0 with an
                // unchanged scope become 2.
                if ((context & 6) == 0) {
                    context |= matrixSession.changed(innerScaffoldPadding) ? 4 : 2;
                }

                // shouldExecute receives bit 0 and whether flags & 19 differs from 18. Example:
                // flags 2 give 2, not 18, so the second argument is true; flags 18 give false, and
                // if the composer skips, the else branch calls skipToGroupEnd.
                if (matrixSession.shouldExecute(context & 1, (context & 19) != 18)) {
                    Modifier paddedModifier = PaddingKt.padding(PointerDefaults.EMPTY, innerScaffoldPadding);
                    Modifier matrixSessionx = paddedModifier.then(PaddingUtil.FULL_SIZE);
                    // The single | runs both changedInstance calls on every pass, so the composer
                    // sees the same sequence of comparisons on each recomposition; || would drop
                    // the second comparison whenever the first is true.
                    boolean sessionChanged = matrixSession.changedInstance((MatrixSession) captured1) | matrixSession.changedInstance((Context) captured2);
                    Object effect = matrixSession.rememberedValue();
                    // The effect is rebuilt only for a new session or Context instance, or when
                    // nothing has been stored yet; captured3 and captured4 are not compared, so a
                    // different MutableState alone keeps the old lambda.
                    if (sessionChanged || effect == EmptyMarker.EMPTY) {
                        effect = (Function1) (new EffectLambda((MutableState) captured3, (MatrixSession) captured1, (MutableState) captured4, (Context) captured2, (byte) 2));
                        matrixSession.updateRememberedValue(effect);
                    }

                    SecurityIconCache.render(
                        matrixSessionx,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        null,
                        (Function1) effect,
                        matrixSession,
                        0,
                        510);
                } else {
                    // Skipping leaves the previously emitted content and its remembered slots in
                    // place.
                    matrixSession.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                SlotRenderer matrixSession2 = (SlotRenderer) arg;
                Composer interfaceMenu = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                Object cachedValue = interfaceMenu.rememberedValue();
                Object emptyMarker = EmptyMarker.EMPTY;
                // The first slot holds a LambdaCache built from the renderer and a StateReader
                // over captured3. Only the empty marker triggers creation, so the cache is built
                // once and not rebuilt if captured3 changes later.
                if (cachedValue == emptyMarker) {
                    StateReader factory = new StateReader((MutableState) captured3, (byte) 11);
                    cachedValue = new LambdaCache(matrixSession2, factory);
                    interfaceMenu.updateRememberedValue(cachedValue);
                }

                LambdaCache daosWithCodegen = (LambdaCache) cachedValue;
                Object generator = interfaceMenu.rememberedValue();
                // The second slot holds a ComposedLambda around a container that shares the same
                // cache with a fresh ScopeState; it is also created only once.
                if (generator == emptyMarker) {
                    ViewModelHolder container = new ViewModelHolder();
                    container.cache = daosWithCodegen;
                    container.scope = new ScopeState();
                    generator = new ComposedLambda(container);
                    interfaceMenu.updateRememberedValue(generator);
                }

                ComposedLambda compilers = (ComposedLambda) generator;
                // Both outcomes of the item check open replace groups with distinct keys, the
                // empty else included, so a switch between null and non-null replaces the group's
                // slots instead of reading slots laid down by the other branch.
                if (captured1 /* item */ != null) {
                    interfaceMenu.startReplaceGroup(1743490539);
                    interfaceMenu.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    ViewState viewState;
                    // Under Robolectric the fingerprint equals "robolectric", so a plain
                    // remembered RobolectricViewState is used instead of reading the View from the
                    // composition locals.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        interfaceMenu.startReplaceGroup(1345548711);
                        Object provider = interfaceMenu.rememberedValue();
                        if (provider == emptyMarker) {
                            provider = new RobolectricViewState();
                            interfaceMenu.updateRememberedValue(provider);
                        }

                        viewState = (RobolectricViewState) provider;
                        interfaceMenu.endGroup(false);
                    } else {
                        interfaceMenu.startReplaceGroup(1345729441);
                        View view = (View) interfaceMenu.consume(AndroidLocals.VIEW);
                        // The current View is the key: a different View makes the code re-read or
                        // create the tagged state, while the same View reuses the remembered
                        // state.
                        boolean viewChanged = interfaceMenu.changed(view);
                        Object rememberedState = interfaceMenu.rememberedValue();
                        if (viewChanged || rememberedState == emptyMarker) {
                            // The state is cached on the view itself so it is shared across compositions
                            Object tag = view.getTag(2131034168);
                            ViewState taggedState;
                            // A tag of any other type counts as absent and is overwritten by a new
                            // ViewHolderState.
                            if (tag instanceof ViewState) {
                                taggedState = (ViewState) tag;
                            } else {
                                taggedState = null;
                            }
                            if (taggedState == null) {
                                taggedState = new ViewHolderState(view);
                                view.setTag(2131034168, taggedState);
                            }

                            rememberedState = taggedState;
                            interfaceMenu.updateRememberedValue(rememberedState);
                        }

                        viewState = (ViewState) rememberedState;
                        interfaceMenu.endGroup(false);
                    }

                    // This endGroup closes the group that wraps the view-state choice; the outer
                    // item group stays open until after the effect runs.
                    Object providerUtilities = viewState;
                    interfaceMenu.endGroup(false);
                    // The same four objects serve as the effect's keys in runEffect and are the
                    // values the effect lambda captures, so keys and captured values stay in step.
                    Object[] delegate = new Object[]{captured1 /* item */, daosWithCodegen, compilers, providerUtilities};
                    // The item is compared with changed and the other three with changedInstance;
                    // the single | makes all four comparisons run on every pass.
                    boolean runner = interfaceMenu.changed(captured1 /* item */)
                        | interfaceMenu.changedInstance(daosWithCodegen)
                        | interfaceMenu.changedInstance(compilers)
                        | interfaceMenu.changedInstance(providerUtilities);
                    Object effect = interfaceMenu.rememberedValue();
                    if (runner || effect == emptyMarker) {
                        effect = (Function1) (new EffectLambda(
                            (ItemState) captured1
                            /* item */,
                            daosWithCodegen,
                            compilers,
                            providerUtilities,
                            (byte) 4
                        ));
                        interfaceMenu.updateRememberedValue(effect);
                    }

                    // The effect lambda is rebuilt before this call, so a changed key also brings
                    // in a lambda that holds the new values.
                    FlowUtils.runEffect(delegate, (Function1) effect, interfaceMenu);
                    interfaceMenu.endGroup(false);
                } else {
                    interfaceMenu.startReplaceGroup(1744076749);
                    interfaceMenu.endGroup(false);
                }

                // With a non-null item, an ItemModifier for it is chained after the caller's
                // modifier from captured2; with a null item, the modifier is passed on unchanged.
                if (captured1 /* item */ != null) {
                    Modifier modifierList = ((Modifier) captured2).then(new ItemModifier((ItemState) captured1 /* item */));
                    if (modifierList != null) {
                        captured2 = modifierList;
                    }
                }

                // The content lambda is rebuilt when the cache or the ScreenHolder compares
                // unequal; the ComposedLambda given to host stays the same object after its first
                // creation.
                boolean scopeChanged = interfaceMenu.changed(daosWithCodegen) | interfaceMenu.changed((ScreenHolder) captured4);
                Object content = interfaceMenu.rememberedValue();
                if (scopeChanged || content == emptyMarker) {
                    content = new ScopeLambda(daosWithCodegen, (ScreenHolder) captured4, (byte) 15);
                    interfaceMenu.updateRememberedValue(content);
                }

                MatrixUtils.host(compilers, (Modifier) captured2, (Function2) content, interfaceMenu, 8);
                return Unit.INSTANCE;
            }
            case 2: {
                ScreenHost matrixSession3 = (ScreenHost) arg;
                Composer metadataAccessor = (Composer) composerArg;
                int callSiteMetadata = (Integer) flagsArg;
                PaddingStyle rowArrangement = PaddingKt.START;
                // Null-checks the host scope; the update state itself is taken from captured1.
                matrixSession3.getClass();
                // This branch uses mask 17 and target 16 and never computes the scope's own change
                // bits: flags 16 give a false second argument, which lets the composer skip.
                if (metadataAccessor.shouldExecute(callSiteMetadata & 1, (callSiteMetadata & 17) != 16)) {
                    ScreenState state = (ScreenState) captured1;
                    // The column gets 16 units of padding on every side; the value built next from
                    // RoundedShape and the column alignment is installed as the node's measure
                    // policy.
                    Modifier modifiedModifier = PaddingKt.paddingAll(PointerDefaults.EMPTY, 16.0F);
                    Density density = new Density((byte) 1);
                    Shape shape = ShapeFactory.create(new RoundedShape(8.0F, density), ContinuationInterceptorKey.COLUMN_ALIGNMENT, metadataAccessor, 6);
                    // The hash, the local map and the materialized modifier are read before the
                    // node is started, then written to it in the order: measure policy, local map,
                    // hash, reconcile, modifier.
                    int keyHash = Long.hashCode(metadataAccessor.compoundKeyHash);
                    CompositionRef localMap = metadataAccessor.currentLocalMap();
                    Modifier materialized = ComposedModifierKt.materialize(metadataAccessor, modifiedModifier);
                    Defaults.defaultColors.getClass();
                    // Opens the column node, which createNode builds only while inserting and
                    // which is otherwise reused. It stays open through every state branch and the
                    // bottom button until the final endGroup(true).
                    metadataAccessor.startReusableNode();
                    boolean inserting = metadataAccessor.inserting;
                    DefaultLocalProvider nodeFactory = LayoutNode.CONSTRUCTOR;
                    if (inserting) {
                        metadataAccessor.createNode(nodeFactory);
                    } else {
                        metadataAccessor.useNode();
                    }

                    ComposerUpdater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, metadataAccessor, shape);
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_LOCAL_MAP, metadataAccessor, localMap);
                    Integer hashValue = keyHash;
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_COMPOSITE_HASH, metadataAccessor, hashValue);
                    ComposerUpdater.reconcile(metadataAccessor);
                    ComposerUpdater.set(ContinuationInterceptorKey.SET_MODIFIER, metadataAccessor, materialized);
                    // States are tested in this order: loading, checking, error, downloading,
                    // ready. Each has its own keyed replace group, so a change of state replaces
                    // that part of the slot table.
                    if (MatrixUtils.areEqual(state, LoadingState.INSTANCE)) {
                        metadataAccessor.startReplaceGroup(-744246964);
                        ActionButton.text(
                            "Haven't checked yet.",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            metadataAccessor,
                            6,
                            0,
                            262142
                        );
                        metadataAccessor.endGroup(false);
                    } else if (MatrixUtils.areEqual(state, CheckingState.INSTANCE)) {
                        metadataAccessor.startReplaceGroup(-744244520);
                        // The spinner row repeats the column's node steps; endGroup(true) closes
                        // the row node, and the endGroup(false) after it closes the checking
                        // group.
                        RowMeasurePolicy keys = ComposeCacheHelper.rememberPair(rowArrangement, ContinuationInterceptorKey.ROW_ALIGNMENT, metadataAccessor, 48);
                        int rowHash = Long.hashCode(metadataAccessor.compoundKeyHash);
                        CompositionRef rowLocalMap = metadataAccessor.currentLocalMap();
                        Modifier rowModifier = ComposedModifierKt.materialize(metadataAccessor, PointerDefaults.EMPTY);
                        metadataAccessor.startReusableNode();
                        if (metadataAccessor.inserting) {
                            metadataAccessor.createNode(nodeFactory);
                        } else {
                            metadataAccessor.useNode();
                        }

                        ComposerUpdater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, metadataAccessor, keys);
                        ComposerUpdater.set(ContinuationInterceptorKey.SET_LOCAL_MAP, metadataAccessor, rowLocalMap);
                        PathBuilder.setHash(rowHash, metadataAccessor, ContinuationInterceptorKey.SET_COMPOSITE_HASH, metadataAccessor);
                        ComposerUpdater.set(ContinuationInterceptorKey.SET_MODIFIER, metadataAccessor, rowModifier);
                        ProgressIndicator.circular(PaddingUtil.size(PointerDefaults.EMPTY, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, metadataAccessor, 390, 58);
                        ResultKt.spacer(metadataAccessor, PaddingUtil.width(12.0F));
                        ActionButton.text(
                            "Checking GitHub and Gitea…",
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            metadataAccessor,
                            6,
                            0,
                            262142
                        );
                        metadataAccessor.endGroup(true);
                        metadataAccessor.endGroup(false);
                    } else if (state instanceof ErrorState) {
                        metadataAccessor.startReplaceGroup(-744234932);
                        ActionButton.text(
                            ((ErrorState) state).message,
                            null,
                            ((MemberState) metadataAccessor.consume(MemberKey.KEY)).errorColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            metadataAccessor,
                            0,
                            0,
                            262138
                        );
                        metadataAccessor.endGroup(false);
                    } else {
                        boolean downloading = state instanceof DownloadState;
                        // Shared empty suffix, used when an optional total or size is missing.
                        String emptySuffix = "";
                        if (downloading) {
                            metadataAccessor.startReplaceGroup(-1596325169);
                            DownloadState download = (DownloadState) state;
                            ActionButton.text(
                                PathBuilder.concat("Downloading Poppy ", download.release.version, "…"),
                                null,
                                0L,
                                0L,
                                null,
                                TextColors.EMPHASIS,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                metadataAccessor,
                                1572864,
                                0,
                                262078
                            );
                            Long totalBytes = download.totalBytes;
                            // A known positive total gives a determinate bar; a null or zero total
                            // falls back to the indeterminate bar. The progress lambda is rebuilt
                            // for each new state instance or changed total.
                            if (totalBytes != null && totalBytes > 0L) {
                                metadataAccessor.startReplaceGroup(-744225064);
                                boolean progressChanged = metadataAccessor.changedInstance(state) | metadataAccessor.changed(totalBytes);
                                Object progress = metadataAccessor.rememberedValue();
                                if (progressChanged || progress == EmptyMarker.EMPTY) {
                                    progress = new ActionLambda(state, totalBytes, (byte) 13);
                                    metadataAccessor.updateRememberedValue(progress);
                                }

                                ProgressIndicator.linear(
                                    (Action2) progress,
                                    PaddingUtil.FULL_WIDTH,
                                    0L,
                                    0L,
                                    0,
                                    0.0F,
                                    null,
                                    metadataAccessor,
                                    48);
                                metadataAccessor.endGroup(false);
                            } else {
                                metadataAccessor.startReplaceGroup(-744220960);
                                ProgressIndicator.indeterminateLinear(PaddingUtil.FULL_WIDTH, 0L, 0L, 0, 0.0F, metadataAccessor, 6);
                                metadataAccessor.endGroup(false);
                            }

                            // Byte counts become whole megabytes through integer division by
                            // 1048576 (1024 × 1024), which truncates. Example: 5,767,168 of
                            // 20,971,520 gives "5 MB of 20 MB"; with a null total the text is just
                            // "5 MB".
                            ActionButton.text(
                                download.downloadedBytes / 1048576L + " MB"
                                    + (totalBytes != null ? " of " + totalBytes.longValue() / 1048576L + " MB" : emptySuffix),
                                null,
                                0L,
                                0L,
                                null,
                                null,
                                null,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                ((Typography) metadataAccessor.consume(LocalTypography.KEY)).small,
                                metadataAccessor,
                                0,
                                0,
                                131070
                            );
                            metadataAccessor.endGroup(false);
                        } else {
                            // Only loading, checking, error, downloading and ready have content;
                            // any other state opens and closes an empty group, calls
                            // Density.unreachable() and returns null instead of Unit.
                            if (!(state instanceof ReadyState)) {
                                metadataAccessor.startReplaceGroup(-744245676);
                                metadataAccessor.endGroup(false);
                                Density.unreachable();
                                return null;
                            }

                            metadataAccessor.startReplaceGroup(-1595702627);
                            ReleaseInfo release = ((ReadyState) state).release;
                            boolean updateAvailable = release.updateAvailable;
                            String notes = release.notes;
                            String version = release.version;
                            // With an update available, the card shows an icon row, a source line,
                            // optional notes and a button row; otherwise a single row names the
                            // current version.
                            if (updateAvailable) {
                                metadataAccessor.startReplaceGroup(-1595634241);
                                RowMeasurePolicy getter = ComposeCacheHelper.rememberPair(rowArrangement, ContinuationInterceptorKey.ROW_ALIGNMENT, metadataAccessor, 48);
                                int generated = Long.hashCode(metadataAccessor.compoundKeyHash);
                                CompositionRef result = metadataAccessor.currentLocalMap();
                                Modifier modifier = ComposedModifierKt.materialize(metadataAccessor, PointerDefaults.EMPTY);
                                metadataAccessor.startReusableNode();
                                if (metadataAccessor.inserting) {
                                    metadataAccessor.createNode(nodeFactory);
                                } else {
                                    metadataAccessor.useNode();
                                }

                                ComposerUpdater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, metadataAccessor, getter);
                                ComposerUpdater.set(ContinuationInterceptorKey.SET_LOCAL_MAP, metadataAccessor, result);
                                PathBuilder.setHash(generated, metadataAccessor, ContinuationInterceptorKey.SET_COMPOSITE_HASH, metadataAccessor);
                                ComposerUpdater.set(ContinuationInterceptorKey.SET_MODIFIER, metadataAccessor, modifier);
                                IconButton.icon(
                                    MathUtils.updateIcon(), null, null, ((MemberState) metadataAccessor.consume(MemberKey.KEY)).primaryColor, metadataAccessor, 48, 4
                                );
                                ResultKt.spacer(metadataAccessor, PaddingUtil.width(8.0F));
                                ActionButton.text("Poppy " + version + " is available", null, 0L, 0L, null, TextColors.EMPHASIS, null, 0L, null, 0L, 0, false, 0, 0, null, metadataAccessor, 1572864, 0, 262078);
                                metadataAccessor.endGroup(true);
                                // release.source must be non-null because equals is called on it,
                                // and only the exact lowercase "github" gets the first label. The
                                // size suffix needs a non-null sizeBytes: 12,582,912 bytes give "
                                // · 12 MB".
                                String sourceName = release.source.equals("github") ? "GitHub" : "Gitea";
                                Number sizeBytes = release.sizeBytes;
                                String sourceLine = PathBuilder.concat("From ", sourceName,
                                    sizeBytes != null ? " · " + sizeBytes.longValue() / 1048576L + " MB" : emptySuffix);
                                ActionButton.text(sourceLine, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                                    ((Typography) metadataAccessor.consume(LocalTypography.KEY)).small, metadataAccessor, 0, 0, 131070);
                                // Blank notes still open a keyed empty group; the endGroup shared
                                // by both outcomes closes whichever group was opened.
                                if (!StringsKt.isBlank(notes)) {
                                    metadataAccessor.startReplaceGroup(-1594977351);
                                    // Notes are cut to their first 1200 characters and shown in a
                                    // box whose height is capped at 220 and which scrolls with a
                                    // remembered scroll state.
                                    String shortNotes = StringsKt.take(1200, notes);
                                    TextStyle notesStyle = ((Typography) metadataAccessor.consume(LocalTypography.KEY)).small;
                                    Modifier limitedHeight = PaddingUtil.heightIn(PointerDefaults.EMPTY, 0.0F, 220.0F, 1);
                                    Modifier man = FlowUtils.scroll(limitedHeight, FlowUtils.rememberScrollState(metadataAccessor));
                                    ActionButton.text(shortNotes, man, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, notesStyle, metadataAccessor, 0, 0, 131068);
                                } else {
                                    metadataAccessor.startReplaceGroup(-1594830318);
                                }

                                metadataAccessor.endGroup(false);
                                Density buttonDensity = new Density((byte) 1);
                                RowMeasurePolicy strs = ComposeCacheHelper.rememberPair(new RoundedShape(8.0F, buttonDensity), ContinuationInterceptorKey.BUTTON_ROW_ALIGNMENT, metadataAccessor, 6);
                                int buttonRowHash = Long.hashCode(metadataAccessor.compoundKeyHash);
                                CompositionRef buttonRowLocalMap = metadataAccessor.currentLocalMap();
                                Modifier buttonRowModifier = ComposedModifierKt.materialize(metadataAccessor, PointerDefaults.EMPTY);
                                metadataAccessor.startReusableNode();
                                if (metadataAccessor.inserting) {
                                    metadataAccessor.createNode(nodeFactory);
                                } else {
                                    metadataAccessor.useNode();
                                }

                                ComposerUpdater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, metadataAccessor, strs);
                                ComposerUpdater.set(ContinuationInterceptorKey.SET_LOCAL_MAP, metadataAccessor, buttonRowLocalMap);
                                PathBuilder.setHash(buttonRowHash, metadataAccessor, ContinuationInterceptorKey.SET_COMPOSITE_HASH, metadataAccessor);
                                ComposerUpdater.set(ContinuationInterceptorKey.SET_MODIFIER, metadataAccessor, buttonRowModifier);
                                // The install action is rebuilt when the install callback compares
                                // unequal or the release is a different instance.
                                boolean installChanged = metadataAccessor.changed(captured4) | metadataAccessor.changedInstance(release);
                                Object onInstall = metadataAccessor.rememberedValue();
                                if (installChanged || onInstall == EmptyMarker.EMPTY) {
                                    onInstall = new ActionLambda(captured4, release, (byte) 15);
                                    metadataAccessor.updateRememberedValue(onInstall);
                                }

                                ChannelFactory.button((Action2) onInstall,
                                    null,
                                    false,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    ButtonDefaults.BUTTON_CONTENT,
                                    metadataAccessor,
                                    805306368,
                                    510
                                );
                                // The outlined notes button appears only for a non-blank release
                                // URL; its action captures the Context along with the release.
                                if (!StringsKt.isBlank(release.releaseUrl)) {
                                    metadataAccessor.startReplaceGroup(356470383);
                                    boolean notesChanged = metadataAccessor.changedInstance((Context) captured2) | metadataAccessor.changedInstance(release);
                                    Object onOpenNotes = metadataAccessor.rememberedValue();
                                    if (notesChanged || onOpenNotes == EmptyMarker.EMPTY) {
                                        onOpenNotes = new ActionLambda(captured2, release, (byte) 16);
                                        metadataAccessor.updateRememberedValue(onOpenNotes);
                                    }

                                    ChannelFactory.outlinedButton((Action2) onOpenNotes,
                                        null,
                                        false,
                                        null,
                                        null,
                                        null,
                                        null,
                                        ButtonDefaults.OUTLINED_BUTTON_CONTENT,
                                        metadataAccessor,
                                        805306368,
                                        510
                                    );
                                    metadataAccessor.endGroup(false);
                                } else {
                                    metadataAccessor.startReplaceGroup(-1834124930);
                                    metadataAccessor.endGroup(false);
                                }

                                // Closes the button row node first, then the update-available
                                // group.
                                metadataAccessor.endGroup(true);
                                metadataAccessor.endGroup(false);
                            } else {
                                metadataAccessor.startReplaceGroup(-1594337604);
                                RowMeasurePolicy pr = ComposeCacheHelper.rememberPair(rowArrangement, ContinuationInterceptorKey.ROW_ALIGNMENT, metadataAccessor, 48);
                                int latestRowHash = Long.hashCode(metadataAccessor.compoundKeyHash);
                                CompositionRef latestRowLocalMap = metadataAccessor.currentLocalMap();
                                Modifier latestRowModifier = ComposedModifierKt.materialize(metadataAccessor, PointerDefaults.EMPTY);
                                metadataAccessor.startReusableNode();
                                if (metadataAccessor.inserting) {
                                    metadataAccessor.createNode(nodeFactory);
                                } else {
                                    metadataAccessor.useNode();
                                }

                                ComposerUpdater.set(ContinuationInterceptorKey.SET_MEASURE_POLICY, metadataAccessor, pr);
                                ComposerUpdater.set(ContinuationInterceptorKey.SET_LOCAL_MAP, metadataAccessor, latestRowLocalMap);
                                PathBuilder.setHash(latestRowHash, metadataAccessor, ContinuationInterceptorKey.SET_COMPOSITE_HASH, metadataAccessor);
                                ComposerUpdater.set(ContinuationInterceptorKey.SET_MODIFIER, metadataAccessor, latestRowModifier);
                                IconButton.icon(ClientCalls.checkIcon(),
                                    null,
                                    null,
                                    ((MemberState) metadataAccessor.consume(MemberKey.KEY)).primaryColor,
                                    metadataAccessor,
                                    48,
                                    4
                                );
                                ResultKt.spacer(metadataAccessor, PaddingUtil.width(8.0F));
                                ActionButton.text(
                                    "You're on the latest version (" + version + ").",
                                    null, 0L, 0L,
                                    null, null, null,
                                    0L,
                                    null,
                                    0L,
                                    0, false, 0, 0, null, metadataAccessor, 0, 0, 262142);
                                metadataAccessor.endGroup(true);
                                metadataAccessor.endGroup(false);
                            }

                            metadataAccessor.endGroup(false);
                        }
                    }

                    // The text button wired to captured3 is left out while checking or
                    // downloading, so it appears only in the loading, error and ready states.
                    if (!(state instanceof CheckingState) && !(state instanceof DownloadState)) {
                        metadataAccessor.startReplaceGroup(-744151485);
                        ChannelFactory.textButton((Action2) captured3, null, false, null, null, null, ButtonDefaults.TEXT_BUTTON_CONTENT, metadataAccessor, 805306368, 510);
                    } else {
                        metadataAccessor.startReplaceGroup(-1593810542);
                    }

                    metadataAccessor.endGroup(false);
                    // Closes the column node opened before the state branches.
                    metadataAccessor.endGroup(true);
                } else {
                    metadataAccessor.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                ContextMenuColors innerScaffoldPadding2 = (ContextMenuColors) arg;
                Composer interfaceMenu2 = (Composer) composerArg;
                int materialSymbols = (Integer) flagsArg;
                // The same change-bit step as kind 0: 4 is added if the scope changed, 2 if not,
                // but only when neither bit is already set.
                if ((materialSymbols & 6) == 0) {
                    materialSymbols |= interfaceMenu2.changed(innerScaffoldPadding2) ? 4 : 2;
                }

                // 0x13 is 19, so this is the same test as kind 0: flags 18 give a false second
                // argument.
                if (interfaceMenu2.shouldExecute(materialSymbols & 1, (materialSymbols & 0x13) != 18)) {
                    // The label comes from invoking content with the composer and 0; a blank
                    // result goes to Diagnostics.fail before anything is rendered.
                    String anObject = (String) ((Function2) captured1).invoke(interfaceMenu2, 0);
                    boolean discreteValueValidator = StringsKt.isBlank(anObject);
                    if (discreteValueValidator) {
                        Diagnostics.fail("Label must not be blank");
                    }

                    ((LabelHolder) captured2).getClass();
                    // The flags are shifted left 9 and masked with 7168, which moves bits 1 to 3
                    // into bits 10 to 12 of the value passed on. Example: flags 4 give 2048, and
                    // flags 6 give 3072.
                    MatrixUtils.labelField.render(
                        anObject,
                        Boolean.TRUE, innerScaffoldPadding2, (SuspendFunction3) captured3, (Action2) captured4, interfaceMenu2, materialSymbols << 9 & 7168);
                } else {
                    interfaceMenu2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                ItemScope itemList = (ItemScope) arg;
                Composer simpleRenderScope = (Composer) composerArg;
                int currentLineAlignment = (Integer) flagsArg;
                itemList.getClass();
                // 0x11 is 17, so flags 16 give a false second argument, as in kind 2.
                if (simpleRenderScope.shouldExecute(currentLineAlignment & 1, (currentLineAlignment & 0x11) != 16)) {
                    // The list is read from captured4 and the selection from captured3 on every
                    // pass that executes.
                    MutableDraftState listState = (MutableDraftState) captured4;
                    List items = (List) listState.getValue();
                    MutableDraftState selectionState = (MutableState) captured3;
                    IdentifierHolder selected = (IdentifierHolder) selectionState.getValue();
                    // The lookup lambda is rebuilt only for a new session instance; the click
                    // lambda is rebuilt only when the task compares unequal.
                    boolean sessionChanged = simpleRenderScope.changedInstance((MatrixSession) captured1);
                    Object plugin = simpleRenderScope.rememberedValue();
                    if (sessionChanged || plugin == EmptyMarker.EMPTY) {
                        MatrixSession finder = (MatrixSession) captured1;
                        plugin = (Function1) (new GroupLookup(finder, (byte) 13));
                        simpleRenderScope.updateRememberedValue(plugin);
                    }

                    Function1 lookup = (Function1) plugin;
                    boolean taskChanged = simpleRenderScope.changed((ChangeLogTask) captured2);
                    Object collection = simpleRenderScope.rememberedValue();
                    if (taskChanged || collection == EmptyMarker.EMPTY) {
                        collection = new ClickLambda((ChangeLogTask) captured2, (byte) 1);
                        simpleRenderScope.updateRememberedValue(collection);
                    }

                    TypeCoercer.showList(items, selected, lookup, (Function1) collection, simpleRenderScope, 0);
                } else {
                    simpleRenderScope.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                // Here arg is the incoming Modifier and the captured values are the brush, view
                // delegate, size holder and text holder; the branch returns a Modifier, not Unit.
                SolidBrush brush = (SolidBrush) captured1;
                ViewDelegate viewDelegate = (ViewDelegate) captured2;
                SizeHolder sizeHolder = (SizeHolder) captured3;
                TbHolder textBuffer = (TbHolder) captured4;
                Modifier modifier2 = (Modifier) arg;
                Composer pluginRef = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                Modifier result = PointerDefaults.EMPTY;
                pluginRef.startReplaceGroup(-84507373);
                // The SyncState is keyed on this boolean local, so flipping the flag replaces it
                // and with it every lambda below that captures it.
                boolean serviceRef = (Boolean) pluginRef.consume(ThemeLocals.LOCAL_FLAG);
                boolean flagChanged = pluginRef.changedBoolean(serviceRef);
                Object cachedState = pluginRef.rememberedValue();
                if (flagChanged || cachedState == EmptyMarker.EMPTY) {
                    cachedState = new SyncState(serviceRef);
                    pluginRef.updateRememberedValue(cachedState);
                }

                SyncState method = (SyncState) cachedState;
                int notSixteen = brush.value == 16L ? 0 : 1;
                // The handler is attached only when connectivity reports connected, the delegate
                // is active, the range is collapsed and the brush value is not 16. Otherwise the
                // result stays PointerDefaults.EMPTY rather than the incoming modifier.
                if (((Connectivity) (ConnectionState) pluginRef.consume(ThemeLocals.CONNECTIVITY)).isConnected()
                    && viewDelegate.isActive()
                    && (Size.isCollapsed(sizeHolder.range) && notSixteen != 0)) {
                    pluginRef.startReplaceGroup(-707487962);
                    SearchResultsHolder text = sizeHolder.text;
                    long range = sizeHolder.range;
                    Size size = new Size(range);
                    // The job is keyed on the SyncState instance and launched with the text and
                    // the range wrapped in a Size as its effect keys.
                    boolean stateChanged = pluginRef.changedInstance(method);
                    Object job = pluginRef.rememberedValue();
                    if (stateChanged || job == EmptyMarker.EMPTY) {
                        job = new SyncStateJob(method, null, (byte) 14);
                        pluginRef.updateRememberedValue(job);
                    }

                    FlowUtils.launchEffect(text, size, (Function2) job, pluginRef);
                    // The handler is rebuilt when any of its five captured values changes; the
                    // single | keeps all five comparisons running on every pass.
                    boolean handlerChanged = pluginRef.changedInstance(method) | pluginRef.changedInstance(textBuffer)
                        | pluginRef.changed(sizeHolder)
                        | pluginRef.changedInstance(viewDelegate)
                        | pluginRef.changed(brush);
                    Object handler = pluginRef.rememberedValue();
                    if (handlerChanged || handler == EmptyMarker.EMPTY) {
                        handler = new TaggedFunction(
                            method,
                            textBuffer,
                            sizeHolder,
                            viewDelegate,
                            brush,
                            (byte) 6);
                        pluginRef.updateRememberedValue(handler);
                    }

                    result = PaddingKt.attach(modifier2, (Function1) handler);
                    pluginRef.endGroup(false);
                } else {
                    pluginRef.startReplaceGroup(-705473241);
                    pluginRef.endGroup(false);
                }

                // Closes the branch's outer replace group after the inner group chosen by the
                // condition.
                pluginRef.endGroup(false);
                return result;
            }
        }
    }
}
