/*
 * Runs one of two unrelated coroutine bodies, picked by the kind byte each constructor fixes. Kind
 * 1 deletes a device through the ApiClient, sending DELETE /devices/{id} with optional password
 * auth and returning null or an interactive-auth session id. Kind 0 runs in a pointer-input scope
 * and starts two child coroutines for cursor-handle dragging. invoke calls create to copy the
 * captured fields into a fresh instance, then runs invokeSuspend on that copy.
 */
package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.text.StringsKt;

public final class DeleteDeviceSession extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 selects the pointer-input body; any other value, set to 1 by the password constructor,
     * selects device deletion.
     */
    public final byte kind;
    /**
     * ApiClient for kind 1, PointerInputScope for kind 0; the next two fields likewise hold
     * strings for kind 1 and the drag observer and selection manager for kind 0.
     */
    public final Object client;
    public final Object deviceId;
    public final Object session;
    /**
     * Kind 1: the password, or null to ask the server for interactive auth. Kind 0: the
     * CoroutineScope stored by create and read back in invokeSuspend.
     */
    public Object value;

    public DeleteDeviceSession(String password, ApiClient apiClient, String deviceId, String session, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.value = password;
        this.client = apiClient;
        this.deviceId = deviceId;
        this.session = session;
    }

    public DeleteDeviceSession(PointerInputScope service, TextDragObserver state, TextFieldSelectionManager handle, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.client = service;
        this.deviceId = state;
        this.session = handle;
    }

    /**
     * Kind 0 keeps obj, the CoroutineScope, in the copy's value; kind 1 ignores obj and carries
     * the password over through the other constructor.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Object session = this.session;
        Object deviceId = this.deviceId;
        Object client = this.client;
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                DeleteDeviceSession deleteDeviceSession = new DeleteDeviceSession((PointerInputScope) client, (TextDragObserver) deviceId, (TextFieldSelectionManager) session, completion);
                deleteDeviceSession.value = obj;
                return deleteDeviceSession;
            }
            default:
                String password = (String) this.value;
                return new DeleteDeviceSession(password, (ApiClient) client, (String) deviceId, (String) session, completion);
        }
    }

    /**
     * Kind 0 drops invokeSuspend's result and returns Unit; kind 1 passes it on, so the caller
     * gets the auth session id or null.
     */
    @Override
    public final Object invoke(Object obj, Object object) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) object;
        switch (kind) {
            case 0: {
                ((DeleteDeviceSession) create(coroutineScope, continuation)).invokeSuspend(unit);
                return unit;
            }
            default:
                return ((DeleteDeviceSession) create(coroutineScope, continuation)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every throwable, including the IllegalStateException for a failed request, leaves
        // unwrapped and unchecked through sneakyThrow.
        try {
            byte kind = this.kind;
            String newSession = null;
            Object deviceIdArg = this.deviceId;
            Object sessionArg = this.session;
            Object clientArg = this.client;
            switch (kind) {
                case 0: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope scope = (CoroutineScope) this.value;
                    PointerInputScope service = (PointerInputScope) clientArg;
                    // The two launches do not wait on each other or on this body.
                    // (Foundation's TextFieldCursorHandle pointer-input body: its two launched lambdas.)
                    CoroutineBuilders.launch(scope, null, (Function2) LibraryLambdas.create("androidx.compose.foundation.text.CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1", service, (TextDragObserver) deviceIdArg, null), 1);
                    CoroutineBuilders.launch(scope, null, (Function2) LibraryLambdas.create("androidx.compose.foundation.text.CoreTextFieldKt$TextFieldCursorHandle$2$1$1$2", service, (TextFieldSelectionManager) sessionArg, null), 1);
                    return Unit.INSTANCE;
                }
                default: {
                    ApiClient self = (ApiClient) clientArg;
                    ResultKt.throwOnFailure(obj);
                    JSONObject req = new JSONObject();
                    String password = (String) this.value;
                    if (password != null) {
                        // Password auth names the user by the session's user id in an m.id.user
                        // identifier.
                        JSONObject auth = new JSONObject().put("type", "m.login.password").put("identifier", new JSONObject().put("type", "m.id.user").put("user", self.session.getUserId())).put("password", password);
                        String sessionId = (String) sessionArg;
                        // A session id from an earlier 401 reply binds this password to that auth
                        // flow.
                        if (sessionId != null) {
                            auth.put("session", sessionId);
                        }
                        req.put("auth", auth);
                    }
                    // URLEncoder turns a space into + and a literal + into %2B, so replacing +
                    // afterwards only affects spaces; e.g. the id a b becomes a%20b in the path.
                    String encodedDeviceId = URLEncoder.encode((String) deviceIdArg, "UTF-8");
                    encodedDeviceId.getClass();
                    Pair resp = self.request("DELETE", "/devices/" + StringsKt.replace(encodedDeviceId, "+", "%20", false), req);
                    int code = ((Number) resp.getFirst()).intValue();
                    JSONObject body = (JSONObject) resp.getSecond();
                    // Status 200 returns null; any other status throws unless it is a passwordless
                    // 401 whose body has a session, so a 401 after a password was sent is an
                    // error.
                    if (code != 200) {
                        // Without a password the server asks for interactive auth; hand its session back.
                        if (code == 401 && body.has("session") && password == null) {
                            newSession = body.getString("session");
                        } else {
                            // Uses the body's error field, or e.g. HTTP 404 when none is given, as
                            // the IllegalStateException message.
                            String s = body.optString("error", "HTTP " + code);
                            s.getClass();
                            Intrinsics.throwIllegalState(s);
                        }
                    }
                    return newSession;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows the Throwable as is; the unchecked cast lets checked exceptions pass, and the
     * return type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
