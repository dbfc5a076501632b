package uniffi.matrix_sdk

/**
 * Selects the constructor of an object that wraps a handle Rust already gave out.
 */
object UniffiWithHandle

/**
 * Selects the constructor of an object with no Rust counterpart (handle 0).
 */
object NoHandle
