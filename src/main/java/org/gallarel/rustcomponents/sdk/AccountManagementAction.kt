/*
 * Names an account-management page to open: the profile, the device list, one device's view or
 * deletion by device id, account deactivation, or a cross-signing reset.
 */
package org.gallarel.rustcomponents.sdk

sealed class AccountManagementAction {
    object Profile : AccountManagementAction()

    object DevicesList : AccountManagementAction()

    data class DeviceView(
        val `deviceId`: kotlin.String
    ) : AccountManagementAction() {
        companion object
    }

    data class DeviceDelete(
        val `deviceId`: kotlin.String
    ) : AccountManagementAction() {
        companion object
    }

    object AccountDeactivate : AccountManagementAction()

    object CrossSigningReset : AccountManagementAction()

    companion object
}
