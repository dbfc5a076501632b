/*
 * Builds the message search screen as a composable and turns search service hits into list items.
 * SearchScreen remembers a coroutine scope, the session's search service, an ActionTarget, the
 * saveable query text, busy and visible flags, a room-name map and a focus requester across
 * passes. It then connects them to a disposable effect, two launched effects and a scaffold with a
 * top bar and result content. toSearchResultItem resolves sender and room names and caches room
 * names in the shared map, and toItem calls it without declaring ClientException.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.HashMap;

import org.gallarel.rustcomponents.sdk.ClientException;
import org.gallarel.rustcomponents.sdk.MessageSearchResult;
import org.gallarel.rustcomponents.sdk.Room;
import org.gallarel.rustcomponents.sdk.SearchService;
import org.gallarel.rustcomponents.sdk.SearchServiceResult;

public abstract class SearchContent {
   public static final void SearchScreen(MatrixSession session, ErrorChannel errorChannel, ch0 composer, int changed) {
      // Fails on a null errorChannel before anything is composed.
      errorChannel.getClass();
      composer.W(-751971407);
      // Merges changed with 4 or 2, depending on composer.h(session), and with 32 or 16, depending
      // on composer.f(errorChannel).
      int flags = (composer.h(session) ? 4 : 2) | changed | (composer.f(errorChannel) ? 32 : 16);
      // For example, flags of 0x12 give 0x12 & 0x13 = 18, so the second test is false and
      // composer.N decides whether to skip.
      if (composer.N(flags & 1, (flags & 0x13) != 18)) {
         Context context = (Context)composer.j(ContextLocal.key);
         Object scopeValue = composer.K();
         Object empty = Composer.Companion.getEmpty();
         // Each remembered value is built only when its slot reads Composer.Empty, then stored with e0 and
         // reused on later passes.
         if (scopeValue == empty) {
            scopeValue = ComposeRuntimeCalls.coroutineScope(composer);
            composer.e0(scopeValue);
         }

         CoroutineScope scope = (CoroutineScope)scopeValue;
         Object serviceValue = composer.K();
         if (serviceValue == empty) {
            // Fetched only while the slot is empty, so a later session passed in does not replace
            // the remembered service.
            serviceValue = session.client.searchService();
            composer.e0(serviceValue);
         }

         SearchService service = (SearchService)serviceValue;
         Object targetValue = composer.K();
         if (targetValue == empty) {
            targetValue = new ActionTarget();
            composer.e0(targetValue);
         }

         ActionTarget target = (ActionTarget)targetValue;
         Object[] inputs = new Object[0];
         Object lambdaValue = composer.K();
         if (lambdaValue == empty) {
            lambdaValue = new SearchQueryInit();
            composer.e0(lambdaValue);
         }

         MutableState query = (MutableState)ComposeRuntimeCalls.rememberSaveable(inputs, (Function0)lambdaValue, composer, 48);
         Object busyValue = composer.K();
         if (busyValue == empty) {
            // Busy starts false and visible starts true, and both keep their state across
            // recompositions.
            busyValue = MathUtils.mutableStateOf(Boolean.FALSE);
            composer.e0(busyValue);
         }

         MutableState busy = (MutableState)busyValue;
         Object visibleValue = composer.K();
         if (visibleValue == empty) {
            visibleValue = MathUtils.mutableStateOf(Boolean.TRUE);
            composer.e0(visibleValue);
         }

         MutableState visible = (MutableState)visibleValue;
         Object cacheValue = composer.K();
         if (cacheValue == empty) {
            // Passed to SearchTaskFactory and kept as long as this slot lives.
            cacheValue = new HashMap();
            composer.e0(cacheValue);
         }

         HashMap resultsCache = (HashMap)cacheValue;
         Object resultsValue = composer.K();
         if (resultsValue == empty) {
            resultsValue = new FocusRequester();
            composer.e0(resultsValue);
         }

         FocusRequester results = (FocusRequester)resultsValue;
         // The task is rebuilt on the first pass or when scope, service or session changes. If
         // flags & 14 equals 4, that counts as a session change without calling
         // composer.h(session).
         boolean recreate = composer.h(scope) | composer.h(service) | ((flags & 14) == 4 || composer.h(session));
         Object task = composer.K();
         if (recreate || task == empty) {
            task = new SearchTaskFactory(scope, service, target, resultsCache, session, busy, visible);
            composer.e0(task);
         }

         Function1 effect = (Function1)task;
         Unit unit = Unit.INSTANCE;
         // Keyed on the constant Unit.
         ComposeRuntimeCalls.disposableEffect(unit, effect, composer);
         Object collectorLambda = composer.K();
         if (collectorLambda == empty) {
            collectorLambda = new StartupEffect(results, null, (byte)1);
            composer.e0(collectorLambda);
         }

         FlowUtils.launchedEffect((Function2)collectorLambda, composer, unit);
         String value = (String)query.getValue();
         // The lambda is rebuilt when query or service reports a change.
         boolean queryChanged = composer.f(query) | composer.h(service);
         Object lambda2 = composer.K();
         if (queryChanged || lambda2 == empty) {
            lambda2 = new AvatarUploadCoroutine(target, query, service, null);
            composer.e0(lambda2);
         }

         // The current query text is the key of this effect.
         FlowUtils.launchedEffect((Function2)lambda2, composer, value);
         // The top bar gets the focus requester, query, error channel and busy flag. The content
         // gets the state and context it needs to show results and act on them.
         Scaffolds.scaffold(
            null,
            ComposableLambdas.rememberLambda(1537089397, new SearchTopBar(results, query, errorChannel, busy), composer),
            null,
            null,
            null,
            0,
            0L,
            0L,
            null,
            ComposableLambdas.rememberLambda(1948178816, new SearchResultsContent(errorChannel, query, visible, busy, target, context, service), composer),
            composer,
            805306416,
            509
         );
      } else {
         composer.Q();
      }

      // When composer.r returns a scope, its d field gets a SearchScreenRestart built from the
      // original arguments, including the unmerged changed value.
      on1 recomposeScope = composer.r();
      if (recomposeScope != null) {
         recomposeScope.d = new SearchScreenRestart(session, errorChannel, changed);
      }
   }

   public static final SearchResultItem toSearchResultItem(HashMap roomCache, MatrixSession session, SearchServiceResult result) throws ClientException {
      // Only message results are handled; any other result type reaches
      // CoroutineIntrinsics.unreachable.
      if (result instanceof SearchServiceResult.Message) {
         SearchServiceResult.Message message = (SearchServiceResult.Message)result;
         MessageSearchResult searchResult = message.getResult();
         String senderName = ProfileDetailsUtils.displayNameOf(searchResult.getSenderProfile());
         // When the profile gives no display name, the raw sender value is used instead.
         String displayName = senderName == null ? searchResult.getSender() : senderName;
         String roomId = message.getRoomId();
         String cachedRoomId = message.getRoomId();
         Object cachedRoomName = roomCache.get(cachedRoomId);
         // Each room id asks the client only once. If the room or its name is missing, the room id
         // itself is cached as the name, so later hits in that room also skip the client.
         if (cachedRoomName == null) {
            Room room = session.client.getRoom(message.getRoomId());
            String roomName;
            if (room == null || (roomName = room.displayName()) == null) {
               roomName = message.getRoomId();
            }

            cachedRoomName = roomName;
            roomCache.put(cachedRoomId, cachedRoomName);
         }

         String roomDisplayName = (String)cachedRoomName;
         String eventId = searchResult.getEventId();
         String sender = searchResult.getSender();
         String avatarUrl = ProfileDetailsUtils.avatarUrlOf(searchResult.getSenderProfile());
         kotlin.text.Regex quotePattern = TimelineTextFormatter.QUOTE_PATTERN;
         String body = TimelineTextFormatter.describeTimelineItem(searchResult.getContent(), displayName, false);
         long timestamp = searchResult.getTimestamp_s_VKNKU();
         // The item keeps the room id next to its resolved name, and the resolved sender name next
         // to the raw sender.
         return new SearchResultItem(roomId, roomDisplayName, eventId, displayName, sender, avatarUrl, body, timestamp);
      } else {
         CoroutineIntrinsics.unreachable();
         return null;
      }
   }

   /** toSearchResultItem under the name SearchResultsUpdater calls; getRoom's ClientException passes through unchecked. */
   public static final SearchResultItem toItem(HashMap roomCache, MatrixSession session, SearchServiceResult result) {
      try {
         return toSearchResultItem(roomCache, session, result);
      } catch (ClientException e) {
         // rethrow never returns; the throw here only tells Java that this path ends.
         throw SearchContent.<RuntimeException>rethrow(e);
      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> T rethrow(Throwable t) throws T {
      throw (T) t;
   }
}
