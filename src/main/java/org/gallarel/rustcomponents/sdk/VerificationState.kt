package org.gallarel.rustcomponents.sdk

enum class VerificationState {
    UNKNOWN;

    companion object
}
