package unnamed

/** A selection that limits the room list to the rooms with these ids (a space's rooms). */
data class IdentifierHolder(val identifiers: List<String>)
