package unnamed

/**
 * The state that DispatchingLambda's default kind shows: [holder] is the key of the content it
 * keeps saveable state for and restarts its two effects on. The composable that builds this kind is
 * not in the tree, so nothing creates one yet.
 */
class ScrollStateHolder(@JvmField val holder: Any)
