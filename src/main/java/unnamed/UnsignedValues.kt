package unnamed

/** The value of a boxed unsigned number, for Java callers (which read it as `.value`). */
object UnsignedValues {
    @JvmStatic
    @JvmName("of")
    fun of(value: ULong?): Long = value!!.toLong()

    @JvmStatic
    @JvmName("of")
    fun of(value: UShort?): Int = value!!.toInt()
}
