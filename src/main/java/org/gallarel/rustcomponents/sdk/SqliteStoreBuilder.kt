/*
 * Wraps a Rust SQLite store builder behind a Long handle and exposes one setter, passphrase, which
 * returns another builder. The public constructor asks Rust for a new builder from a data path and
 * a cache path, and lift adopts handles that Rust returns. Every call borrows the handle through
 * callWithHandle. Its counter lets destroy or close free the Rust builder only after the last
 * running call ends. FfiConverterTypeSqliteStoreBuilder moves builders across the boundary as
 * eight-byte handles.
 */
package org.gallarel.rustcomponents.sdk

import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The SQLite stores of a client: their paths and passphrase.
 */
@Suppress("NAME_SHADOWING")
open class SqliteStoreBuilder : Disposable, AutoCloseable, SqliteStoreBuilderInterface {

    @Suppress("UNUSED_PARAMETER")
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The clean action keeps only the handle value, not this object, and frees the Rust
        // builder when it is cleaned.
        this.cleanable = UniffiLib.INSTANCE.`getCLEANER$sdk_android_release`().register(this, UniffiCleanAction(handle))
    }

    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A NoHandle object owns nothing in Rust: with no cleanable nothing is ever freed, and
        // uniffiCloneHandle throws on it.
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Rust builds the builder from both paths, and its handle goes to the handle constructor,
     * which registers it for cleaning.
     */
    constructor(`dataPath`: kotlin.String, `cachePath`: kotlin.String) :
        this(UniffiWithHandle, uniffiRustCall { _status ->
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_constructor_sqlitestorebuilder_new(
                FfiConverterString.INSTANCE.lower(`dataPath`),
                FfiConverterString.INSTANCE.lower(`cachePath`),
                _status,
            )
        })

    private val wasDestroyed = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference and gains 1 for each call in flight; whichever
     * step brings it to 0 runs clean. Example: 1, then a call starts (2), then destroy runs (1),
     * then the call ends (0) and the handle is freed.
     */
    private val callCounter = AtomicLong(1)

    val handle: Long

    val cleanable: UniffiCleaner.Cleanable?

    val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    override fun destroy() {
        // Only the first destroy or close passes compareAndSet, so the object's own reference is
        // dropped once.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Retries when another thread moves the counter between get and compareAndSet. A value of
        // 0 means the handle is already freed, and Long.MAX_VALUE means one more increment would
        // overflow.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (!this.callCounter.compareAndSet(c, c + 1L))
        try {
            // block gets a fresh clone of the handle. The finally step drops the count even when
            // block throws, and it frees the handle if destroy ran in the meantime.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0L) {
                return
            }
            val status = UniffiRustCallStatus()
            UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_free_sqlitestorebuilder(handle, status).also {
                uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        val status = UniffiRustCallStatus()
        return UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(handle, status).also {
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }

    /**
     * Wraps the builder handle that Rust returns in a new SqliteStoreBuilder with its own count
     * and cleaner; this object is left as it was.
     */
    override fun `passphrase`(`passphrase`: kotlin.String?): SqliteStoreBuilder {
        return FfiConverterTypeSqliteStoreBuilder.lift(callWithHandle {
            it.let { handle ->
                val status = UniffiRustCallStatus()
                UniffiLib.INSTANCE.uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_passphrase(
                    handle,
                    FfiConverterOptionalString.INSTANCE.lower(`passphrase`),
                    status,
                ).also { uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status) }
            }
        })
    }

    companion object
}

interface SqliteStoreBuilderInterface {
    fun `passphrase`(`passphrase`: kotlin.String?): SqliteStoreBuilder


    companion object
}

object FfiConverterTypeSqliteStoreBuilder : FfiConverter<SqliteStoreBuilder, Long> {
    /**
     * lift adopts a handle that Rust gave up. lower hands Rust a clone, so this object keeps its
     * own handle. read and write carry the handle as one eight-byte long.
     */
    override fun lift(value: Long): SqliteStoreBuilder = SqliteStoreBuilder(UniffiWithHandle, value)

    override fun lower(value: SqliteStoreBuilder): Long = value.uniffiCloneHandle()

    override fun read(buf: ByteBuffer): SqliteStoreBuilder = lift(buf.getLong())

    override fun allocationSize_I7RO_PI(value: SqliteStoreBuilder): Long = 8L

    override fun write(value: SqliteStoreBuilder, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }

    override fun liftFromRustBuffer(rbuf: RustBuffer.ByValue): SqliteStoreBuilder = FfiConverter.DefaultImpls.liftFromRustBuffer(this, rbuf)

    override fun lowerIntoRustBuffer(value: SqliteStoreBuilder): RustBuffer.ByValue = FfiConverter.DefaultImpls.lowerIntoRustBuffer(this, value)
}
