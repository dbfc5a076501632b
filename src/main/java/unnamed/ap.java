package unnamed;

/** kotlin.collections.CollectionsKt's plus, as NotificationSettingsContent's mode list takes it. */
public final class ap {
    private ap() {
    }

    /** first + second (CollectionsKt.plus), as a new list. */
    public static java.util.ArrayList o0(java.util.Collection first, Iterable second) {
        return new java.util.ArrayList(kotlin.collections.CollectionsKt.plus(first, second));
    }
}
