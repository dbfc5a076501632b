package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsStore {
    public final SharedPreferences prefs;
    public final ElapsedTimeFlow amoled;
    public final ElapsedTimeFlow amoledState;
    public final ElapsedTimeFlow dynamicColor;
    public final ElapsedTimeFlow dynamicColorState;
    public final ElapsedTimeFlow linkPreviews;
    public final ElapsedTimeFlow linkPreviewsState;
    public final ElapsedTimeFlow sendReceipts;
    public final ElapsedTimeFlow sendReceiptsState;
    public final ElapsedTimeFlow sendTyping;
    public final ElapsedTimeFlow sendTypingState;
    public final ElapsedTimeFlow theme;
    public final ElapsedTimeFlow themeState;

    public SettingsStore(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("poppy_settings", 0);
        this.prefs = sharedPreferences;
        ElapsedTimeFlow themeFlow = FlowUtils.toStateFlow(ThemeCatalog.themes.get(sharedPreferences.getInt("theme", 0)));
        this.theme = themeFlow;
        this.themeState = themeFlow;
        ElapsedTimeFlow dynamicColorFlow = FlowUtils.toStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("dynamic_color", false)));
        this.dynamicColor = dynamicColorFlow;
        this.dynamicColorState = dynamicColorFlow;
        ElapsedTimeFlow amoledFlow = FlowUtils.toStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("amoled", false)));
        this.amoled = amoledFlow;
        this.amoledState = amoledFlow;
        ElapsedTimeFlow sendTypingFlow = FlowUtils.toStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("send_typing", true)));
        this.sendTyping = sendTypingFlow;
        this.sendTypingState = sendTypingFlow;
        ElapsedTimeFlow linkPreviewsFlow = FlowUtils.toStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("link_previews", false)));
        this.linkPreviews = linkPreviewsFlow;
        this.linkPreviewsState = linkPreviewsFlow;
        ElapsedTimeFlow sendReceiptsFlow = FlowUtils.toStateFlow(Boolean.valueOf(sharedPreferences.getBoolean("send_receipts", true)));
        this.sendReceipts = sendReceiptsFlow;
        this.sendReceiptsState = sendReceiptsFlow;
    }

    public final String getPushEndpoint() {
        return this.prefs.getString("push_endpoint", null);
    }

    public final void setPushEndpoint(String endpoint) {
        SharedPreferences sharedPreferences = this.prefs;
        sharedPreferences.getClass();
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("push_endpoint", endpoint);
        edit.apply();
    }
}
