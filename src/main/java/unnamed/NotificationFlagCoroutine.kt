package unnamed

internal suspend fun setUserMentionFlag(session: MatrixSession, enabled: Boolean) {
    // Failures reach the caller, so it can tell whether the flag changed.
    session.client.getNotificationSettings().setUserMentionEnabled(enabled)
}

internal suspend fun setInviteForMeFlag(session: MatrixSession, enabled: Boolean) {
    session.client.getNotificationSettings().setInviteForMeEnabled(enabled)
}
