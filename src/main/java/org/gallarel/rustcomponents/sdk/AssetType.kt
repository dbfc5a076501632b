/*
 * Two asset kinds, SENDER and PIN, declared in this order.
 */
package org.gallarel.rustcomponents.sdk

enum class AssetType {
    SENDER,
    PIN;

    companion object
}
