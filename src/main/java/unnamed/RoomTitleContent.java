/*
 * Composable content lambda with two variants chosen by kind: 0 draws the value of the client's
 * userIdServerName joined with colons, any other kind draws the session's device id. Both go
 * through ActionButton.draw, and when composer.N returns false they call composer.Q instead;
 * either way the same unit value is returned.
 */
package unnamed;

public final class RoomTitleContent implements ig0 {
    public final byte kind;
    public final MatrixSession roomViewModel;

    public RoomTitleContent(MatrixSession roomViewModel, byte kind) {
        this.kind = kind;
        this.roomViewModel = roomViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.kind;
        em2 unit = em2.a;
        switch (i) {
            case 0:
                ch0 composer = (ch0) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // N receives changed & 1 and whether changed & 3 differs from 2; e.g. changed = 2
                // passes 0 and false, changed = 3 passes 1 and true.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ActionButton.draw(StringUtil.join(":", this.roomViewModel.client.userIdServerName()), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    composer.Q();
                    break;
                }
            default:
                ch0 composer2 = (ch0) composerArg;
                int intValue2 = ((Integer) changedArg).intValue();
                if (composer2.N(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ActionButton.draw(this.roomViewModel.deviceId, null, 0L, 0L, null, null, TextColors.DEFAULT, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262014);
                    break;
                } else {
                    composer2.Q();
                    break;
                }
        }
        return unit;
    }
}
