/*
 * Two-argument function whose $id$ picks one of many unrelated operations: composable bodies that
 * render a label, a resource or nothing; setters that apply a modifier, measure policy or owner to
 * a layout node; fold steps over coroutine context elements; intrinsic size queries; and savers
 * that turn state objects into lists, maps or single values. Each branch casts its arguments to
 * the types it expects, so a mismatched id and argument pair throws ClassCastException. The owner
 * branch updates density, layout direction and view configuration, then walks the modifier chain
 * to invalidate nodes that carry the 0x8000 kind bit.
 */
package unnamed;

import java.util.Map;

public final class TaggedFunction2 implements Function2 {

    /**
     * Ids 0–28 have their own branches; any other id uses the default widget saver.
     */
    public final byte $id$;

    public TaggedFunction2(byte b) {
        this.$id$ = b;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.$id$;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composers composers = (Composers) arg1;
                int intValue = (Integer) arg2;
                // The flag's low bit, and whether its low two bits differ from 2, decide whether
                // the body runs. For example, 3 gives (1, true) and 2 gives (0, false). When the
                // body does not run, pending invalidations are processed instead.
                if (composers.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ActionButton.show("Check automatically", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composers, 6, 0, 262142);
                } else {
                    composers.processInvalidations();
                }
                return unit;
            case 1:
                Composers composers2 = (Composers) arg1;
                int intValue2 = (Integer) arg2;
                if (composers2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ActionButton.show("Look for a new version when Poppy opens (at most twice a day)", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composers2, 6, 0, 262142);
                } else {
                    composers2.processInvalidations();
                }
                return unit;
            case 2:
                Composers composers3 = (Composers) arg1;
                int intValue3 = (Integer) arg2;
                // Id 2 runs the same check but draws nothing when the body executes.
                if (!composers3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    composers3.processInvalidations();
                }
                return unit;
            case 3:
                ComposeUiNode composeUiNode = (ComposeUiNode) arg1;
                Modifier modifier = (Modifier) arg2;
                ((LayoutNode) composeUiNode).setModifier(modifier);
                return unit;
            case 4:
                ComposeUiNode composeUiNode2 = (ComposeUiNode) arg1;
                NodeOwner nodeOwner = (NodeOwner) arg2;
                LayoutNode layoutNode2 = (LayoutNode) composeUiNode2;
                // The owner is attached first so that the reads below can resolve density, layout
                // direction and view configuration from it.
                layoutNode2.owner = nodeOwner;
                NodeChain nodeChain2 = layoutNode2.nodeChain;
                LocalKey localDensity = CompositionLocals.LocalDensity;
                OwnerScope ownerScope = (OwnerScope) nodeOwner;
                ownerScope.getClass();
                layoutNode2.setDensity((Density) NodeUtils.read(ownerScope, localDensity));
                LocalKey localLayoutDirection = CompositionLocals.LocalLayoutDirection;
                OwnerScope ownerScope2 = (OwnerScope) nodeOwner;
                LayoutDirection layoutDirection = (LayoutDirection) NodeUtils.read(ownerScope2, localLayoutDirection);
                // Only a change of direction triggers remeasuring. The parent is asked to
                // remeasure, or the root view is invalidated when there is no parent, and then
                // every modifier node in the chain is notified.
                if (layoutNode2.layoutDirection != layoutDirection) {
                    layoutNode2.layoutDirection = layoutDirection;
                    layoutNode2.markMeasureDirty();
                    LayoutNode parent = layoutNode2.getParent();
                    if (parent != null) {
                        parent.requestRemeasure();
                    } else {
                        OwnerView ownerView = layoutNode2.owner2;
                        if (ownerView != null) {
                            ((AndroidComposeView) ownerView).invalidate();
                        }
                    }
                    layoutNode2.markNodeDirty();
                    for (ModifierNode modifierNode = (ModifierNode) nodeChain2.head; modifierNode != null; modifierNode = modifierNode.child) {
                        modifierNode.onNodeChanged();
                    }
                }
                layoutNode2.setViewConfiguration((ViewConfiguration) NodeUtils.read(ownerScope2, CompositionLocals.LocalViewConfiguration));
                // Visit every node whose kind set includes 0x8000, descending into delegates.
                ModifierNode modifierNode5 = (ModifierNode) nodeChain2.head;
                // aggregateChildKindSet shows whether any node from here to the end of the chain
                // has the bit, so a zero at the head skips the walk entirely.
                if ((modifierNode5.aggregateChildKindSet & 0x8000) != 0) {
                    for (; modifierNode5 != null; modifierNode5 = modifierNode5.child) {
                        if ((modifierNode5.kindSet & 0x8000) != 0) {
                            ModifierNode modifierNode6 = modifierNode5;
                            MutableVector mutableVector2 = null;
                            // modifierNode6 is the node being visited and mutableVector2 is a
                            // stack, created only when a delegating node has more than one
                            // matching delegate.
                            while (modifierNode6 != null) {
                                if (modifierNode6 instanceof LocalConsumerNode) {
                                    ModifierNode modifierNode7 = ((ModifierNode) (LocalConsumerNode) modifierNode6).node;
                                    // Attached consumers are invalidated immediately; detached
                                    // ones only have their updated flag set.
                                    if (modifierNode7.attached) {
                                        NodeInvalidation.autoInvalidateUpdatedNode(modifierNode7);
                                    } else {
                                        modifierNode7.updated = true;
                                    }
                                } else if ((modifierNode6.kindSet & 0x8000) != 0 && modifierNode6 instanceof DelegatingNode) {
                                    ModifierNode modifierNode8 = ((DelegatingNode) modifierNode6).delegate;
                                    int i4 = 0;
                                    for (; modifierNode8 != null; modifierNode8 = modifierNode8.child) {
                                        if ((modifierNode8.kindSet & 0x8000) != 0) {
                                            // The first matching delegate becomes the next node to
                                            // visit directly. From the second match on, the held
                                            // node and each further match are pushed onto the
                                            // stack; for example, three matches push all three.
                                            if (++i4 == 1) {
                                                modifierNode6 = modifierNode8;
                                            } else {
                                                if (mutableVector2 == null) {
                                                    mutableVector2 = new MutableVector(new ModifierNode[16]);
                                                }
                                                if (modifierNode6 != null) {
                                                    mutableVector2.add(modifierNode6);
                                                    modifierNode6 = null;
                                                }
                                                mutableVector2.add(modifierNode8);
                                            }
                                        }
                                    }
                                    // Exactly one match continues the loop with that delegate and
                                    // never touches the stack.
                                    if (i4 == 1) {
                                        continue;
                                    }
                                }
                                // Otherwise the next node comes off the stack, and the inner loop
                                // ends once pop yields null.
                                modifierNode6 = NodeUtils.pop(mutableVector2);
                            }
                        }
                        // Stops early once no later node in the chain carries the bit.
                        if ((modifierNode5.aggregateChildKindSet & 0x8000) == 0) {
                            return unit;
                        }
                    }
                }
                return unit;
            case 5:
                ComposeUiNode composeUiNode3 = (ComposeUiNode) arg1;
                MeasurePolicy measurePolicy = (MeasurePolicy) arg2;
                ((LayoutNode) composeUiNode3).setMeasurePolicy(measurePolicy);
                return unit;
            case 6:
                ComposeUiNode composeUiNode4 = (ComposeUiNode) arg1;
                ((Integer) arg2).getClass();
                ((LayoutNode) composeUiNode4).getClass();
                // Id 6 only casts its arguments, which throw via getClass on null, and changes
                // nothing.
                return unit;
            case 7:
                CoroutineContext coroutineContext = (CoroutineContext) arg1;
                ContextElement element = (ContextElement) arg2;
                CoroutineContext coroutineContext2 = element;
                coroutineContext.getClass();
                coroutineContext2.getClass();
                // Fold step that adds element to the accumulated context after removing any
                // element with the same key; an empty remainder yields the element alone.
                CoroutineContext remaining = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (remaining != emptyCoroutineContext) {
                    ContinuationInterceptorImpl continuationInterceptorKey = ContinuationInterceptorImpl.Key;
                    InterceptorElement interceptorElement = (InterceptorElement) remaining.get(continuationInterceptorKey);
                    // When an interceptor is present it is taken out and made the first argument
                    // of the outer CombinedContext. For example, accumulated [A, I] plus B gives
                    // CombinedContext(I, CombinedContext(B, A)).
                    if (interceptorElement == null) {
                        coroutineContext2 = new CombinedContext(element, remaining);
                    } else {
                        CoroutineContext rest = remaining.minusKey(continuationInterceptorKey);
                        if (rest == emptyCoroutineContext) {
                            coroutineContext2 = new CombinedContext(interceptorElement, coroutineContext2);
                        } else {
                            coroutineContext2 = new CombinedContext(interceptorElement, new CombinedContext(element, rest));
                        }
                    }
                }
                return coroutineContext2;
            case 8:
                return ((CoroutineContext) arg1).plus((ContextElement) arg2);
            case 9:
                return ((CoroutineContext) arg1).plus((ContextElement) arg2);
            case 10:
                boolean booleanValue = (Boolean) arg1;
                ContextElement element2 = (ContextElement) arg2;
                // Returns the accumulated boolean unchanged and ignores the element.
                return booleanValue;
            case 11:
                return MatrixUtils.areEqual(arg1, arg2);
            case 12:
                SaveScope saveScope = (SaveScope) arg1;
                Integer[] integers = new Integer[2];
                ListScrollState listScrollState = (ListScrollState) arg2;
                // Saves the list state as [first visible index, scroll offset], for example [4,
                // 120].
                integers[0] = listScrollState.getFirstVisibleItemIndex();
                integers[1] = listScrollState.getFirstVisibleItemScrollOffset();
                return ListUtils.mutableListOf(integers);
            case 13:
                SaveScope saveScope2 = (SaveScope) arg1;
                Map performSave = ((StateRegistry) arg2).performSave();
                // An empty result becomes null, so nothing is saved for this registry.
                if (performSave.isEmpty()) {
                    performSave = null;
                }
                return performSave;
            case 14:
                Composers composers4 = (Composers) arg1;
                ((Integer) arg2).getClass();
                // Ids 14, 15 and 20 use the flag int only for the null check and render with
                // resource id 1.
                AddIconCache.addIcon(ResourceIds.idOf(1), composers4);
                return unit;
            case 15:
                Composers composers5 = (Composers) arg1;
                ((Integer) arg2).getClass();
                SectionComposables.render(ResourceIds.idOf(1), composers5);
                return unit;
            case 16:
                // Ids 16–19 each pass the given size to one intrinsic measurement of the
                // measurable.
                return ((IntrinsicMeasurable) arg1).minIntrinsicWidth((Integer) arg2);
            case 17:
                return ((IntrinsicMeasurable) arg1).maxIntrinsicHeight((Integer) arg2);
            case 18:
                return ((IntrinsicMeasurable) arg1).minIntrinsicHeight((Integer) arg2);
            case 19:
                return ((IntrinsicMeasurable) arg1).maxIntrinsicWidth((Integer) arg2);
            case 20:
                Composers composers6 = (Composers) arg1;
                ((Integer) arg2).getClass();
                TimelineComposables.showNewBadge(ResourceIds.idOf(1), composers6);
                return unit;
            case 21:
                int intValue12 = (Integer) arg1;
                ContextElement element3 = (ContextElement) arg2;
                // Counting fold step: starting from 0 over three elements, it returns 3.
                return intValue12 + 1;
            case 22:
                SaveScope saveScope3 = (SaveScope) arg1;
                SavedStateHolder savedStateHolder = (SavedStateHolder) arg2;
                Map savedMap = savedStateHolder.map;
                ScatterHashMap scatterHashMap = savedStateHolder.scatter;
                Object[] objArr = scatterHashMap.keys;
                Object[] objArr2 = scatterHashMap.values;
                long[] jArr = scatterHashMap.metadata;
                // length2 is the index of the last metadata group to read.
                int length2 = jArr.length - 2;
                // Walk the occupied slots recorded in the metadata groups.
                if (length2 >= 0) {
                    int i5 = 0;
                    while (true) {
                        long j = jArr[i5];
                        // A group is skipped as a whole when this mask test shows it holds no
                        // occupied slot.
                        if ((~j << 7 & j & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before the last one scan 8 slots. The last group, where i5
                            // equals length2, scans 7, and reaching it ends the walk.
                            int i6 = 8 - (~(i5 - length2) >>> 31);
                            for (int i7 = 0; i7 < i6; i7++) {
                                // A low byte below 128 marks an occupied slot whose index is group
                                // * 8 + position; for example, group 1 at position 3 is slot 11.
                                // Shifting by 8 moves on to the next byte.
                                if ((0xffL & j) < 128L) {
                                    int i8 = (i5 << 3) + i7;
                                    Object obj = objArr[i8];
                                    // Each registry entry is saved again: an empty map removes the
                                    // key so stale data is dropped, and any other map overwrites
                                    // it.
                                    Map map = ((RegistryEntry) objArr2[i8]).getMap();
                                    if (map.isEmpty()) {
                                        savedMap.remove(obj);
                                    } else {
                                        savedMap.put(obj, map);
                                    }
                                }
                                j >>= 8;
                            }
                            if (i6 != 8) {
                                break;
                            }
                        }
                        if (i5 == length2) {
                            break;
                        }
                        i5++;
                    }
                }
                // Returns null when nothing remains, matching the empty-to-null rule of id 13.
                return savedMap.isEmpty() ? null : savedMap;
            case 23:
                SaveScope saveScope4 = (SaveScope) arg1;
                // Id 23 saves the value as itself.
                return arg2;
            case 24:
                Object[] objects = new Object[2];
                SaveScope saveScope5 = (SaveScope) arg1;
                TextPair textPair = (TextPair) arg2;
                objects[0] = textPair.first;
                // The first element is stored as is, and the second goes through the string saver.
                objects[1] = Savers.save(textPair.second, Savers.stringSaver, saveScope5);
                return ListUtils.listOf(objects);
            case 25:
                SaveScope saveScope6 = (SaveScope) arg1;
                return ((Axis) arg2).value;
            case 26:
                SaveScope saveScope7 = (SaveScope) arg1;
                Float[] floats = new Float[2];
                FloatPair pair = (FloatPair) arg2;
                floats[0] = pair.first;
                floats[1] = pair.second;
                // Saves the float pair as the list [first, second].
                return ListUtils.listOf(floats);
            case 27:
                Object[] objects2 = new Object[2];
                SaveScope saveScope8 = (SaveScope) arg1;
                TextUnitPair textUnitPair = (TextUnitPair) arg2;
                long first = textUnitPair.first;
                TextUnit textUnit = new TextUnit(first);
                ValueSaver textUnitSaver = Savers.textUnitSaver;
                // Each text unit is wrapped and saved through the same text unit saver, giving a
                // two-element list.
                objects2[0] = Savers.save(textUnit, textUnitSaver, saveScope8);
                long second = textUnitPair.second;
                objects2[1] = Savers.save(new TextUnit(second), textUnitSaver, saveScope8);
                return ListUtils.listOf(objects2);
            case 28:
                SaveScope saveScope9 = (SaveScope) arg1;
                return ((TransformStrength) arg2).value;
            default:
                Object[] objects3 = new Object[2];
                SaveScope saveScope10 = (SaveScope) arg1;
                Widget widget = (Widget) arg2;
                objects3[0] = widget.intent;
                // The intent is stored directly, and the extras go through their own saver.
                objects3[1] = Savers.save(widget.extras, Savers.widgetExtrasSaver, saveScope10);
                return ListUtils.listOf(objects3);
        }
    }

    public TaggedFunction2(int i, byte b) {
        this.$id$ = b;
    }
}
