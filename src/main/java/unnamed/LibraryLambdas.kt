@file:JvmName("LibraryLambdas")

package unnamed

/**
 * Builds a served library's own compiled lambda from its class name and its constructor values
 * (captured values, then the continuation), for merged copies of library lambdas whose classes
 * the library keeps package-private.
 */
@JvmName("create")
fun libraryLambda(className: String, vararg values: Any?): Any {
    val constructor = Class.forName(className).declaredConstructors.single()
    constructor.isAccessible = true
    return constructor.newInstance(*values)
}
