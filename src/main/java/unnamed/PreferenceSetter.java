package unnamed;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;

public final class PreferenceSetter implements Function1 {
    public final byte condition;
    public final NotificationContext handle;
    public final MutableState state;

    public PreferenceSetter(NotificationContext handle, MutableState state, byte cache) {
        this.condition = cache;
        this.handle = handle;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1) {
        Unit unit = Unit.INSTANCE;
        MutableState state = this.state;
        NotificationContext handle = this.handle;
        // condition picks which preference the new value writes.
        switch (this.condition) {
            case 0: {
                Boolean value = (Boolean) p1;
                boolean enabled = value;
                // The UI state is updated before the preference is written; apply() saves in the
                // background.
                state.setValue(value);
                PushManager pushManager = handle.pushManager;
                StatusFlow status = pushManager.status;
                AppPreferences prefs = pushManager.repository.prefs;
                SharedPreferences preferences = prefs.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("polling", enabled);
                editor.apply();
                PollingStatus polling = PollingStatus.INSTANCE;
                // Enabling starts polling; disabling cancels job 4242 and resets to idle only when
                // the status is still polling.
                if (enabled) {
                    pushManager.schedulePolling();
                    status.updateState(null, polling);
                } else {
                    pushManager.context.getSystemService(JobScheduler.class).cancel(4242);
                    if (MatrixUtils.areEqual(status.getValue(), polling)) {
                        status.updateState(null, IdleStatus.INSTANCE);
                    }
                }
                // When enabled with an endpoint, a stored token and a gateway, the status becomes
                // registered, replacing the polling state just set.
                if (enabled && pushManager.endpoint() != null) {
                    String token = prefs.getPushToken();
                    String gateway = prefs.preferences.getString("push_gateway", null);
                    if (token != null && gateway != null) {
                        status.updateState(null, new RegisteredStatus(pushManager.formatEndpoint(pushManager.endpoint()), gateway, PushManager.hashToken(token)));
                    }
                }
                return unit;
            }
            case 1: {
                String value = (String) p1;
                state.setValue(value);
                AppPreferences prefs = handle.prefs;
                // The stored URL is trimmed, while the state keeps the raw text; blank input
                // stores the default call URL.
                String url = StringsKt.trim(value).toString();
                SharedPreferences.Editor editor = prefs.preferences.edit();
                editor.putString("element_call_url", StringsKt.isBlank(url) ? "https://call.element.io" : url);
                editor.apply();
                return unit;
            }
            default: {
                Boolean value = (Boolean) p1;
                boolean enabled = value;
                state.setValue(value);
                SharedPreferences preferences = handle.prefs.preferences;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("update_auto", enabled);
                editor.apply();
                return unit;
            }
        }
    }
}
