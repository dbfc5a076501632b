/*
 * Two-argument function whose behavior is picked by a kind byte fixed at construction; the
 * payload's type must match that kind. The kinds bind a chat content holder, order two layout
 * items by reading position, and render theme names and other composable text. Others wake a
 * waiter when watched keys change, queue change sets for later notification, search text for
 * characters, build swipe anchors and compute alignment offsets. Each branch casts p1 and p2 to
 * the types it needs, so callers must pass matching arguments.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCaseFunction implements Function2 {
    /**
     * Branch selector for invoke: 0 to 10 have their own cases, and any other value uses the
     * alignment default.
     */
    public final byte kind;
    public final Object payload;

    /**
     * Always selects kind 9, which renders the given block; flags is not used.
     */
    public MultiCaseFunction(ContentBlock payload, int flags) {
        this.kind = 9;
        this.payload = payload;
    }

    public MultiCaseFunction(Object payload, byte kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer $composer;

        switch (this.kind) {
            case 0: {
                ContentState container = (ContentState) this.payload;
                ContentStateHolder holder = (ContentStateHolder) p1;
                Context context = (Context) p2;
                // Without a room entry, both the target and the delayed action passed to bind are
                // null.
                RoomEntry entry = container.getRoomEntry();
                SearchResultsHolder target = entry != null ? (SearchResultsHolder) entry.operation : null;
                DelayedAction action = null;
                if (entry != null) {
                    action = (DelayedAction) entry.changed;
                }
                ChatHelper.bind(holder, context, false, target, action, container.options, new ContentRunnable(container, context, (byte) 10));
                return Unit.INSTANCE;
            }
            case 1: {
                RoomActionLambda obj = (RoomActionLambda) this.payload;
                LayoutInfo va1 = (LayoutInfo) p1;
                LayoutInfo va2 = (LayoutInfo) p2;
                // Either coordinate may be null; that item is then treated as a zero rectangle at
                // the origin.
                RoomActionLambda malim = va1.getCoordinates();
                RoomActionLambda malie = va2.getCoordinates();
                // Start (top-left) and end (bottom-right) corners of both items, packed as float offsets
                long secondStart = 0L;
                long firstEnd;
                long firstStart;
                if (malim != null) {
                    // The position is packed as two floats, x in the high 32 bits and y in the low
                    // 32 bits. getSize packs the integer width high and the height low. The end
                    // corner is start plus size, repacked the same way.
                    firstStart = obj.localPositionOf(malim, 0L);
                    float x = Float.intBitsToFloat((int) (firstStart >> 32)) + (int) (malim.getSize() >> 32);
                    float y = Float.intBitsToFloat((int) (firstStart & 0xffffffffL)) + (int) (malim.getSize() & 0xffffffffL);
                    firstEnd = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                } else {
                    firstEnd = 0L;
                    firstStart = 0L;
                }
                long secondEnd;
                if (malie != null) {
                    secondStart = obj.localPositionOf(malie, 0L);
                    float x = Float.intBitsToFloat((int) (secondStart >> 32)) + (int) (malie.getSize() >> 32);
                    float y = Float.intBitsToFloat((int) (secondStart & 0xffffffffL)) + (int) (malie.getSize() & 0xffffffffL);
                    long xBits = Float.floatToRawIntBits(x);
                    secondEnd = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
                } else {
                    secondEnd = 0L;
                }
                float firstEndY = Float.intBitsToFloat((int) (firstEnd & 0xffffffffL));
                float firstStartY = Float.intBitsToFloat((int) (firstStart & 0xffffffffL));
                float firstHeight = firstEndY - firstStartY;
                float firstEndX = Float.intBitsToFloat((int) (firstEnd >> 32));
                float firstStartX = Float.intBitsToFloat((int) (firstStart >> 32));
                float firstWidth = firstEndX - firstStartX;
                float secondEndY = Float.intBitsToFloat((int) (secondEnd & 0xffffffffL));
                float secondStartY = Float.intBitsToFloat((int) (secondStart & 0xffffffffL));
                float secondHeight = secondEndY - secondStartY;
                float secondEndX = Float.intBitsToFloat((int) (secondEnd >> 32));
                float secondStartX = Float.intBitsToFloat((int) (secondStart >> 32));
                float secondWidth = secondEndX - secondStartX;
                float maxStartY = Math.max(firstStartY, secondStartY);
                // The overlap on each axis is clamped at 0 when the items do not meet.
                float verticalOverlap = Math.max(0.0F, Math.min(firstEndY, secondEndY) - maxStartY);
                float maxStartX = Math.max(firstStartX, secondStartX);
                float horizontalOverlap = Math.max(0.0F, Math.min(firstEndX, secondEndX) - maxStartX);
                // Items on the same row are ordered by x, all others by y
                if ((verticalOverlap >= firstHeight * 0.5F || verticalOverlap >= secondHeight * 0.5F)
                        && horizontalOverlap < firstWidth * 0.5F && horizontalOverlap < secondWidth * 0.5F) {
                    // Items on one row need vertical overlap of at least half of either height and
                    // horizontal overlap under half of both widths. Example: first at (0,0) and
                    // second at (150,5), both 100 by 20, overlap 15 vertically and 0 horizontally,
                    // so x decides and the result is -1.
                    return Float.valueOf(firstStartX).compareTo(secondStartX);
                }
                // Otherwise the top edges decide; equal tops compare as 0.
                return Float.valueOf(firstStartY).compareTo(secondStartY);
            }
            case 2: {
                ThemeMode mode = (ThemeMode) this.payload;
                $composer = (Composer) p1;
                int flags = (Integer) p2;
                // Emits the text unless the composer reports that this group may be skipped, in
                // which case the whole group is skipped.
                if ($composer.shouldRun(flags & 1, (flags & 3) != 2)) {
                    String name = mode.name();
                    Locale locale = Locale.ROOT;
                    // Lower-cases the enum name with the root locale and capitalizes its first
                    // character, so a name such as DARK would show as Dark. SYSTEM gets a fixed
                    // phrase instead.
                    String label = name.toLowerCase(locale);
                    if (label.length() > 0) {
                        String first = String.valueOf(label.charAt(0));
                        String upper = first.toUpperCase(locale);
                        label = upper + label.substring(1);
                    }
                    TextComponent.text(mode == ThemeMode.SYSTEM ? "Follow system" : label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, $composer, 0, 0, 262142);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                HolderSet holder = (HolderSet) this.payload;
                Set changed = (Set) p1;
                Waiter waiter = null;
                // The lookup runs under the holder's lock, but the waiter is resumed only after
                // the lock is released.
                synchronized (holder.lock) {
                    TableState table = holder.keys;
                    // Without a key table, only the single key is checked against the changed set.
                    if (table == null) {
                        if (CollectionsKt.contains((Iterable) changed, holder.key)) {
                            waiter = holder.waiter;
                        }
                    } else {
                        Object[] elements = table.elements;
                        long[] metadata = table.metadata;
                        int last = metadata.length - 2;
                        if (last >= 0) {
                            int j = 0;
                            // Scan the occupied slots of the hash table, eight per metadata word
                            outer:
                            while (true) {
                                long status = metadata[j];
                                // Skips metadata words whose bytes show no occupied slot. Within a
                                // word, a byte below 128 marks an occupied slot, and that slot's
                                // element is checked.
                                if ((~status << 7 & status & 0x8080808080808080L) != -9187201950435737472L) {
                                    // Eight slots per word except in the final word. For j below
                                    // last, j - last is negative and the expression gives 8. At j
                                    // equal to last, it is 0 and the expression gives 7.
                                    int count = 8 - (~(j - last) >>> 31);
                                    for (int k = 0; k < count; k++) {
                                        if ((0xffL & status) < 128L && changed.contains(elements[(j << 3) + k])) {
                                            waiter = holder.waiter;
                                            break outer;
                                        }
                                        status >>= 8;
                                    }
                                    // A count of 7 means the final word was just scanned, so the
                                    // loop ends.
                                    if (count != 8) {
                                        break;
                                    }
                                }
                                if (j == last) {
                                    break;
                                }
                                j++;
                            }
                        }
                    }
                }
                // The scan stops at the first match, so the waiter is resumed at most once per
                // call.
                if (waiter != null) {
                    waiter.resume(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ElementsHolder elements = (ElementsHolder) this.payload;
                Set entry = (Set) p1;
                AtomicReference pending = elements.pending;
                retry:
                while (true) {
                    // Builds the new pending value from the current one. Null becomes the incoming
                    // set, a single set becomes a two-set list, and a list gets the set appended.
                    // Any other value is reported as unexpected.
                    Object obj = pending.get();
                    Collection entries;
                    if (obj == null) {
                        entries = (Collection) entry;
                    } else if (obj instanceof Set) {
                        entries = ListUtils.listOf(new Set[]{(Set) obj, entry});
                    } else {
                        if (!(obj instanceof List)) {
                            StringUtil.fail("Unexpected notification");
                            Logger2.unreachable();
                            return null;
                        }
                        entries = CollectionsKt.plus((Collection) obj, ListUtils.singletonList(entry));
                    }
                    // If another thread replaced the value, the merge is redone from a fresh read.
                    // If the value is unchanged, the swap is retried.
                    while (!pending.compareAndSet(obj, entries)) {
                        if (pending.get() != obj) {
                            continue retry;
                        }
                    }
                    // A NotifyAction is handed to the scheduler only when drainChanges returns
                    // true.
                    if (elements.drainChanges()) {
                        elements.scheduler.invoke(new NotifyAction(elements, (byte) 16));
                    }
                    return Unit.INSTANCE;
                }
            }
            case 5: {
                char[] value = (char[]) this.payload;
                CharSequence string = (CharSequence) p1;
                int prop2 = (Integer) p2;
                string.getClass();
                // Searches case-sensitively from index p2. A match at index 1 yields the pair (1,
                // 1), holding the index and 1; no match yields null.
                int index = StringsKt.indexOfAny(string, value, prop2, false);
                Object result = null;
                if (index >= 0) {
                    result = new RoomEntry(Integer.valueOf(index), Integer.valueOf(1));
                }
                return result;
            }
            case 6: {
                SwipeHolder swipe = (SwipeHolder) this.payload;
                PositionInfo size = (PositionInfo) p1;
                ViewModelHolder vm = new ViewModelHolder((byte) 10);
                // The anchor distance is the width stored in the high 32 bits of the size.
                float value = (int) (size.value >> 32);
                // Three anchors: 0 for Settled, +width for StartToEnd and -width for EndToStart.
                // With width 300 they are 0, 300 and -300.
                vm.add(0.0f, Settled.Settled);
                vm.add(value, Settled.StartToEnd);
                vm.add(-value, Settled.EndToStart);
                ArrayList list = (ArrayList) vm.keys;
                float[] values = (float[]) vm.positions;
                int i = list.size();
                // Only the first i positions are used, matching the key count, so the array is
                // copied down to that length after a bounds check.
                ObjectsKt.checkIndex(i, values.length);
                Positions positions = new Positions(list, Arrays.copyOfRange(values, 0, i));
                // The result pairs the anchors with the swipe's current settled value.
                Settled current = (Settled) ((StateHolder) swipe.state.currentValue).getValue();
                return new RoomEntry(positions, current);
            }
            case 7: {
                TextClassification classification = (TextClassification) this.payload;
                $composer = (Composer) p1;
                Integer p25 = (Integer) p2;
                p25.intValue();
                int i = 950061013;
                // Reads the label inside a replaceable group with a fixed key. The Integer
                // argument is unboxed but not otherwise used.
                $composer.startReplaceableGroup(i);
                String text = String.valueOf(classification.getLabel());
                $composer.endReplaceableGroup(false);
                return text;
            }
            case 8: {
                RemoteAction action = (RemoteAction) this.payload;
                $composer = (Composer) p1;
                Integer p3 = (Integer) p2;
                p3.intValue();
                $composer.startReplaceableGroup(-1376593684);
                // Same pattern as kind 7, returning the action's title as text.
                String contentDescription = action.getTitle().toString();
                $composer.endReplaceableGroup(false);
                return contentDescription;
            }
            case 9: {
                ContentBlock block = (ContentBlock) this.payload;
                $composer = (Composer) p1;
                Integer p15 = (Integer) p2;
                p15.intValue();
                // Renders the block with resource id 1 in the current composition.
                block.render(ResourceIds.of(1), $composer);
                return Unit.INSTANCE;
            }
            case 10: {
                PositionCalculator position = (PositionCalculator) this.payload;
                PositionInfo container = (PositionInfo) p1;
                LayoutDirection direction = (LayoutDirection) p2;
                // Aligns vertically within the container height taken from the low 32 bits. The
                // result is masked to its low 32 bits, so the packed x part is 0.
                long offset = position.alignVertically(0, (int) (container.value & 0xffffffffL)) & 0xffffffffL;
                return new OffsetValue(offset);
            }
            default: {
                OffsetCalculator calculator = (OffsetCalculator) this.payload;
                PositionInfo size = (PositionInfo) p1;
                LayoutDirection direction = (LayoutDirection) p2;
                long ret = 0L;
                // Aligns from a zero starting offset within the given size, taking layout
                // direction into account.
                ret = calculator.align(ret, size.value, direction);
                return new OffsetValue(ret);
            }
        }
    }
}
