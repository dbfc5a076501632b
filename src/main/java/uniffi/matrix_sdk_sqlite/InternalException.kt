/*
 * Thrown for Rust panics, unknown statuses and unexpected call errors.
 */
package uniffi.matrix_sdk_sqlite

class InternalException(message: String) : kotlin.Exception(message)
