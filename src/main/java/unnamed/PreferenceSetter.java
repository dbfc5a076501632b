/*
 * Handles changes to three settings, chosen by a byte fixed at construction: background polling, a
 * call server URL and automatic updates. Each branch first writes the new value into the shared UI
 * state, then saves it to shared preferences with apply. The polling branch also starts or cancels
 * the polling job and updates the push status flow.
 */
package unnamed;

import android.app.job.JobScheduler;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PreferenceSetter implements Function1 {
    /**
     * 0 handles polling, 1 the call URL, and any other value the auto-update flag.
     */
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
        switch (this.condition) {
            case 0: {
                Boolean value = (Boolean) p1;
                boolean enabled = value;
                // The UI state is updated before anything is saved or scheduled.
                state.setValue(value);
                PushManager pushManager = handle.pushManager;
                MutableStateFlow status = (MutableStateFlow) pushManager.getStatus();
                SettingsStore prefs = handle.settings;
                SharedPreferences preferences = prefs.prefs;
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("polling", enabled);
                editor.apply();
                PushStatus.PollingActive polling = PushStatus.PollingActive.INSTANCE;
                // Enabling schedules polling and reports the polling status. Disabling cancels the
                // job by its fixed id and falls back to PushUnavailable only if polling was the
                // reported status.
                if (enabled) {
                    pushManager.schedulePolling();
                    status.setValue(polling);
                } else {
                    handle.context.getSystemService(JobScheduler.class).cancel(4242);
                    if (Intrinsics.areEqual(status.getValue(), polling)) {
                        status.setValue(PushStatus.PushUnavailable.INSTANCE);
                    }
                }
                // When polling is enabled and both a push endpoint and a gateway are stored, the
                // status becomes a registered state, replacing the polling status set just before.
                if (enabled && prefs.getPushEndpoint() != null) {
                    String token = prefs.getPushEndpoint();
                    String gateway = prefs.prefs.getString("push_gateway", null);
                    if (token != null && gateway != null) {
                        status.setValue(new PushStatus.PushRegistered(pushManager.getDistributorName(pushManager.getDistributor()), gateway, PushManager.Companion.getWebPushWarning(token)));
                    }
                }
                return unit;
            }
            case 1: {
                String value = (String) p1;
                state.setValue(value);
                SettingsStore prefs = handle.settings;
                // The URL is trimmed before saving, and a blank entry stores a fixed default URL
                // instead. The UI state keeps the raw text as typed.
                String url = StringsKt.trim(value).toString();
                SharedPreferences.Editor editor = prefs.prefs.edit();
                editor.putString("element_call_url", StringsKt.isBlank(url) ? "https://call.element.io" : url);
                editor.apply();
                return unit;
            }
            default: {
                Boolean value = (Boolean) p1;
                boolean enabled = value;
                state.setValue(value);
                SharedPreferences preferences = handle.settings.prefs;
                SharedPreferences.Editor editor = preferences.edit();
                // apply writes asynchronously, so the value may reach disk after this call
                // returns.
                editor.putBoolean("update_auto", enabled);
                editor.apply();
                return unit;
            }
        }
    }
}
