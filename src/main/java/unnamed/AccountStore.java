/*
 * Keeps account sessions as JSON in a file, encrypted with AES-GCM under a key held in
 * AndroidKeyStore. A lock object guards that file, so add and remove run load, change and save as
 * one step. The same class also fills other roles, each set up by its own constructor: a startup
 * initializer registry that resolves dependencies and detects cycles, three depth-sorted sets of
 * layout nodes, a per-thread value that the main thread reads without locking, a cache of the
 * converted default locale list, and forwarding of drawing parameters to a CanvasDrawScope. It
 * also walks a chain of State snapshots and matches emoji sequences against a trie of code points.
 * Each method casts file, lock and state to the types it expects, so calling it on an instance
 * built for another role fails at that cast.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.LocaleList;
import android.os.Trace;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ThreadMap;
import androidx.compose.runtime.internal.Thread_androidKt;
import androidx.compose.runtime.internal.Thread_jvmKt;
import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.node.DepthSortedSet;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.text.intl.Locale;
import androidx.compose.ui.text.platform.SynchronizedObject;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Result;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.gallarel.rustcomponents.sdk.Session;
import org.gallarel.rustcomponents.sdk.SlidingSyncVersion;
import app.poppy.R;

// Holds three values whose meaning depends on the constructor that was used.
public final class AccountStore {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object
     * to another thread.
     */
    public static volatile AccountStore instance;
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * All three fields are null here.
     */
    public static final AccountStore EMPTY = new AccountStore(null, null, null);
    public Object state;
    public Object file;
    public Object lock;
    /**
     * Set only by loadAccounts. It is null after a successful read or when the file is missing;
     * otherwise it holds the exception that made loadAccounts return an empty list.
     * removeAccountByUserId reads it inside the same lock.
     */
    private Throwable loadError;

    /**
     * Mode 5 fills the three-set layout. Mode 12 fills only file, with the map that unsubscribe
     * reads. Mode 15 sets up the per-thread value used by get and set, and mode 17 creates three
     * WeakHashMaps. Every other mode leaves only state set, to the SynchronizedObject that
     * getLocales locks on.
     */
    public AccountStore(byte mode) {
        switch (mode) {
            // This layout is used by addNode, isLookaheadScheduled and hasPending: three separate
            // DepthSortedSets.
            case 5:
                this.file = new DepthSortedSet(false);
                this.lock = new DepthSortedSet(false);
                state = new DepthSortedSet(false);
                return;
            case 12:
                {
                    long[] emptyMetadata = ScatterMapKt.EmptyGroup;
                    this.file = new MutableScatterMap();
                    return;
                }
            case 15:
                // Starts from the empty thread map, which set replaces through this reference once
                // a thread needs a new slot.
                this.file = new AtomicReference<>(ThreadMaps.EMPTY);
                this.lock = new Object();
                return;
            case 17:
                this.file = new WeakHashMap<>();
                this.lock = new WeakHashMap<>();
                state = new WeakHashMap<>();
                return;
            default:
                state = new SynchronizedObject();
                return;
        }
    }

    // Bits of mask select which values are taken from source instead of the arguments.
    public static AccountStore copy(AccountStore source, MutableState first, Object second, Object third, int mask) {
        // Example: mask 5 (binary 101) takes file and state from source and lock from second; mask
        // 0 builds from the three arguments alone. The first value is cast to MutableState either
        // way, so source.file must be one when bit 1 is set.
        MutableState firstValue = (mask & 1) != 0 ? (MutableState) source.file : first;
        Object secondValue = (mask & 2) != 0 ? source.lock : second;
        Object thirdValue = (mask & 4) != 0 ? source.state : third;
        return new AccountStore(firstValue, secondValue, thirdValue);
    }

    /**
     * Reads one object in the shape saveAccounts writes. refreshToken and oauthData become null
     * when the key is absent or holds JSON null; this matters because org.json's put drops a key
     * whose value is null. Any other missing string field throws JSONException. A missing
     * slidingSync, or a name with no matching constant, is caught and replaced by
     * SlidingSyncVersion.NATIVE, so such a record still loads.
     */
    public static AccountRecord parseAccount(org.json.JSONObject obj) throws org.json.JSONException {
        String accessToken = obj.getString("accessToken");
        String refreshToken = obj.isNull("refreshToken") || !obj.has("refreshToken") ? null : obj.getString("refreshToken");
        String userId = obj.getString("userId");
        String deviceId = obj.getString("deviceId");
        String homeserverUrl = obj.getString("homeserverUrl");
        String oauthData = obj.isNull("oauthData") || !obj.has("oauthData") ? null : obj.getString("oauthData");
        Object slidingSyncVal;
        try {
            String slidingSyncName = obj.getString("slidingSync");
            slidingSyncVal = SlidingSyncVersion.valueOf(slidingSyncName);
        } catch (Throwable e) {
            slidingSyncVal = new Result.Failure(e);
        }
        Session session = new Session(accessToken, refreshToken, userId, deviceId, homeserverUrl, oauthData,
            (SlidingSyncVersion) (slidingSyncVal instanceof Result.Failure ? SlidingSyncVersion.NATIVE : slidingSyncVal));
        String dataPath = obj.getString("dataPath");
        String cachePath = obj.getString("cachePath");
        String passphrase = obj.getString("passphrase");
        return new AccountRecord(session, dataPath, cachePath, passphrase);
    }

    /**
     * Builds the shared instance lazily, with double-checked locking. Mode 0 reaches the default
     * branch of the Context constructor, so this singleton is the initializer registry
     * (application context, HashSet, HashMap). It is not the account file layout, which needs mode
     * 14.
     */
    public static AccountStore getInstance(Context context) {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new AccountStore(context, (byte) 0);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the AES key stored under ALIAS, creating it on first use as a 256-bit key for GCM
     * with no padding, usable to encrypt and decrypt. An entry under the alias that is not a
     * secret key counts as absent, and a new key is generated under the same alias. Keystore and
     * generator failures propagate as checked exceptions.
     */
    public static SecretKey getSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        // The Android keystore takes no stream or password, so load(null) only prepares it for
        // lookups.
        ks.load(null);
        KeyStore.Entry entry = ks.getEntry(ALIAS, null);
        SecretKey key;
        if (entry instanceof KeyStore.SecretKeyEntry) {
            key = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        } else {
            key = null;
        }
        if (key != null) return key;
        KeyGenerator keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder(
            ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build();
        keyGen.init(spec);
        return keyGen.generateKey();
    }

    /**
     * Forwards to the CanvasDrawScope held in state, as do the other draw-parameter getters and
     * setters.
     */
    public void setSize(long size) {
        DrawParamsSupport.setSize((CanvasDrawScope) state, size);
    }

    /**
     * Removes the listener held in state from the list stored in the map in file, under the string
     * key held in lock. The list is written back only when it still has entries.
     */
    public void unsubscribe() {
        MutableScatterMap map = (MutableScatterMap) this.file;
        String key = (String) this.lock;
        List list = (List) map.get(key);
        if (list != null) {
            list.remove((ValueListener) state);
        }
        if (list != null && !list.isEmpty()) {
            map.set(key, list);
        }
    }

    /**
     * Serialises every record into a JSON array, encrypts it and replaces the target file. The
     * layout is one byte holding the IV length, then the IV, then the GCM output (ciphertext
     * followed by its tag), which is what loadAccounts expects. Example: a 12-byte IV gives a
     * first byte of 12, the IV at offsets 1 to 12 and the ciphertext from offset 13. Any failure
     * is rethrown unchanged through sneakyThrow, so checked exceptions can leave a method that
     * declares none.
     */
    public void saveAccounts(ArrayList accounts) {
        try {
            File target = (File) this.file;
            org.json.JSONArray arr = new org.json.JSONArray();
            for (Object item : accounts) {
                AccountRecord record = (AccountRecord) item;
                org.json.JSONObject obj = new org.json.JSONObject();
                obj.put("accessToken", record.session.getAccessToken());
                // A null refresh token or oauthData makes put drop the key; parseAccount reads
                // that absence back as null.
                obj.put("refreshToken", record.session.getRefreshToken());
                obj.put("userId", record.session.getUserId());
                obj.put("deviceId", record.session.getDeviceId());
                obj.put("homeserverUrl", record.session.getHomeserverUrl());
                obj.put("oauthData", record.session.getOauthData());
                obj.put("slidingSync", record.session.getSlidingSyncVersion().name());
                obj.put("dataPath", record.dataPath);
                obj.put("cachePath", record.cachePath);
                obj.put("passphrase", record.passphrase);
                arr.put(obj);
            }
            // Bytes go to a sibling temp file first, so a failure while writing leaves the
            // existing target as it was.
            File tmp = new File(target.getParentFile(), "accounts.tmp");
            byte[] plain = arr.toString().getBytes(Charsets.UTF_8);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher chooses one. It has to be read back with getIV and
            // stored, because decryption cannot work without it.
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey());
            byte[] iv = cipher.getIV();
            byte[] ivPrefix = new byte[1];
            ivPrefix[0] = (byte) iv.length;
            byte[] combined = Arrays.copyOf(ivPrefix, 1 + iv.length);
            System.arraycopy(iv, 0, combined, 1, iv.length);
            byte[] encrypted = cipher.doFinal(plain);
            byte[] output = Arrays.copyOf(combined, combined.length + encrypted.length);
            System.arraycopy(encrypted, 0, output, combined.length, encrypted.length);
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(output);
            }
            tmp.renameTo(target);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Files a node across the three sets by the ordinal of kind. Ordinal 0 adds it to file and
     * state, and ordinal 1 to lock and state. Ordinals 2 and 3 add it only to state when the node
     * has a lookahead root, otherwise only to file or lock respectively. Any other ordinal throws
     * NoWhenBranchMatchedException. Example: ordinal 3 with a node that has no lookahead root
     * lands in lock alone.
     */
    public void addNode(LayoutNode node, Enum<?> kind) {
        DepthSortedSet first = (DepthSortedSet) this.file;
        DepthSortedSet second = (DepthSortedSet) this.lock;
        DepthSortedSet third = (DepthSortedSet) this.state;
        int ordinal = kind.ordinal();
        if (ordinal == 0) {
            first.add(node);
            third.add(node);
        } else if (ordinal == 1) {
            second.add(node);
            third.add(node);
        } else if (ordinal == 2) {
            if (node.getLookaheadRoot$ui_release() != null) {
                third.add(node);
                return;
            }
            first.add(node);
        } else if (ordinal == 3) {
            if (node.getLookaheadRoot$ui_release() != null) {
                third.add(node);
                return;
            }
            second.add(node);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True only when the node has a lookahead root and is in the file or lock set; being in the
     * state set alone never counts.
     */
    public boolean isLookaheadScheduled(LayoutNode node) {
        boolean noLookaheadRoot = node.getLookaheadRoot$ui_release() == null;
        boolean contained = ((DepthSortedSet) file).contains(node)
            || ((DepthSortedSet) lock).contains(node);
        return !noLookaheadRoot && contained;
    }

    /**
     * Bundle keys are class names. An entry counts only when its value equals the marker string
     * and the class is a Initializer. A null bundle does nothing. Classes found by earlier
     * calls stay in discovered and get their stored results back.
     */
    public void discoverAndInitialize(Bundle bundle) {
        HashSet discovered = (HashSet) this.lock;
        // The marker comes from the androidx_startup string resource of the context in state.
        String marker = ((Context) this.state).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set serves the whole pass, so recursion started from any
                // discovered class checks for cycles against it.
                HashSet initializing = new HashSet<>();
                for (String key : bundle.keySet()) {
                    if (marker.equals(bundle.getString(key, null))) {
                        Class<Initializer> initializerClass = Initializer.class;
                        // A key that names no class throws ClassNotFoundException, which is
                        // wrapped in StartupException below. A class that is not an Initializer is
                        // skipped.
                        Class candidate = Class.forName(key);
                        if (initializerClass.isAssignableFrom(candidate)) {
                            discovered.add(candidate);
                        }
                    }
                }
                for (Class component : (HashSet<Class>) discovered) {
                    initialize(component, initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Returns the stored result if the component was already created. Otherwise it marks the
     * component in progress, builds it with its no-argument constructor, creates each missing
     * dependency first, then calls create with the context in state and stores the result. The
     * mark is dropped only after create succeeds, so a dependency path leading back to the
     * component trips the cycle check. Example: if A needs B and B needs A, initialize(A) recurses
     * into B, B recurses into A, and A is still marked. The IllegalStateException then surfaces
     * wrapped in StartupException by each enclosing call.
     */
    public Object initialize(Class component, HashSet initializing) {
        HashMap initialized = (HashMap) this.file;
        boolean tracing = Trace.isEnabled();
        Object result;
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            if (initializing.contains(component)) {
                String message = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(message);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);
                try {
                    Initializer initializer = (Initializer) component.getDeclaredConstructor(null).newInstance(null);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    result = initializer.create((Context) this.state);
                    initializing.remove(component);
                    initialized.put(component, result);
                } catch (Throwable e) {
                    // Any failure, including a cycle found in a dependency, arrives wrapped in
                    // StartupException.
                    throw new StartupException(e);
                }
            } else {
                result = initialized.get(component);
            }
        } finally {
            Trace.endSection();
        }
        return result;
    }

    /**
     * Decrypts and parses the whole file on every call and returns the first record with an equal
     * user id, or null. A failed load also gives null, because loadAccounts then returns an empty
     * list.
     */
    public AccountRecord findAccountByUserId(String userId) {
        for (Object a : loadAccounts()) {
            if (Intrinsics.areEqual(((AccountRecord) a).session.getUserId(), userId)) return (AccountRecord) a;
        }
        return null;
    }

    /**
     * The main thread reads state directly, with no lock. Other threads read the current map
     * snapshot from the AtomicReference, which set replaces in one reference write, so readers
     * need no lock either.
     */
    public Object get() {
        long threadId = Thread_jvmKt.currentThreadId();
        if (threadId == Thread_androidKt.getMainThreadId()) {
            return state;
        }
        ThreadMap map = (ThreadMap) ((AtomicReference) this.file).get();
        return map.get(threadId);
    }

    /**
     * The context given to the constructor: the application context in the initializer registry.
     */
    public Context getContext() {
        return (Context) state;
    }

    /**
     * Reads through the draw parameters of the scope in state; the setters below write those same
     * parameters.
     */
    public Canvas getCanvas() {
        return ((CanvasDrawScope) state).getDrawParams().getCanvas();
    }

    /**
     * Converts the platform default locale list into the Compose type and caches both under the
     * SynchronizedObject in state. file keeps the platform list last converted and lock keeps the
     * converted result. The check is by reference, so any new LocaleList instance from getDefault
     * rebuilds the cache, even one with equal contents.
     */
    public androidx.compose.ui.text.intl.LocaleList getLocales() {
        LocaleList locales = LocaleList.getDefault();
        androidx.compose.ui.text.intl.LocaleList cached;
        synchronized ((SynchronizedObject) state) {
            cached = (androidx.compose.ui.text.intl.LocaleList) this.lock;
            if (cached == null || locales != (LocaleList) file) {
                int size = locales.size();
                ArrayList list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(new Locale(locales.get(i)));
                }
                androidx.compose.ui.text.intl.LocaleList value = new androidx.compose.ui.text.intl.LocaleList(list);
                file = locales;
                this.lock = value;
                return value;
            }
        }
        return cached;
    }

    public Density getDensity() {
        return ((CanvasDrawScope) state).getDrawParams().getDensity();
    }

    public LayoutDirection getLayoutDirection() {
        return ((CanvasDrawScope) state).getDrawParams().getLayoutDirection();
    }

    public long getSize() {
        return DrawParamsSupport.getSize((CanvasDrawScope) state);
    }

    /**
     * Decides once per EmojiData whether the font can already draw text[start, end) and caches the
     * answer in the flags; later calls only read the cached bits. Bit 4 is kept when the result is
     * written. Example: flags 4 with a glyph present become 6, and 6 & 3 == 2 gives true; flags 4
     * without a glyph become 5, giving false.
     */
    public boolean hasGlyph(CharSequence text, int start, int end, EmojiData data) {
        // Low two bits cache the result: 1 = no glyph, 2 = glyph present.
        if ((data.flags & 3) == 0) {
            GlyphChecker checker = (GlyphChecker) this.state;
            MetadataTable table = data.getTable();
            int offset = table.offsetOf(8);
            if (offset != 0) {
                ((ByteBuffer) table.buffer).getShort(offset + table.position);
            }
            // Each thread reuses its own StringBuilder and clears it first, so calls on different
            // threads never share a buffer.
            ThreadLocal builders = GlyphChecker.BUILDER;
            if (builders.get() == null) {
                builders.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) builders.get();
            builder.setLength(0);
            for (; start < end; start++) {
                builder.append(text.charAt(start));
            }
            boolean hasGlyph = checker.paint.hasGlyph(builder.toString());
            int exclusion = data.flags & 4;
            data.flags = hasGlyph ? exclusion | 2 : exclusion | 1;
        }
        return (data.flags & 3) == 2;
    }

    /**
     * True when any of the three sets holds at least one node.
     */
    public boolean hasPending() {
        return !(((DepthSortedSet) file).isEmpty()
            && ((DepthSortedSet) state).isEmpty()
            && ((DepthSortedSet) lock).isEmpty());
    }

    /**
     * Compares the State's current value by reference with the one captured when this link was
     * built. If they are the same, it asks the parent link, and so on up the chain. Example: a
     * link with an unchanged value under a parent whose value changed returns true. A chain where
     * every value is still the captured object returns false.
     */
    public boolean hasChanged() {
        if (((State) file).getValue() == state) {
            AccountStore parent = (AccountStore) this.lock;
            if (parent == null || !parent.hasChanged()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing file gives an empty list with loadError cleared. Any failure while reading,
     * decrypting or parsing also gives an empty list, but with loadError set, so callers holding
     * lock can tell "no accounts" from "unreadable". The monitor is reentrant, so addAccount and
     * removeAccountByUserId can call this inside their own synchronized blocks.
     */
    public List<AccountRecord> loadAccounts() {
        synchronized (lock) {
            loadError = null;
            if (!((File) file).exists()) return CollectionsKt.emptyList();
            try {
                byte[] encrypted = FilesKt.readBytes((File) file);
                // The first byte is the IV length that saveAccounts wrote. An empty file fails
                // here with an index error, which the catch below records.
                int ivLength = encrypted[0];
                // Rejects a file too short to contain the IV its first byte declares.
                ArraysKt.copyOfRangeToIndexCheck(1 + ivLength, encrypted.length);
                byte[] iv = Arrays.copyOfRange(encrypted, 1, 1 + ivLength);
                Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // GCM checks the tag, so a wrong key, altered bytes or a truncated file make
                // doFinal throw instead of returning data. Example: a 60-byte file with a 12-byte
                // IV decrypts the 47 bytes from offset 13, and the last 16 of those are the tag.
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
                byte[] decrypted = cipher.doFinal(encrypted, 1 + ivLength, encrypted.length - 1 - ivLength);
                String jsonStr = new String(decrypted, Charsets.UTF_8);
                JSONArray arr = new JSONArray(jsonStr);
                ArrayList<AccountRecord> accounts = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    accounts.add(parseAccount(arr.getJSONObject(i)));
                }
                return accounts;
            } catch (Throwable e) {
                loadError = e;
                return CollectionsKt.emptyList();
            }
        }
    }

    /**
     * Scans text[start, end) with the trie rooted at the index in lock, passes each accepted
     * sequence to handler, and returns handler.result(). It stops once maxEmojis sequences have
     * been handled or handler.handle returns false. Unless replaceAll is set, a sequence the font
     * can already draw is skipped without being reported. A single code point counts only when
     * hasEmojiStyle holds, while a longer sequence ending on a node with data always counts.
     */
    public Object process(CharSequence text, int start, int end, int maxEmojis, boolean replaceAll, EmojiHandler handler) {
        EmojiMatcher matcher = new EmojiMatcher((EmojiNode) ((EmojiIndex) lock).root);
        int codePoint = Character.codePointAt(text, start);
        int found = 0;
        boolean keepGoing = true;
        // action: 1 = no match, 2 = keep matching, 3 = emoji found
        outer: while (true) {
            // Each pass of the outer loop starts a new candidate at the current position, and
            // matchStart records where it began.
            int matchStart = start;
            while (start < end && found < maxEmojis && keepGoing) {
                EmojiNode child = (EmojiNode) matcher.node.children.get(codePoint);
                int action;
                // Not yet inside a match: a code point with no child fails at once; otherwise
                // matching starts with one code point consumed.
                if (matcher.state != 2) {
                    if (child == null) {
                        matcher.reset();
                        action = 1;
                    } else {
                        matcher.state = 2;
                        matcher.node = child;
                        matcher.matchCount = 1;
                        action = 2;
                    }
                } else if (child != null) {
                    matcher.node = child;
                    matcher.matchCount++;
                    action = 2;
                } else if (codePoint == 65038) {
                    // text presentation selector
                    matcher.reset();
                    action = 1;
                } else if (codePoint != 65039) {
                    // Any other code point ends the sequence. The node reached so far is emitted
                    // only if it carries data, and a one-code-point match also needs emoji style.
                    // Example: a two-code-point sequence ending on a node with data, followed by a
                    // letter, gives action 3.
                    EmojiNode current = matcher.node;
                    if (current.data != null) {
                        if (matcher.matchCount == 1) {
                            if (!matcher.hasEmojiStyle()) {
                                matcher.reset();
                                action = 1;
                            } else {
                                matcher.flushNode = matcher.node;
                                matcher.reset();
                                action = 3;
                            }
                        } else {
                            matcher.flushNode = current;
                            matcher.reset();
                            action = 3;
                        }
                    } else {
                        matcher.reset();
                        action = 1;
                    }
                } else {
                    // emoji presentation selector
                    action = 2;
                }
                matcher.lastCodePoint = codePoint;
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            continue;
                        }
                        // Action 3 leaves start on the code point that ended the match, so the
                        // next outer pass examines it again as the start of a new candidate. found
                        // grows only when handler is actually called.
                        if (!replaceAll && hasGlyph(text, matchStart, start, matcher.flushNode.data)) {
                            continue outer;
                        }
                        keepGoing = handler.handle(text, matchStart, start, matcher.flushNode.data);
                        found++;
                        continue outer;
                    }
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(text, start);
                    }
                    continue;
                }
                // Action 1 restarts one code point after matchStart, not after the failing
                // position, so a shorter sequence beginning inside the failed one can still match.
                // Example: a candidate that began at index 4 and failed at index 8 resumes at
                // index 5, or at 6 if index 4 starts a surrogate pair.
                start = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart;
                if (start < end) {
                    codePoint = Character.codePointAt(text, start);
                }
                continue outer;
            }
            // A match still open when the range ends is emitted under the same rules as action 3.
            // found is not advanced, because the method returns right after.
            if (matcher.state == 2 && matcher.node.data != null && (matcher.matchCount > 1 || matcher.hasEmojiStyle())
                    && found < maxEmojis && keepGoing
                    && (replaceAll || !hasGlyph(text, matchStart, start, matcher.node.data))) {
                handler.handle(text, matchStart, start, matcher.node.data);
            }
            return handler.result();
        }
    }

    /**
     * Load, filter and save run under lock so concurrent add and remove calls don't lose changes.
     * The file is written even when nothing matches, and created if it was missing. A file that
     * exists but could not be read is left as it is, and the failure is thrown.
     */
    public void removeAccountByUserId(String userId) {
        synchronized (lock) {
            List accounts = loadAccounts();
            // sneakyThrow lets the checked cause escape without this method declaring it.
            if (loadError != null) throw sneakyThrow(loadError);
            ArrayList newList = new ArrayList<>();
            for (Object a : accounts) {
                if (!Intrinsics.areEqual(((AccountRecord) a).session.getUserId(), userId)) {
                    newList.add(a);
                }
            }
            saveAccounts(newList);
        }
    }

    /**
     * Puts the given account first and drops any stored record with the same user id, so adding a
     * user again replaces their record. Example: stored [A, B] plus a new B' saves [B', A].
     */
    public void addAccount(AccountRecord account) {
        synchronized (lock) {
            List accounts = loadAccounts();
            ArrayList newList = new ArrayList<>();
            for (Object a : accounts) {
                if (!Intrinsics.areEqual(((AccountRecord) a).session.getUserId(), account.session.getUserId())) {
                    newList.add(a);
                }
            }
            ArrayList finalList = (ArrayList) CollectionsKt.plus(CollectionsKt.listOf(account), newList);
            saveAccounts(finalList);
        }
    }

    /**
     * The main thread writes state directly. Other threads write under lock: an existing slot is
     * overwritten in place, otherwise the map from newWith is published.
     */
    public void set(Object value) {
        long threadId = Thread_jvmKt.currentThreadId();
        if (threadId == Thread_androidKt.getMainThreadId()) {
            this.state = value;
            return;
        }
        // The lock serialises writers, so two threads adding slots at the same time don't each
        // publish a map that lacks the other's entry.
        synchronized (lock) {
            ThreadMap map = (ThreadMap) ((AtomicReference) this.file).get();
            // trySet writes into an existing slot for this thread. When there is none, the map
            // returned by newWith replaces the old one in a single reference write, which get on
            // other threads picks up without locking.
            if (map.trySet(threadId, value)) {
                return;
            }
            ((AtomicReference) this.file).set(map.newWith(threadId, value));
        }
    }

    public void setCanvas(Canvas canvas) {
        ((CanvasDrawScope) this.state).getDrawParams().setCanvas(canvas);
    }

    public void setDensity(Density density) {
        ((CanvasDrawScope) state).getDrawParams().setDensity(density);
    }

    public void setLayoutDirection(LayoutDirection layoutDirection) {
        ((CanvasDrawScope) state).getDrawParams().setLayoutDirection(layoutDirection);
    }

    /**
     * Fills the three fields as given; copy and EMPTY build instances this way.
     */
    public AccountStore(Object file, Object lock, Object state) {
        this.file = file;
        this.lock = lock;
        this.state = state;
    }

    /**
     * Mode 14 sets up account storage: the context, accounts.bin in the no-backup files directory,
     * and a plain lock object for the account methods. Any other mode sets up the initializer
     * registry: the application context, a HashSet of discovered classes and a HashMap of created
     * results.
     */
    public AccountStore(Context context, byte mode) {
        switch (mode) {
            case 14:
                this.state = context;
                file = new File(context.getNoBackupFilesDir(), "accounts.bin");
                this.lock = new Object();
                return;
            default:
                this.state = context.getApplicationContext();
                this.lock = new HashSet<>();
                file = new HashMap<>();
                return;
        }
    }

    /**
     * Captures the State's current value in state so hasChanged can compare it by reference later.
     * parent links the chain and may be null, which ends it.
     */
    public AccountStore(State value, AccountStore parent) {
        this.file = value;
        this.lock = parent;
        state = value.getValue();
    }

    /**
     * Leaves all three fields null.
     */
    public AccountStore() {}

    /**
     * Casting to the erased type parameter lets any Throwable, checked or not, leave a method that
     * doesn't declare it. The method never returns; its return type only lets callers write throw
     * sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Alias of the AES key in AndroidKeyStore. Changing it makes getSecretKey create a new key,
     * and files written under the old key can no longer be decrypted.
     */
    private static final String ALIAS = "poppy_accounts_v1";
}
