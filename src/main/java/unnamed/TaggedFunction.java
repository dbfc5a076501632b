/*
 * One Function1 class serves as several unrelated callbacks: kind picks the branch in invoke,
 * which casts arg0 to arg4 back to the types it needs. Kinds 0 and 2 register or attach something
 * and return an ActionRunnable2. Kind 3 feeds the latest sample into two axis trackers and returns
 * whether there was one. Kind 6 draws a vertical cursor line, and the default branch loads a
 * thread list, subscribes to it and returns a canceller. The other kinds launch coroutines or copy
 * values into a Sink. The constructors decide which slot holds which value, so a constructor and
 * its case must change together.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.LayoutDirection;
import app.poppy.core.timeline.RoomTimeline;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.ThreadListItem;
import org.gallarel.rustcomponents.sdk.ThreadListService;

public final class TaggedFunction implements Function1 {
    /**
     * Kinds 0 to 6 each have a case. Every other value, including the 7 set by the thread-list
     * constructor, runs the default branch.
     */
    public final byte kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    /**
     * Builds kind 2. eventId goes into arg2 and item into arg3, the reverse of the parameter
     * order, which matches how case 2 reads them.
     */
    public TaggedFunction(TimelineView timelineView, Action2 actions, ItemModel item, String eventId, LayoutDirection layoutDirection) {
        this.kind = 2;
        this.arg0 = timelineView;
        this.arg1 = actions;
        this.arg3 = item;
        this.arg2 = eventId;
        this.arg4 = layoutDirection;
    }

    /**
     * Generic form for any kind; each value must sit in the slot its case casts, or invoke throws
     * ClassCastException.
     */
    public TaggedFunction(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, byte kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Builds kind 7 for the default branch. The first MutableState goes to arg4, read there as
     * isInitialized, and the second to arg3, read as isRefreshing.
     */
    public TaggedFunction(ActionTarget actionTarget, ThreadListService threadListService, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2) {
        this.kind = 7;
        this.arg0 = actionTarget;
        this.arg1 = threadListService;
        this.arg2 = coroutineScope;
        this.arg4 = mutableState;
        this.arg3 = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Registers a StateObserver wrapping contentFlow as the callback for the key in arg2.
            // Any result already waiting in parsedResults is then handed to it at once, and
            // removed before delivery so it cannot arrive twice. If the bundle also holds a
            // result, the observer gets a second delivery after the parsed one. destroy.current
            // becomes an ItemCallback for the same key, and the returned ActionRunnable2 wraps
            // destroy.
            case 0: {
                ResultHolder destroy = (ResultHolder) this.arg0;
                StateRegistry stateRegistry = (StateRegistry) this.arg1;
                String saveableStateProvider = (String) this.arg2;
                PaddingKt paddingKt = (PaddingKt) this.arg3;
                MutableState contentFlow = (MutableState) this.arg4;
                Owner destroyItemState = (Owner) obj;
                StateObserver item = new StateObserver(contentFlow, (byte) 0);
                Bundle bundle = stateRegistry.pendingResults;
                stateRegistry.registerKey(saveableStateProvider);
                stateRegistry.callbacks.put(saveableStateProvider, new StateEntry(item, paddingKt));
                LinkedHashMap linkedHashMap = stateRegistry.parsedResults;
                if (linkedHashMap.containsKey(saveableStateProvider)) {
                    Object pending = linkedHashMap.get(saveableStateProvider);
                    linkedHashMap.remove(saveableStateProvider);
                    item.deliver(pending);
                }
                // A result saved in the bundle before registration is delivered right away
                SavedItem save = (SavedItem) CloseableKt.C(saveableStateProvider, bundle);
                if (save != null) {
                    bundle.remove(saveableStateProvider);
                    int resultCode = save.resultCode;
                    Object data = save.data;
                    item.deliver(paddingKt.I(data, resultCode));
                }
                destroy.current = new ItemCallback(stateRegistry, saveableStateProvider, paddingKt, (byte) 1);
                return new ActionRunnable2(destroy, (byte) 0);
            }
            // Copies the four captured values into the Sink. primary, secondary and handle come
            // from holder.info, with handle read using Defaults.handleKey; when info is null, all
            // three become null.
            case 1: {
                Receiver receiver = (Receiver) this.arg0;
                Holder holder = (Holder) this.arg1;
                Target target = (Target) this.arg2;
                Controller key = (Controller) this.arg3;
                Function1 setup = (Function1) this.arg4;
                Sink sink = (Sink) obj;
                Info value = holder.info;
                sink.receiver = receiver;
                sink.target = target;
                sink.controller = key;
                sink.setup = setup;
                sink.primary = value != null ? value.primary : null;
                sink.secondary = value != null ? value.secondary : null;
                sink.handle = value != null ? (Handle) AutoCloseableKt.x(value, Defaults.handleKey) : null;
                return Unit.INSTANCE;
            }
            // The view is attached to its host with its own layoutParams before update pushes in
            // actions, item, eventId and layout direction; the returned ActionRunnable2 of kind 2
            // holds the view.
            case 2: {
                TimelineView renderTimelineItem = (TimelineView) this.arg0;
                Action2 actions = (Action2) this.arg1;
                ItemModel item2 = (ItemModel) this.arg3;
                String eventId = (String) this.arg2;
                LayoutDirection timelineAuthority = (LayoutDirection) this.arg4;
                Owner effectScope = (Owner) obj;
                renderTimelineItem.host.addView(renderTimelineItem, renderTimelineItem.layoutParams);
                renderTimelineItem.update(actions, item2, eventId, timelineAuthority);
                return new ActionRunnable2(renderTimelineItem, (byte) 2);
            }
            // With no sample in sampler.events, nothing changes and false is returned. Otherwise
            // the sample's time and coordinates go to the two Axis trackers, and the sample is
            // added into timelineHolder's running total. position.value gets that total's position
            // converted by playerController, flag records whether it differs non-negligibly from
            // the incoming f, and true is returned.
            case 3: {
                Sampler sampler = (Sampler) this.arg0;
                TimelineHolder timelineHolder = (TimelineHolder) this.arg1;
                Position position = (Position) this.arg2;
                PlayerController playerController = (PlayerController) this.arg3;
                Flag flag = (Flag) this.arg4;
                float f = (Float) obj;
                Sample latest = Sampler.lastSample(sampler.events);
                if (latest != null) {
                    RequestRegistry requestRegistry = sampler.trackers;
                    long time = latest.time;
                    long packed = latest.position;
                    // The packed position holds x in the high and y in the low 32 bits
                    float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
                    // Example: packed 0x3F800000_40000000 gives x = 1.0f from the high word and y
                    // = 2.0f from the low word.
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (packed & 4294967295L));
                    ((Axis) requestRegistry.first).add(time, intBitsToFloat);
                    ((Axis) requestRegistry.second).add(time, intBitsToFloat2);
                    Sample sample = ((Sample) timelineHolder.value).plus(latest);
                    timelineHolder.value = sample;
                    flag.value = !SecurityIconCache.isNegligible((position.value = playerController.applyDirection(playerController.toFloat(sample.position))) - f);
                }
                return latest != null;
            }
            // Launches two independent coroutines in scope, MatrixActionCoroutine with the chosen
            // ReceiptDirection and a SyncStateJob on holder2. launch does not wait for either, so
            // their relative timing is not fixed.
            case 4: {
                CoroutineScope scope = (CoroutineScope) this.arg0;
                MatrixSession session = (MatrixSession) this.arg1;
                RoomId roomId = (RoomId) this.arg2;
                Context context = (Context) this.arg3;
                SyncHolder holder2 = (SyncHolder) this.arg4;
                ReceiptDirection action = (ReceiptDirection) obj;
                CoroutineBuilders.launch(scope, null, new MatrixActionCoroutine(session, roomId, action, context, null), 3);
                CoroutineBuilders.launch(scope, null, new SyncStateJob(holder2, null, (byte) 11), 3);
                return Unit.INSTANCE;
            }
            // Launches ScrollToEventHighlight for the event id passed in and returns without
            // waiting for it.
            case 5: {
                CoroutineScope coroutineScope = (CoroutineScope) this.arg0;
                RoomTimeline roomTimeline = (RoomTimeline) this.arg1;
                Context context2 = (Context) this.arg2;
                LazyListState lazyListState = (LazyListState) this.arg3;
                MutableState mutableState = (MutableState) this.arg4;
                String eventId2 = (String) obj;
                CoroutineBuilders.launch(coroutineScope, null, new ScrollToEventHighlight(roomTimeline, eventId2, context2, lazyListState, mutableState, null), 3);
                return Unit.INSTANCE;
            }
            case 6: {
                SyncState state = (SyncState) this.arg0;
                Layout paragraph = (Layout) this.arg1;
                Receiver parameters = (Receiver) this.arg2;
                Scaling textDecoration = (Scaling) this.arg3;
                SolidBrush shadow = (SolidBrush) this.arg4;
                DrawScope px = (DrawScope) obj;
                px.a();
                DrawContext context3 = px.e;
                float alpha = state.animation.getValue();
                // Nothing is computed or drawn while the animated alpha is exactly 0. Without a
                // layout snapshot, the cursor rect falls back to all zeros, giving a zero-height
                // line at the left clamp.
                if (alpha != 0.0f) {
                    long selection = parameters.selection;
                    int baseOffset = Metrics.DEFAULT;
                    int curOffset = paragraph.mapOffset((int) (selection >> 32));
                    LayoutSnapshot snapshot = textDecoration.layoutResult();
                    ItemValue cursorRect = snapshot != null ? snapshot.layout.getCursorRect(curOffset) : new ItemValue(0.0f, 0.0f, 0.0f, 0.0f);
                    // Thickness is px.y(2f) rounded down, but never below 1.
                    float thickness = (float) Math.floor((double) px.y(2.0f));
                    if (thickness < 1.0f) {
                        thickness = 1.0f;
                    }
                    float left = cursorRect.left;
                    float halfLine = thickness / 2.0f;
                    // The line's centre sits half a thickness right of the cursor's left edge. It
                    // is clamped into [half, width - half], where width is the high 32 bits of
                    // context3.d() read as a float. The upper clamp runs first, so a too-narrow
                    // width lets the lower bound win: width 2 and thickness 3 give 0.5, which then
                    // rises to 1.5.
                    float position2 = left + halfLine;
                    float boundsLeft = halfLine;
                    float maxPosition = Float.intBitsToFloat((int) (context3.d() >> 32)) - boundsLeft;
                    if (position2 > maxPosition) {
                        position2 = maxPosition;
                    }
                    if (position2 < boundsLeft) {
                        position2 = boundsLeft;
                    }
                    // Snap the line to the pixel grid: odd widths sit on half pixels
                    if (((int) thickness) % 2 == 1) {
                        // Traced: with thickness 3, a left of 10.2 gives 11.7, which floors to 11
                        // and shifts to 11.5. With thickness 2 it gives 11.2, which rounds to
                        // 11.0.
                        position2 = (float) Math.floor((double) position2) + 0.5f;
                    } else {
                        position2 = (float) Math.rint((double) position2);
                    }
                    float top = cursorRect.top;
                    // x goes in the high 32 bits. The 0xFFFFFFFF mask stops a negative float's
                    // sign-extended bits from overwriting x. end packs (x, bottom) the same way,
                    // so the segment is vertical.
                    long start = (((long) Float.floatToRawIntBits(position2)) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    float bottom = cursorRect.bottom;
                    long end = (((long) Float.floatToRawIntBits(position2)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L);
                    Painter canvas = context3.e.c;
                    PaintHolder paintHolder = context3.h;
                    // Created once with style 1 and cached in context3.h, so later draws reuse it.
                    if (paintHolder == null) {
                        paintHolder = ListUtils.newPaint();
                        paintHolder.setStyle(1);
                        context3.h = paintHolder;
                    }
                    Paint nativePaint = paintHolder.paint;
                    shadow.applyTo(alpha, context3.d(), paintHolder);
                    // After the brush is applied, each setting is written only when it differs
                    // from the wanted value. The wanted values are no color filter, blend mode 3,
                    // the computed stroke width, miter 4, cap and join 0, and filter quality 1
                    // when bitmap filtering is off.
                    if (!Intrinsics.areEqual(paintHolder.colorFilter, null)) {
                        paintHolder.setColorFilter(null);
                    }
                    if (paintHolder.blendMode != 3) {
                        paintHolder.setBlendMode(3);
                    }
                    if (nativePaint.getStrokeWidth() != thickness) {
                        paintHolder.setStrokeWidth(thickness);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (paintHolder.getStrokeCap() != 0) {
                        paintHolder.setStrokeCap(0);
                    }
                    if (paintHolder.getStrokeJoin() != 0) {
                        paintHolder.setStrokeJoin(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paintHolder.setFilterQuality(1);
                    }
                    canvas.m(start, end, paintHolder);
                }
                return Unit.INSTANCE;
            }
            // Replaces chipCast's contents with the service's current items, converted by
            // ChatIcons.fromThreadListItem. Listeners for item and pagination updates are attached
            // only after that, then a SuspendTask on the service and isInitialized is launched.
            // The returned TaskHandleCanceller holds both subscription handles.
            default: {
                ActionTarget chipCast = (ActionTarget) this.arg0;
                ThreadListService service = (ThreadListService) this.arg1;
                CoroutineScope setup2 = (CoroutineScope) this.arg2;
                MutableState isInitialized = (MutableState) this.arg4;
                MutableState isRefreshing = (MutableState) this.arg3;
                ArrayList subscriptions = new ArrayList<>();
                chipCast.clear();
                Iterable items = service.items();
                ArrayList threads = new ArrayList<>(ListCopyKt.collectionSize(items));
                for (ThreadListItem item : (Iterable<ThreadListItem>) items) {
                    threads.add(ChatIcons.fromThreadListItem(item));
                }
                chipCast.addAll(threads);
                subscriptions.add(service.subscribeToItemsUpdates(new ItemsListener(setup2, chipCast)));
                subscriptions.add(service.subscribeToPaginationStateUpdates(new PaginationStateObserver(isInitialized, isRefreshing)));
                CoroutineBuilders.launch(setup2, null, new SuspendTask(service, isInitialized, null, (byte) 28), 3);
                return new TaskHandleCanceller(subscriptions, (byte) 2);
            }
        }
    }
}
