/*
 * Runtime glue for calls between Kotlin and the Rust library: it picks the native library name,
 * checks the contract version, and turns each call's UniffiRustCallStatus into a return value or
 * an exception. uniffiRustCall and uniffiRustCallWithError create a fresh status, run the call,
 * and check the status before returning the result. uniffiTraitInterfaceCall works the other way,
 * recording a Kotlin failure into a status for Rust to read. use ties an object's lifetime to a
 * block.
 */
package uniffi.matrix_sdk_common;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix_sdk_commonKt {
    /**
     * These are call status codes; uniffiTraitInterfaceCall sets code 2 when the Kotlin side
     * throws.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;

    static final synchronized String findLibraryName(String componentName) {
        // Setting the system property uniffi.component.<name>.libraryOverride replaces the default
        // library name for that component.
        String override = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
        if (override != null) {
            return override;
        }
        return "matrix_sdk_ffi";
    }

    // No API checksums are verified for this component.
    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
    }

    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
        try {
            // The checks run in order. Success returns. An error status is lifted into the
            // caller's exception by errorHandler. A status that is neither error nor panic becomes
            // an InternalException naming its code. A panic uses the message in error_buf when
            // that buffer has bytes (FfiConverterString.lift also frees it), and a generic message
            // otherwise.
            if (status.isSuccess()) {
                return;
            }
            if (status.isError()) {
                throw (Throwable) errorHandler.lift(status.error_buf);
            } else if (!status.isPanic()) {
                throw new InternalException("Unknown rust call status: " + status.code);
            } else if (status.error_buf.len > 0L) {
                throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
            } else {
                throw new InternalException("Rust panic");
            }
        } catch (Throwable thrown) {
            // Rethrowing undeclared lets checked exceptions such as InternalException escape a
            // method that has no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        // Expects contract version 30; any other value throws.
        if (30 == integrityCheckingUniffiLib.ffi_matrix_sdk_common_uniffi_contract_version()) {
            return;
        }
        throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }

    private static final <U> U uniffiRustCall(Function1 call) {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        // The call fills in the status object. Its return value is handed back only after the
        // status check passes; otherwise the check throws.
        Object invoke = call.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return (U) invoke;
    }

    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Function1 call) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object invoke = call.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus);
        return (U) invoke;
    }

    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn) {
        callStatus.getClass();
        makeCall.getClass();
        writeReturn.getClass();
        try {
            // The result of makeCall goes straight to writeReturn. Only Exception is caught, so an
            // Error thrown here propagates instead of being recorded.
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            String description;
            try {
                // If rendering the stack trace itself fails, an empty description is sent so that
                // the status is still set.
                description = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
                description = "";
            }
            callStatus.code = 2;
            callStatus.error_buf = FfiConverterString.INSTANCE.lower(description);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn, Function1 lowerError) {
        callStatus.getClass();
        makeCall.getClass();
        writeReturn.getClass();
        lowerError.getClass();
        try {
            writeReturn.invoke(makeCall.invoke());
        } catch (Exception e) {
            Intrinsics.reifiedOperationMarker(3, "E");
            throw null;
        }
    }

    public static final void uniffiEnsureInitialized() {
        // Referencing both instances forces their initialization.
        IntegrityCheckingUniffiLib integrityCheckingUniffiLib = IntegrityCheckingUniffiLib.INSTANCE;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
    }

    public static final <T extends Disposable, R> R use(T t, Function1 block) {
        block.getClass();
        try {
            // The finally block destroys t whether block returns or throws. A null t is still
            // passed to block and is skipped at destroy time.
            return (R) block.invoke(t);
        } finally {
            if (t != null) {
                try {
                    t.destroy();
                } catch (Throwable ignored) {
                    // Errors while destroying are ignored.
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
