/*
 * Composes one lazy-list row for the item at a given index, treating it as a room, a user profile
 * or a space according to the type byte set at construction. Each case reads the item from the
 * captured list and remembers a click handler keyed on the item and some captured values. It then
 * passes that handler as a clickable modifier to ServiceLocator.listItem, along with composable
 * lambdas built from the item. In the room and profile cases, the dialog state reaches the handler
 * without being part of its change key.
 */
package unnamed;

import android.content.Context;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import org.gallarel.rustcomponents.sdk.RoomDescription;
import org.gallarel.rustcomponents.sdk.UserProfile;

public final class RoomListItemContent implements Function4 {
    public final CoroutineScope $actions;
    public final Context $context;
    public final MutableState $dialogState;
    /**
     * The element type must match the type byte: RoomDescription for 0, UserProfile for 1 and
     * SpaceItem otherwise, or the cast in invoke throws a ClassCastException.
     */
    public final List $items;
    public final ErrorChannel $navController;
    public final MatrixSession $viewModel;
    /**
     * Chooses the case in invoke: 0 for rooms, 1 for user profiles and any other value for spaces.
     */
    public final byte type;

    public RoomListItemContent(List list, CoroutineScope coroutineScope, MatrixSession matrixSession, ErrorChannel navController, Context context, MutableState mutableState, byte b) {
        this.type = b;
        this.$items = list;
        this.$actions = coroutineScope;
        this.$viewModel = matrixSession;
        this.$navController = navController;
        this.$context = context;
        this.$dialogState = mutableState;
    }

    /**
     * Takes the same captures as the general constructor but in a different order, and fixes the
     * type at 2, so invoke always takes the default, space case.
     */
    public RoomListItemContent(List list, ErrorChannel navController, CoroutineScope coroutineScope, MatrixSession matrixSession, Context context, MutableState mutableState) {
        this.type = 2;
        this.$items = list;
        this.$navController = navController;
        this.$actions = coroutineScope;
        this.$viewModel = matrixSession;
        this.$context = context;
        this.$dialogState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int i2;
        int i3;
        byte b = this.type;
        Context context = this.$context;
        CoroutineScope coroutineScope = this.$actions;
        Unit unit = Unit.INSTANCE;
        Object empty = ComposerConstants.EMPTY;
        Modifier companion = Modifier.Companion;
        List list = this.$items;
        ErrorChannel navController = this.$navController;
        switch (b) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();
                // When bits 1 and 2 of the incoming flags are clear, the scope's change status is
                // added, 4 if it changed and 2 if not; bits 4 and 5 likewise get 32 or 16 for the
                // index.
                if ((intValue2 & 6) == 0) {
                    i = intValue2 | (composer.changed(itemScope) ? 4 : 2);
                } else {
                    i = intValue2;
                }
                if ((intValue2 & 48) == 0) {
                    i |= composer.changed(intValue) ? 32 : 16;
                }
                // With incoming flags 0 and neither input changed, i = 0|2|16 = 18, and 18 & 147 =
                // 18 ≠ 146, so the first argument is true. Incoming flags 128 give 128|2|16 = 146,
                // and 146 & 147 = 146, so it is false.
                if (composer.shouldExecute((i & 147) != 146, i & 1)) {
                    // list.get throws an IndexOutOfBoundsException for an index outside the list.
                    RoomDescription roomDescription = (RoomDescription) list.get(intValue);
                    composer.startReplaceableGroup(-1480952782);
                    // The non-short-circuit | runs every check on every pass; a change in scope,
                    // session, room, navigation or context, or an empty slot, rebuilds the
                    // handler.
                    boolean changed = composer.changedInstance(coroutineScope) | composer.changedInstance(this.$viewModel) | composer.changedInstance(roomDescription) | composer.changed(navController);
                    boolean changed2 = composer.changedInstance(context) | changed;
                    Object rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == empty) {
                        rememberedValue = new RoomDetailHandler(coroutineScope, this.$viewModel, roomDescription, this.$dialogState, this.$navController, context);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The remembered handler becomes the click action of the whole list item.
                    Modifier modifier = UnsignedKt.clickable(companion, false, null, (Action2) rememberedValue, 15);
                    // Three lambdas over the same room, given selector bytes 0, 1 and 2, are
                    // passed as the first, fourth and fifth arguments of listItem.
                    ServiceLocator.listItem(ComposableLambdaKt.composableLambda(1078432406, new RoomLambda(roomDescription, (byte) 0), composer), modifier, null,
                            ComposableLambdaKt.composableLambda(617113241, new RoomLambda(roomDescription, (byte) 1), composer),
                            ComposableLambdaKt.composableLambda(463340186, new RoomLambda(roomDescription, (byte) 2), composer), null, null, composer, 27654, 484);
                    composer.endReplaceableGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                LazyItemScope itemScope2 = (LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                Composer composer2 = (Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();
                if ((intValue4 & 6) == 0) {
                    i2 = intValue4 | (composer2.changed(itemScope2) ? 4 : 2);
                } else {
                    i2 = intValue4;
                }
                if ((intValue4 & 48) == 0) {
                    i2 |= composer2.changed(intValue3) ? 32 : 16;
                }
                if (composer2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    UserProfile userProfile = (UserProfile) list.get(intValue3);
                    composer2.startReplaceableGroup(551590723);
                    // Same checks as the room case, but on the UserProfile, with context and
                    // profile folded into the second flag.
                    boolean changed = composer2.changedInstance(coroutineScope) | composer2.changedInstance(this.$viewModel) | composer2.changed(navController);
                    boolean changed2 = composer2.changedInstance(context) | changed | composer2.changedInstance(userProfile);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed2 || rememberedValue2 == empty) {
                        // The RoomDetailHandler overload used here takes the profile first and
                        // ends with selector byte 1.
                        rememberedValue2 = new RoomDetailHandler(userProfile, coroutineScope, this.$dialogState, this.$viewModel, this.$navController, context, (byte) 1);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Modifier modifier2 = UnsignedKt.clickable(companion, false, null, (Action2) rememberedValue2, 15);
                    ServiceLocator.listItem(ComposableLambdaKt.composableLambda(1597088876, new UserProfileLambda(userProfile, (byte) 0), composer2), modifier2, null,
                            ComposableLambdaKt.composableLambda(-1160930001, new UserProfileLambda(userProfile, (byte) 1), composer2),
                            ComposableLambdaKt.composableLambda(783041904, new UserProfileLambda(userProfile, (byte) 2), composer2), null, null, composer2, 27654, 484);
                    composer2.endReplaceableGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LazyItemScope itemScope3 = (LazyItemScope) obj;
                int intValue5 = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int intValue6 = ((Number) obj4).intValue();
                if ((intValue6 & 6) == 0) {
                    i3 = intValue6 | (composer3.changed(itemScope3) ? 4 : 2);
                } else {
                    i3 = intValue6;
                }
                if ((intValue6 & 48) == 0) {
                    i3 |= composer3.changed(intValue5) ? 32 : 16;
                }
                if (composer3.shouldExecute((i3 & 147) != 146, i3 & 1)) {
                    SpaceItem spaceItem = (SpaceItem) list.get(intValue5);
                    composer3.startReplaceableGroup(2050974212);
                    // The space handler receives only the item and the navigation target, so only
                    // those two are checked.
                    boolean changed3 = composer3.changed(spaceItem) | composer3.changed(navController);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed3 || rememberedValue3 == empty) {
                        rememberedValue3 = new TaskAction(spaceItem, navController, (byte) 6);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Modifier modifier3 = UnsignedKt.clickable(companion, false, null, (Action2) rememberedValue3, 15);
                    ComposableLambdaImpl headline = ComposableLambdaKt.composableLambda(-1655971521, new SpaceIconLambda(spaceItem, (byte) 0), composer3);
                    ComposableLambdaImpl supporting = ComposableLambdaKt.composableLambda(2021025858, new SpaceIconLambda(spaceItem, (byte) 1), composer3);
                    ComposableLambdaImpl leading = ComposableLambdaKt.composableLambda(-1048275645, new SpaceIconLambda(spaceItem, (byte) 2), composer3);
                    // Unlike the other two cases, a sixth argument is filled with a
                    // SpaceActionLambda. It receives the scope, session, navigation, context and
                    // dialog state; it is built each pass rather than kept in a remembered slot.
                    ServiceLocator.listItem(headline, modifier3, null, supporting, leading,
                            ComposableLambdaKt.composableLambda(177390148, new SpaceActionLambda(spaceItem, coroutineScope, this.$viewModel, this.$navController, context, this.$dialogState), composer3),
                            null, composer3, 224262, 452);
                    composer3.endReplaceableGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
