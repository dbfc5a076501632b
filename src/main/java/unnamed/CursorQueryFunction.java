/*
 * When invoked with no arguments, runs one of the DBStore cursor functions on the held cursor,
 * with the kind fixing which one. Kinds 0 and 1 call DistributorStore, while 2, 3 and any other
 * value call RegistrationsStore.
 */
package unnamed;

import android.database.Cursor;

import org.unifiedpush.android.connector.internal.DBStore;

public final class CursorQueryFunction implements tf0 {
    public final byte kind;
    public final Cursor cursor;

    /**
     * Nothing is read from the cursor here; the lookup only runs when invoke is called.
     */
    public CursorQueryFunction(Cursor cursor, byte b) {
        this.kind = b;
        this.cursor = cursor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return DBStore.DistributorStore.f(this.cursor);
            case 1:
                return DBStore.DistributorStore.d(this.cursor);
            case 2:
                return DBStore.RegistrationsStore.d(this.cursor);
            case 3:
                return DBStore.RegistrationsStore.a(this.cursor);
            default:
                return DBStore.RegistrationsStore.h(this.cursor);
        }
    }
}
