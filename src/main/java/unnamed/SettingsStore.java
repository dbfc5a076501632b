/*
 * Reads app settings from the private "poppy_settings" preferences file once, at construction,
 * into MutableStateFlows, and reads and writes the push endpoint directly against that file. Each
 * setting is exposed through two fields that hold the same flow instance, so a value set through
 * one is seen through the other.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class SettingsStore {
    public final SharedPreferences prefs;
    public final MutableStateFlow<Boolean> amoled;
    public final MutableStateFlow<Boolean> amoledState;
    public final MutableStateFlow<Boolean> dynamicColor;
    public final MutableStateFlow<Boolean> dynamicColorState;
    public final MutableStateFlow<Boolean> linkPreviews;
    public final MutableStateFlow<Boolean> linkPreviewsState;
    public final MutableStateFlow<Boolean> sendReceipts;
    public final MutableStateFlow<Boolean> sendReceiptsState;
    public final MutableStateFlow<Boolean> sendTyping;
    public final MutableStateFlow<Boolean> sendTypingState;
    public final MutableStateFlow<ThemeMode> theme;
    public final MutableStateFlow<ThemeMode> themeState;

    public SettingsStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("poppy_settings", 0);
        this.prefs = sharedPreferences;
        // The theme is stored as an index into ThemeMode.getEntries(); the default 0 picks the
        // first entry, and an index outside the list throws from get during construction.
        MutableStateFlow<ThemeMode> themeFlow = StateFlowKt.MutableStateFlow(ThemeMode.getEntries().get(sharedPreferences.getInt("theme", 0)));
        this.theme = themeFlow;
        this.themeState = themeFlow;
        MutableStateFlow<Boolean> dynamicColorFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("dynamic_color", false)));
        this.dynamicColor = dynamicColorFlow;
        this.dynamicColorState = dynamicColorFlow;
        MutableStateFlow<Boolean> amoledFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("amoled", false)));
        this.amoled = amoledFlow;
        this.amoledState = amoledFlow;
        // Typing notices and read receipts default to on; dynamic color, AMOLED and link previews
        // default to off.
        MutableStateFlow<Boolean> sendTypingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("send_typing", true)));
        this.sendTyping = sendTypingFlow;
        this.sendTypingState = sendTypingFlow;
        MutableStateFlow<Boolean> linkPreviewsFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("link_previews", false)));
        this.linkPreviews = linkPreviewsFlow;
        this.linkPreviewsState = linkPreviewsFlow;
        MutableStateFlow<Boolean> sendReceiptsFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("send_receipts", true)));
        this.sendReceipts = sendReceiptsFlow;
        this.sendReceiptsState = sendReceiptsFlow;
    }

    public final String getPushEndpoint() {
        // Returns null when no endpoint has been saved.
        return this.prefs.getString("push_endpoint", null);
    }

    public final void setPushEndpoint(String endpoint) {
        SharedPreferences sharedPreferences = this.prefs;
        sharedPreferences.getClass();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        // Passing null removes the key, so getPushEndpoint then returns null.
        edit.putString("push_endpoint", endpoint);
        // apply updates the in-memory values at once, so a following getPushEndpoint sees the new
        // value, and writes to disk in the background.
        edit.apply();
    }
}
