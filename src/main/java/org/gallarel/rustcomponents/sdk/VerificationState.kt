/*
 * Three payload-free states: unknown, verified and unverified.
 */
package org.gallarel.rustcomponents.sdk

enum class VerificationState {
    UNKNOWN,
    VERIFIED,
    UNVERIFIED;

    companion object
}
