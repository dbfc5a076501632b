/*
 * Coroutine body with two behaviours, chosen by which constructor built it. Kind 0, from the
 * String-first constructor, runs a connection diagnostic on a host string. It returns a multi-line
 * report covering DNS lookup, an HTTPS request to the client well-known path and, when
 * certificates came back, a reflective call into a platform certificate verifier. Kind 1, from the
 * Context-first constructor, takes a File and opens the system share chooser for it. create copies
 * kind, context and value into a fresh instance and stores the coroutine argument in input, which
 * invokeSuspend then reads. invoke is the create-then-run entry point.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.net.ssl.HttpsURLConnection;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ConnectivityTestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the argument given to create: a CoroutineScope for kind 0 and a File for kind 1.
     * invokeSuspend reads it back.
     */
    public Object input;
    public final byte kind;
    public final Context context;
    /**
     * For kind 0 this is the host or URL to test. For kind 1 it is the MIME type for the share
     * intent, where null falls back to any type.
     */
    public final String value;

    public ConnectivityTestJob(Context context, String value, Continuation continuation) {
        // Arity 2 matches the input and continuation pair that invoke receives.
        super(2, continuation);
        this.kind = 1;
        this.context = context;
        this.value = value;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // Picks the constructor by kind so the copy keeps the same behaviour: the String-first
        // constructor sets kind 0 and the Context-first one sets kind 1.
        switch (kind) {
            case 0:
                ConnectivityTestJob junk = new ConnectivityTestJob((String) value, (Context) context, (Continuation) continuation);
                junk.input = input;
                return junk;
            default:
                ConnectivityTestJob clear = new ConnectivityTestJob((Context) context, (String) value, (Continuation) continuation);
                clear.input = input;
                return clear;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte returnType = kind;
        Unit u = Unit.INSTANCE;
        switch (returnType) {
            case 0:
                // Kind 0 returns whatever invokeSuspend produces, which is the report string.
                return ((ConnectivityTestJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(u);
            // Kind 1 runs the share step, discards its return value and answers Unit.
            default:
                ((ConnectivityTestJob) create((File) obj, (Continuation) obj2)).invokeSuspend(u);
                return u;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte currentKind = kind;
        String str = this.value;
        switch (currentKind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) this.input;
                // Rethrows if the coroutine was resumed with a failure, before any network work
                // starts.
                ResultKt.throwOnFailure(obj);
                String trim = StringsKt.trim(str).toString();
                String removePrefix = StringsKt.removePrefix(trim, "https://");
                String removePrefix2 = StringsKt.removePrefix(removePrefix, "http://");
                String trimEnd = StringsKt.trimEnd(StringsKt.trimEnd(removePrefix2, '/'), ':');
                StringBuilder sb = new StringBuilder("Connection test for " + trimEnd + "\n");
                Object runCatching;
                // Resolves all addresses for the host. A failure is captured as a Result Failure
                // value, as runCatching would do, instead of propagating.
                try {
                    InetAddress[] byName = InetAddress.getAllByName(trimEnd);
                    byName.getClass();
                    ArrayList arrayList = new ArrayList(byName.length);
                    for (InetAddress inetAddress : byName) {
                        arrayList.add(inetAddress.getHostAddress());
                    }
                    runCatching = arrayList;
                } catch (Throwable th) {
                    runCatching = new Failure(th);
                }
                sb.append("DNS: ");
                Throwable exceptionOrNull = ResultExceptions.exceptionOrNull(runCatching);
                if (exceptionOrNull != null) {
                    StringBuilder sb2 = new StringBuilder("FAILED ");
                    sb2.append(exceptionOrNull.getClass().getSimpleName());
                    sb2.append(": ");
                    sb2.append(exceptionOrNull.getMessage());
                    str = sb2.toString();
                } else {
                    str = String.join(", ", (List<String>) runCatching);
                }
                sb.append(str);
                sb.append('\n');
                // When DNS fails the report ends here, and neither the HTTPS step nor the verifier
                // step runs.
                if (runCatching instanceof Failure) {
                    return sb.toString();
                }
                // Stays null unless the HTTPS request completes, and that gates the chain and
                // verifier sections below.
                X509Certificate[] x509CertificateArr = null;
                try {
                    // The cast holds because the URL always uses the https scheme. Any exception
                    // here, including a ClassCastException, is caught below.
                    URLConnection openConnection = new URL("https://" + trimEnd + "/.well-known/matrix/client").openConnection();
                    openConnection.getClass();
                    HttpsURLConnection httpsURLConnection = (HttpsURLConnection) openConnection;
                    // Ten-second connect and read timeouts bound how long the diagnostic can
                    // block.
                    httpsURLConnection.setConnectTimeout(10000);
                    httpsURLConnection.setReadTimeout(10000);
                    // getResponseCode performs the request, so the certificates and cipher suite
                    // are read only after it returns.
                    int responseCode = httpsURLConnection.getResponseCode();
                    Certificate[] serverCertificates = httpsURLConnection.getServerCertificates();
                    serverCertificates.getClass();
                    ArrayList arrayList2 = new ArrayList();
                    // Keeps only X.509 certificates, in the order the connection reports them.
                    for (Certificate certificate : serverCertificates) {
                        if (certificate instanceof X509Certificate) {
                            arrayList2.add(certificate);
                        }
                    }
                    x509CertificateArr = (X509Certificate[]) arrayList2.toArray(new X509Certificate[0]);
                    sb.append("HTTPS (Android): HTTP " + responseCode + ", TLS " + httpsURLConnection.getCipherSuite() + "\n");
                    httpsURLConnection.disconnect();
                } catch (Throwable th2) {
                    sb.append("HTTPS (Android): FAILED " + th2.getClass().getSimpleName() + ": " + th2.getMessage() + "\n");
                    Throwable cause = th2.getCause();
                    if (cause != null) {
                        sb.append("  cause: " + cause.getClass().getSimpleName() + ": " + cause.getMessage() + "\n");
                    }
                }
                if (x509CertificateArr != null) {
                    Context context = this.context;
                    // Each certificate prints as subject <- issuer (key algorithm), for example "
                    // CN=a <- CN=b (RSA)".
                    sb.append("Chain (" + x509CertificateArr.length + "):\n");
                    for (X509Certificate x509Certificate : x509CertificateArr) {
                        String name = x509Certificate.getSubjectX500Principal().getName();
                        String name2 = x509Certificate.getIssuerX500Principal().getName();
                        String algorithm = x509Certificate.getPublicKey().getAlgorithm();
                        sb.append(new StringBuilder("  ").append(name).append(" <- ").append(name2).append(" (").append(algorithm).append(")\n").toString());
                    }
                    try {
                        // The verifier class is looked up by name through the context's class
                        // loader. If it is absent, a ClassNotFoundException is thrown and reported
                        // by the catch below.
                        Class<?> cls = Class.forName("org.rustls.platformverifier.CertificateVerifier", true, context.getClassLoader());
                        Method[] declaredMethods = cls.getDeclaredMethods();
                        declaredMethods.getClass();
                        int length = declaredMethods.length;
                        int i = 0;
                        // Linear search for the first declared method named
                        // verifyCertificateChain. Running off the end throws
                        // NoSuchElementException, which the catch turns into a FAILED line.
                        while (true) {
                            if (i >= length) {
                                throw new NoSuchElementException("Array contains no element matching the predicate.");
                            } else if (Intrinsics.areEqual(declaredMethods[i].getName(), "verifyCertificateChain")) {
                                Method method = declaredMethods[i];
                                // The method is invoked with a null receiver, so it must be
                                // static. setAccessible lets a non-public method be called.
                                method.setAccessible(true);
                                ArrayList arrayList3 = new ArrayList(x509CertificateArr.length);
                                for (X509Certificate x509Certificate2 : x509CertificateArr) {
                                    arrayList3.add(x509Certificate2.getEncoded());
                                }
                                // The chain is passed as DER encodings, one byte array per
                                // certificate, in the order collected above.
                                byte[][] bArr = (byte[][]) arrayList3.toArray(new byte[0][]);
                                // A single purpose OID: the TLS server-authentication extended key
                                // usage.
                                String[] strArr = {"1.3.6.1.5.5.7.3.1"};
                                StringBuilder sb4 = new StringBuilder();
                                // Calls the verifier once for each listed auth type and appends
                                // one line per call, in the form "Verifier[RSA]: code=<code>
                                // <message>". A null message prints as empty.
                                Iterator it = CollectionsKt.listOf(new String[]{"RSA", "ECDHE_ECDSA", "GENERIC"}).iterator();
                                while (it.hasNext()) {
                                    String str2 = (String) it.next();
                                    // Arguments in order: context, host, auth type, purposes,
                                    // null, the current time in milliseconds and the encoded
                                    // chain.
                                    Object invoke = method.invoke(null, context, trimEnd, str2, strArr, null, Long.valueOf(System.currentTimeMillis()), bArr);
                                    // The result's code and message fields are read reflectively.
                                    // A result type without them throws NoSuchFieldException, and
                                    // the catch reports the whole verifier section as FAILED.
                                    Field declaredField = invoke.getClass().getDeclaredField("code");
                                    declaredField.setAccessible(true);
                                    Field declaredField2 = invoke.getClass().getDeclaredField("message");
                                    declaredField2.setAccessible(true);
                                    Object obj2 = declaredField.get(invoke);
                                    Object obj3 = declaredField2.get(invoke);
                                    if (obj3 == null) {
                                        obj3 = "";
                                    }
                                    sb4.append("Verifier[" + str2 + "]: code=" + obj2 + " " + obj3 + "\n");
                                }
                                str = sb4.toString();
                                // Leaves the search loop once the matching method has run for
                                // every auth type.
                                break;
                            } else {
                                i++;
                            }
                        }
                    } catch (Throwable th3) {
                        Throwable th4 = th3;
                        // Exceptions thrown inside the verifier arrive wrapped in
                        // InvocationTargetException. Unwrapping them reports the real exception
                        // class and message.
                        InvocationTargetException invocationTargetException = th3 instanceof InvocationTargetException ? (InvocationTargetException) th3 : null;
                        if (invocationTargetException != null) {
                            Throwable targetException = invocationTargetException.getTargetException();
                            if (targetException != null) {
                                th4 = targetException;
                            }
                        }
                        str = "Verifier: FAILED " + th4.getClass().getSimpleName() + ": " + th4.getMessage() + "\n";
                    }
                    // Appends either all the verifier lines or a single FAILED line.
                    sb.append(str);
                }
                return sb.toString();
            default:
                // Kind 1: share the file that was passed in as input.
                File file = (File) this.input;
                ResultKt.throwOnFailure(obj);
                Context context2 = this.context;
                context2.getClass();
                file.getClass();
                // ShareUtils turns the file into a Uri that the receiving app will open.
                Uri fileUri = ShareUtils.getFileUri(context2, file);
                String str3 = str;
                if (str == null) {
                    str3 = "*/*";
                }
                // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                // the Uri.
                Intent flags = new Intent("android.intent.action.SEND").setType(str3).putExtra("android.intent.extra.STREAM", fileUri).addFlags(1);
                flags.getClass();
                // Shows the system chooser with no title.
                context2.startActivity(Intent.createChooser(flags, null));
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor. Its argument order, String before Context, is what separates it from the
     * kind 1 constructor.
     */
    public ConnectivityTestJob(String value, Context context, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.value = value;
        this.context = context;
    }
}
