/*
 * Runs one of eight short coroutine bodies selected by kind, reading inputs from subject, first
 * and second: registering callbacks on an animated drawable, setting a device's display name
 * through ApiClient, requesting location updates, launching two text drag-gesture coroutines,
 * posting JSON to a URL, showing a pending timeline error as a toast, resolving picked URIs to
 * files, and downloading an update APK with progress. invoke never runs this instance; it calls
 * create to copy the fields into a fresh one with the given completion and runs that with Unit.
 * invokeSuspend hands off to runTask and rethrows any failure unchanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.poppy.core.timeline.RoomTimeline;
import coil3.gif.internal.UtilsKt;
import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body in runTask, invoke and create; 0 to 6 have their own cases and every other
     * value reaches the update download, which create copies as kind 7.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    /**
     * Left mutable because kinds 3, 4 and 6 are built without it and create then sets it to the
     * value handed to invoke, the launching scope.
     */
    public Object subject;

    public SuspendTask2(Object subject, Object first, Object second, Continuation continuation, byte kind) {
        // Arity 2 matches invoke's two arguments, the scope and the completion.
        super(2, continuation);
        this.kind = kind;
        this.subject = subject;
        this.first = first;
        this.second = second;
    }

    /**
     * Each case begins by rethrowing a failed resume result through throwOnFailure and then runs
     * to completion without suspending, so its value is returned directly.
     */
    private Object runTask(Object result) throws Throwable {
        switch (this.kind) {
            case 0: {
                ResultKt.throwOnFailure(result);
                AnimatedImageDrawable drawable = (AnimatedImageDrawable) this.subject;
                Object secondCallback = this.second;
                // The two Function0 values are combined into one animation callback, first before
                // second, and registered on the drawable.
                drawable.registerAnimationCallback(UtilsKt.animatable2CallbackOf((Function0) this.first, (Function0) secondCallback));
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                Object clientObject = this.subject;
                String deviceId = (String) this.first;
                String displayName = (String) this.second;
                ApiClient apiClient = (ApiClient) clientObject;
                apiClient.getClass();
                // URLEncoder uses form encoding where a space becomes '+'; swapping '+' for %20
                // gives path-style encoding, e.g. "My Phone" becomes "My+Phone" then "My%20Phone",
                // while a literal '+' in the id was already encoded as %2B and is left alone.
                String encodedId = URLEncoder.encode(deviceId, "UTF-8");
                encodedId.getClass();
                // request returns a pair of HTTP status code and JSON body; the body sent is
                // {"display_name": second}.
                Pair request = apiClient.request("PUT", "/devices/" + StringsKt.replace(encodedId, "+", "%20", false), new JSONObject().put("display_name", displayName));
                int intValue = ((Number) request.getFirst()).intValue();
                Object body = request.getSecond();
                Object unit = Unit.INSTANCE;
                // Only status 200 counts as success; anything else throws IllegalStateException
                // carrying the body's "error" string, or "HTTP <code>" when it has none, e.g. a
                // 404 without an error field gives "HTTP 404".
                if (intValue != 200) {
                    String optString = ((JSONObject) body).optString("error", "HTTP " + intValue);
                    optString.getClass();
                    Intrinsics.throwIllegalState(optString);
                    unit = null;
                }
                return unit;
            }
            // Requests updates from the provider named by first with a minimum interval of 30000
            // ms and minimum distance of 15 m, delivered on the main looper so the listener runs
            // on the main thread.
            case 2: {
                ResultKt.throwOnFailure(result);
                ((LocationManager) this.subject).requestLocationUpdates((String) this.first, 30000L, (float) 15.0d, (LocationUpdateListener) this.second, Looper.getMainLooper());
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(result);
                CoroutineScope coroutineScope = (CoroutineScope) this.subject;
                Object cancellable = this.first;
                Object state = this.second;
                // Starts two sibling coroutines in the scope taken from create, both built from
                // library lambdas over the same pointer scope and drag observer; the first Job is
                // dropped and only the second is returned.
                CoroutineBuilders.launch(coroutineScope, null, (Function2) LibraryLambdas.create("androidx.compose.foundation.text.LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2$1", (PointerInputScope) cancellable, (TextDragObserver) state, null), 1);
                return CoroutineBuilders.launch(coroutineScope, null, (Function2) LibraryLambdas.create("androidx.compose.foundation.text.LongPressTextDragObserverKt$detectDownAndDragGesturesWithObserver$2$2", (PointerInputScope) cancellable, (TextDragObserver) state, null), 1);
            }
            case 4: {
                CoroutineScope requestScope = (CoroutineScope) this.subject;
                ResultKt.throwOnFailure(result);
                String url = (String) this.first;
                String payload = (String) this.second;
                Object outcome;
                // Any error while connecting, writing or reading is caught and kept as a Failure,
                // so this case does not throw past throwOnFailure and yields either Pair(status,
                // body) or the failure, passed through ResultExceptions.box.
                try {
                    URLConnection openConnection = new URL(url).openConnection();
                    openConnection.getClass();
                    HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    // Both timeouts are 10 s; output is enabled and the content type set before
                    // getOutputStream opens the connection.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    Charset charset;
                    try {
                        // charset is set here and reused to decode the response, so request and
                        // response text are both UTF-8.
                        charset = Charsets.UTF_8;
                        byte[] bytes = payload.getBytes(charset);
                        bytes.getClass();
                        outputStream.write(bytes);
                    } catch (Throwable writeError) {
                        // closeFinally closes the stream and keeps the write error as the one
                        // thrown, so the outer catch records it as a Failure.
                        CloseableKt.closeFinally(outputStream, writeError);
                        throw writeError;
                    }
                    outputStream.close();
                    int responseCode = httpURLConnection.getResponseCode();
                    // Status 400 and above reads the error stream instead, e.g. 201 reads
                    // getInputStream and 404 reads getErrorStream; the error stream can be null.
                    InputStream responseStream = responseCode < 400 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream();
                    String responseText = null;
                    if (responseStream != null) {
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(responseStream, charset), 8192);
                        try {
                            responseText = TextStreamsKt.readText(bufferedReader);
                        } catch (Throwable readError) {
                            CloseableKt.closeFinally(bufferedReader, readError);
                            throw readError;
                        }
                        bufferedReader.close();
                    }
                    String text = responseText;
                    // A missing stream yields an empty body, so the pair's text is never null.
                    if (responseText == null) {
                        text = "";
                    }
                    Integer code = new Integer(responseCode);
                    Pair roomEntry = new Pair(code, text);
                    outcome = roomEntry;
                } catch (Throwable error) {
                    outcome = new Failure(error);
                }
                return ResultExceptions.box(outcome);
            }
            case 5: {
                ResultKt.throwOnFailure(result);
                // Shows the state's current message as a toast, then clears the timeline's
                // latestError; a null message does nothing.
                String message = (String) ((MutableState) this.subject).getValue();
                if (message != null) {
                    Context context = (Context) this.first;
                    RoomTimeline roomTimeline = (RoomTimeline) this.second;
                    ShareUtils.showToast(context, message);
                    roomTimeline.latestError.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                CoroutineScope pickScope = (CoroutineScope) this.subject;
                ResultKt.throwOnFailure(result);
                Iterable<Uri> uris = (List) this.first;
                final Context appContext = (Context) this.second;
                final ArrayList files = new ArrayList();
                for (final Uri uri : uris) {
                    Object resolved;
                    // Each URI is resolved alone: an exception becomes a Failure and then null,
                    // and null results are dropped, so one bad URI is skipped without stopping the
                    // rest and the successes keep their input order.
                    try {
                        resolved = ShareUtils.resolveSharedFile(appContext, uri);
                    } catch (Throwable error) {
                        resolved = new Failure(error);
                    }
                    if (resolved instanceof Failure) {
                        resolved = null;
                    }
                    final PickedFile pickedFile = (PickedFile) resolved;
                    if (pickedFile != null) {
                        files.add(pickedFile);
                    }
                }
                return files;
            }
            default: {
                UpdateInfo audioLevelSink = (UpdateInfo) this.first;
                ResultKt.throwOnFailure(result);
                AppUpdater appUpdater = (AppUpdater) this.subject;
                // Downloads go to an "updates" folder in the app cache; mkdirs does nothing when
                // it already exists.
                File updatesDir = new File(((Context) appUpdater.getContext()).getCacheDir(), "updates");
                updatesDir.mkdirs();
                // Removes previous files first; listFiles returns null when the folder cannot be
                // listed, and failed deletes are ignored.
                File[] oldFiles = updatesDir.listFiles();
                if (oldFiles != null) {
                    for (final File oldFile : oldFiles) {
                        oldFile.delete();
                    }
                }
                String fileName = audioLevelSink.fileName;
                if (fileName == null) {
                    fileName = "poppy-update.apk";
                }
                final File apkFile = new File(updatesDir, fileName);
                // Comparing canonical parents keeps the file directly in the folder: "a.apk"
                // passes, while "../a.apk" or "sub/a.apk" resolve to another parent and throw.
                File apkParent = apkFile.getCanonicalFile().getParentFile();
                if (apkParent == null || !apkParent.equals(updatesDir.getCanonicalFile())) {
                    throw new IllegalStateException("Invalid update file name: " + fileName);
                }
                // second holds the download URL; connect waits up to 15 s, each read up to 60 s,
                // and redirects are followed.
                URLConnection downloadConnection = new URL((String) this.second).openConnection();
                downloadConnection.getClass();
                HttpURLConnection connection = (HttpURLConnection) downloadConnection;
                connection.setConnectTimeout(15000);
                connection.setReadTimeout(60000);
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("User-Agent", "Poppy-Android-Updater");
                // The finally block disconnects on every exit, including success and the non-2xx
                // throw.
                try {
                    int status = connection.getResponseCode();
                    // Only 2xx statuses are downloaded; any other status reaches the
                    // IllegalStateException below with the code in its message.
                    if (200 <= status && status < 300) {
                        long contentLength = connection.getContentLengthLong();
                        Long lengthValue = new Long(contentLength);
                        // A Content-Length of 0 or -1 (unknown) falls back to the UpdateInfo's
                        // sizeBytes, e.g. a chunked response uses that size as the progress total.
                        Long knownLength = contentLength > 0 ? lengthValue : null;
                        final Long totalBytes = knownLength == null ? audioLevelSink.sizeBytes : knownLength;
                        InputStream input = connection.getInputStream();
                        try {
                            FileOutputStream output = new FileOutputStream(apkFile);
                            try {
                                // Copies in 64 KiB chunks; read returns -1 at end of stream, which
                                // ends the loop.
                                byte[] buffer = new byte[65536];
                                long written = 0;
                                long lastReported = 0;
                                while (true) {
                                    int read = input.read(buffer);
                                    if (read < 0) {
                                        break;
                                    }
                                    output.write(buffer, 0, read);
                                    written += read;
                                    // Report progress roughly every 256 KiB.
                                    if (written - lastReported > 262144) {
                                        ((MutableStateFlow) appUpdater.getState()).setValue(new DownloadState(audioLevelSink, written, totalBytes));
                                        // lastReported moves only when a report is sent; with full
                                        // 64 KiB reads the first report comes after the fifth
                                        // read, at 327680 bytes, since 262144 after four reads is
                                        // not greater than the threshold.
                                        lastReported = written;
                                    }
                                }
                            } catch (Throwable copyError) {
                                CloseableKt.closeFinally(output, copyError);
                                throw copyError;
                            }
                            // Output is closed before input, so the file is complete on disk
                            // before it is returned.
                            output.close();
                        } catch (Throwable downloadError) {
                            CloseableKt.closeFinally(input, downloadError);
                            throw downloadError;
                        }
                        input.close();
                        return apkFile;
                    }
                    throw new IllegalStateException(("Download failed (HTTP " + connection.getResponseCode() + ")").toString());
                } finally {
                    connection.disconnect();
                }
            }
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Kinds 0, 1, 2 and 5 drop the body's value and return Unit; kinds 3, 4, 6 and the default
        // return it, namely the second Job, the boxed result, the file list or the downloaded
        // File.
        switch (this.kind) {
            case 0:
                ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5:
                ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendTask2) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // sneakyThrow itself throws the original error, checked or not, so the outer throw is
        // never reached and callers see the exception unwrapped.
        try {
            return runTask(result);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return new SuspendTask2((Drawable) this.subject, (Function0) first, (Function0) second, completion, (byte) 0);
            case 1:
                return new SuspendTask2((ApiClient) this.subject, (String) first, (String) second, completion, (byte) 1);
            case 2:
                return new SuspendTask2((LocationManager) this.subject, (String) first, (LocationUpdateListener) second, completion, (byte) 2);
            case 3:
                SuspendTask2 launchTask = new SuspendTask2((PointerInputScope) first, (TextDragObserver) second, completion, (byte) 3);
                launchTask.subject = value;
                return launchTask;
            case 4:
                SuspendTask2 postTask = new SuspendTask2((String) first, (String) second, completion, (byte) 4);
                postTask.subject = value;
                return postTask;
            case 5:
                return new SuspendTask2((MutableState) this.subject, (Context) first, (RoomTimeline) second, completion, (byte) 5);
            case 6:
                SuspendTask2 resolveTask = new SuspendTask2((List) first, (Context) second, completion, (byte) 6);
                resolveTask.subject = value;
                return resolveTask;
            default:
                return new SuspendTask2((AppUpdater) this.subject, (UpdateInfo) first, (String) second, completion, (byte) 7);
        }
    }

    /**
     * Leaves subject null; create uses this for kinds 3, 4 and 6 and fills subject right after.
     */
    public SuspendTask2(Object first, Object second, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as the same object
        // without wrapping.
        throw (T) thrown;
    }
}
