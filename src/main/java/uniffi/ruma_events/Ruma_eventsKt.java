/*
 * Holds the helpers that calls into the native library go through, plus the public functions that
 * parse event-type strings. Each *FromString function lowers its string and calls the native
 * function with a fresh UniffiRustCallStatus. It then runs uniffiCheckCallStatus, which turns a
 * failed status into a thrown exception, and only after that lifts the returned buffer with the
 * matching type converter. The integrity checks compare the library's contract version and
 * per-function checksums against constants. create picks which cleaner runs cleanup tasks.
 */
package uniffi.ruma_events;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Ruma_eventsKt {
  private static final long UNIFFI_HANDLEMAP_DELTA = 2L;
  
  private static final long UNIFFI_HANDLEMAP_INITIAL = 1L;
  
  /**
   * Values of UniffiRustCallStatus.code; uniffiTraitInterfaceCall sets 2, the unexpected-error
   * code, when the Java callback throws.
   */
  public static final byte UNIFFI_CALL_SUCCESS = 0;
  
  public static final byte UNIFFI_CALL_ERROR = 1;
  
  public static final byte UNIFFI_CALL_UNEXPECTED_ERROR = 2;
  
  /**
   * Lets a system property replace the native library name. For componentName "ruma_events" it
   * reads uniffi.component.ruma_events.libraryOverride and returns that value if it is set, or the
   * built-in default name otherwise.
   */
  static final synchronized String findLibraryName(String componentName) {
    String libOverride;
    libOverride = System.getProperty("uniffi.component." + componentName + ".libraryOverride");
    return (libOverride != null) ? (String)libOverride : (String)"matrix_sdk_ffi";
  }
  
  /**
   * The callback fills the fresh status while it makes the native call. The status is checked only
   * after the callback returns, so a failure throws before the result is cast and handed back.
   * This variant always uses the null error handler.
   */
  @SuppressWarnings("unchecked")
  private static final <U> U uniffiRustCall(Function1 callback) {
    UniffiRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
    var status = new UniffiRustCallStatus();
    Object returnValue = callback.invoke(status);
    uniffiCheckCallStatus(errorHandler, status);
    return (U) returnValue;
  }
  
  /**
   * Same as uniffiRustCall, but error-status buffers are lifted by the caller's handler, so a
   * typed exception E can surface.
   */
  @SuppressWarnings("unchecked")
  private static final <U, E extends Exception> U uniffiRustCallWithError(UniffiRustCallStatusErrorHandler<E> errorHandler, Function1 callback) {
    var status = new UniffiRustCallStatus();
    Object returnValue = callback.invoke(status);
    uniffiCheckCallStatus(errorHandler, status);
    return (U) returnValue;
  }
  
  /**
   * The checks run in a fixed order. Success returns. An error code lets the handler build the
   * exception from error_buf. Any code that is not a panic throws InternalException naming that
   * code. A panic uses error_buf as the message when it holds bytes, and "Rust panic" otherwise.
   */
  static final <E extends Exception> void uniffiCheckCallStatus(UniffiRustCallStatusErrorHandler<E> errorHandler, UniffiRustCallStatus status) {
    try {
      if (status.isSuccess()) {
        return;
      }
      if (status.isError()) {
        throw (Throwable)errorHandler.lift(status.error_buf);
      }
      if (!status.isPanic()) {
        throw new InternalException((String)("Unknown rust call status: " + status.code));
      }
      if(status.error_buf.len > 0L) {
        throw new InternalException((String)FfiConverterString.INSTANCE.lift(status.error_buf));
      } else {
        throw new InternalException((String)"Rust panic");
      }
    } catch (Throwable t) {
      // Every throwable raised above, including checked ones from the handler, is rethrown through
      // sneakyThrow, so this method needs no throws clause.
      throw sneakyThrow(t);
    }
  }
  
  /**
   * Runs block on receiver and then always calls destroy, even if block throws. Anything destroy
   * throws is swallowed, so it never hides the block's result or exception. A null receiver still
   * reaches block.
   */
  @SuppressWarnings("unchecked")
  public static final <T extends Disposable, R> R use(T receiver, Function1 block) {
    try {
      return (R) block.invoke(receiver);
    } finally {
      if(receiver != null) {
        try {
          receiver.destroy();
        } catch (Throwable t) {
        }
      }
    }
  }
  
  /**
   * Probes for java.lang.ref.Cleaner by name and uses it when present, falling back to the
   * JNA-based cleaner when the class cannot be loaded.
   */
  static final UniffiCleaner create(UniffiCleaner.Companion companion) {
    try {
      Class.forName("java.lang.ref.Cleaner");
      return new JavaLangRefCleaner();
    } catch (ClassNotFoundException e) {
      return new UniffiJnaCleaner();
    }
  }
  
  /**
   * Runs makeCall and passes its result to writeReturn. Any Exception sets code 2 and puts the
   * stack trace, as a string, in error_buf. If formatting the trace itself throws, an empty string
   * is sent instead. Errors that are not Exceptions are not caught.
   */
  public static final <T> void uniffiTraitInterfaceCall(UniffiRustCallStatus callStatus, Function0 makeCall, Function1 writeReturn) {
    try {
      writeReturn.invoke(makeCall.invoke());
    } catch (Exception e) {
      callStatus.code = 2;
      String string;
      try {
        string = ExceptionsKt.stackTraceToString(e);
      } catch (Throwable t) {
        string = "";
      }
      callStatus.error_buf = FfiConverterString.INSTANCE.lower(string);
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
   * The native library must report contract version 30, or this throws RuntimeException.
   */
  static final void uniffiCheckContractApiVersion(IntegrityCheckingUniffiLib lib) {
    if(30 != (int)lib.ffi_ruma_events_uniffi_contract_version()) {
      throw new RuntimeException("UniFFI contract version mismatch: try cleaning and rebuilding your project");
    }
  }
  
  /**
   * Each native function checksum is compared on its low 16 bits only, and the first mismatch
   * throws.
   */
  static final void uniffiCheckApiChecksums(IntegrityCheckingUniffiLib lib) {
    if((51810 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_ephemeral_room_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
    if((52367 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_global_account_data_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
    if((24196 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_message_like_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
    if((53674 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_room_account_data_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
    if((63281 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_state_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
    if((30144 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_timeline_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
    if((26044 & 0xFFFF) != (int)(lib.uniffi_ruma_events_checksum_func_to_device_event_type_from_string() & 0xFFFF)) {
      throw new RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project");
    }
  }
  
  // Touching both library singletons forces their initialization.
  public static final void uniffiEnsureInitialized() {
    IntegrityCheckingUniffiLib checkingLib = IntegrityCheckingUniffiLib.INSTANCE;
    UniffiLib lib = UniffiLib.INSTANCE;
  }
  
  /**
   * The status is checked before lifting, so the returned buffer is never decoded after a failed
   * call; a failure surfaces as whatever uniffiCheckCallStatus throws with the null error handler.
   * The six functions below follow the same steps, each with its own native function and
   * converter.
   */
  public static final EphemeralRoomEventType ephemeralRoomEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_ephemeral_room_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (EphemeralRoomEventType) ((FfiConverterRustBuffer) FfiConverterTypeEphemeralRoomEventType.INSTANCE).lift(value);
  }
  
  public static final GlobalAccountDataEventType globalAccountDataEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_global_account_data_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (GlobalAccountDataEventType) ((FfiConverterRustBuffer) FfiConverterTypeGlobalAccountDataEventType.INSTANCE).lift(value);
  }
  
  public static final MessageLikeEventType messageLikeEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_message_like_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (MessageLikeEventType) ((FfiConverterRustBuffer) FfiConverterTypeMessageLikeEventType.INSTANCE).lift(value);
  }
  
  public static final RoomAccountDataEventType roomAccountDataEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_room_account_data_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (RoomAccountDataEventType) ((FfiConverterRustBuffer) FfiConverterTypeRoomAccountDataEventType.INSTANCE).lift(value);
  }
  
  public static final StateEventType stateEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_state_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (StateEventType) ((FfiConverterRustBuffer) FfiConverterTypeStateEventType.INSTANCE).lift(value);
  }
  
  public static final TimelineEventType timelineEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_timeline_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (TimelineEventType) ((FfiConverterRustBuffer) FfiConverterTypeTimelineEventType.INSTANCE).lift(value);
  }
  
  public static final ToDeviceEventType toDeviceEventTypeFromString(String eventType) {
    UniffiRustCallStatus status = new UniffiRustCallStatus();
    RustBuffer.ByValue value = UniffiLib.INSTANCE.uniffi_ruma_events_fn_func_to_device_event_type_from_string(FfiConverterString.INSTANCE.lower(eventType), status);
    uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler.INSTANCE, status);
    return (ToDeviceEventType) ((FfiConverterRustBuffer) FfiConverterTypeToDeviceEventType.INSTANCE).lift(value);
  }
  
  // Rethrows any throwable without declaring it as checked.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased, so the original throwable is thrown unchanged. The declared
    // RuntimeException return type only lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }
}
