/*
 * Holds the shared glue for calls into the native library. It chooses a cleaner, resolves the
 * library name and verifies the loaded library's contract version and one API checksum. It also
 * turns a call status into either a return value or an exception. Native calls fill a
 * UniffiRustCallStatus, which uniffiCheckCallStatus inspects after the call returns.
 * uniffiTraitInterfaceCall works in the other direction, recording a Java failure in a status for
 * the native side to read.
 */
package uniffi.matrix_sdk;

import android.os.Build;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix_sdkKt {
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;

    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        // API level 34 and above selects the platform-backed cleaner; older levels fall back to
        // the JNA cleaner.
        if (Build.VERSION.SDK_INT >= 34) {
            return new AndroidSystemCleaner();
        }
        return new UniffiJnaCleaner();
    }

    public static final void uniffiEnsureInitialized() {
        // Referencing both instances loads and registers the native libraries.
        IntegrityCheckingUniffiLib integrityLib = IntegrityCheckingUniffiLib.INSTANCE;
        UniffiLib lib = UniffiLib.INSTANCE;
    }

    static final synchronized String findLibraryName(String componentName) {
        // A system property named after the component overrides the library name. For example,
        // component matrix_sdk reads uniffi.component.matrix_sdk.libraryOverride, and when that
        // property is unset the name is matrix_sdk_ffi.
        String property = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return property == null ? "matrix_sdk_ffi" : property;
    }

    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        if (30 != lib.ffi_matrix_sdk_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
        // Only the low 16 bits of the reported checksum are compared against the expected
        // constant; a library built against a different interface is rejected with a rebuild hint.
        if ((lib.uniffi_matrix_sdk_checksum_method_oauthauthorizationdata_login_url() & 65535) != 7277) {
            throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
        }
    }

    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            // Checked in order: success returns silently, and an error lifts a typed exception
            // from error_buf through the handler. A panic uses error_buf as the message when it is
            // non-empty. Any other code becomes an InternalException naming that code.
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                throw ((Throwable) errorHandler.lift(status.error_buf));
            }
            if (status.isPanic()) {
                if (status.error_buf.len > 0) {
                    throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
                }
                throw new InternalException("Rust panic");
            }
            throw new InternalException("Unknown rust call status: " + status.code);
        } catch (Throwable e) {
            // Every throwable, including checked ones from the handler, is rethrown unchanged
            // through sneakyThrow, so callers see the original exception type.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static final <U> U uniffiRustCall(Function1 callback) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object result = callback.invoke(status);
        uniffiCheckCallStatus(errorHandler, status);
        return (U) result;
    }

    @SuppressWarnings("unchecked")
    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Function1 callback) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        Object result = callback.invoke(status);
        uniffiCheckCallStatus(errorHandler, status);
        return (U) result;
    }

    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn) {
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            String it;
            try {
                // The stack trace becomes the error text sent back; if producing it fails, an
                // empty message is sent instead.
                it = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable describeError) {
                it = "";
            }
            // Code 2 is the unexpected-error value, and error_buf carries the lowered text for the
            // native side.
            callStatus.code = (byte) 2;
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(it);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn, Function1 lowerError) {
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            Intrinsics.reifiedOperationMarker(3, "E");
            throw null;
        }
    }

    @SuppressWarnings("unchecked")
    public static final <T extends Disposable, R> R use(T disposable, Function1 block) {
        try {
            return (R) block.invoke(disposable);
        } finally {
            // destroy runs after block whether block returns or throws, and a null disposable is
            // skipped. Errors from destroy are swallowed, so they never replace the block's own
            // result or exception.
            if (disposable != null) {
                try {
                    disposable.destroy();
                } catch (Throwable e) {
                    // Failures while destroying are ignored.
                }
            }
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
