package uniffi.matrix_sdk_base

// Java cannot box or unbox kotlin.ULong itself (box-impl and unbox-impl have no Java names).

/**
 * The boxed ULong with the bits of [value].
 */
internal fun boxULong(value: Long): ULong? = value.toULong()

/**
 * The bits of a boxed ULong.
 */
@JvmName("unboxULong")
internal fun unboxULong(value: ULong?): Long = value!!.toLong()
