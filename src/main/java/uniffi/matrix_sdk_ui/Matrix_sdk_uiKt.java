/*
 * Shared helpers for crossing into and out of the native library. Outgoing calls pass a fresh
 * UniffiRustCallStatus to the native function, and uniffiCheckCallStatus then turns a non-success
 * code into an exception: error codes through the given handler's lift, panics into
 * InternalException. Incoming callbacks go the other way through uniffiTraitInterfaceCall, which
 * records failures in the status. findLibraryName, the version check and uniffiEnsureInitialized
 * govern loading.
 */
package uniffi.matrix_sdk_ui;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Matrix_sdk_uiKt {
   /**
    * Codes stored in UniffiRustCallStatus.code. uniffiTraitInterfaceCall writes the value 2
    * directly.
    */
   public static final byte UNIFFI_CALL_SUCCESS = (byte)0;
   public static final byte UNIFFI_CALL_ERROR = (byte)1;
   public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = (byte)2;
   private static final long UNIFFI_HANDLEMAP_INITIAL = 1L;
   private static final long UNIFFI_HANDLEMAP_DELTA = 2L;

   /**
    * With componentName "matrix_sdk_ui" the property read is
    * uniffi.component.matrix_sdk_ui.libraryOverride. If it is unset, every component resolves to
    * the same shared library name.
    */
   static final synchronized String findLibraryName(String componentName) {
      String libOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
      if (libOverride != null) {
         return libOverride;
      }
      return "matrix_sdk_ffi";
   }

   /**
    * Checks run in order. Success returns silently, and an error code is lifted by errorHandler. A
    * panic carries its message as a string in error_buf when that buffer is non-empty, and any
    * other code is reported as unknown.
    */
   static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
      try {
         if (!status.isSuccess()) {
            if (status.isError()) {
               throw (Throwable)errorHandler.lift(status.error_buf);
            } else if (status.isPanic()) {
               if (status.error_buf.len > 0L) {
                  throw new InternalException(FfiConverterString.INSTANCE.lift(status.error_buf));
               } else {
                  throw new InternalException("Rust panic");
               }
            } else {
               throw new InternalException("Unknown rust call status: " + status + ".code");
            }
         }
      } catch (Throwable thrown) {
         // Checked exceptions are passed on without being declared
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The callback receives the status and must pass it to the native function. Its return value is
    * handed out only after the status check passes. The null handler means a declared-error code
    * still surfaces as InternalException.
    */
   private static final <U> U uniffiRustCall(Function1 callback) {
      UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      Object returnValue = callback.invoke(status);
      uniffiCheckCallStatus(errorHandler, status);
      return (U)returnValue;
   }

   private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Function1 callback) {
      UniffiRustCallStatus status = new UniffiRustCallStatus();
      Object returnValue = callback.invoke(status);
      uniffiCheckCallStatus(errorHandler, status);
      return (U)returnValue;
   }

   static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
      // The native library reports the contract version it was built against, and any value other
      // than 30 stops initialization.
      if (30 != lib.ffi_matrix_sdk_ui_uniffi_contract_version()) {
         throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
      }
   }

   static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
   }

   public static final void uniffiEnsureInitialized() {
      // Touching the instances loads and registers the native libraries
      IntegrityCheckingUniffiLib integrityLib = IntegrityCheckingUniffiLib.INSTANCE;
      UniffiLib lib = UniffiLib.INSTANCE;
   }

   /**
    * Runs a Java implementation for a native caller: makeCall's result goes to writeReturn. Any
    * Exception is recorded as code 2, with its stack trace lowered into error_buf, instead of
    * propagating. If formatting the trace itself fails, a fallback message is used so the status
    * is still filled.
    */
   public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn) {
      try {
         writeReturn.invoke(makeCall.invoke());
      } catch (Exception e) {
         String message;
         try {
            message = ExceptionsKt.stackTraceToString(e);
         } catch (Throwable describeError) {
            message = "";
         }
         callStatus.code = 2;
         callStatus.error_buf = FfiConverterString.INSTANCE.lower(message);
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

   /**
    * The disposable is destroyed in finally, so it is released even when block throws. Exceptions
    * from destroy are swallowed so they cannot replace block's result or exception. A null
    * disposable is still passed to block and then skipped.
    */
   public static final <T extends Disposable, R> R use(T disposable, Function1 block) {
      try {
         return (R)block.invoke(disposable);
      } finally {
         if (disposable != null) {
            try {
               disposable.destroy();
            } catch (Throwable ignored) {
            }
         }

      }
   }

   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
