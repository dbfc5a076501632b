package unnamed

/**
 * A selection that limits the room list to the rooms with these ids (a space's rooms); [spaceId]
 * is the space they belong to, the one the spaces strip shows as selected.
 */
data class IdentifierHolder(val identifiers: List<String>, val spaceId: String? = null)
