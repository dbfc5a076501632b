package unnamed

internal suspend fun setUserMentionFlag(session: MatrixSession, enabled: Boolean) {
    // Failures are swallowed, so callers cannot tell whether the flag changed.
    runCatching { session.client.getNotificationSettings().setUserMentionEnabled(enabled) }
}

internal suspend fun setInviteForMeFlag(session: MatrixSession, enabled: Boolean) {
    runCatching { session.client.getNotificationSettings().setInviteForMeEnabled(enabled) }
}
