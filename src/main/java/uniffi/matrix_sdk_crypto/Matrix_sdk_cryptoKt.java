/*
 * Carries calls between Java and the native crypto library and turns their outcome into Java
 * behaviour. Each outgoing call gets a fresh UniffiRustCallStatus that the native side fills in.
 * uniffiCheckCallStatus then reads its code and either returns or throws. Calls from native code
 * into Java implementations run the other way: a failure is written into the status the native
 * side passed in, and nothing is thrown. The file also chooses the cleaner for the current
 * platform and resolves which native library to load, which a system property can override.
 */
package uniffi.matrix_sdk_crypto;

import android.os.Build;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix_sdk_cryptoKt {

    /**
     * Values stored in UniffiRustCallStatus.code. The trait callbacks below write
     * UNIFFI_CALL_UNEXPECTED_ERROR when a Java implementation throws.
     */
    public static final byte UNIFFI_CALL_ERROR = 1;
    public static final byte UNIFFI_CALL_SUCCESS = 0;
    public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
    private static final long UNIFFI_HANDLEMAP_DELTA = 2;
    private static final long UNIFFI_HANDLEMAP_INITIAL = 1;

    /**
     * On Android API 34 and above the platform cleaner is used; older releases fall back to JNA's
     * shared Cleaner. The companion argument is never read.
     */
    static final UniffiCleaner create(UniffiCleaner.Companion companion) {
        if (Build.VERSION.SDK_INT >= 34) return new AndroidSystemCleaner();
        return new UniffiJnaCleaner();
    }

    /**
     * For "matrix_sdk_crypto" this reads the property
     * "uniffi.component.matrix_sdk_crypto.libraryOverride". Without that property every component
     * resolves to the shared "matrix_sdk_ffi" library.
     */
    static final synchronized String findLibraryName(String str) {
        String property = System.getProperty("uniffi.component." + str + ".libraryOverride");
        if (property != null) {
            return property;
        }
        return "matrix_sdk_ffi";
    }

    static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
    }

    /**
     * The status is checked in a fixed order: success returns, a declared error is lifted through
     * the handler, a panic uses the buffer's text when it is non-empty, and any other code is
     * reported by number. The catch also sees these InternalExceptions and passes them through
     * unchanged, so checked handler exceptions escape without a throws clause.
     */
    static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, UniffiRustCallStatus uniffiRustCallStatus) {
        try {
            if (uniffiRustCallStatus.isSuccess()) {
                return;
            }
            if (uniffiRustCallStatus.isError()) {
                throw uniffiRustCallStatusErrorHandler.lift(uniffiRustCallStatus.error_buf);
            }
            if (uniffiRustCallStatus.isPanic()) {
                if (uniffiRustCallStatus.error_buf.len > 0) {
                    throw new InternalException(FfiConverterString.INSTANCE.lift(uniffiRustCallStatus.error_buf));
                }
                throw new InternalException("Rust panic");
            }
            throw new InternalException("Unknown rust call status: " + uniffiRustCallStatus.code);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib integrityCheckingUniffiLib) {
        // The native library must report contract version 30. Any other value means the bindings
        // and the library do not match.
        if (30 == integrityCheckingUniffiLib.ffi_matrix_sdk_crypto_uniffi_contract_version()) {
            return;
        }
        throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }

    /**
     * Reading each INSTANCE forces that class's static initialiser to run, which registers the
     * native library before the first real call. The locals themselves are unused.
     */
    public static final void uniffiEnsureInitialized() {
        IntegrityCheckingUniffiLib integrityCheckingUniffiLib = IntegrityCheckingUniffiLib.INSTANCE;
        UniffiLib uniffiLib = UniffiLib.INSTANCE;
    }

    /**
     * The native result is read before the status is checked, so when the check throws, that
     * result is dropped. The null handler treats any declared error here as unexpected.
     */
    private static final <U> U uniffiRustCall(Function1 function) {
        UniffiNullRustCallStatusErrorHandler uniffiNullRustCallStatusErrorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object invoke = function.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiNullRustCallStatusErrorHandler, uniffiRustCallStatus);
        return (U) invoke;
    }

    private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> uniffiRustCallStatusErrorHandler, Function1 function) {
        UniffiRustCallStatus uniffiRustCallStatus = new UniffiRustCallStatus();
        Object invoke = function.invoke(uniffiRustCallStatus);
        uniffiCheckCallStatus(uniffiRustCallStatusErrorHandler, uniffiRustCallStatus);
        return (U) invoke;
    }

    /**
     * If the Java implementation throws an Exception, the status gets code 2 and the formatted
     * message is lowered into error_buf. If formatting fails too, the message is empty. Errors
     * that are not Exceptions are not caught.
     */
    public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus uniffiRustCallStatus, Function0 composeFunction0, Function1 writeReturn) {
        String message;
        try {
            writeReturn.invoke(composeFunction0.invoke());
        } catch (Exception e) {
            try {
                message = ExceptionsKt.stackTraceToString(e);
            } catch (Throwable ignored) {
                message = "";
            }
            uniffiRustCallStatus.code = UNIFFI_CALL_UNEXPECTED_ERROR;
            uniffiRustCallStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
        }
    }

    public static final <T, E extends Throwable> void uniffiTraitInterfaceCallWithError(UniffiRustCallStatus uniffiRustCallStatus, Function0 composeFunction0, Function1 writeReturn, Function1 lowerError) {
        try {
            writeReturn.invoke(composeFunction0.invoke());
        } catch (Exception e) {
            Intrinsics.reifiedOperationMarker(3, "E");
            throw null;
        }
    }

    /**
     * destroy runs in finally, even when block throws. Failures from destroy are swallowed so they
     * cannot hide the block's own result or exception. A null resource is passed to the block
     * unchanged.
     */
    public static final <T extends Disposable, R> R use(T t, Function1 block) {
        try {
            return (R) block.invoke(t);
        } finally {
            if (t != null) {
                try {
                    t.destroy();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is never checked at runtime, so the original throwable
        // propagates as is. The declared return type lets callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
