/*
 * Sets up the process at launch and supplies the shared coil image loader. onCreate loads the
 * native Matrix library and its Android TLS hook, starts Rust tracing to files, then builds the
 * NotificationContext container, registers four notification channels, attaches a SessionListener
 * to the process lifecycle and launches a UnifiedPush setup task on the container's scope. A
 * failure in either of the first two steps is logged and startup goes on; only the first kind is
 * kept in initError. newImageLoader is called by coil's SingletonImageLoader when it first needs a
 * loader, and its fetcher reaches back to this Application through ClientSupplier.
 */
package app.poppy;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.io.File;
import java.util.ArrayList;

import coil3.ComponentRegistry;
import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.gif.AnimatedImageDecoder;
import coil3.gif.GifDecoder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

import org.gallarel.rustcomponents.sdk.LogLevel;
import org.gallarel.rustcomponents.sdk.Matrix_sdk_ffiKt;
import org.gallarel.rustcomponents.sdk.TracingConfiguration;
import org.gallarel.rustcomponents.sdk.TracingFileConfiguration;
import org.gallarel.rustsdk.Android;

import unnamed.SessionListener;
import unnamed.UnifiedPushSetupTask;
import unnamed.ClientSupplier;
import unnamed.NotificationContext;
import unnamed.ClientKeyFactory;
import unnamed.ClientSessionFactory;
import unnamed.CoroutineBuilders;
import unnamed.KeyPair;
import unnamed.ULongs;
import unnamed.AppActionTask;

/**
 * Application that also builds the shared coil ImageLoader. Startup order in onCreate matters:
 * native code, then tracing, then appContainer and its users.
 */
public final class PoppyApp extends Application implements SingletonImageLoader.Factory {
    public static final int DEFAULT_CODE = 0;
    /**
     * Assigned near the end of onCreate and null before that, so code reading it must run after
     * onCreate has got that far.
     */
    public NotificationContext appContainer;
    /**
     * Holds the text of the Throwable from native library or TLS setup, and stays null when that
     * step succeeded; volatile so a read on another thread sees the value written during onCreate.
     */
    public volatile String initError;

    /** Builds the shared coil {@link ImageLoader} with its registered components. */
    @Override
    public final ImageLoader newImageLoader(Context context) {
        // Throws NullPointerException at once if a null context is passed in.
        context.getClass();
        ImageLoader.Builder builder = new ImageLoader.Builder(context);
        AppActionTask action = new AppActionTask(context, (byte) 1);
        // The memory cache is created lazily, on first use.
        builder.memoryCache(action);
        // The registry adds a keyer and a fetcher for KeyPair and one GIF decoder to coil's own
        // components; it has no interceptors or mappers.
        ComponentRegistry.Builder components = new ComponentRegistry.Builder();
        ClientKeyFactory clientKeyFactory = new ClientKeyFactory((byte) 2);
        KClass aClass = JvmClassMappingKt.getKotlinClass(KeyPair.class);
        // Both factories are registered against KeyPair, so coil applies them to image requests
        // whose data is a KeyPair.
        components.add(clientKeyFactory, aClass);
        ClientSessionFactory clientSessionFactory =
                new ClientSessionFactory(new ClientSupplier(this, (byte) 3));
        KClass aClass2 = JvmClassMappingKt.getKotlinClass(KeyPair.class);
        components.add(clientSessionFactory, aClass2);
        // SDK 28 and above decode GIFs with AnimatedImageDecoder (ImageDecoder); older devices
        // use GifDecoder.
        components.add(
                Build.VERSION.SDK_INT >= 28
                        ? new AnimatedImageDecoder.Factory()
                        : new GifDecoder.Factory());
        builder.components(components.build());
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // Must run before Android.init and any Matrix_sdk_ffiKt call, because those go into
            // the native library loaded here.
            System.loadLibrary("matrix_sdk_ffi");
            Android.init(this);
        } catch (Throwable t) {
            Log.e("Poppy", "Failed to init TLS platform verifier", t);
            this.initError = t.toString();
        }
        // Rust-side tracing, written to rolling files under the app's logs directory.
        try {
            LogLevel level = LogLevel.INFO;
            EmptyList emptyList = EmptyList.INSTANCE;
            File logDir = new File(this.getFilesDir(), "logs");
            logDir.mkdirs();
            String absolutePath = logDir.getAbsolutePath();
            absolutePath.getClass();
            // The file configuration uses the prefix "poppy" and the suffix "log", and passes two
            // unsigned values: 20 * 1024 * 1024 = 20,971,520 and 3 * 24 * 3600 = 259,200.
            Matrix_sdk_ffiKt.initPlatform(new TracingConfiguration(level, emptyList, emptyList, true, new TracingFileConfiguration(absolutePath, "poppy", "log", ULongs.box(20 * 1024 * 1024L), ULongs.box(3 * 24 * 3600L), null), null), false);
        } catch (Throwable t) {
            // This failure is only logged and not stored in initError, so the app keeps running
            // without file tracing.
            Log.e("Poppy", "Failed to init Rust platform", t);
        }
        // The channel setup, lifecycle observer and push task below all read appContainer, so it
        // has to be assigned first.
        this.appContainer = new NotificationContext(this);
        Context context = this.appContainer.messageNotifier.context;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        // Runs on every launch. These ids are the channels that notifications post to; for
        // example, PoppyPushService posts its test confirmation to "messages".
        notificationManager.createNotificationChannels(CollectionsKt.listOf(new NotificationChannel("messages", context.getString(R.string.channel_messages), 3), new NotificationChannel("noisy", context.getString(R.string.channel_noisy), 4), new NotificationChannel("invites", context.getString(R.string.channel_invites), 3), new NotificationChannel("background", context.getString(R.string.channel_background), 1)));
        // SessionListener observes the lifecycle of the whole process, not of any single activity,
        // and shares the one container.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new SessionListener(this.appContainer));
        // The setup runs asynchronously on the container scope, so onCreate returns without
        // waiting for push registration.
        CoroutineBuilders.launch(this.appContainer.scope, null, new UnifiedPushSetupTask(this.appContainer, null, (byte) 0), 3);
    }
}
