/*
 * Converts the completed future's result buffer into SearchUsersResults through its FFI converter.
 */
package org.gallarel.rustcomponents.sdk

internal object ClientSearchUsers6: Function1<RustBuffer.ByValue, SearchUsersResults> {
    override fun invoke(js_rust_buffer: RustBuffer.ByValue): SearchUsersResults =
        FfiConverterTypeSearchUsersResults.lift(js_rust_buffer)
}
