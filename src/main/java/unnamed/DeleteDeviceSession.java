package unnamed;

import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * Two coroutine bodies share this class. Kind 0 launches two jobs on the receiver scope. Kind 1
 * deletes a device over the HTTP API and returns an interactive-auth session or null.
 */
public final class DeleteDeviceSession extends lb2 implements ig0 {
    public final byte kind;
    public final Object client;
    public final Object deviceId;
    public final Object session;
    public Object value;

    public DeleteDeviceSession(String password, ApiClient apiClient, String deviceId, String session, aw continuation) {
        super(2, continuation);
        this.kind = 1;
        this.value = password;
        this.client = apiClient;
        this.deviceId = deviceId;
        this.session = session;
    }

    public DeleteDeviceSession(Cancellable service, de2 state, SessionHandle handle, aw continuation) {
        super(2, continuation);
        this.kind = 0;
        this.client = service;
        this.deviceId = state;
        this.session = handle;
    }

    @Override
    public final aw create(Object obj, aw completion) {
        Object session = this.session;
        Object deviceId = this.deviceId;
        Object client = this.client;
        byte kind = this.kind;
        switch (kind) {
            case 0: {
                DeleteDeviceSession deleteDeviceSession = new DeleteDeviceSession((Cancellable) client, (de2) deviceId, (SessionHandle) session, completion);
                // Kind 0 keeps the receiver scope in value, and invokeSuspend reads it back as the
                // scope. Kind 1 uses value for the password instead.
                deleteDeviceSession.value = obj;
                return deleteDeviceSession;
            }
            default:
                String password = (String) this.value;
                return new DeleteDeviceSession(password, (ApiClient) client, (String) deviceId, (String) session, completion);
        }
    }

    /**
     * Only kind 1 passes its body's result on, the session string or null. Kind 0 always returns
     * unit.
     */
    @Override
    public final Object invoke(Object obj, Object object) {
        byte kind = this.kind;
        em2 unit = em2.a;
        hx coroutineScope = (hx) obj;
        aw continuation = (aw) object;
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
        try {
            byte kind = this.kind;
            String newSession = null;
            Object deviceIdArg = this.deviceId;
            Object sessionArg = this.session;
            Object clientArg = this.client;
            switch (kind) {
                case 0: {
                    bs0.T(obj);
                    hx scope = (hx) this.value;
                    Cancellable service = (Cancellable) clientArg;
                    // The two launches do not wait on each other or on this body.
                    CoroutineBuilders.launch(scope, null, new ShareLambda(service, (de2) deviceIdArg, null, (byte) 0), 1);
                    CoroutineBuilders.launch(scope, null, new SuspendingTask(service, (SessionHandle) sessionArg, null, (byte) 9), 1);
                    return em2.a;
                }
                default: {
                    ApiClient self = (ApiClient) clientArg;
                    bs0.T(obj);
                    JSONObject req = new JSONObject();
                    String password = (String) this.value;
                    // With no password, the request body stays an empty object and carries no
                    // auth.
                    if (password != null) {
                        JSONObject auth = new JSONObject().put("type", "m.login.password").put("identifier", new JSONObject().put("type", "m.id.user").put("user", self.session.userId)).put("password", password);
                        String sessionId = (String) sessionArg;
                        // The session is added only when given. It ties this password attempt to
                        // an interactive-auth session the server handed out before.
                        if (sessionId != null) {
                            auth.put("session", sessionId);
                        }
                        req.put("auth", auth);
                    }
                    // URLEncoder writes a space as "+", and the path gets "%20" in its place, so
                    // "AB CD" is sent as "AB%20CD". A literal "+" is already encoded as "%2B", so
                    // it cannot be mixed up with a space.
                    String encodedDeviceId = URLEncoder.encode((String) deviceIdArg, "UTF-8");
                    encodedDeviceId.getClass();
                    RoomEntry resp = self.request("DELETE", "/devices/" + ka2.I(encodedDeviceId, "+", "%20"), req);
                    int code = ((Number) resp.code).intValue();
                    JSONObject body = (JSONObject) resp.body;
                    // A 200 returns null. A 401 that carries a session returns that session, but
                    // only when no password was sent. Anything else throws the server's "error"
                    // text, or "HTTP 403" when a 403 body has none.
                    if (code != 200) {
                        // Without a password the server asks for interactive auth; hand its session back.
                        if (code == 401 && body.has("session") && password == null) {
                            newSession = body.getString("session");
                        } else {
                            String s = body.optString("error", "HTTP " + code);
                            s.getClass();
                            ErrorUtils.throwError(s);
                        }
                    }
                    return newSession;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as JSONException are rethrown as they are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable escapes unchanged. The return
     * type lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
