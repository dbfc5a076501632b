package app.poppy;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

import org.gallarel.rustcomponents.sdk.LogLevel;
import org.gallarel.rustcomponents.sdk.Matrix_sdk_ffiKt;
import org.gallarel.rustcomponents.sdk.TracingConfiguration;
import org.gallarel.rustcomponents.sdk.TracingFileConfiguration;
import org.gallarel.rustsdk.Android;

import unnamed.ActionProvider;
import unnamed.RequestExecutor;
import unnamed.PlatformVerifierV28;
import unnamed.SessionListener;
import unnamed.ComponentAdapter;
import unnamed.UnifiedPushSetupTask;
import unnamed.ComponentChain;
import unnamed.EmptyListHolder;
import unnamed.ClientSupplier;
import unnamed.NotificationContext;
import unnamed.GlobalHolder;
import unnamed.TypedComponent;
import unnamed.TypeToken;
import unnamed.TypeTokens;
import unnamed.ListUtils;
import unnamed.ClientKeyFactory;
import unnamed.RoomEntry;
import unnamed.ComponentBuilder;
import unnamed.LegacyPlatformVerifier;
import unnamed.ClientSessionFactory;
import unnamed.CoroutineBuilders;
import unnamed.ExecutorProvider;
import unnamed.KeyPair;
import unnamed.Timestamp;
import unnamed.AppActionTask;
import unnamed.CollectionUtils;

/**
 * Application that also builds the shared RequestExecutor. Startup order in onCreate matters:
 * native code, then tracing, then appContainer and its users.
 */
public final class PoppyApp extends Application implements ExecutorProvider {
    public static final int DEFAULT_CODE = 0;
    public NotificationContext appContainer;
    /**
     * Set only when native loading or Android.init throws. It is volatile so other threads see the
     * write made here in onCreate.
     */
    public volatile String initError;

    /** Builds the shared {@link RequestExecutor} with its registered components. */
    @Override
    public final RequestExecutor createExecutor(Context context) {
        // Throws NullPointerException at once if context is null.
        context.getClass();
        ComponentBuilder builder = new ComponentBuilder(context);
        AppActionTask action = new AppActionTask(context, (byte) 1);
        builder.provider = new ActionProvider(action);
        // The five lists go to ComponentChain in this order. Missions and signals stay empty.
        ArrayList missions = new ArrayList();
        ArrayList signals = new ArrayList();
        ArrayList aliveLine = new ArrayList();
        ArrayList flags = new ArrayList();
        ArrayList positions = new ArrayList();
        ClientKeyFactory clientKeyFactory = new ClientKeyFactory((byte) 2);
        TypeToken aClass = TypeTokens.of(KeyPair.class);
        aliveLine.add(new RoomEntry(clientKeyFactory, aClass));
        ClientSessionFactory clientSessionFactory =
                new ClientSessionFactory(new ClientSupplier(this, (byte) 3));
        TypeToken aClass2 = TypeTokens.of(KeyPair.class);
        flags.add(new TypedComponent(clientSessionFactory, aClass2, (byte) 12));
        // SDK 28 and above get PlatformVerifierV28; older devices get LegacyPlatformVerifier.
        positions.add(
                Build.VERSION.SDK_INT >= 28
                        ? new ComponentAdapter(new PlatformVerifierV28(), (byte) 0)
                        : new ComponentAdapter(new LegacyPlatformVerifier(), (byte) 0));
        builder.chain = new ComponentChain(CollectionUtils.toImmutable(missions), CollectionUtils.toImmutable(signals), CollectionUtils.toImmutable(aliveLine), CollectionUtils.toImmutable(flags), CollectionUtils.toImmutable(positions));
        return builder.build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        try {
            // The library must load before Android.init or any Rust call. UnsatisfiedLinkError is
            // an Error, so Throwable is caught; the text is kept in initError and startup goes on.
            System.loadLibrary("matrix_sdk_ffi");
            Android.init(this);
        } catch (Throwable t) {
            Log.e("Poppy", "Failed to init TLS platform verifier", t);
            this.initError = t.toString();
        }
        // Rust-side tracing, written to rolling files under the app's logs directory.
        try {
            LogLevel level = LogLevel.INFO;
            EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
            File logDir = new File(this.getFilesDir(), "logs");
            // The mkdirs result is ignored; it returns false when the directory already exists.
            logDir.mkdirs();
            String absolutePath = logDir.getAbsolutePath();
            absolutePath.getClass();
            // Failures here are only logged. 20 * 1024 * 1024 = 20,971,520, and 3 * 24 * 3600 =
            // 259,200, the seconds in three days.
            Matrix_sdk_ffiKt.initPlatform(new TracingConfiguration(level, emptyList, emptyList, true, new TracingFileConfiguration(absolutePath, "poppy", "log", new Timestamp(20 * 1024 * 1024L), new Timestamp(3 * 24 * 3600L), null), null), false);
        } catch (Throwable t) {
            Log.e("Poppy", "Failed to init Rust platform", t);
        }
        // This must be set before the channels, listener and push task below, which all read it.
        this.appContainer = new NotificationContext(this);
        Context context = this.appContainer.messageNotifier.context;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        // The "messages" channel is also used by the push test notification. Android allows
        // re-creating an existing channel id, so this runs on every start.
        notificationManager.createNotificationChannels(ListUtils.asList(new NotificationChannel("messages", context.getString(2131296349), 3), new NotificationChannel("noisy", context.getString(2131296350), 4), new NotificationChannel("invites", context.getString(2131296348), 3), new NotificationChannel("background", context.getString(2131296347), 1)));
        GlobalHolder.instance.listeners.add(new SessionListener(this.appContainer));
        CoroutineBuilders.launch(this.appContainer.scope, null, new UnifiedPushSetupTask(this.appContainer, null, (byte) 0), 3);
    }
}
