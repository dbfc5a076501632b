/*
 * Binds the native library named "matrix_sdk_ffi" to Java through JNA direct mapping, and exposes
 * every entry point as a native method on one singleton. Rust objects travel as long handles, and
 * structured arguments and results travel as serialized RustBuffer values. Failures come back
 * through a UniffiRustCallStatus out-parameter rather than as exceptions. A method that takes no
 * status and returns a long starts asynchronous work and returns a future handle, which must be
 * polled, completed and freed through the rust_future families. The static initializer binds the
 * natives, registers every callback helper, and then runs the one-time setup of each dependent
 * component.
 */
package org.gallarel.rustcomponents.sdk;

import com.sun.jna.Native;

import kotlin.Lazy;
import kotlin.LazyKt;

import uniffi.matrix_sdk.Matrix_sdkKt;
import uniffi.matrix_sdk_base.Matrix_sdk_baseKt;
import uniffi.matrix_sdk_common.Matrix_sdk_commonKt;
import uniffi.matrix_sdk_contentscanner.Matrix_sdk_contentscannerKt;
import uniffi.matrix_sdk_crypto.Matrix_sdk_cryptoKt;
import uniffi.matrix_sdk_sqlite.Matrix_sdk_sqliteKt;
import uniffi.matrix_sdk_ui.Matrix_sdk_uiKt;
import uniffi.ruma_events.Ruma_eventsKt;


/**
 * Holds no instance state: every member is a native entry point or the cleaner accessor. The class
 * is final and its constructor is private, so INSTANCE is the only receiver through which these
 * instance-level natives can be called. JNA's Native.register links each native method to the
 * library symbol with exactly the same name, so renaming a method here breaks its binding even
 * though it still compiles.
 */
public final class UniffiLib {
    /**
     * Created before the static block runs, because Java runs static field initializers and static
     * blocks in textual order. The block can therefore pass a non-null INSTANCE to every callback
     * helper it registers.
     */
    public static final UniffiLib INSTANCE = new UniffiLib();
    /**
     * Wraps the cleaner in a Lazy built by MathUtils.lazy, so the initializer
     * UniffiLib$CLEANER$2.INSTANCE runs on the first getCLEANER call rather than during class
     * loading. Every later call reuses the value computed on that first call. The field uses the
     * raw Lazy type, which is why the getter has to cast.
     */
    private static final Lazy CLEANER$delegate = LazyKt.lazy(UniffiLib$CLEANER$2.INSTANCE);

    /**
     * Private so that no second receiver can exist; all callers reach the bindings through
     * INSTANCE.
     */
    private UniffiLib() {
    }

    /**
     * Cancel entry points, one per result type, ask the Rust future behind the handle to stop.
     * Cancelling does not release the handle, so the matching free call is still needed
     * afterwards. The variant must match the type the future was created for: a future that
     * produces a RustBuffer is cancelled with the rust_buffer variant, not with the void or
     * integer variants.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_f32(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_f64(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_i16(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_i32(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_i64(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_i8(long future);

    /**
     * Used for futures whose result is serialized into a RustBuffer rather than returned as a bare
     * primitive.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_rust_buffer(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_u16(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_u32(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_u64(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_u8(long future);

    /**
     * Covers futures that produce no value but can still fail. It is the variant to use for any
     * future started by a method whose result is empty.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_cancel_void(long future);

    /**
     * Completion entry points read the finished value of a future after polling has reported it
     * ready. Each writes any error into the supplied call status, so the caller must check that
     * status before trusting the returned value; on failure the primitive returned is not a
     * result. Completion happens at most once per future, and the handle is then released with the
     * free variant of the same type.
     */
    public final native float ffi_matrix_sdk_ffi_rust_future_complete_f32(long future, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Float and double results come back as plain Java primitives, with no buffer to release
     * afterwards.
     */
    public final native double ffi_matrix_sdk_ffi_rust_future_complete_f64(long future, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_matrix_sdk_ffi_rust_future_complete_i16(long future, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int ffi_matrix_sdk_ffi_rust_future_complete_i32(long future, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long ffi_matrix_sdk_ffi_rust_future_complete_i64(long future, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_matrix_sdk_ffi_rust_future_complete_i8(long future, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * A RustBuffer returned here belongs to the caller, who deserializes it and then releases it
     * with rustbuffer_free. The future handle is released separately through free_rust_buffer, and
     * freeing one does not free the other.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_ffi_rust_future_complete_rust_buffer(long future, UniffiRustCallStatus uniffiRustCallStatus);

    public final native short ffi_matrix_sdk_ffi_rust_future_complete_u16(long future, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Unsigned results arrive in signed Java types, so large values read as negative unless they
     * are reinterpreted. For example, a u32 of 3000000000 appears in the int as -1294967296, which
     * is 3000000000 minus 4294967296.
     */
    public final native int ffi_matrix_sdk_ffi_rust_future_complete_u32(long future, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The same applies to u64 carried in a long: 2^63 shows up as Long.MIN_VALUE. Ordering such
     * values needs unsigned comparison, such as Long.compareUnsigned.
     */
    public final native long ffi_matrix_sdk_ffi_rust_future_complete_u64(long future, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte ffi_matrix_sdk_ffi_rust_future_complete_u8(long future, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Even though there is no value, this call must still be made so that an error raised by the
     * future reaches the call status. Skipping it loses the failure without any trace on the Java
     * side.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_complete_void(long future, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Free entry points release the Rust future behind a handle. Call one exactly once per future,
     * after completion or cancellation. After that the long is dangling: polling, completing or
     * freeing it again reaches released memory in the native library.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_free_f32(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_f64(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_i16(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_i32(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_i64(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_i8(long future);

    /**
     * Releases only the future. A RustBuffer already obtained from complete_rust_buffer stays
     * valid and must still be freed on its own.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_free_rust_buffer(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_u16(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_u32(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_u64(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_u8(long future);

    public final native void ffi_matrix_sdk_ffi_rust_future_free_void(long future);

    /**
     * Poll entry points drive a future one step. The callback is invoked with callbackData and a
     * poll code. While the code says the future is not ready, the caller polls again; once it says
     * ready, the caller moves on to the matching complete call. Rust hands callbackData back
     * unchanged, which lets the caller match the notification to its pending continuation. JNA
     * keeps a native callback stub alive only while the Java callback object is referenced, so
     * that object must stay reachable until it fires.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_poll_f32(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_f64(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_i16(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_i32(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_i64(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_i8(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    /**
     * Must share its suffix with the complete and free calls made on the same future. Driving a
     * RustBuffer future with the i32 poll mismatches what Rust expects for that handle.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_poll_rust_buffer(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_u16(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_u32(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_u64(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    public final native void ffi_matrix_sdk_ffi_rust_future_poll_u8(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    /**
     * Futures from methods with no result value are polled here, finished with complete_void and
     * released with free_void, always in that order.
     */
    public final native void ffi_matrix_sdk_ffi_rust_future_poll_void(long future, UniffiRustFutureContinuationCallback uniffiRustFutureContinuationCallback, long callbackData);

    /**
     * Asks Rust for a buffer of at least size bytes, for example to fill with a serialized
     * argument before a call. An allocation failure is reported through the status. The buffer
     * belongs to the caller until it is passed into a call that takes it over, or is freed.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_ffi_rustbuffer_alloc(long size, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns a buffer to this library's allocator. Free only buffers that this library produced,
     * and each only once. A buffer that was already passed as an argument now belongs to Rust and
     * must not be freed here.
     */
    public final native void ffi_matrix_sdk_ffi_rustbuffer_free(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Builds a new Rust-owned buffer from the bytes described by ForeignBytes. The returned
     * buffer, not the input, is what later calls should receive and what must eventually be freed.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_ffi_rustbuffer_from_bytes(ForeignBytes.ByValue bytes, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Grows a buffer so that at least additional more bytes fit after its current length. The
     * buffer passed in is consumed, and the returned one replaces it. For example, a buffer
     * holding 10 bytes with additional set to 20 comes back with capacity of at least 30, and the
     * old value must no longer be touched.
     */
    public final native RustBuffer.ByValue ffi_matrix_sdk_ffi_rustbuffer_reserve(RustBuffer.ByValue buffer, long additional, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Clone entry points add a reference to the Rust object behind a handle and return the handle
     * to use for it. Under the UniFFI calling convention, a method call takes over the ptr it is
     * given, so callers clone before each call to keep their own reference. Every clone has to be
     * balanced by exactly one free call, or the object is never dropped.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_clone_checkcodesender(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Client handles are the ptr for most Client methods below, many of them asynchronous. Cloning
     * per call keeps the caller's reference valid while a future is still running.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_clone_client(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_clientbuilder(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_contentscanner(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_continuationmessagesender(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_encryption(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_grantloginwithqrcodehandler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_grantloginwithqrcodetask(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_homeservercapabilities(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_homeserverlogindetails(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_identityresethandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_inreplytodetails(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_knockrequestactions(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_lazytimelineitemprovider(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_leavespacehandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_livelocationsobserver(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_loginwithqrcodehandler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_loginwithqrcodetask(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_mediafilehandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_mediasource(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_notificationclient(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_notificationsettings(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_passwordstrengthestimator(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_qrcodedata(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Signer and verifier objects have clone, free and method entry points, and they also have a
     * callback vtable further down. A handle of either type can therefore stand for an object
     * implemented on either side of the boundary.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_clone_rawx509signer(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_rawx509verifier(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_room(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roomdirectorysearch(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roomlist(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roomlistdynamicentriescontroller(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roomlistentrieswithdynamicadaptersresult(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roomlistservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roommembersiterator(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roommessageeventcontentwithoutrelation(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roompowerlevels(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_roompreview(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_searchservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_secretsbundlewithuserid(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_sendattachmentjoinhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_sendgalleryjoinhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_sendhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_sessionverificationcontroller(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_sessionverificationemoji(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_spaceroomlist(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_spaceservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_span(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_sqlitestorebuilder(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_ssohandler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_syncservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_syncservicebuilder(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_taskhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_threadlistservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_threadsummary(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_timeline(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_timelineevent(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_timelineitem(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_unreadnotificationscount(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_useridentity(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_widgetdriver(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_clone_widgetdriverhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Constructors return a handle to a new Rust object, owned by the caller and later released
     * through the matching free entry point. Even a constructor with no arguments, like this one,
     * can fail, so the status must be checked before the handle is used.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_clientbuilder_new(UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The serialized argument passes to Rust during the call, so the caller must neither free it
     * nor reuse it afterwards.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_contentscanner_new(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Parsing is done on the Rust side. Malformed input is reported through the status, and in
     * that case the returned long must not be used or freed as a handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_json(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Has the same signature as from_json, so nothing in the Java types stops the wrong input from
     * being passed. The choice of constructor alone decides how the bytes are interpreted.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_mediasource_from_url(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes its configuration as one serialized buffer. The two constructors that follow take
     * nothing and build an estimator from defaults fixed on the Rust side.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_new(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_with_modern_defaults2025(UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_constructor_passwordstrengthestimator_with_zxcvbn_defaults(UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Decoding happens in Rust. A handle made here is what the qrcodedata getters further down
     * read back as serialized output.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_qrcodedata_from_bytes(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Unlike its from_str sibling, this constructor takes no call status, so it is asynchronous.
     * The long returned is a future handle, not the bundle. The bundle handle is available only
     * after polling and completing that future.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_secretsbundlewithuserid_from_database(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    /**
     * Synchronous: it takes the same three serialized arguments as the database variant, but
     * returns the bundle handle itself and reports errors in the status.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_secretsbundlewithuserid_from_str(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_constructor_span_current(UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes six serialized arguments in a fixed positional order. All six share one Java type, so
     * swapping two of them compiles but changes what Rust receives.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_span_new(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4, RustBuffer.ByValue buffer5, RustBuffer.ByValue buffer6, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_constructor_span_new_bridge_span(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns a builder handle. The sqlitestorebuilder setters further down take it as ptr and
     * return a replacement handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_constructor_sqlitestorebuilder_new(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Free entry points drop one reference to a Rust object. Each handle from a constructor, a
     * clone or a handle-returning method must be freed exactly once. Afterwards the long must not
     * be passed anywhere, because Rust may already have dropped the object.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_free_checkcodesender(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_client(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_clientbuilder(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_contentscanner(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_continuationmessagesender(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_encryption(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_grantloginwithqrcodehandler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_grantloginwithqrcodetask(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_homeservercapabilities(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_homeserverlogindetails(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_identityresethandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_inreplytodetails(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_knockrequestactions(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_lazytimelineitemprovider(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_leavespacehandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_livelocationsobserver(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_loginwithqrcodehandler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_loginwithqrcodetask(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_mediafilehandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_mediasource(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_notificationclient(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_notificationsettings(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_passwordstrengthestimator(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_qrcodedata(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_rawx509signer(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_rawx509verifier(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_room(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roomdirectorysearch(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roomlist(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roomlistdynamicentriescontroller(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roomlistentrieswithdynamicadaptersresult(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roomlistservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roommembersiterator(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roommessageeventcontentwithoutrelation(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roompowerlevels(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_roompreview(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_searchservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_secretsbundlewithuserid(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_sendattachmentjoinhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_sendgalleryjoinhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_sendhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_sessionverificationcontroller(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_sessionverificationemoji(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_spaceroomlist(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_spaceservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_span(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_sqlitestorebuilder(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_ssohandler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_syncservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_syncservicebuilder(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_taskhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_threadlistservice(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_threadsummary(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_timeline(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_timelineevent(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_timelineitem(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_unreadnotificationscount(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_useridentity(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_widgetdriver(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_free_widgetdriverhandle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Top-level functions need no object handle. Those that take a call status run synchronously;
     * the rest return a future handle. This one builds a new object from the serialized argument
     * and returns its handle, which the caller owns and frees.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_func_content_without_relation_from_message(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Three serialized inputs produce one serialized result. The caller reads the result and then
     * frees it with rustbuffer_free.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_create_caption_edit(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes no status, so it is asynchronous: the long is a future handle, and its value is read
     * only after polling and completing.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_func_database_contains_secrets_bundle(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    /**
     * Booleans cross this boundary as a byte, 1 for true and 0 for false, so a Java boolean must
     * be converted before the call. The same encoding applies to every byte flag and byte result
     * in this class.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_func_enable_sentry_logging(byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Needs no input. Each call hands the caller a new result buffer, which the caller frees after
     * reading.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_gen_transaction_id(UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Mixes a serialized argument, a raw long and a second serialized argument, and returns a
     * future handle. The long is not serialized; it crosses as a plain 64-bit value.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_func_generate_webview_url(RustBuffer.ByValue buffer, long value, RustBuffer.ByValue buffer2);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_get_element_call_required_permissions(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns nothing on success, so the status is the only evidence of whether setup took effect.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_func_init_platform(RustBuffer.ByValue buffer, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The byte is the boolean answer. It is valid only when the status reports success.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_func_is_room_alias_format_valid(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Unlike the database check, this runs synchronously and returns its answer serialized in a
     * buffer rather than as a future or a byte.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_json_string_contains_secrets_bundle(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Five serialized arguments and no result. The Java types are identical, so only positional
     * order tells Rust which value is which.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_func_log_event(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4, RustBuffer.ByValue buffer5, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_make_widget_driver(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_matrix_to_room_alias_permalink(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_matrix_to_user_permalink(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_html_as_emote(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_func_message_event_content_from_markdown_as_emote(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_func_message_event_content_new(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The arguments use the matrix_sdk component's RustBuffer class, while the result uses this
     * library's own. Each argument has to be produced by that component's serializer, and the
     * returned buffer is freed with this library's rustbuffer_free.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_new_virtual_element_call_widget(uniffi.matrix_sdk.RustBuffer.ByValue buffer, uniffi.matrix_sdk.RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_parse_matrix_entity_from(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_func_reload_tracing_file_writer(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_room_alias_name_from_room_display_name(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_sdk_git_sha(UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_server_name_from_user_id(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes a matrix_sdk buffer and returns a local one. The next function is its mirror, taking a
     * local buffer and returning a matrix_sdk buffer. The declared classes show which component's
     * converter serializes each side.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_suggested_power_level_for_role(uniffi.matrix_sdk.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native uniffi.matrix_sdk.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_func_suggested_role_for_power_level(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Vtable initializers give Rust a structure of function pointers, which it calls whenever it
     * needs a Java implementation of the interface. Rust keeps using the structure after the call
     * returns, so the Java object passed in must stay strongly reachable for the life of the
     * process. Each interface should be installed only once.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_accountdatalistener(UniffiVTableCallbackInterfaceAccountDataListener uniffiVTableCallbackInterfaceAccountDataListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupstatelistener(UniffiVTableCallbackInterfaceBackupStateListener uniffiVTableCallbackInterfaceBackupStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_backupsteadystatelistener(UniffiVTableCallbackInterfaceBackupSteadyStateListener uniffiVTableCallbackInterfaceBackupSteadyStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_beaconinfolistener(UniffiVTableCallbackInterfaceBeaconInfoListener uniffiVTableCallbackInterfaceBeaconInfoListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_calldeclinelistener(UniffiVTableCallbackInterfaceCallDeclineListener uniffiVTableCallbackInterfaceCallDeclineListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientdelegate(UniffiVTableCallbackInterfaceClientDelegate uniffiVTableCallbackInterfaceClientDelegate);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_clientsessiondelegate(UniffiVTableCallbackInterfaceClientSessionDelegate uniffiVTableCallbackInterfaceClientSessionDelegate);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_dehydrateddeviceeventlistener(UniffiVTableCallbackInterfaceDehydratedDeviceEventListener uniffiVTableCallbackInterfaceDehydratedDeviceEventListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_duplicatekeyuploaderrorlistener(UniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener uniffiVTableCallbackInterfaceDuplicateKeyUploadErrorListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_enablerecoveryprogresslistener(UniffiVTableCallbackInterfaceEnableRecoveryProgressListener uniffiVTableCallbackInterfaceEnableRecoveryProgressListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_generatedqrloginprogresslistener(UniffiVTableCallbackInterfaceGeneratedQrLoginProgressListener uniffiVTableCallbackInterfaceGeneratedQrLoginProgressListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantgeneratedqrloginprogresslistener(UniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener uniffiVTableCallbackInterfaceGrantGeneratedQrLoginProgressListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_grantqrloginprogresslistener(UniffiVTableCallbackInterfaceGrantQrLoginProgressListener uniffiVTableCallbackInterfaceGrantQrLoginProgressListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_identitystatuschangelistener(UniffiVTableCallbackInterfaceIdentityStatusChangeListener uniffiVTableCallbackInterfaceIdentityStatusChangeListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_ignoreduserslistener(UniffiVTableCallbackInterfaceIgnoredUsersListener uniffiVTableCallbackInterfaceIgnoredUsersListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_knockrequestslistener(UniffiVTableCallbackInterfaceKnockRequestsListener uniffiVTableCallbackInterfaceKnockRequestsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_livelocationslistener(UniffiVTableCallbackInterfaceLiveLocationsListener uniffiVTableCallbackInterfaceLiveLocationsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_mediapreviewconfiglistener(UniffiVTableCallbackInterfaceMediaPreviewConfigListener uniffiVTableCallbackInterfaceMediaPreviewConfigListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_notificationsettingsdelegate(UniffiVTableCallbackInterfaceNotificationSettingsDelegate uniffiVTableCallbackInterfaceNotificationSettingsDelegate);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_paginationstatuslistener(UniffiVTableCallbackInterfacePaginationStatusListener uniffiVTableCallbackInterfacePaginationStatusListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_profilelistener(UniffiVTableCallbackInterfaceProfileListener uniffiVTableCallbackInterfaceProfileListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_progresswatcher(UniffiVTableCallbackInterfaceProgressWatcher uniffiVTableCallbackInterfaceProgressWatcher);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_qrloginprogresslistener(UniffiVTableCallbackInterfaceQrLoginProgressListener uniffiVTableCallbackInterfaceQrLoginProgressListener);

    /**
     * The signer and verifier are the two interfaces whose helpers the static block registers
     * first, ahead of all the listener and delegate interfaces.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509signer(UniffiVTableCallbackInterfaceRawX509Signer uniffiVTableCallbackInterfaceRawX509Signer);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_rawx509verifier(UniffiVTableCallbackInterfaceRawX509Verifier uniffiVTableCallbackInterfaceRawX509Verifier);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_recoverystatelistener(UniffiVTableCallbackInterfaceRecoveryStateListener uniffiVTableCallbackInterfaceRecoveryStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomaccountdatalistener(UniffiVTableCallbackInterfaceRoomAccountDataListener uniffiVTableCallbackInterfaceRoomAccountDataListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomdirectorysearchentrieslistener(UniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener uniffiVTableCallbackInterfaceRoomDirectorySearchEntriesListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roominfolistener(UniffiVTableCallbackInterfaceRoomInfoListener uniffiVTableCallbackInterfaceRoomInfoListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistentrieslistener(UniffiVTableCallbackInterfaceRoomListEntriesListener uniffiVTableCallbackInterfaceRoomListEntriesListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistloadingstatelistener(UniffiVTableCallbackInterfaceRoomListLoadingStateListener uniffiVTableCallbackInterfaceRoomListLoadingStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicestatelistener(UniffiVTableCallbackInterfaceRoomListServiceStateListener uniffiVTableCallbackInterfaceRoomListServiceStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomlistservicesyncindicatorlistener(UniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener uniffiVTableCallbackInterfaceRoomListServiceSyncIndicatorListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roommessagelikeeventslistener(UniffiVTableCallbackInterfaceRoomMessageLikeEventsListener uniffiVTableCallbackInterfaceRoomMessageLikeEventsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_roomstateeventslistener(UniffiVTableCallbackInterfaceRoomStateEventsListener uniffiVTableCallbackInterfaceRoomStateEventsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchservicepaginationstatelistener(UniffiVTableCallbackInterfaceSearchServicePaginationStateListener uniffiVTableCallbackInterfaceSearchServicePaginationStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_searchserviceresultslistener(UniffiVTableCallbackInterfaceSearchServiceResultsListener uniffiVTableCallbackInterfaceSearchServiceResultsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueuelistener(UniffiVTableCallbackInterfaceSendQueueListener uniffiVTableCallbackInterfaceSendQueueListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomerrorlistener(UniffiVTableCallbackInterfaceSendQueueRoomErrorListener uniffiVTableCallbackInterfaceSendQueueRoomErrorListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sendqueueroomupdatelistener(UniffiVTableCallbackInterfaceSendQueueRoomUpdateListener uniffiVTableCallbackInterfaceSendQueueRoomUpdateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_sessionverificationcontrollerdelegate(UniffiVTableCallbackInterfaceSessionVerificationControllerDelegate uniffiVTableCallbackInterfaceSessionVerificationControllerDelegate);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistentrieslistener(UniffiVTableCallbackInterfaceSpaceRoomListEntriesListener uniffiVTableCallbackInterfaceSpaceRoomListEntriesListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistpaginationstatelistener(UniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener uniffiVTableCallbackInterfaceSpaceRoomListPaginationStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceroomlistspacelistener(UniffiVTableCallbackInterfaceSpaceRoomListSpaceListener uniffiVTableCallbackInterfaceSpaceRoomListSpaceListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicejoinedspaceslistener(UniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener uniffiVTableCallbackInterfaceSpaceServiceJoinedSpacesListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_spaceservicespacefilterslistener(UniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener uniffiVTableCallbackInterfaceSpaceServiceSpaceFiltersListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_stickyeventslistener(UniffiVTableCallbackInterfaceStickyEventsListener uniffiVTableCallbackInterfaceStickyEventsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_synclistenerv2(UniffiVTableCallbackInterfaceSyncListenerV2 uniffiVTableCallbackInterfaceSyncListenerV2);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncnotificationlistener(UniffiVTableCallbackInterfaceSyncNotificationListener uniffiVTableCallbackInterfaceSyncNotificationListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_syncservicestateobserver(UniffiVTableCallbackInterfaceSyncServiceStateObserver uniffiVTableCallbackInterfaceSyncServiceStateObserver);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistentrieslistener(UniffiVTableCallbackInterfaceThreadListEntriesListener uniffiVTableCallbackInterfaceThreadListEntriesListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_threadlistpaginationstatelistener(UniffiVTableCallbackInterfaceThreadListPaginationStateListener uniffiVTableCallbackInterfaceThreadListPaginationStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_timelinelistener(UniffiVTableCallbackInterfaceTimelineListener uniffiVTableCallbackInterfaceTimelineListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_todevicemessagelistener(UniffiVTableCallbackInterfaceToDeviceMessageListener uniffiVTableCallbackInterfaceToDeviceMessageListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_typingnotificationslistener(UniffiVTableCallbackInterfaceTypingNotificationsListener uniffiVTableCallbackInterfaceTypingNotificationsListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_unabletodecryptdelegate(UniffiVTableCallbackInterfaceUnableToDecryptDelegate uniffiVTableCallbackInterfaceUnableToDecryptDelegate);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_verificationstatelistener(UniffiVTableCallbackInterfaceVerificationStateListener uniffiVTableCallbackInterfaceVerificationStateListener);

    public final native void uniffi_matrix_sdk_ffi_fn_init_callback_vtable_widgetcapabilitiesprovider(UniffiVTableCallbackInterfaceWidgetCapabilitiesProvider uniffiVTableCallbackInterfaceWidgetCapabilitiesProvider);

    /**
     * Object methods take the handle as ptr, and the callee takes it over, so callers pass a fresh
     * clone. The signature decides the timing. With a UniffiRustCallStatus, the call is
     * synchronous and its return value is the result. Without one, the long returned is a future
     * handle, driven through the rust_future entry points whose suffix matches the result type.
     * This send call is of the second kind.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_checkcodesender_send(long ptr, byte flag);

    /**
     * The long after ptr crosses the boundary as it is and is interpreted on the Rust side. The
     * method has no status, so the result arrives through a future.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_abort_oauth_auth(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_account_data(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_account_url(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_add_recent_emoji(long ptr, RustBuffer.ByValue buffer);

    /**
     * Even getters with no arguments are asynchronous when they take no status. Their value exists
     * only after the returned future completes, so callers cannot read it inline.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_available_sliding_sync_versions(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_avatar_url(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_await_room_remote_echo(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_cached_avatar_url(long ptr);

    /**
     * Synchronous: the byte answer is meaningful only when the status shows success.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_client_can_deactivate_account(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_clear_caches(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_clear_user_status(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_content_scanner(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_create_room(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_custom_login_with_jwt(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_deactivate_account(long ptr, RustBuffer.ByValue buffer, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_delete_pusher(long ptr, RustBuffer.ByValue buffer);

    /**
     * Synchronous getters that return a RustBuffer hand the buffer over to the caller, who
     * deserializes it and then frees it.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_device_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Nothing is returned, so only the status shows whether the flag took effect.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_client_disable_well_known_lookup(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_discover_rtc_transports(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_display_name(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_enable_all_send_queues(long ptr, byte flag);

    public final native void uniffi_matrix_sdk_ffi_fn_method_client_enable_automatic_call_status(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_method_client_enable_send_queue_upload_progress(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Unlike most Client methods, this returns a new handle synchronously. The object it names
     * belongs to the caller and is released with free_encryption.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_encryption(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_fetch_media_preview_config(long ptr);

    /**
     * Both direct-room lookups are synchronous and take a serialized argument. Their results are
     * serialized buffers rather than bare handles.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_get_dm_room(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_get_dm_rooms(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_invite_avatars_display_policy(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_max_media_upload_size(long ptr);

    /**
     * The long after ptr is passed into Rust as it is. Under the same convention as ptr, a caller
     * passing an object handle there hands over a clone rather than its only reference.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_media_content(long ptr, long value);

    /**
     * Arguments are positional: a long, two serialized values, a byte flag, then a third
     * serialized value. Several share a Java type, so a swap compiles without complaint.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_media_file(long ptr, long value, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, byte flag, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_media_preview_display_policy(long ptr);

    /**
     * Three longs follow ptr. Handles and 64-bit integers share the long type, so the signature
     * alone does not say what each one carries.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_media_thumbnail(long ptr, long value, long value2, long value3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_notification_settings(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_profile(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_recent_emojis(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_recently_visited_rooms(long ptr);

    /**
     * Synchronous, and the result is serialized rather than a bare Room handle, even though bare
     * Room handles are the ptr that Room methods below expect.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_get_room(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_alias(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_room_preview_from_room_id(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_session_verification_controller(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_store_sizes(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_url(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_get_url_preview(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_has_encrypted_rooms(long ptr, RustBuffer.ByValue buffer);

    /**
     * Returns serialized text synchronously, which the caller reads and frees.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_homeserver(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The synchronous, handle-returning counterpart of homeserver_login_details, which follows and
     * is asynchronous. The only way to tell them apart is whether a status is taken.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_homeserver_capabilities(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_homeserver_login_details(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_ignore_user(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_ignored_users(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_livekit_rtc_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_login_with_qr_code_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_profiles_sliding_sync_extension_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_report_room_api_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_room_alias_available(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_sticky_events_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_is_user_status_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_join_room_by_id_or_alias(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_knock(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_login(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_login_with_email(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_login_with_oauth_callback(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_logout(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_mark_all_rooms_as_read(long ptr);

    /**
     * Handlers are created synchronously. Their generate and scan methods further down also return
     * longs synchronously.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_new_grant_login_with_qr_code_handler(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_new_login_with_qr_code_handler(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_notification_client(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_notification_client_with_timeouts(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    /**
     * Subscriptions like this one take the listener as a long and return a handle at once. Rust
     * reaches the listener through the vtable of its interface, so that vtable must already be
     * installed before the call.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_observe_account_data_event(long ptr, RustBuffer.ByValue buffer, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Mixes this library's buffer with a ruma_events buffer. Each must come from its own
     * component's serializer, and the compiler enforces the difference because the classes differ.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_observe_room_account_data_event(long ptr, RustBuffer.ByValue buffer, uniffi.ruma_events.RustBuffer.ByValue buffer2, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_optimize_stores(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_pause(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_register_notification_handler(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_remove_avatar(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_request_openid_token(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_reset_supported_versions(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_reset_well_known(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_resolve_room_alias(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_restore_session(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_restore_session_with(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_resume(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_room_alias_exists(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_room_directory_search(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous, returning a single buffer, so the whole result is serialized in one value that
     * the caller frees after reading.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_rooms(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes a matrix_sdk buffer and returns a long synchronously, so the result is a handle rather
     * than a future.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_run_search_backfill(long ptr, uniffi.matrix_sdk.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_search_service(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * After the serialized argument comes a raw long passed as a 64-bit number with no conversion.
     * The call is asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_search_users(long ptr, RustBuffer.ByValue buffer, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_send_encrypted_to_device_message(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_server(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_server_vendor_info(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_session(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_account_data(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_avatar_url(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_content_scanner(long ptr, RustBuffer.ByValue buffer);

    /**
     * The argument arrives inside a buffer rather than as a bare handle. The buffer returned must
     * be freed by the caller after reading.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_set_delegate(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_display_name(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_invite_avatars_display_policy(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_media_preview_display_policy(long ptr, RustBuffer.ByValue buffer);

    /**
     * The argument is serialized by the matrix_sdk_base component, not by this one.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_media_retention_policy(long ptr, uniffi.matrix_sdk_base.RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_presence(long ptr, RustBuffer.ByValue buffer, byte flag);

    /**
     * Six serialized arguments and then a byte flag, all positional. Reordering any two buffers
     * compiles but changes their meaning on the Rust side.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_pusher(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4, RustBuffer.ByValue buffer5, RustBuffer.ByValue buffer6, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_user_status(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_set_utd_delegate(long ptr, long value);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_sliding_sync_version(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_space_service(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_start_sso_login(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_custom_to_device_messages(long ptr, RustBuffer.ByValue buffer, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_duplicate_key_upload_errors(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_ignored_users(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_media_preview_config(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_beacon_info_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_own_profile(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_room_info(long ptr, RustBuffer.ByValue buffer, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_status(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_subscribe_to_send_queue_updates(long ptr, long value);

    /**
     * Asynchronous. By contrast, sync_v2 further down takes a listener and a status and returns a
     * handle at once, so the two report their results in different ways.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_sync_once_v2(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_sync_service(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous: the serialized argument, the listener long and the status go in, and a handle
     * comes back immediately rather than a future.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_client_sync_v2(long ptr, RustBuffer.ByValue buffer, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_tile_server(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_total_unread_notifications(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_track_recently_visited_room(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_unignore_user(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_upload_avatar(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_upload_media(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_client_url_for_oauth(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4, RustBuffer.ByValue buffer5);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_user_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_client_user_id_server_name(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Builder setters take a builder handle and return a builder handle synchronously, so calls
     * chain by feeding each result into the next setter. Every setter takes a status, so a
     * rejected value is reported by that setter rather than later by build.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_add_root_certificates(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_backups(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_auto_enable_cross_signing(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The argument is serialized by the matrix_sdk component. The decryption settings and room key
     * strategy setters below use the crypto component, and dm_room_definition uses the base
     * component.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_backup_download_strategy(long ptr, uniffi.matrix_sdk.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The one builder method without a status, so building is asynchronous. The long is a future
     * handle, and the client handle is read only after that future completes.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_build(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_cross_process_lock_config(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_decryption_settings(long ptr, uniffi.matrix_sdk_crypto.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Setters that take no argument still return a builder handle, which replaces the one passed
     * in, because that one was taken over by the call.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_automatic_token_refresh(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_built_in_root_certificates(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_ssl_verification(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_disable_well_known_lookup(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_dm_room_definition(long ptr, uniffi.matrix_sdk_base.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_automatic_back_pagination(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_enable_share_history_on_invite(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_homeserver_url(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_in_memory_store(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_proxy(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_request_config(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_room_key_recipient_strategy(long ptr, uniffi.matrix_sdk_crypto.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_from_user_id(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_server_name_or_homeserver_url(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Two serialized arguments in a fixed order. Swapping them compiles.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_session_paths(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_set_session_delegate(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sliding_sync_version_builder(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes another object handle as a long, which is handed over in the same way as ptr.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_sqlite_store(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_system_is_memory_constrained(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Two byte flags, each 0 or 1, told apart by position alone.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_threads_enabled(long ptr, byte flag, byte flag2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_user_agent(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Accepts a signer handle, which may stand for a Java implementation reached through the
     * signer vtable.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_signer(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_raw_x509_verifier(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_clientbuilder_with_search_index_store(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Two longs follow the scanner handle. The call is asynchronous, so the scan outcome is known
     * only after polling and completion.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_contentscanner_scan(long ptr, long value, long value2);

    /**
     * Both cancel and confirm are asynchronous and take only the sender handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_cancel(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_continuationmessagesender_confirm(long ptr);

    /**
     * Encryption methods use both shapes: state getters and listener registrations are
     * synchronous, while most operations are asynchronous, including this existence check.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_backup_exists_on_server(long ptr);

    /**
     * Synchronous: the current state comes back serialized in a caller-owned buffer.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Registering a listener returns a handle at once. The listener is reached through its
     * interface vtable.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_backup_state_listener(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_create_dehydrated_device(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_curve25519_key(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_dehydrated_device_event_listener(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_delete_dehydrated_device(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_disable_recovery(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_ed25519_key(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_enable_backups(long ptr);

    /**
     * Takes a flag, a serialized value and a long, in that order, and returns a future handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_enable_recovery(long ptr, byte flag, RustBuffer.ByValue buffer, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_has_devices_to_verify_against(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_import_secrets_bundle(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_is_dehydrated_device_supported(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_is_last_device(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_recover(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_fix_backup(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_recover_and_reset(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_recovery_state_listener(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_rehydrate_dehydrated_device(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_reset_identity(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_reset_recovery_key(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_start_dehydrated_devices(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    /**
     * Synchronous and void, so errors are visible only through the status.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_encryption_stop_dehydrated_devices(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * A serialized argument followed by a byte flag. The call is asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_user_identity(long ptr, RustBuffer.ByValue buffer, byte flag);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_verification_state_listener(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_backup_upload_steady_state(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_encryption_wait_for_e2ee_initialization_tasks(long ptr);

    /**
     * Equality of two serialized values is decided in Rust, with no object handle involved. Both
     * buffers are handed over, and the byte result uses the 0/1 encoding.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_eq_eq(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The matching inequality test, with the same ownership of both argument buffers.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_eq_ne(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns the hash computed in Rust as a 64-bit long.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_ffitimelineeventtype_uniffi_trait_hash(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous: it returns a long immediately rather than a future, even though the login work
     * continues afterwards.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_generate(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Same shape as generate, with one more long argument.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodehandler_scan(long ptr, long value, long value2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Cancel is synchronous and void, while wait, on the next method, returns a future handle for
     * the same task.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodetask_cancel(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Asynchronous: the task's outcome comes through the future's completion and status.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_grantloginwithqrcodetask_wait(long ptr);

    /**
     * Every capability query, refresh included, is asynchronous. None can be read inline.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_avatar(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_displayname(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_password(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_change_thirdparty_ids(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_can_get_login_token(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_extended_profile_fields(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_forgets_room_when_leaving(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_homeservercapabilities_refresh(long ptr);

    /**
     * In contrast, every login-details getter is synchronous, returning either a byte flag or a
     * serialized buffer.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_sliding_sync_version(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supported_oauth_prompts(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_oauth_login(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_password_login(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_supports_sso_login(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_homeserverlogindetails_url(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * auth_type is read synchronously, while cancel and reset, which follow, both return future
     * handles.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_identityresethandle_auth_type(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_identityresethandle_cancel(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_identityresethandle_reset(long ptr, RustBuffer.ByValue buffer);

    /**
     * Both reply-detail getters are synchronous and return serialized buffers.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_inreplytodetails_event(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_inreplytodetails_event_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * All four knock-request actions are asynchronous. Decline and decline_and_ban also take a
     * serialized argument.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_accept(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_decline(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_decline_and_ban(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_knockrequestactions_mark_as_seen(long ptr);

    /**
     * The lazy item provider's getters are all synchronous and return either a byte or a
     * serialized buffer.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_contains_only_emojis(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_debug_info(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_get_send_handle(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes a byte flag and returns the result serialized.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_get_shields(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_lazytimelineitemprovider_latest_json(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * leave is asynchronous, while rooms, which follows, returns its list synchronously.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_leavespacehandle_leave(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_leavespacehandle_rooms(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Subscribing is synchronous and returns a handle for the listener long that was given.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_livelocationsobserver_subscribe(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Mirrors the grant handler: synchronous generate and scan, then a task with a synchronous
     * cancel and an asynchronous wait.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_loginwithqrcodehandler_generate(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_loginwithqrcodehandler_scan(long ptr, long value, long value2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_method_loginwithqrcodetask_cancel(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_loginwithqrcodetask_wait(long ptr);

    /**
     * Synchronous: the result comes back serialized.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_mediafilehandle_path(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes a serialized argument and reports its outcome as a 0/1 byte.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_mediafilehandle_persist(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Both media-source getters are synchronous and return serialized output owned by the caller.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_mediasource_to_json(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_mediasource_url(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The notification fetches are asynchronous, while get_room and timeouts, which follow, are
     * synchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notification(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_notifications(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_notificationclient_get_room(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_notificationclient_timeouts(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Every notification-settings method is asynchronous except set_delegate, which is synchronous
     * and void.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_can_homeserver_push_encrypted_event_to_device(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_can_push_encrypted_event_to_device(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_contains_keywords_rules(long ptr);

    /**
     * Two byte flags told apart only by position. set_default_room_notification_mode takes the
     * same two flags before its buffer.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_default_room_notification_mode(long ptr, byte flag, byte flag2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_raw_push_rules(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_room_notification_settings(long ptr, RustBuffer.ByValue buffer, byte flag, byte flag2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_rooms_with_user_defined_rules(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_get_user_defined_room_notification_mode(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_call_enabled(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_invite_for_me_enabled(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_room_mention_enabled(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_is_user_mention_enabled(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_restore_default_room_notification_mode(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_call_enabled(long ptr, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_custom_push_rule(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_default_room_notification_mode(long ptr, byte flag, byte flag2, RustBuffer.ByValue buffer);

    /**
     * Synchronous and void; the delegate arrives serialized in a buffer.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_delegate(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_invite_for_me_enabled(long ptr, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_mention_enabled(long ptr, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_room_notification_mode(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_set_user_mention_enabled(long ptr, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_notificationsettings_unmute_room(long ptr, RustBuffer.ByValue buffer, byte flag, byte flag2);

    /**
     * A method on a value type: there is no ptr, and the receiver arrives serialized in the
     * buffer.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_oauthcrosssigningresetinfo_as_auth_data(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Two serialized arguments and a synchronous, serialized result.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_passwordstrengthestimator_estimate(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_passwordstrengthestimator_thresholds(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_qrcodedata_base_url(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The result is a crypto-component buffer, so it is read with that component's converter
     * rather than this library's.
     */
    public final native uniffi.matrix_sdk_crypto.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_qrcodedata_intent(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_qrcodedata_server_name(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_qrcodedata_to_base64(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_qrcodedata_to_bytes(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Signing is synchronous, and the result comes back as a crypto-component buffer.
     */
    public final native uniffi.matrix_sdk_crypto.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_rawx509signer_sign(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous: the value comes back directly as a long.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_rawx509signer_validity_not_after(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes a local buffer and then a crypto buffer. Their classes differ, so swapping them does
     * not compile.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_rawx509verifier_verify(long ptr, RustBuffer.ByValue buffer, uniffi.matrix_sdk_crypto.RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Room methods follow the same split: counts, ids and names are synchronous, while most
     * operations return future handles.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_active_human_member_ids(long ptr);

    /**
     * Same shape as the method above; both are asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_active_human_member_ids_no_sync(long ptr);

    /**
     * The count arrives as a signed long, so values beyond Long.MAX_VALUE would read as negative.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_active_members_count(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_active_room_call_participants(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_alternative_aliases(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The argument is serialized by the matrix_sdk component.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_apply_power_level_changes(long ptr, uniffi.matrix_sdk.RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_avatar_url(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_ban_user(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_canonical_alias(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_clear_composer_draft(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_decline_call(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_discard_room_key(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_display_name(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * A serialized argument followed by a long, and the call is asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_edit(long ptr, RustBuffer.ByValue buffer, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_enable_encryption(long ptr);

    /**
     * Synchronous and void with a byte flag. Failures appear only in the status.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_room_enable_send_queue(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The result is a base-component buffer.
     */
    public final native uniffi.matrix_sdk_base.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_encryption_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_fetch_thread_subscription(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_forget(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_get_power_levels(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_get_room_visibility(long ptr);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_room_has_active_room_call(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_heroes(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_ignore_device_trust_and_resend(long ptr, RustBuffer.ByValue buffer, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_ignore_user(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_invite_user_by_id(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_invited_members_count(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_inviter(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_is_direct(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_is_encrypted(long ptr);

    /**
     * Returns a buffer rather than a byte, so the answer has to be deserialized, unlike is_space a
     * few methods below, which returns a plain byte.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_is_public(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_room_is_send_queue_enabled(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_room_is_space(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_join(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_joined_members_count(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_kick_user(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_latest_encryption_state(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_latest_event(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_leave(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_live_locations_observer(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_load_composer_draft(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_load_or_fetch_event(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_load_or_fetch_event_with_relations(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_load_user_receipt(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_mark_as_fully_read_unchecked(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_mark_as_read(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_matrix_to_event_permalink(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_matrix_to_permalink(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_member(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_member_avatar_url(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_member_display_name(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_member_with_sender_info(long ptr, RustBuffer.ByValue buffer);

    /**
     * Both member listings, with and without sync, return future handles.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_members(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_members_no_sync(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_membership(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_own_user_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_predecessor_room(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_preview_room(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_publish_room_alias_in_room_directory(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_raw_name(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_redact(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_remove_avatar(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_remove_room_alias_from_room_directory(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_report_content(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_report_room(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_reset_power_levels(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_room_info(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_save_composer_draft(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_send_live_location(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_send_raw(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_send_single_receipt(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_send_state_event_raw(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4);

    /**
     * A raw long sits between serialized arguments and crosses the boundary without conversion.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_send_sticky_raw(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, long value, RustBuffer.ByValue buffer3);

    /**
     * The flag comes first and then the serialized argument. set_is_low_priority uses the same
     * order.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_is_favourite(long ptr, byte flag, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_is_low_priority(long ptr, byte flag, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_name(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_own_member_display_name(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_thread_subscription(long ptr, RustBuffer.ByValue buffer, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_topic(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_set_unread_flag(long ptr, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_start_live_location_share(long ptr, long value);

    /**
     * The argument is a ruma_events buffer.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_state_events(long ptr, uniffi.ruma_events.RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_sticky_events(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_stop_live_location_share(long ptr);

    /**
     * Subscriptions in this group vary: those with a status return their handle synchronously,
     * while those without one return a future handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_call_decline_events(long ptr, RustBuffer.ByValue buffer, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Without a status, this subscription is asynchronous, and its result is known only after the
     * future completes.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_identity_status_changes(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_knock_requests(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_message_like_events(long ptr, uniffi.ruma_events.RustBuffer.ByValue buffer, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_room_info_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_send_queue_updates(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_state_events(long ptr, uniffi.ruma_events.RustBuffer.ByValue buffer, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_sticky_events(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_subscribe_to_typing_notifications(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_successor_room(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_suggested_role_for_user(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_thread_list_service(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Both timeline accessors are asynchronous. The configured variant takes one serialized
     * argument.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_timeline(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_timeline_with_configuration(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_room_topic(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Asynchronous with a byte flag.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_room_typing_notice(long ptr, byte flag);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_unban_user(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_update_canonical_alias(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_update_history_visibility(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_update_join_rules(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_update_power_levels_for_users(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_update_room_visibility(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_upload_avatar(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_room_withdraw_verification_and_resend(long ptr, RustBuffer.ByValue buffer, long value);

    /**
     * All room directory search methods are asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_is_at_last_page(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_loaded_pages(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_next_page(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_results(long ptr, long value);

    /**
     * A 32-bit int sits between two serialized arguments.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomdirectorysearch_search(long ptr, RustBuffer.ByValue buffer, int number, RustBuffer.ByValue buffer2);

    /**
     * Takes an int and a long and returns a handle synchronously.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlist_entries_with_dynamic_adapters(long ptr, int number, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous: it takes a long and returns a serialized result.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_roomlist_loading_state(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns a handle synchronously from a serialized argument.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlist_room(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * add_one_page and reset_to_one_page are synchronous and void, while set_filter reports a 0/1
     * byte.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_add_one_page(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_reset_to_one_page(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roomlistdynamicentriescontroller_set_filter(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Both accessors on the result object return handles synchronously.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistentrieswithdynamicadaptersresult_controller(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistentrieswithdynamicadaptersresult_entries_stream(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * all_rooms is asynchronous. The subscription-changing methods differ: remove is synchronous
     * and void, while reset_and_add and set are asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistservice_all_rooms(long ptr);

    public final native void uniffi_matrix_sdk_ffi_fn_method_roomlistservice_remove_room_subscriptions(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistservice_reset_and_add_room_subscriptions(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistservice_room(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistservice_set_room_subscriptions(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistservice_state(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Two ints and a long after ptr, all positional, with a handle returned synchronously.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roomlistservice_sync_indicator(long ptr, int number, int number2, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The length comes back as an int.
     */
    public final native int uniffi_matrix_sdk_ffi_fn_method_roommembersiterator_len(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes an int argument and returns a serialized buffer that the caller frees.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_roommembersiterator_next_chunk(long ptr, int number, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns a new handle synchronously from a serialized argument.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roommessageeventcontentwithoutrelation_with_mentions(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Every permission check is synchronous and answers with a 0/1 byte. The own_user variants
     * need no extra argument, while the can_user variants take a serialized argument first.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_ban(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_invite(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_kick(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_pin_unpin(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_other(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_redact_own(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The argument is a ruma_events buffer.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_message(long ptr, uniffi.ruma_events.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_send_state(long ptr, uniffi.ruma_events.RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_own_user_trigger_room_notification(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_ban(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_invite(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_kick(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_pin_unpin(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_other(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_redact_own(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * A local buffer comes first and a ruma_events buffer second. The classes differ, so swapping
     * them does not compile.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_message(long ptr, RustBuffer.ByValue buffer, uniffi.ruma_events.RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_send_state(long ptr, RustBuffer.ByValue buffer, uniffi.ruma_events.RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_can_user_trigger_room_notification(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The three power-level dumps that close this group are synchronous and return serialized
     * buffers.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_events(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_user_power_levels(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_roompowerlevels_values(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * forget, inviter, leave and own_membership_details are asynchronous, while info, which
     * follows forget, is synchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_roompreview_forget(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_roompreview_info(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roompreview_inviter(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roompreview_leave(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_roompreview_own_membership_details(long ptr);

    /**
     * paginate and set_query are asynchronous, and pagination_state returns a ui-component buffer.
     * Of the two subscriptions, only the pagination one is synchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_searchservice_paginate(long ptr);

    public final native uniffi.matrix_sdk_ui.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_searchservice_pagination_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_searchservice_set_query(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_pagination_state_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_searchservice_subscribe_to_results(long ptr, long value);

    /**
     * Synchronous, with a 0/1 byte answer.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_secretsbundlewithuserid_contains_backup_key(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Cancel is synchronous and void, while join returns a future handle. The gallery handle below
     * has the same pair.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_sendattachmentjoinhandle_cancel(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sendattachmentjoinhandle_join(long ptr);

    public final native void uniffi_matrix_sdk_ffi_fn_method_sendgalleryjoinhandle_cancel(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sendgalleryjoinhandle_join(long ptr);

    /**
     * Both abort and try_resend are asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_sendhandle_abort(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sendhandle_try_resend(long ptr);

    /**
     * The verification controller's steps are asynchronous. The two cancel-info getters and
     * set_delegate are synchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_accept_verification_request(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_acknowledge_verification_request(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_approve_verification(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_cancel_verification(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_decline_verification(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_cancel_info(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_device_verification(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_request_user_verification(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_sas_cancel_info(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous and void, with the delegate serialized in a buffer.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_set_delegate(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sessionverificationcontroller_start_sas_verification(long ptr);

    /**
     * Both emoji getters are synchronous and return serialized text.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_description(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_sessionverificationemoji_symbol(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * paginate, reset and rooms are asynchronous, pagination_state returns a ui-component buffer,
     * and the subscriptions differ in whether they take a status.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_paginate(long ptr);

    public final native uniffi.matrix_sdk_ui.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_pagination_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_reset(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_rooms(long ptr);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_space(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_pagination_state_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_room_update(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceroomlist_subscribe_to_space_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Every space service method lacks a status, so all of them, subscriptions included, return
     * future handles.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_add_child_to_space(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_editable_spaces(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_get_space_room(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parent_ids_of_child(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_joined_parents_of_child(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_leave_space(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_remove_child_from_space(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_filters(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_space_room_list(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_space_filters(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_subscribe_to_top_level_joined_spaces(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_ancestors_of(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_spaceservice_top_level_joined_spaces(long ptr);

    /**
     * enter, exit and is_none are synchronous. enter and exit return nothing, so errors show only
     * in the status.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_span_enter(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native void uniffi_matrix_sdk_ffi_fn_method_span_exit(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_span_is_none(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Store builder setters are synchronous and return a builder handle that replaces the one
     * passed in.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_cache_size(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The second argument is a buffer from the sqlite component.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_high_entropy_passphrase(long ptr, RustBuffer.ByValue buffer, uniffi.matrix_sdk_sqlite.RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_journal_size_limit(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_key(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_passphrase(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_pool_max_size(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Takes no argument, yet like the other setters it returns a replacement builder handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_sqlitestorebuilder_system_is_memory_constrained(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * finish is asynchronous, while url returns serialized text synchronously.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_ssohandler_finish(long ptr, RustBuffer.ByValue buffer);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_ssohandler_url(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * expire_sessions, start and stop are asynchronous, while room_list_service and state are
     * synchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservice_expire_sessions(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservice_room_list_service(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservice_start(long ptr);

    /**
     * Takes a listener long and returns a handle at once.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservice_state(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservice_stop(long ptr);

    /**
     * finish is asynchronous and produces the result through a future. The with_ setters are
     * synchronous and return a builder handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_finish(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_offline_mode(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_parent_span(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_connection_id(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The limit is a 32-bit int.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_room_list_timeline_limit(long ptr, int number, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * A single byte flag, 0 or 1.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_syncservicebuilder_with_share_pos(long ptr, byte flag, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Equality, inequality and hash of a serialized value, with the same shape and ownership as
     * the timeline event type trio.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_tagname_uniffi_trait_eq_eq(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_tagname_uniffi_trait_eq_ne(RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_tagname_uniffi_trait_hash(RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Both task handle methods are synchronous. is_finished answers with a 0/1 byte.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_taskhandle_cancel(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_taskhandle_is_finished(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * items is synchronous, paginate and reset are asynchronous, and both subscriptions return
     * handles synchronously.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_threadlistservice_items(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_threadlistservice_paginate(long ptr);

    public final native uniffi.matrix_sdk_ui.RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_threadlistservice_pagination_state(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_threadlistservice_reset(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_items_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_threadlistservice_subscribe_to_pagination_state_updates(long ptr, long value, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The latest event comes back serialized, while num_replies, which follows, returns a long
     * directly.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_threadsummary_latest_event(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_threadsummary_num_replies(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Most timeline operations are asynchronous. The send-media family further down is synchronous
     * and returns handles.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_abort_send(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    /**
     * Asynchronous, unlike most subscriptions, so the registration result arrives through a
     * future.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_add_listener(long ptr, long value);

    /**
     * Synchronous: the serialized content is produced inline.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timeline_create_message_content(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The flag sits between the second and third buffers, and its position matters.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_create_poll(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, byte flag, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_edit(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_edit_revisions(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_edit_with_attachment(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_end_poll(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_details_for_event(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_fetch_members(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_get_event_timeline_item_by_event_id(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_latest_event_id(long ptr);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_load_reply_details(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_mark_as_read(long ptr, RustBuffer.ByValue buffer);

    /**
     * count is a 16-bit Java short, so an int must be narrowed by the caller. Casting 40000 to
     * short yields -25536. paginate_forwards uses the same type.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_backwards(long ptr, short count);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_paginate_forwards(long ptr, short count);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_pin_event(long ptr, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_redact_event(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    /**
     * Synchronous and void; only the status reports failure.
     */
    public final native void uniffi_matrix_sdk_ffi_fn_method_timeline_retry_decryption(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_retry_send(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    /**
     * Takes a long and returns a future handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send(long ptr, long value);

    /**
     * The send-media methods take serialized arguments and return a handle synchronously instead
     * of a future.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_attachment(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_audio(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_file(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_gallery(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_image(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Six serialized arguments, all positional, and the call is asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_location(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, RustBuffer.ByValue buffer4, RustBuffer.ByValue buffer5, RustBuffer.ByValue buffer6);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_poll_response(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_read_receipt(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    /**
     * The long comes before the serialized argument.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_reply(long ptr, long value, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_video(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_voice_message(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * A long followed by a serialized argument, returning a future handle.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_send_with_extra_content(long ptr, long value, RustBuffer.ByValue buffer);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_subscribe_to_back_pagination_status(long ptr, long value);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_toggle_reaction_with_extra_content(long ptr, RustBuffer.ByValue buffer, RustBuffer.ByValue buffer2, RustBuffer.ByValue buffer3);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timeline_unpin_event(long ptr, RustBuffer.ByValue buffer);

    /**
     * Every timeline-event getter is synchronous. Content and ids come back serialized, and the
     * timestamp comes back as a long.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_content(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_event_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_sender_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineevent_thread_root_event_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_timelineevent_timestamp(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * All four timeline-item getters are synchronous and return caller-owned buffers.
     */
    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_event(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_as_virtual(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_fmt_debug(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_timelineitem_unique_id(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Synchronous: a 0/1 byte, then two counts as ints.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_unreadnotificationscount_has_notifications(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int uniffi_matrix_sdk_ffi_fn_method_unreadnotificationscount_highlight_count(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native int uniffi_matrix_sdk_ffi_fn_method_unreadnotificationscount_notification_count(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * The identity's checks are synchronous bytes, master_key is a buffer, and pin and
     * withdraw_verification are asynchronous.
     */
    public final native byte uniffi_matrix_sdk_ffi_fn_method_useridentity_has_verification_violation(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_useridentity_is_verified(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native RustBuffer.ByValue uniffi_matrix_sdk_ffi_fn_method_useridentity_master_key(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_useridentity_pin(long ptr);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_useridentity_was_previously_verified(long ptr, UniffiRustCallStatus uniffiRustCallStatus);

    public final native long uniffi_matrix_sdk_ffi_fn_method_useridentity_withdraw_verification(long ptr);

    /**
     * Two longs follow the driver handle, and the call is asynchronous.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_widgetdriver_run(long ptr, long value, long value2);

    /**
     * recv is asynchronous, while send, which follows, is synchronous and returns a 0/1 byte.
     */
    public final native long uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_recv(long ptr);

    public final native byte uniffi_matrix_sdk_ffi_fn_method_widgetdriverhandle_send(long ptr, RustBuffer.ByValue buffer, UniffiRustCallStatus uniffiRustCallStatus);

    /**
     * Returns the process-wide cleaner, built by the lazy delegate on the first call; every later
     * call returns that same object.
     */
    public final UniffiCleaner getCLEANER$sdk_android_release() {
        return (UniffiCleaner) CLEANER$delegate.getValue();
    }

    static {
        // Must come first in this block, because every native method stays unusable until JNA
        // binds it, and a call made earlier fails with UnsatisfiedLinkError. The library loaded is
        // whatever findLibraryName returns for "matrix_sdk_ffi".
        Native.register(UniffiLib.class, Matrix_sdk_ffiKt.findLibraryName("matrix_sdk_ffi"));
        // Each callback helper singleton receives INSTANCE, which gives it access to these entry
        // points. The signer and verifier helpers are registered before the listener and delegate
        // helpers.
        uniffiCallbackInterfaceRawX509Signer.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRawX509Verifier.INSTANCE.register$sdk_android_release(INSTANCE);
        // All registrations run inside class initialization. Java blocks other threads from using
        // UniffiLib until this block finishes, so no call made through this class can happen
        // before every helper is registered.
        uniffiCallbackInterfaceAccountDataListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceBackupStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceBackupSteadyStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceBeaconInfoListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceCallDeclineListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceClientDelegate.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceClientSessionDelegate.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceDehydratedDeviceEventListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceDuplicateKeyUploadErrorListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceEnableRecoveryProgressListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceGeneratedQrLoginProgressListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceGrantGeneratedQrLoginProgressListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceGrantQrLoginProgressListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceIdentityStatusChangeListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceIgnoredUsersListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceKnockRequestsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceLiveLocationsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceMediaPreviewConfigListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceNotificationSettingsDelegate.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfacePaginationStatusListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceProfileListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceProgressWatcher.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceQrLoginProgressListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRecoveryStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomAccountDataListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomDirectorySearchEntriesListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomInfoListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomListEntriesListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomListLoadingStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomListServiceStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomListServiceSyncIndicatorListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomMessageLikeEventsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceRoomStateEventsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSearchServicePaginationStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSearchServiceResultsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSendQueueListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSendQueueRoomErrorListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSendQueueRoomUpdateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSessionVerificationControllerDelegate.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSpaceRoomListEntriesListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSpaceRoomListPaginationStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSpaceRoomListSpaceListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSpaceServiceJoinedSpacesListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSpaceServiceSpaceFiltersListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceStickyEventsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSyncListenerV2.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSyncNotificationListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceSyncServiceStateObserver.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceThreadListEntriesListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceThreadListPaginationStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceTimelineListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceToDeviceMessageListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceTypingNotificationsListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceUnableToDecryptDelegate.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceVerificationStateListener.INSTANCE.register$sdk_android_release(INSTANCE);
        uniffiCallbackInterfaceWidgetCapabilitiesProvider.INSTANCE.register$sdk_android_release(INSTANCE);
        // After the local bindings and registrations, each dependent component runs its own
        // one-time setup. Types from those components appear in the signatures above, so this
        // happens while the class loads rather than at first use.
        Matrix_sdkKt.uniffiEnsureInitialized();
        Matrix_sdk_baseKt.uniffiEnsureInitialized();
        Matrix_sdk_commonKt.uniffiEnsureInitialized();
        Matrix_sdk_contentscannerKt.uniffiEnsureInitialized();
        Matrix_sdk_cryptoKt.uniffiEnsureInitialized();
        Matrix_sdk_sqliteKt.uniffiEnsureInitialized();
        Matrix_sdk_uiKt.uniffiEnsureInitialized();
        // Last in the block. If any setup step here throws, initialization of UniffiLib fails with
        // ExceptionInInitializerError, and later attempts to use the class raise
        // NoClassDefFoundError.
        Ruma_eventsKt.uniffiEnsureInitialized();
    }
}
