/*
 * Composable body for notification settings, with behaviour chosen by the kind that the
 * constructor sets. Kinds 0 and 1 take the scaffold's PaddingValues and fill a lazy column. Its
 * content lambda, a SettingsLambda, is cached in the composer slot and rebuilt only when a
 * captured input changes. Kind 2 runs in a ColumnScope and lists one selectable row per
 * notification mode plus a muted row, each with a cached click handler. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Collections;

import org.gallarel.rustcomponents.sdk.RoomDirectorySearch;
import org.gallarel.rustcomponents.sdk.RoomNotificationMode;
import kotlin.collections.CollectionsKt;

public final class NotificationSettingsContent
implements Function3 {
   /**
    * Fixed by the constructor: 0 and 1 for the PaddingValues layouts, 2 for the mode list. It also
    * decides how scope, extra and extraState must be cast in invoke.
    */
   public final byte kind;
   public final CoroutineScope lifecycleOwner;
   public final MatrixSession navigator;
   public final Object scope;
   public final Object extra;
   public final Object extraState;
   public final Context context;
   /**
    * Boolean state; in kind 2, when it is true only the null row is selected.
    */
   public final MutableState mutedState;
   /**
    * Holds the current RoomNotificationMode that the kind 2 rows compare against.
    */
   public final MutableState selectedModeState;

   /**
    * Kind 0: scope holds the ErrorChannel, and the last two states go to extra and extraState, so
    * they reach SettingsLambda after mutedState and selectedModeState.
    */
   public NotificationSettingsContent(CoroutineScope coroutineScope, MatrixSession navigator, ErrorChannel team, Context context, MutableState state, MutableState state2, MutableState state3, MutableState state4) {
      this.kind = (byte)0;
      this.lifecycleOwner = coroutineScope;
      this.navigator = navigator;
      this.scope = team;
      this.context = context;
      this.mutedState = state;
      this.selectedModeState = state2;
      this.extra = state3;
      this.extraState = state4;
   }

   /**
    * Kind 1: extra holds the RoomDirectorySearch and extraState the ActionTarget; the two states
    * become mutedState and selectedModeState.
    */
   public NotificationSettingsContent(CoroutineScope coroutineScope, MatrixSession navigator, ErrorChannel team, Context context, RoomDirectorySearch roomDirectorySearch, ActionTarget actionTarget, MutableState state, MutableState state2) {
      this.kind = (byte)1;
      this.lifecycleOwner = coroutineScope;
      this.navigator = navigator;
      this.scope = team;
      this.context = context;
      this.extra = roomDirectorySearch;
      this.extraState = actionTarget;
      this.mutedState = state;
      this.selectedModeState = state2;
   }

   /**
    * Kind 2: scope holds the room id string, which is passed to every row's click handler and used
    * as a cache key.
    */
   public NotificationSettingsContent(CoroutineScope coroutineScope, Context context, MatrixSession navigator, String s, MutableState state, MutableState state2, MutableState state3, MutableState state4) {
      this.kind = (byte)2;
      this.lifecycleOwner = coroutineScope;
      this.context = context;
      this.navigator = navigator;
      this.scope = s;
      this.mutedState = state;
      this.selectedModeState = state2;
      this.extra = state3;
      this.extraState = state4;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            ErrorChannel team = (ErrorChannel)this.scope;
            MutableState extra = (MutableState)this.extra;
            MutableState extraState = (MutableState)this.extraState;
            PaddingValues padding = (PaddingValues)receiver;
            ch0 composer = (ch0)composerArg;
            int dirty = (Integer)changedArg;
            padding.getClass();
            // If the caller left the padding bits unset, padding is compared here: 4 marks it
            // changed, 2 marks it unchanged.
            if ((dirty & 6) == 0) {
               dirty |= !composer.f(padding) ? 2 : 4;
            }

            // The body runs only when N returns true; otherwise Q is called. For example, dirty 18
            // passes false as the second argument and dirty 20 passes true.
            if (composer.N(dirty & 1, (dirty & 19) != 18)) {
               Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
               boolean changed = composer.h(this.lifecycleOwner);
               changed = changed | composer.h(this.navigator) | composer.f(team);
               changed |= composer.h(this.context);
               Object content = composer.K();
               // The SettingsLambda is rebuilt when any captured input differs or the slot still
               // holds Composer's empty marker. It is then stored back with e0 so later passes
               // reuse it.
               if (changed || content == Composer.Companion.getEmpty()) {
                  content = new SettingsLambda(this.mutedState, this.selectedModeState, extra, extraState, this.lifecycleOwner, this.navigator, team, this.context, (byte)1);
                  composer.e0(content);
               }

               LazyLists.lazyColumn(modifier, null, null, false, null, null, null, false, null, (Function1)content, composer, 0, 510);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         case 1: {
            ErrorChannel team = (ErrorChannel)this.scope;
            RoomDirectorySearch search = (RoomDirectorySearch)this.extra;
            ActionTarget target = (ActionTarget)this.extraState;
            PaddingValues padding = (PaddingValues)receiver;
            ch0 composer = (ch0)composerArg;
            int dirty = (Integer)changedArg;
            padding.getClass();
            if ((dirty & 6) == 0) {
               dirty |= !composer.f(padding) ? 2 : 4;
            }

            if (composer.N(dirty & 1, (dirty & 19) != 18)) {
               Modifier modifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, padding).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0F));
               boolean changed = composer.h(this.lifecycleOwner);
               changed = changed | composer.h(this.navigator) | composer.f(team);
               // Kind 1 also keys on the search object, which its SettingsLambda captures.
               changed = changed | composer.h(this.context) | composer.h(search);
               Object content = composer.K();
               if (changed || content == Composer.Companion.getEmpty()) {
                  content = new SettingsLambda(target, this.mutedState, this.selectedModeState, this.lifecycleOwner, this.navigator, team, this.context, search, (byte)2);
                  composer.e0(content);
               }

               LazyLists.lazyColumn(modifier, null, null, false, null, null, null, false, null, (Function1)content, composer, 0, 510);
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
         default: {
            String roomId = (String)this.scope;
            MutableState extra = (MutableState)this.extra;
            MutableState extraState = (MutableState)this.extraState;
            ColumnScope column = (ColumnScope)receiver;
            ch0 composer = (ch0)composerArg;
            int dirty = (Integer)changedArg;
            column.getClass();
            // Same gating as the padding branches but with mask 17 against 16, since no receiver
            // bit is computed here.
            if (composer.N(dirty & 1, (dirty & 17) != 16)) {
               TextStyle style = ((Typography)composer.j(TextStyles.typography)).getTitleMedium();
               ActionButton.create("Notify me for", Paddings.paddingXY(Modifier.Companion, 24.0F, 8.0F), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 54, 0, 131068);
               // A null entry stands for the "muted" option
               ArrayList modes = new ArrayList(CollectionsKt.plus(Collections.singletonList(null), RoomNotificationMode.getEntries()));
               composer.V(-258216860);
               int size = modes.size();
               int index = 0;
               while (index < size) {
                  Object item = modes.get(index);
                  index++;
                  RoomNotificationMode mode = (RoomNotificationMode)item;
                  // A row is selected only when it matches the state. For example, muted false
                  // with mode M marks only M, and muted true marks only the null row whatever mode
                  // is stored. Muted false with no stored mode marks no row.
                  boolean selected;
                  if (mode == null) {
                     selected = (Boolean)this.mutedState.getValue();
                  } else if (!(Boolean)this.mutedState.getValue() && (RoomNotificationMode)this.selectedModeState.getValue() == mode) {
                     selected = true;
                  } else {
                     selected = false;
                  }

                  boolean changed = composer.h(this.lifecycleOwner);
                  changed = changed | composer.h(this.context);
                  // The null row passes -1, outside the ordinal range that starts at 0, so a row
                  // switching between muted and the first mode still counts as changed.
                  changed = changed | composer.h(this.navigator) | composer.f(roomId) | composer.d(mode == null ? -1 : mode.ordinal());
                  Object onClick = composer.K();
                  // Each row's SettingsRowLambda captures its own mode, the room id and both extra
                  // states, and is rebuilt when any key above changes or the slot is empty.
                  if (changed || onClick == Composer.Companion.getEmpty()) {
                     onClick = new SettingsRowLambda(extra, this.navigator, mode, roomId, this.lifecycleOwner, this.context, extraState);
                     composer.e0(onClick);
                  }

                  // The whole row triggers the cached handler; the selected flag feeds the
                  // SettingsToggle lambda built with kind 2.
                  Modifier modifier = Clickables.clickable(Modifier.Companion, false, null, (Function0)onClick, 15);
                  ServiceLocator.listItem(ComposableLambdas.rememberLambda(690801049, new SettingsIcon(mode, (byte)0), composer), modifier, null, null, ComposableLambdas.rememberLambda(-970634731, new SettingsToggle((byte)2, selected), composer), null, null, composer, 24582, 492);
               }

               // Paired with V(-258216860) before the loop, in the same way ComposeCacheHelper
               // closes each V with p(false).
               composer.p(false);
               ResultUtils.spacer(composer, SizeModifiers.height(Modifier.Companion, 24.0F));
            } else {
               composer.Q();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
