/*
 * Runs the given task on the holder's value, cast to ItemState.
 */
package unnamed

suspend fun childSuspend(holder: ViewModelHolder, block: MatrixSuspendTask) {
    block(holder.value as ItemState)
}
