package unnamed;

import org.gallarel.rustcomponents.sdk.RoomMember;

/**
 * Runs one of several UI actions chosen by kind; first and second must have the types that kind's
 * case casts them to, or a ClassCastException is thrown.
 */
public final class TaskAction implements tf0 {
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
      em2 unit = em2.a;
      Object first = this.first;
      Object second = this.second;
      switch (kind) {
         case 0:
            {
               ((eg0)first).invoke((Payload)second);
               return unit;
            }
         case 1:
            ((g81)second).setValue((DeviceInfo)first);
            return unit;
         case 2:
            ((g81)second).setValue((RoomMember)first);
            return unit;
         case 3:
            ((ErrorChannel)first).send(new RoomNavigation(((RoomSummary)second).roomId, null));
            return unit;
         case 4:
            ((g81)second).setValue((RoomSummary)first);
            return unit;
         case 5:
            {
               RoomLink link;
               ((ErrorChannel)first).send(new RoomNavigation((link = (RoomLink)second).roomId, link.via));
               return unit;
            }
         // Every kind outside 0 to 5 lands here; a selection that is neither space nor room sends
         // nothing.
         default:
            {
               ErrorChannel team = (ErrorChannel)second;
               SelectionState state = (SelectionState)first;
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
