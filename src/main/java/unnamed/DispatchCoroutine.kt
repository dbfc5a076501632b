/*
 * Switches a ChromaticAdaptation to a type, either at once under default mutation priority or by
 * animating to it.
 */
package unnamed

suspend fun dispatchOwnerUpdate(owner: TransformOwner, type: Int) {
    val holder = owner.holder
    val adaptation = holder.adaptation
    adaptation.mutate(MutationPriority.Default) {
        adaptation.jumpTo(type)
    }
}

suspend fun dispatchAdaptation(adaptation: ChromaticAdaptation, type: Int) {
    adaptation.animateTo(type, -120)
}
