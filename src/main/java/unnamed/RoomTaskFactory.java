/*
 * One-argument callback whose behaviour is set by a kind byte fixed at construction. Seven Object
 * slots hold the captured values, and each constructor fills them in its own order so that invoke
 * can cast every slot to what its branch expects. Kinds 0, 4 and the default branch add items to a
 * bu0 passed as the argument. Kind 1 forwards to RoomScreens.launchRoomAction with the argument as
 * a String. Kind 2 returns a RoomEffectDisposable. Kind 3 hands a task to oa.E, subscribes to
 * pagination updates and returns a TaskHandleCanceller. Branches that return no object return
 * em2.a.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.gallarel.rustcomponents.sdk.Room;
import org.gallarel.rustcomponents.sdk.SearchService;
import org.gallarel.rustcomponents.sdk.TaskHandle;
import org.gallarel.rustcomponents.sdk.ThreadListService;

public final class RoomTaskFactory implements eg0 {
    public final byte kind;  // Type differentiator

    /**
     * Slot meanings change per kind: secondArg is a draft state in kind 0, a Room in kind 1, a
     * KeyRecorder in kind 2 and a SearchService in kind 3.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final Object seventhArg;

    /**
     * Builds kind 4, the branch that renders SearchResultItemContent; fifthArg receives the
     * SearchService used by its "more" item.
     */
    public RoomTaskFactory(ErrorChannel seventhArg, g81 firstArg, g81 thirdArg,
                           g81 fourthArg, m72 secondArg, Context sixthArg,
                           SearchService fifthArg) {
        this.kind = 4;
        this.secondArg = secondArg;
        this.seventhArg = seventhArg;
        this.sixthArg = sixthArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Builds kind 5, which has no case of its own and therefore runs the default thread-list
     * branch.
     */
    public RoomTaskFactory(ErrorChannel seventhArg, g81 firstArg, g81 fourthArg,
                           m72 secondArg, Context sixthArg, String thirdArg,
                           ThreadListService fifthArg) {
        this.kind = 5;
        this.secondArg = secondArg;
        this.seventhArg = seventhArg;
        this.thirdArg = thirdArg;
        this.sixthArg = sixthArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Builds kind 3; unlike the kind 4 and kind 5 constructors, its parameters map to the slots in
     * declaration order.
     */
    public RoomTaskFactory(hx firstArg, SearchService secondArg, m72 thirdArg, HashMap fourthArg,
                           MatrixSession fifthArg, g81 sixthArg, g81 seventhArg) {
        this.kind = 3;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    /**
     * General constructor. Kinds 0 and 2 can only be built here, because no other constructor sets
     * them, so callers must put each value in the slot that branch casts.
     */
    public RoomTaskFactory(Object secondArg, Object firstArg, Object fifthArg, Object thirdArg,
                           Object fourthArg, Object sixthArg, Object seventhArg, byte kind) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    /**
     * Builds kind 1; thirdArg holds the message and fourthArg the room id passed to
     * launchRoomAction.
     */
    public RoomTaskFactory(String thirdArg, Room secondArg, hx firstArg, MatrixSession fifthArg,
                           String fourthArg, Context sixthArg, g81 seventhArg) {
        this.kind = 1;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.seventhArg = seventhArg;
    }

    @Override
    public final Object invoke(Object extraParam) {
        byte type = this.kind;
        em2 result = em2.a;
        Object fourthArg = this.fourthArg;
        Object fifthArg = this.fifthArg;
        Object firstArg = this.firstArg;
        Object sixthArg = this.sixthArg;
        Object thirdArg = this.thirdArg;
        Object seventhArg = this.seventhArg;
        Object secondArg = this.secondArg;
        switch (type) {
            case 0: {
                f92 draft = (f92)secondArg;
                hx scope = (hx)firstArg;
                MatrixSession session = (MatrixSession)fifthArg;
                String iconUrl = (String)thirdArg;
                List blockUrlList = (List)fourthArg;
                Context context = (Context)sixthArg;
                ErrorChannel errorChannel = (ErrorChannel)seventhArg;

                // getClass on the argument throws if it is null, before any work is done; every
                // branch except kind 1 performs the same check.
                bu0 builder = (bu0) extraParam;
                builder.getClass();

                Iterable blocks =  (List)draft.getValue();
                ArrayList nonTransparentBlocks = new ArrayList();

                // Drops summaries whose f flag is set; with three summaries where one has f true,
                // two items are added.
                for (Object element : blocks) {
                    Object element2 = element;
                    RoomSummary block = (RoomSummary)element;
                    if (!block.f) {
                        nonTransparentBlocks.add(element2);
                    }
                }

                RoomFilter filter = new RoomFilter((byte)9);
                int size = nonTransparentBlocks.size();
                ItemKeyLambda itemProvider = new ItemKeyLambda(filter, nonTransparentBlocks, (byte)12);
                ContentTypeLambda routeMapper = new ContentTypeLambda(nonTransparentBlocks, (byte)1);
                BlockItemContent composablePlaceholder = new BlockItemContent(nonTransparentBlocks, scope, session, iconUrl, blockUrlList, context, errorChannel);

                // The count and all three lambdas are built from the same filtered list, so their
                // indexes agree.
                builder.c(size, itemProvider, routeMapper, new mr(802480018, true, composablePlaceholder));
                return result;
            }
            case 1: { // RoomScreens::launchRoomAction
                String message = (String)thirdArg;
                Room room = (Room)secondArg;
                hx scope = (hx)firstArg;
                MatrixSession viewModel = (MatrixSession)fifthArg;
                String roomId = (String)fourthArg;
                Context context = (Context)sixthArg;
                g81 actionEvent = (g81)seventhArg;

                // The argument given to invoke is cast to String and becomes the third value of
                // RoomInputActionLambda, after the room and the message.
                RoomScreens.launchRoomAction(
                        scope,
                        viewModel,
                        roomId,
                        context,
                        actionEvent,
                        new RoomInputActionLambda(room, message, (String) extraParam, null)
                );
                return result;
            }
            case 2: {
                KeyRecorder keyRecorder = (KeyRecorder)secondArg;
                AppSession appSession = (AppSession)firstArg;
                g81 navigationState = (g81)fifthArg;
                g81 route = (g81)thirdArg;
                g81 actionEvent = (g81)fourthArg;
                Room room = (Room)sixthArg;
                g81 testProvider = (g81)seventhArg;
                l30 configLoader = (l30)extraParam;
                configLoader.getClass();
                // The argument is only null-checked; the returned disposable is built from all
                // seven slots.
                return new RoomEffectDisposable(keyRecorder, appSession, navigationState, route, actionEvent, room, testProvider);
            }
            case 3: {
                hx scope = (hx)firstArg;
                SearchService searchService = (SearchService)secondArg;
                m72 blockProvider = (m72)thirdArg;
                HashMap userIdCache = (HashMap)fourthArg;
                MatrixSession session = (MatrixSession)fifthArg;
                g81 transactionState = (g81)sixthArg;
                g81 loadingState = (g81)seventhArg;

                l30 callback = (l30)extraParam;
                callback.getClass();
                // The same list goes to SuspendTask and, after the subscription handle is
                // appended, to the canceller, so disposing cancels whatever handles the list holds
                // at that moment.
                ArrayList taskList = new ArrayList();
                oa.E(scope, null, new SuspendTask(
                        taskList,
                        searchService,
                        scope,
                        blockProvider,
                        userIdCache,
                        session,
                        null,
                        (byte) 4), 3);
                TaskHandle handle = searchService.subscribeToPaginationStateUpdates(new PaginationStateListener(transactionState, loadingState));
                taskList.add(handle);
                return new TaskHandleCanceller(taskList, (byte) 0);
            }
            case 4: {
                m72 blockList = (m72)secondArg;
                ErrorChannel errorChannel = (ErrorChannel)seventhArg;
                Context context = (Context)sixthArg;
                f92 loadMoreState = (g81)firstArg;
                SearchService searchService = (SearchService)fifthArg;
                f92 searchActiveState = (g81)thirdArg;
                f92 searchActionState = (g81)fourthArg;
                bu0 scope = (bu0)extraParam;
                scope.getClass();

                ValueHolder emptyMarkers = new ValueHolder((byte)22);
                int blockCount = blockList.size();
                ItemKeyLambda provider = new ItemKeyLambda(emptyMarkers, blockList, (byte)17);
                ListItemGetter listMapper = new ListItemGetter(blockList, (byte)6);
                SearchResultItemContent contentRenderer = new SearchResultItemContent(blockList, errorChannel, context, (byte)1);
                // Result items are added first, then the optional "more" item and the empty item.
                // One of those needs a non-empty list and the other an empty one, so at most one
                // of them is added.
                scope.c(blockCount, provider, listMapper, new mr(802480018, true, contentRenderer));

                // The "more" item appears when loadMoreState is false and there is at least one
                // result; its content runs a ThreeArgLambda over the list and the SearchService.
                if (!(Boolean)loadMoreState.getValue() && !blockList.isEmpty()) {
                    ThreeArgLambda paginationAction = new ThreeArgLambda(blockList, searchService, (byte)8);
                    bu0.b(scope, "more", new mr(-1512778160, true, paginationAction), 2);

                }

                // Empty result shown only for a query of at least two characters
                if (da2.e0((String)searchActiveState.getValue()).toString().length() >= 2 &&
                        !(Boolean)searchActionState.getValue() && blockList.isEmpty()) {
                    // Example: with an empty list and searchActionState false, a value whose
                    // result has length 1 adds nothing, while length 2 adds the FlowUtils.m item.
                    bu0.b(scope, null, FlowUtils.m, 3);
                }
                return result;
            }
            // Any kind other than 0 to 4, including kind 5, lands here and renders thread items,
            // passing the query to ThreadItemContent.
            default: {
                m72 blockList = (m72)secondArg;
                ErrorChannel errorChannel = (ErrorChannel)seventhArg;
                String query = (String)thirdArg;
                Context context = (Context)sixthArg;
                f92 hasMoreState = (g81)firstArg;
                ThreadListService listService = (ThreadListService)fifthArg;
                f92 actionState = (g81)fourthArg;
                bu0 builder = (bu0)extraParam;
                builder.getClass();
                KeySelector blankMarkers = new KeySelector((byte)24);
                int count = blockList.size();
                ItemKeyLambda providerFactory = new ItemKeyLambda(blankMarkers, blockList, (byte)21);
                ListItemGetter elementRetrieval = new ListItemGetter(blockList, (byte)9);
                ThreadItemContent viewCreator = new ThreadItemContent(blockList, errorChannel, query, context, (byte)3);
                builder.c(count, providerFactory, elementRetrieval, new mr(802480018, true, viewCreator));

                if (!(Boolean)hasMoreState.getValue() && !blockList.isEmpty()) {
                    ThreeArgLambda loadAction = new ThreeArgLambda(blockList, listService, (byte)14);
                    bu0.b(builder, "more", new mr(-1670846356, true, loadAction), 2);

                }
                // Unlike kind 4, there is no length condition: an empty list with actionState
                // false always adds the PreconditionUtil.J item.
                if (!(Boolean)actionState.getValue() && blockList.isEmpty()) {
                    bu0.b(builder, null, PreconditionUtil.J, 3);
                }
                return result;
            }
        }
    }
}
