/*
 * Applies a batch of thread list updates, in order, to the items target, converting each
 * ThreadListItem with ChatIcons.D before it is stored. It runs as a suspend lambda whose body has
 * no suspension point, so invoke builds a copy through create and runs the body at once.
 * Index-based updates tolerate bad input. Set and Remove ignore indexes outside the list, and
 * Insert clamps a too-large index to the end. Pops on an empty list do nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.gallarel.rustcomponents.sdk.ThreadListItem;
import org.gallarel.rustcomponents.sdk.ThreadListUpdate;

public final class ThreadListUpdateApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionTarget $items;
    public final List $updates;

    /**
     * Every instance that create makes shares these two captured values, so all copies edit the
     * same items target.
     */
    public ThreadListUpdateApplier(List updates, ActionTarget items, Continuation completion) {
        super(2, completion);
        this.$updates = updates;
        this.$items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThreadListUpdateApplier(this.$updates, this.$items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for this call and runs it at once. The caller always gets Unit.INSTANCE
        // back, whatever invokeSuspend returns.
        ThreadListUpdateApplier applier = (ThreadListUpdateApplier) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        applier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume throws here, before any update is applied.
        ResultKt.throwOnFailure(result);
        Iterator iterator = this.$updates.iterator();
        while (iterator.hasNext()) {
            ThreadListUpdate threadListUpdate = (ThreadListUpdate) iterator.next();
            // Append converts all values first, then adds them in one addAll call at the end of
            // the list.
            if (threadListUpdate instanceof ThreadListUpdate.Append) {
                Iterable values = ((ThreadListUpdate.Append) threadListUpdate).getValues();
                Collection arrayList = new ArrayList(ListCopyKt.collectionSize(values));
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    arrayList.add(ChatIcons.D((ThreadListItem) valueIterator.next()));
                }
                this.$items.addAll(arrayList);
            } else if (threadListUpdate instanceof ThreadListUpdate.Clear) {
                this.$items.clear();
            } else if (threadListUpdate instanceof ThreadListUpdate.PushFront) {
                // PushFront inserts at index 0, moving each existing item one place back.
                this.$items.add(0, ChatIcons.D(((ThreadListUpdate.PushFront) threadListUpdate).getValue()));
            } else if (threadListUpdate instanceof ThreadListUpdate.PushBack) {
                this.$items.add(ChatIcons.D(((ThreadListUpdate.PushBack) threadListUpdate).getValue()));
            } else if (threadListUpdate instanceof ThreadListUpdate.PopFront) {
                // Pops on an empty list are skipped, so they never remove from a list with nothing
                // in it.
                if (!this.$items.isEmpty()) {
                    this.$items.remove(0);
                }
            } else if (threadListUpdate instanceof ThreadListUpdate.PopBack) {
                if (!this.$items.isEmpty()) {
                    ActionTarget items = this.$items;
                    items.remove(items.size() - 1);
                }
            } else if (threadListUpdate instanceof ThreadListUpdate.Insert) {
                ThreadListUpdate.Insert insert = (ThreadListUpdate.Insert) threadListUpdate;
                // Insert clamps the index to the current size. With 3 items, index 7 becomes 3, so
                // the value is appended at the end.
                int min = Math.min(insert.getIndex_pVg5ArA(), this.$items.size());
                ActionTarget items = this.$items;
                ThreadListItem value = insert.getValue();
                items.add(min, ChatIcons.D(value));
            } else if (threadListUpdate instanceof ThreadListUpdate.Set) {
                int size = this.$items.size();
                ThreadListUpdate.Set set = (ThreadListUpdate.Set) threadListUpdate;
                int index_pVg5ArA = set.getIndex_pVg5ArA();
                // Set replaces a value only when 0 <= index < size. Any other index leaves the
                // list unchanged, so with 3 items, index 3 is ignored.
                if (index_pVg5ArA >= 0 && index_pVg5ArA < size) {
                    this.$items.set(set.getIndex_pVg5ArA(), ChatIcons.D(set.getValue()));
                }
            } else if (threadListUpdate instanceof ThreadListUpdate.Remove) {
                int size = this.$items.size();
                ThreadListUpdate.Remove remove = (ThreadListUpdate.Remove) threadListUpdate;
                int index_pVg5ArA = remove.getIndex_pVg5ArA();
                // Remove uses the same bounds test as Set, so an index outside the list removes
                // nothing.
                if (index_pVg5ArA >= 0 && index_pVg5ArA < size) {
                    this.$items.remove(remove.getIndex_pVg5ArA());
                }
            } else if (threadListUpdate instanceof ThreadListUpdate.Truncate) {
                // Truncate drops items from the end until the size is at most the given length.
                // With 5 items and length 2, three removals run, and a length at or above the size
                // removes nothing.
                while (this.$items.size() > ((ThreadListUpdate.Truncate) threadListUpdate).getLength_pVg5ArA()) {
                    ActionTarget items = this.$items;
                    items.remove(items.size() - 1);
                }
            } else if (threadListUpdate instanceof ThreadListUpdate.Reset) {
                // Reset clears the list first and then adds the converted values, so the list ends
                // up holding exactly the new values.
                this.$items.clear();
                Iterable values = ((ThreadListUpdate.Reset) threadListUpdate).getValues();
                Collection arrayList = new ArrayList(ListCopyKt.collectionSize(values));
                Iterator valueIterator = values.iterator();
                while (valueIterator.hasNext()) {
                    arrayList.add(ChatIcons.D((ThreadListItem) valueIterator.next()));
                }
                this.$items.addAll(arrayList);
            } else {
                // Any other update type calls CoroutineIntrinsics.m() and returns null, and the
                // updates after it in the batch are not applied.
                CoroutineIntrinsics.m();
                return null;
            }
        }
        // Unit is returned once every update in the batch has been applied.
        return Unit.INSTANCE;
    }
}
