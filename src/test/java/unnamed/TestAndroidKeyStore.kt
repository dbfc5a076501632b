/*
 * Registers a KeyStore engine and an AES KeyGenerator engine that share one alias-to-SecretKey map
 * held in the companion object. The generator puts each new key into that map under its spec's
 * alias, and the store reads, lists and deletes entries from the same map. A key made through
 * KeyGenerator is therefore visible through KeyStore at once. Because the map is static, every
 * Store and provider instance sees the same keys for the life of the JVM. install has to run
 * before the first KeyStore.getInstance("AndroidKeyStore").
 */
package unnamed

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Robolectric has no "AndroidKeyStore" provider. This test-only one keeps AES keys in memory
 * under their alias, so AccountStore's own code (KeyStore, KeyGenerator, AES/GCM) runs unchanged.
 */
class TestAndroidKeyStore : Provider("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore for tests") {
    /**
     * These service entries map the JCA names to the nested classes, which the framework creates
     * by reflection, so each class needs a public no-argument constructor.
     */
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored, and an unknown alias yields null rather than an exception.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation time is kept, so any present alias reports the time of this call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys can be held here; any other Key type throws ClassCastException at
            // this cast.
            keys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        /**
         * The key set is copied into a list, so later puts or removes do not affect an enumeration
         * already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Loading and storing do nothing because nothing persists, but callers still make the
         * usual KeyStore.load(null) call before use.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec")
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // Any spec that is not a KeyGenParameterSpec fails here with ClassCastException.
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("AndroidKeyStore needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val spec = spec ?: throw IllegalStateException("not initialised")
            // A spec without a key size (the UnifiedPush connector's) gets AndroidKeyStore's AES default, 128 bits.
            val bits = if (spec.keySize > 0) spec.keySize else 128
            // A keySize of 256 gives 32 random bytes, and the 128-bit default gives 16.
            val bytes = ByteArray(bits / 8).also { SecureRandom().nextBytes(it) }
            // Generating again under the same alias replaces the earlier key in the shared map.
            return SecretKeySpec(bytes, "AES").also { keys[spec.keystoreAlias] = it }
        }
    }

    companion object {
        private val keys = ConcurrentHashMap<String, SecretKey>()

        /** Registers the provider once for the JVM (a Robolectric sandbox may have done it already). */
        fun install() {
            // This makes repeated calls harmless, since the provider is added only while no
            // provider of that name exists.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(TestAndroidKeyStore())
        }
    }
}
