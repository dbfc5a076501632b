/*
 * One-argument function over a DBStore. Kind 0 passes a WebPushKeysRecord to DBStore.d, and any
 * other kind passes a Distributor to DBStore.a. The boolean result is returned boxed.
 */
package unnamed;

import org.unifiedpush.android.connector.internal.DBStore;
import org.unifiedpush.android.connector.internal.data.Distributor;
import org.unifiedpush.android.connector.internal.data.WebPushKeysRecord;

public final class StoreEntryHandler implements UnaryFunction {
    public final DBStore store;
    public final byte kind;

    public StoreEntryHandler(final DBStore store, final byte b) {
        this.kind = b;
        this.store = store;
    }

    @Override
    public final Object invoke(final Object o) {
        boolean b;
        switch (this.kind) {
            default: {
                // The argument must be the record type for its kind, or a ClassCastException is
                // thrown.
                b = DBStore.a(this.store, (Distributor)o);
                break;
            }
            case 0: {
                b = DBStore.d(this.store, (WebPushKeysRecord)o);
                break;
            }
        }
        return b;
    }
}
