/*
 * Clears the manager's session, or starts sync and backfill on any active session.
 */
package unnamed

internal suspend fun clearClientSession(manager: MatrixManager) {
    manager.clearSession()
}

internal suspend fun startActiveSync(manager: MatrixManager) {
    manager.getActiveSession()?.startSyncAndBackfill()
}
