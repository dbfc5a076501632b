/*
 * Shared helpers for calls across the native boundary. They choose the library name, run a call
 * with a fresh status object and turn a non-success status into an exception, report Java-side
 * failures back through a status object, and destroy resources after use. The native side fills
 * the status during the call. uniffiCheckCallStatus reads it only afterwards, so every call
 * wrapper must pass that same status object into the native function.
 */
package uniffi.matrix_sdk_base;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix_sdk_baseKt {
    /**
     * Values of UniffiRustCallStatus.code. Java writes 2 itself when a callback from native code
     * throws.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;

    static final synchronized String findLibraryName(String componentName) {
        String override;
        // For component matrix_sdk_base, the property key is
        // uniffi.component.matrix_sdk_base.libraryOverride; if it is unset, the name is
        // matrix_sdk_ffi.
        override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        return override != null ? override : "matrix_sdk_ffi";
    }

    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
    }

    /**
     * Checks run in order: success returns quietly, an error is lifted by the handler, a panic
     * becomes InternalException, and any other code is reported as unknown.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                throw errorHandler.lift(status.error_buf);
            }
            if (status.isPanic()) {
                // A panic with a non-empty buffer carries its message as a string; an empty buffer
                // gets a generic message instead.
                if (status.error_buf.len > 0) {
                    throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
                }
                throw new InternalException("Rust panic");
            }
            throw new InternalException("Unknown rust call status: " + status.code);
        } catch (Throwable thrown) {
            // Rethrows every throwable unchanged, including the checked InternalException, without
            // this method declaring it.
            throw sneakyThrow(thrown);
        }
    }

    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
        // The loaded library must report contract version 30, or startup fails here.
        if (30 != lib.ffi_matrix_sdk_base_uniffi_contract_version()) {
            throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
        }
    }

    public static final void uniffiEnsureInitialized() {
        // Touching both instances loads the native bindings.
        IntegrityCheckingUniffiLib integrityCheckingUniffiLib = IntegrityCheckingUniffiLib.INSTANCE;
        UniffiLib.INSTANCE.getClass();
    }

    private static final <U> U uniffiRustCall(Function1 block) {
        // With the null handler, an error status becomes InternalException("Unexpected
        // CALL_ERROR") and the buffer contents are discarded.
        UniffiRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // The status is checked only after the block returns, so on failure the returned value is
        // dropped and the exception is thrown instead.
        U returnValue = (U) block.invoke(status);
        uniffiCheckCallStatus(errorHandler, status);
        return returnValue;
    }

    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Function1 block) {
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        U returnValue = (U) block.invoke(status);
        uniffiCheckCallStatus(errorHandler, status);
        return returnValue;
    }

    /**
     * Runs Java code called from native code. The result goes to writeReturn. Any Exception sets
     * code 2 and puts the stack trace text in error_buf instead of propagating.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus uniffiCallStatus, Function0 makeCall, Function1 writeReturn) {
        uniffiCallStatus.getClass();
        makeCall.getClass();
        writeReturn.getClass();
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            String errorMessage = null;
            try {
                errorMessage = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
                // If the stack trace cannot be turned into text, an empty message is sent so the
                // status is still filled.
                errorMessage = "";
            }
            uniffiCallStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;
            uniffiCallStatus.error_buf = FfiConverterString.INSTANCE.lower(errorMessage);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus uniffiCallStatus, Function0 makeCall, Function1 writeReturn, Function1 lowerError) {
        uniffiCallStatus.getClass();
        makeCall.getClass();
        writeReturn.getClass();
        lowerError.getClass();
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception err) {
            Intrinsics.reifiedOperationMarker(3, "E");
            throw null;
        }
    }

    /**
     * Runs the block, then destroys the resource even if the block throws. A null resource is
     * passed to the block and then skipped.
     */
    public static final <T extends Disposable, R> R use(T $this$use, Function1 block) {
        block.getClass();
        try {
            return (R) block.invoke($this$use);
        } finally {
            if ($this$use != null) {
                // Failures while destroying are ignored.
                try {
                    $this$use.destroy();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
