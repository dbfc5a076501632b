/*
 * Runs one of three calls on the client, chosen by kind. Kind 0 polls the room list sync for
 * viewModel, kind 1 applies a ConfigBlock over it, and any other value applies a GestureBlock
 * built from readers, actions and content over the same viewModel.
 */
package unnamed

/**
 * Suspend lambda whose body is selected by [kind].
 */
class ShareLambda(
    private val client: SuspendTaskClient,
    private val viewModel: ViewerState,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> {
                ResultUtils.pollSyncRoomList(this.client, this.viewModel)
            }
            1 -> {
                MatrixUtils.applyFilters(this.client, ConfigBlock(this.viewModel))
            }
            else -> {
                MatrixUtils.applyFilters(client, GestureBlock(DefaultLocalProvider(18), ActionLambda(ActionSink(viewModel, 0), 3), ComposableContent(viewModel, 16), StateReader(viewModel, 1), LaunchBlock(StateReader(viewModel, 0), 18)))
            }
        }
    }
}
