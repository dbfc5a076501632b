@file:JvmName("ResultExceptions")

package unnamed

/** Boxes a raw result value (a value or a failure) as a kotlin.Result, which Java cannot build. */
@JvmName("box")
fun boxResult(outcome: Any?): Any = Result.success(outcome)

/** The failure's exception of a raw result value, or null for a value. */
@JvmName("exceptionOrNull")
fun resultExceptionOrNull(outcome: Any?): Throwable? = Result.success(outcome).exceptionOrNull()
