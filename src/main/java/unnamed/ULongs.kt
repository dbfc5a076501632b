@file:JvmName("ULongs")

package unnamed

/** Boxes a u64 for Java callers, which cannot build a kotlin.ULong themselves. */
fun box(value: Long): Any = value.toULong()

/** The bits of a boxed u64. */
fun unbox(value: Any): Long = (value as ULong).toLong()
