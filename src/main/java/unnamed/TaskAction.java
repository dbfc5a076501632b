/*
 * Zero-argument action that picks its behaviour by kind and casts first and second to match. Kind
 * 0 invokes a callback with a Payload, and kinds 1, 2 and 4 store a value in a MutableState. Kinds
 * 3, 5 and every other value send navigation to an ErrorChannel.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.gallarel.rustcomponents.sdk.RoomMember;

public final class TaskAction implements Action2 {
   public final byte kind;
   public final Object first;
   public final Object second;

   public TaskAction(Object first, Object second, byte kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      switch (kind) {
         case 0:
            {
               ((Function1)first).invoke((Payload)second);
               return unit;
            }
         case 1:
            ((MutableState)second).setValue((DeviceInfo)first);
            return unit;
         case 2:
            ((MutableState)second).setValue((RoomMember)first);
            return unit;
         case 3:
            ((ErrorChannel)first).send(new RoomNavigation(((RoomId)second).getId(), null));
            return unit;
         case 4:
            ((MutableState)second).setValue((RoomId)first);
            return unit;
         case 5:
            {
               RoomLink link;
               ((ErrorChannel)first).send(new RoomNavigation((link = (RoomLink)second).roomId, link.via));
               return unit;
            }
         // Any kind above 5 lands here. A space sends SpaceIdentifier, otherwise a room sends
         // RoomNavigation with null via, and an item that is neither sends nothing; isSpace wins
         // when both flags are set.
         default:
            {
               ErrorChannel team = (ErrorChannel)second;
               SpaceItem state = (SpaceItem)first;
               boolean isSpace = state.isSpace;
               String roomId = state.roomId;
               if (isSpace) {
                  team.send(new SpaceIdentifier(roomId));
               } else if (state.isRoom) {
                  team.send(new RoomNavigation(roomId, null));
               }

               return unit;
            }
      }
   }
}
