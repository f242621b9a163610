/*
 * Registers a JCA provider under the name AndroidKeyStore. It maps KeyStore.AndroidKeyStore to
 * Store and KeyGenerator.AES to Generator. Generator reads the alias from the KeyGenParameterSpec
 * at init, then creates a random 256-bit AES key and puts it in a static map under that alias.
 * Store answers lookups from that same map. Keys live only in memory for as long as the class is
 * loaded. A key must be generated before any lookup can find it.
 */
package com.example.guagua;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the phone's AndroidKeyStore, which Robolectric lacks: AES keys generated under the alias of
 * their KeyGenParameterSpec and kept in memory, so that the app's PasswordStore runs as on a phone.
 */
public final class FakeKeyStore extends Provider {
    /**
     * Shared by Generator and Store, which the JCA creates as separate objects; the static map is
     * how a generated key becomes visible to the KeyStore.
     */
    private static final Map<String, Key> keys = new HashMap<>();

    private FakeKeyStore() {
        // The provider name must be AndroidKeyStore so that getInstance calls naming that provider
        // resolve here.
        super("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore for the tests");
        // JCA looks up "Type.Algorithm" entries and instantiates the named class reflectively, so
        // both nested classes are public, static and have no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Puts this provider in place of any earlier one (each Robolectric sandbox loads its own classes). */
    static void install() {
        // addProvider ignores a provider whose name is already registered, so the earlier one is
        // removed first; removeProvider does nothing if none exists.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeKeyStore());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) {
            // Only a KeyGenParameterSpec is accepted; any other spec type throws
            // ClassCastException.
            alias = ((KeyGenParameterSpec) spec).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias to store the key under, so these init forms are
            // refused.
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key; put replaces any earlier key under the same
            // alias.
            byte[] material = new byte[32];
            new SecureRandom().nextBytes(material);
            SecretKey key = new SecretKeySpec(material, "AES");
            keys.put(alias, key);
            return key;
        }
    }

    public static final class Store extends java.security.KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return keys.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return keys.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            keys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(keys.keySet());
        }

        @Override
        public int engineSize() {
            return keys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every entry held is a secret key, so membership alone answers this.
            return engineContainsAlias(alias);
        }

        /**
         * Nothing is read; the call still matters because KeyStore refuses use until load has been
         * called.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates or dates are kept, so these lookups return null for every alias.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter only through Generator; direct imports are refused.
            throw new UnsupportedOperationException("keys come from the KeyGenerator");
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys come from the KeyGenerator");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("keys only");
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }
    }
}
