/*
 * Single-method factory that builds a ks2 from a Context and an i10.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory {
    ks2 create(Context context, i10 workerParams);
}
