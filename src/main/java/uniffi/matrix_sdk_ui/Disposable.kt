package uniffi.matrix_sdk_ui

/**
 * An object that owns Rust resources until destroy() is called.
 */
interface Disposable {
    fun destroy()

    companion object {
        /**
         * Destroys each Disposable argument, and the Disposable elements of lists, maps (their
         * values) and other iterables, one level deep.
         */
        fun destroy(vararg args: Any?) {
            for (arg in args) {
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> {
                        for (idx in arg.indices) {
                            val element = arg[idx]
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Map<*, *> -> {
                        for (element in arg.values) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                    is Iterable<*> -> {
                        for (element in arg) {
                            if (element is Disposable) {
                                element.destroy()
                            }
                        }
                    }
                }
            }
        }
    }
}
