/*
 * Runs one of several app-level side effects when invoked, picking the branch from the byte given
 * at construction and using the Context captured then. Kind 0 and any unlisted value share debug
 * logs, kinds 2 and 4 open a web page, kind 3 opens this package's notification settings, and kind
 * 1 reads the device memory class to size a new cache.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;

import app.poppy.PoppyApp;
import coil3.memory.RealMemoryCache;
import coil3.memory.RealStrongMemoryCache;
import coil3.memory.RealWeakMemoryCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one app-level action picked by kind. Every branch returns unit, except kind 1, which
 * returns a new coil memory cache.
 */
public final class AppActionTask implements Function0 {
    public final byte kind;  // Type differentiator field
    public final Context context;

    public AppActionTask(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        byte runnableType = this.kind;
        Unit result = Unit.INSTANCE;
        Context ctx = this.context;

        switch (runnableType) {
            case 0: {
                ShareUtils.shareDebugLogs(ctx);
                return result;
            }
            case 1: { // 构建缓存
                Context context = ctx;
                int code = PoppyApp.DEFAULT_CODE;
                RealWeakMemoryCache subscriber = new RealWeakMemoryCache();
                int memoryClass;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    // getClass throws if the service lookup returned null; that exception, and any
                    // other thrown in this block, lands in the catch and selects the 256 fallback.
                    systemService.getClass();
                    ActivityManager activityManager =  (ActivityManager) systemService;
                    // Apps that declare a large heap read the large memory class and all others
                    // read the normal one; both values are in megabytes.
                    memoryClass = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0
                            ? activityManager.getLargeMemoryClass()
                            : activityManager.getMemoryClass();
                } catch (Exception e) {
                    memoryClass = 256;  // Fallback default
                }

                // For a 256 MB class this is 256 * 1048576 = 268435456 bytes, and 0.2 of that
                // truncates to 53687091 as a long.
                long maxCacheSize = (long)(0.2 * (memoryClass * 1048576L));  // 20% of heap in bytes
                RealStrongMemoryCache cache = new RealStrongMemoryCache(maxCacheSize, subscriber);
                return new RealMemoryCache(cache, subscriber);
            }
            case 2: {
                // Any failure to start the activity, such as no handler for the intent, is
                // swallowed, and the branch still returns unit.
                try {
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://unifiedpush.org/users/distributors/")));
                } catch (Throwable ignore) {
                }
                return result;
            }
            case 3: {  // App notification settings
                // Unlike kinds 2 and 4, this launch is not wrapped in a try, so a failure
                // propagates to the caller.
                ctx.startActivity(
                        new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra("android.provider.extra.APP_PACKAGE", ctx.getPackageName())
                );
                return result;
            }
            case 4: {
                try {
                    ctx.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://source.example/poppy")));
                } catch (Throwable ignore) {
                }
                return result;
            }
            default: {
                ShareUtils.shareDebugLogs(this.context);
                return result;
            }
        }
    }
}
