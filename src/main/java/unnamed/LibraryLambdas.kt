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

/**
 * Runs a served library's own lambda body that its compiler kept as a private static method of
 * [className] (a lambda made through invokedynamic has no class of its own): its captured values,
 * then its arguments.
 */
@JvmName("invoke")
fun libraryLambdaBody(className: String, methodName: String, vararg values: Any?): Any? {
    val method = Class.forName(className).declaredMethods.single { it.name == methodName }
    method.isAccessible = true
    try {
        return method.invoke(null, *values)
    } catch (e: java.lang.reflect.InvocationTargetException) {
        throw e.targetException
    }
}
