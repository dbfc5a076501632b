/*
 * Launches the given launcher with an input array chosen by $id$ and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TaggedFunction02 implements Function0 {

    public final byte $id$;
    public final PermissionLauncher launcher;

    public TaggedFunction02(PermissionLauncher permissionLauncher, byte b) {
        this.$id$ = b;
        this.launcher = permissionLauncher;
    }

    @Override
    public final Object invoke() {
        int i = this.$id$;
        NoArgs noArgs = NoArgs.INSTANCE;
        Unit unit = Unit.INSTANCE;
        PermissionLauncher permissionLauncher = this.launcher;
        switch (i) {
            case 0:
                // Id 0 passes the array built from MediaTypes.INSTANCE.
                permissionLauncher.launch(ChatIcons.toArray(MediaTypes.INSTANCE));
                return unit;
            case 1:
                // Id 1 passes the single wildcard MIME pattern, which matches any content type.
                permissionLauncher.launch(new String[]{"*/*"});
                return unit;
            case 2:
                // Id 2 and any id above 2 both launch with the array built from NoArgs.
                permissionLauncher.launch(ChatIcons.toArray(noArgs));
                return unit;
            default:
                permissionLauncher.launch(ChatIcons.toArray(noArgs));
                return unit;
        }
    }
}
