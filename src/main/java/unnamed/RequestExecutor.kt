package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

class RequestExecutor(val config: ImageLoaderConfig) {
    companion object {
        const val STATE_IDLE = 0

        init {
            AtomicIntegerFieldUpdater.newUpdater(RequestExecutor::class.java, "d")
        }
    }

    @Volatile
    @JvmField
    var d: Int = 0

    val requestService: RequestService
    val components: Components

    init {
        CoroutineScope(SupervisorJob() + CoroutineExceptionHandler { _, _ -> })

        val systemCallbacks = SystemCallbacks()
        systemCallbacks.imageLoaderRef = WeakReference(this)
        systemCallbacks.loaderCallbacks = LoaderCallbacks(systemCallbacks, this)
        systemCallbacks.observer = CallbacksObserver(systemCallbacks)

        val service = RequestService()
        service.imageLoader = this
        // When hardware support is blocked the service is built with false; otherwise SDK 26 and
        // 27 get TaggedService(21) and every other level gets HardwareBitmapService(true).
        service.hardwareBitmapService = if (HardwareSupport.blocked) {
            HardwareBitmapService(false)
        } else {
            val sdk = Build.VERSION.SDK_INT
            if (sdk != 26 && sdk != 27) HardwareBitmapService(true) else TaggedService(21)
        }
        requestService = service

        val builder = ComponentBuilder(config.componentRegistry)
        val interceptors = builder.interceptors
        val fetcherFactories = builder.fetcherFactories
        val keyers = builder.keyers
        val decoderFactories = builder.decoderFactories
        val defaults = config.defaults
        // A missing flag counts as true; a stored value that is not a Boolean makes this cast
        // throw during construction.
        if ((defaults.extras.data[LoaderKeys.defaultComponentsEnabled] ?: true) as Boolean) {
            fetcherFactories.add(ComponentDefaults(18))
            decoderFactories.add(ComponentDefaults(19))
        }
        builder.addMapper(TaggedFunction(0), Uri::class)
        builder.addMapper(TaggedFunction(3), Integer::class)
        keyers.add(Pair(LoaderFactory(0), ImageUri::class))
        builder.addFetcherFactory(ComponentFactory(0), ImageUri::class)
        builder.addFetcherFactory(ComponentFactory(4), ImageUri::class)
        builder.addFetcherFactory(ComponentFactory(9), ImageUri::class)
        builder.addFetcherFactory(ComponentFactory(6), Drawable::class)
        builder.addFetcherFactory(ComponentFactory(1), Bitmap::class)
        // The default is 4. One lock is shared by both decoder factories below, so the limit
        // covers their combined decodes.
        val maxParallelism = ((defaults.extras.data[DecoderKeys.maxParallelism] ?: 4) as Number).toInt()
        val parallelismLock = ParallelismLock(maxParallelism)
        val defaultStrategy = DecodeStrategy.DEFAULT
        // The platform decoder is added only on SDK 29 and above, when enabled (default true) and
        // the strategy is the default. It then sits ahead of the bitmap decoder in the list.
        if (Build.VERSION.SDK_INT >= 29) {
            if ((defaults.extras.data[DecoderKeys.platformDecoderEnabled] ?: true) as Boolean) {
                val strategy = (defaults.extras.data[DecoderKeys.decodeStrategy] ?: defaultStrategy) as DecodeStrategy
                if (strategy == defaultStrategy) {
                    decoderFactories.add(FrameComponent(ImageDecoderFactory(parallelismLock), 0))
                }
            }
        }
        // This reads the same key again, so both checks see the same strategy.
        val strategy = (defaults.extras.data[DecoderKeys.decodeStrategy] ?: defaultStrategy) as DecodeStrategy
        decoderFactories.add(FrameComponent(BitmapDecoderFactory(parallelismLock, strategy), 0))
        builder.addMapper(TaggedFunction(1), File::class)
        builder.addFetcherFactory(ComponentFactory(8), ImageUri::class)
        builder.addFetcherFactory(ComponentFactory(3), ByteBuffer::class)
        builder.addMapper(TaggedFunction(4), String::class)
        builder.addMapper(TaggedFunction(2), FilePath::class)
        keyers.add(Pair(LoaderFactory(1), ImageUri::class))
        keyers.add(Pair(LoaderFactory(3), ImageUri::class))
        builder.addFetcherFactory(ComponentFactory(7), ImageUri::class)
        builder.addFetcherFactory(ComponentFactory(2), ByteArray::class)
        builder.addFetcherFactory(ComponentFactory(5), ImageUri::class)
        // The engine interceptor is appended after any interceptors taken from the registry, so it
        // is last in the chain.
        interceptors.add(EngineInterceptor(this, systemCallbacks, requestService))
        components = Components(
            interceptors.toImmutableList(),
            builder.mappers.toImmutableList(),
            keyers.toImmutableList(),
            fetcherFactories.toImmutableList(),
            decoderFactories.toImmutableList()
        )
    }

    suspend fun executeMain(initialRequest: RequestDef, type: Int): ImageResult {
        val job = coroutineContext.job
        // Only type 0 looks up a lifecycle through the context and waits for the delegate to
        // start.
        val findLifecycle = type == 0
        val service = requestService

        // Prefer the lifecycle set on the request, else look it up through the context chain.
        var lifecycle = initialRequest.getExtra(RequestKeys.lifecycle) as LoaderLifecycle?
        if (lifecycle == null && findLifecycle) {
            var context: Context? = initialRequest.context
            // Unwraps ContextWrapper layers until a LifecycleSource is found. A null context or a
            // non-wrapper stops the search with no lifecycle.
            while (true) {
                if (context is LifecycleSource) {
                    lifecycle = context.lifecycle
                    break
                }
                if (context !is ContextWrapper) {
                    break
                }
                context = context.baseContext
            }
        }
        val requestDelegate: RequestDelegate = if (lifecycle != null) {
            LifecycleRequestDelegate(lifecycle, job)
        } else {
            BaseRequestDelegate(job)
        }

        val builder = initialRequest.newBuilder()
        builder.defaults = (service.imageLoader as RequestExecutor).config.defaults
        val defined = initialRequest.defined
        val definedSizeResolver = defined.sizeResolver
        val sizeResolver: SizeResolver
        // With no size resolver defined, ORIGINAL is used and written into the built request.
        if (definedSizeResolver == null) {
            sizeResolver = SizeResolver.ORIGINAL
            builder.sizeResolver = sizeResolver
        } else {
            sizeResolver = definedSizeResolver
        }
        if (defined.scale == null) {
            builder.scale = initialRequest.scale
        }
        if (defined.precision == null) {
            // Precision is INEXACT only when the request defined no size resolver, and EXACT
            // otherwise.
            builder.precision =
                if (definedSizeResolver == null && sizeResolver == SizeResolver.ORIGINAL) Precision.INEXACT else Precision.EXACT
        }
        val request = builder.build()
        val eventListener = EventListener.NONE

        try {
            // Null data fails fast. The catch below turns it into an ErrorResult.
            if (request.data == NullRequestData) {
                throw NullRequestDataException("The request's data is null.")
            }
            requestDelegate.start()
            if (type == 0) {
                requestDelegate.awaitStarted()
            }
            val target = request.target
            if (target != null) {
                // The request's own placeholder is used when present, otherwise the one from
                // defaults.
                target.onStart(
                    request.placeholderFactory.invoke(request)
                        ?: request.defaults.placeholderFactory.invoke(request)
                )
            }
            val cachedPlaceholder: Image? = null
            val size = request.sizeResolver.size()
            // The chain starts at interceptor index 0 and runs on the request's interceptor
            // context.
            val result = withContext(request.interceptorContext) {
                InterceptorChain(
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
                        successRequest.getExtra(RequestKeys.transitionFactory) as TransitionFactory
                    }
                }
                is ErrorResult -> onError(result, request.target, eventListener)
            }
            return result
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so it reaches the caller instead of becoming an
            // ErrorResult.
            if (throwable is CancellationException) {
                throw throwable
            }
            val result = errorResult(request, throwable)
            onError(result, request.target, eventListener)
            return result
        } finally {
            // Runs on every exit, including cancellation and errors.
            requestDelegate.complete()
        }
    }

    suspend fun execute(request: RequestDef): ImageResult {
        // With no ViewSizeResolver and no lifecycle extra, the request runs in the caller's
        // context. Otherwise it runs on Dispatchers.Main.immediate. Both paths pass type 1, so no
        // context lifecycle lookup happens.
        if (request.sizeResolver !is ViewSizeResolver &&
            (request.getExtra(RequestKeys.lifecycle) as LoaderLifecycle?) == null
        ) {
            return executeMain(request, 1)
        }
        return coroutineScope {
            async(Dispatchers.Main.immediate) { executeMain(request, 1) }.await()
        }
    }

    fun imageCache(): ImageCache {
        // The cache is created on first access and reused afterwards.
        return config.imageCacheLazy.value
    }

    fun onError(result: ErrorResult, target: ImageTarget?, eventListener: EventListener) {
        val request = result.request
        if (target is TransitionTarget) {
            request.getExtra(RequestKeys.transitionFactory) as TransitionFactory
        }
    }
}
