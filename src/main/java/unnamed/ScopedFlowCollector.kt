/*
 * Invocation runs block with a ScopedAction of target, scope and 1.
 */
package unnamed

class ScopedFlowCollector(private val block: ScopedBlock, private val target: ActionTarget) {
    suspend operator fun invoke(scope: ActionScope, input: ActionInput) {
        block.invoke(ScopedAction(target, scope, 1))
    }
}
