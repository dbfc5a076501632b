/*
 * Runs coil image requests. Construction builds the memory-pressure callbacks, a RequestService
 * and a component registry of mappers, keyers, fetchers, decoders and a final EngineInterceptor,
 * and every request then reads those fields. enqueue launches executeMain on a main-thread
 * supervisor scope, while execute calls it in the caller's coroutine or on
 * Dispatchers.Main.immediate. executeMain fills in request defaults, waits on the lifecycle when
 * enqueued, runs the interceptor chain and reports the result to the target. shutdown acts only
 * once: it cancels the scope, unregisters the callbacks and clears the memory cache, and the
 * file-level suppression lets the code reach coil's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ComponentCallbacks2
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil3.ComponentRegistry
import coil3.EventListener
import coil3.Image
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.addServiceLoaderComponents
import coil3.bitmapFactoryExifOrientationStrategy
import coil3.bitmapFactoryMaxParallelism
import coil3.decode.BitmapFactoryDecoder
import coil3.decode.ExifOrientationStrategy
import coil3.decode.StaticImageDecoder
import coil3.fetch.AssetUriFetcher
import coil3.fetch.BitmapFetcher
import coil3.fetch.ByteArrayFetcher
import coil3.fetch.ByteBufferFetcher
import coil3.fetch.ContentUriFetcher
import coil3.fetch.DataUriFetcher
import coil3.fetch.DrawableFetcher
import coil3.fetch.FileUriFetcher
import coil3.fetch.JarFileFetcher
import coil3.fetch.ResourceUriFetcher
import coil3.getDisposable
import coil3.getExtra
import coil3.imageDecoderEnabled
import coil3.intercept.EngineInterceptor
import coil3.intercept.RealInterceptorChain
import coil3.key.AndroidResourceUriKeyer
import coil3.key.FileUriKeyer
import coil3.key.UriKeyer
import coil3.map.AndroidUriMapper
import coil3.map.FileMapper
import coil3.map.PathMapper
import coil3.map.ResourceIntMapper
import coil3.map.StringMapper
import coil3.memory.MemoryCache
import coil3.request.BaseRequestDelegate
import coil3.request.Disposable
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.ImageResult
import coil3.request.LifecycleRequestDelegate
import coil3.request.NullRequestData
import coil3.request.NullRequestDataException
import coil3.request.RequestDelegate
import coil3.request.RequestService
import coil3.request.SuccessResult
import coil3.size.Precision
import coil3.size.SizeResolver
import coil3.size.ViewSizeResolver
import coil3.target.Target
import coil3.transition.Transition
import coil3.transition.TransitionTarget
import coil3.util.SystemCallbacks
// coil's own Uri (android.net.Uri is imported above) and its internal ErrorResult(request, throwable).
import coil3.Uri as ImageUri
import coil3.util.ErrorResult as errorResult
import java.io.File
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import okio.Path

/**
 * coil's RealImageLoader, with the ImageLoader interface that the shrinker had merged into it.
 * PoppyApp builds coil's own loader; this copy builds the same components.
 */
internal class RequestExecutor(val config: RealImageLoader.Options) : ImageLoader {
    /**
     * AtomicIntegerFieldUpdater finds d by name through reflection, so renaming d or changing its
     * type makes the companion's initialisation throw; STATE_IDLE equals d's starting value.
     */
    companion object {
        const val STATE_IDLE = 0

        // Sets d once, on shutdown.
        private val shutdownFlag: AtomicIntegerFieldUpdater<RequestExecutor> =
            AtomicIntegerFieldUpdater.newUpdater(RequestExecutor::class.java, "d")
    }

    @Volatile
    @JvmField
    var d: Int = 0

    /**
     * Created in init; once shutdown cancels it, each later enqueue gets an async job that is
     * already cancelled.
     */
    private val scope: CoroutineScope
    private val systemCallbacks: SystemCallbacks
    val requestService: RequestService
    override val components: ComponentRegistry

    init {
        // SupervisorJob keeps one failed request from cancelling the others, Main.immediate skips
        // a redispatch when already on the main thread, and the empty handler swallows any
        // uncaught failure.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> })

        // coil's AndroidSystemCallbacks takes a RealImageLoader, so this loader's own callbacks
        // do the same work: they hold the loader weakly and trim its memory cache under memory
        // pressure, registering with the application on the first request.
        val imageLoaderRef = WeakReference(this)
        // The synchronized methods lock on this object, so registration, shutdown and trimming
        // never overlap.
        systemCallbacks = object : SystemCallbacks, ComponentCallbacks2 {
            private var application: Context? = null

            @Synchronized
            override fun registerMemoryPressureCallbacks() {
                // Once the loader has been collected there is nothing left to trim, so the
                // callbacks unregister themselves instead.
                val loader = imageLoaderRef.get() ?: return shutdown()
                // A non-null application means registration already happened, so repeated requests
                // register only once.
                if (application != null) return
                application = loader.config.application
                loader.config.application.registerComponentCallbacks(this)
            }

            @Synchronized
            override fun shutdown() {
                // application is still null if nothing registered, so a shutdown before the first
                // request only clears the reference.
                application?.unregisterComponentCallbacks(this)
                imageLoaderRef.clear()
            }

            override fun onConfigurationChanged(newConfig: Configuration) {}

            @Synchronized
            override fun onTrimMemory(level: Int) {
                val memoryCache = imageLoaderRef.get()?.memoryCache ?: return shutdown()
                // With the platform values RUNNING_LOW 10, RUNNING_CRITICAL 15, UI_HIDDEN 20 and
                // BACKGROUND 40, levels 40 and up empty the cache. Levels 10 and 15 halve it, so a
                // cache of 80 MB is trimmed to 40 MB, and every other level leaves it unchanged.
                if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
                    memoryCache.clear()
                } else if (level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                    memoryCache.trimToSize(memoryCache.size / 2)
                }
            }

            @Deprecated("Deprecated in Java")
            override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)
        }

        // The service picks its hardware bitmap service: when hardware support is blocked it is
        // built with false; otherwise SDK 26 and 27 get the file-descriptor-limited one and every
        // other level gets one built with true.
        requestService = RequestService(this, systemCallbacks, config.logger)

        // newBuilder starts from the config's registry, so the components below are appended after
        // any the caller registered, and coil tries each list in order.
        val builder = config.componentRegistry.newBuilder()
        // These are the builder's own lists, so adding to them here is the same as registering
        // through the builder.
        val interceptors = builder.interceptors
        val keyers = builder.keyers
        // coil's ServiceLoader fetchers and decoders are added, read lazily, unless disabled
        // (enabled by default).
        builder.addServiceLoaderComponents(config)
        builder.add(AndroidUriMapper(), Uri::class)
        builder.add(ResourceIntMapper(), Int::class)
        keyers.add(Pair(AndroidResourceUriKeyer(), ImageUri::class))
        builder.add(AssetUriFetcher.Factory(), ImageUri::class)
        builder.add(ContentUriFetcher.Factory(), ImageUri::class)
        builder.add(ResourceUriFetcher.Factory(), ImageUri::class)
        builder.add(DrawableFetcher.Factory(), Drawable::class)
        builder.add(BitmapFetcher.Factory(), Bitmap::class)
        val maxParallelism = config.bitmapFactoryMaxParallelism
        // Both decoders share one lock, so bitmapFactoryMaxParallelism caps their combined
        // concurrent decodes.
        val parallelismLock = ParallelismLock(maxParallelism)
        val defaultStrategy = ExifOrientationStrategy.RESPECT_PERFORMANCE
        // StaticImageDecoder is added only on API 29 and above, with image decoding enabled and
        // the default RESPECT_PERFORMANCE strategy. Added first, it is tried before
        // BitmapFactoryDecoder, which is always added as the fallback.
        if (Build.VERSION.SDK_INT >= 29) {
            if (config.imageDecoderEnabled) {
                val strategy = config.bitmapFactoryExifOrientationStrategy
                if (strategy == defaultStrategy) {
                    builder.add(StaticImageDecoder.Factory(parallelismLock))
                }
            }
        }
        // This reads the same option again, so both checks see the same strategy.
        val strategy = config.bitmapFactoryExifOrientationStrategy
        builder.add(BitmapFactoryDecoder.Factory(parallelismLock, strategy))
        builder.add(FileMapper(), File::class)
        builder.add(JarFileFetcher.Factory(), ImageUri::class)
        builder.add(ByteBufferFetcher.Factory(), ByteBuffer::class)
        builder.add(StringMapper(), String::class)
        builder.add(PathMapper(), Path::class)
        // FileUriKeyer precedes UriKeyer, so a file URI is keyed by FileUriKeyer whenever that
        // keyer yields a key.
        keyers.add(Pair(FileUriKeyer(), ImageUri::class))
        keyers.add(Pair(UriKeyer(), ImageUri::class))
        builder.add(FileUriFetcher.Factory(), ImageUri::class)
        builder.add(ByteArrayFetcher.Factory(), ByteArray::class)
        builder.add(DataUriFetcher.Factory(), ImageUri::class)
        // Added last, the EngineInterceptor runs after every caller interceptor and produces the
        // image result.
        interceptors.add(EngineInterceptor(this, systemCallbacks, requestService, config.logger))
        // The registry is fixed from here on; different components need a new loader.
        components = builder.build()
    }

    override val defaults: ImageRequest.Defaults
        get() = config.defaults

    override val memoryCache: MemoryCache?
        get() = imageCache()

    /**
     * Reading this forces the lazy value, creating the disk cache on first access.
     */
    override val diskCache: coil3.disk.DiskCache?
        get() = config.diskCacheLazy.value

    /**
     * Type 0 makes executeMain look up a lifecycle from the context and wait for it to start; the
     * returned Disposable wraps this job.
     */
    override fun enqueue(request: ImageRequest): Disposable {
        // Type 0: the request waits for its lifecycle to start.
        val job = scope.async { executeMain(request, 0) }
        return getDisposable(request, job)
    }

    override fun shutdown() {
        // compareAndSet from 0 to 1 lets only the first call continue, so repeated or concurrent
        // shutdowns run the steps below once.
        if (!shutdownFlag.compareAndSet(this, 0, 1)) return
        // Cancelling first stops in-flight and later requests before the callbacks and the cache
        // are released.
        scope.cancel()
        systemCallbacks.shutdown()
        memoryCache?.clear()
    }

    /**
     * The new builder is seeded from this loader's options, so it shares their settings.
     */
    override fun newBuilder(): ImageLoader.Builder = ImageLoader.Builder(config)

    /**
     * Type 0 comes from enqueue and type 1 from execute; only type 0 searches the context chain
     * for a lifecycle and suspends until it starts.
     */
    suspend fun executeMain(initialRequest: ImageRequest, type: Int): ImageResult {
        val job = coroutineContext.job
        val findLifecycle = type == 0

        // Prefer the lifecycle set on the request, else look it up through the context chain.
        var lifecycle = initialRequest.getExtra(RequestKeys.lifecycle) as Lifecycle?
        if (lifecycle == null && findLifecycle) {
            var context: Context? = initialRequest.context
            // Unwraps ContextWrapper layers until a LifecycleOwner is found. A null context or a
            // non-wrapper stops the search with no lifecycle.
            while (true) {
                if (context is LifecycleOwner) {
                    lifecycle = context.lifecycle
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.baseContext
            }
        }
        // The delegate observes the lifecycle when there is one; otherwise it wraps only the job.
        val requestDelegate: RequestDelegate = if (lifecycle != null) {
            LifecycleRequestDelegate(lifecycle, job)
        } else {
            BaseRequestDelegate(job)
        }

        // Rebuilding applies the loader defaults and pins size, scale and precision. With no size
        // resolver set, size becomes ORIGINAL and precision INEXACT; a request with its own
        // resolver and no precision gets EXACT.
        val builder = initialRequest.newBuilder()
        builder.defaults(config.defaults)
        val defined = initialRequest.defined
        val definedSizeResolver = defined.sizeResolver
        val sizeResolver: SizeResolver
        if (definedSizeResolver == null) {
            sizeResolver = SizeResolver.ORIGINAL
            builder.size(sizeResolver)
        } else {
            sizeResolver = definedSizeResolver
        }
        // The scale the request resolves to is written back, so it no longer depends on a later
        // default.
        if (defined.scale == null) {
            builder.scale(initialRequest.scale)
        }
        if (defined.precision == null) {
            builder.precision(
                if (definedSizeResolver == null && sizeResolver == SizeResolver.ORIGINAL) Precision.INEXACT else Precision.EXACT
            )
        }
        val request = builder.build()
        val eventListener = EventListener.NONE

        try {
            // Null data fails before the delegate starts; the catch below turns it into an error
            // result.
            if (request.data == NullRequestData) {
                throw NullRequestDataException()
            }
            // The delegate is attached before any waiting, and only enqueued requests then suspend
            // until the lifecycle has started.
            requestDelegate.start()
            if (type == 0) {
                requestDelegate.awaitStarted()
            }
            val target = request.target
            // The placeholder comes from the request's factory, falling back to the defaults'
            // factory when that returns null.
            if (target != null) {
                target.onStart(
                    request.placeholderFactory.invoke(request)
                        ?: request.defaults.placeholderFactory.invoke(request)
                )
            }
            val cachedPlaceholder: Image? = null
            // Resolving the size can suspend, for example until a view is measured, so it happens
            // before the chain runs.
            val size = request.sizeResolver.size()
            // The chain starts at interceptor index 0 with the rebuilt request as both initial and
            // current request. Its final flag is false because no cached placeholder was set.
            val result = withContext(request.interceptorContext) {
                RealInterceptorChain(
                    request,
                    components.interceptors,
                    0,
                    request,
                    size,
                    eventListener,
                    cachedPlaceholder != null
                ).proceed()
            }
            when (result) {
                is SuccessResult -> {
                    val successRequest = result.request
                    if (request.target is TransitionTarget) {
                        successRequest.getExtra(RequestKeys.transitionFactory) as Transition.Factory
                    }
                    // Only a success result reaches onSuccess; errors go through onError.
                    request.target?.onSuccess(result.image)
                }
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // kotlinx's CancellationException is this java.util.concurrent type, so coroutine
            // cancellation is rethrown rather than turned into an error result.
            if (throwable is CancellationException) {
                throw throwable
            }
            // Any other failure, including NullRequestDataException, becomes an ErrorResult for
            // the rebuilt request and is returned rather than thrown.
            val result = errorResult(request, throwable)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // This runs on success, error and cancellation, so the delegate is always completed.
            requestDelegate.complete()
        }
    }

    override suspend fun execute(request: ImageRequest): ImageResult {
        // A request with neither a view size resolver nor a lifecycle extra runs directly in the
        // caller's coroutine. Otherwise it is moved to Dispatchers.Main.immediate, where view
        // measuring and lifecycle calls belong, and the caller waits for it.
        if (request.sizeResolver !is ViewSizeResolver<*> &&
            (request.getExtra(RequestKeys.lifecycle) as Lifecycle?) == null
        ) {
            return executeMain(request, 1)
        }
        return coroutineScope {
            async(Dispatchers.Main.immediate) { executeMain(request, 1) }.await()
        }
    }

    /**
     * Reads the lazy memory cache, creating it on first access; memoryCache and shutdown both go
     * through here.
     */
    fun imageCache(): MemoryCache? {
        return config.imageCacheLazy.value
    }

    fun onError(result: ErrorResult, target: Target?, eventListener: EventListener) {
        val request = result.request
        if (target is TransitionTarget) {
            request.getExtra(RequestKeys.transitionFactory) as Transition.Factory
        }
    }
}
