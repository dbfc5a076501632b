package unnamed

/** An installed UnifiedPush distributor: its package id and the label shown for it. */
data class DistributorInfo(val id: String, val name: String)
