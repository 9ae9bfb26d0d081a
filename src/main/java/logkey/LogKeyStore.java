/*
 * Encrypts and decrypts short strings with AES-GCM under a single key held in the Android keystore
 * under a fixed alias. encrypt lets the cipher choose the IV and returns Base64 of the IV followed
 * by the cipher text and tag; decrypt splits that same layout apart again. Both create the key on
 * first use, and both log any exception and return null.
 */
package logkey;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import java.nio.ByteBuffer;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import timber.log.Timber;

/**
 * Encrypts the logger database key with an AES key that never leaves the Android keystore. Any
 * failure (no keystore, a lost key) gives null, and LoggerKeyProvider then uses its fallback.
 * PreferencesStoreFactory builds one from the application.
 */
public final class LogKeyStore implements StringCipher {

    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String ALIAS = "logger_key_cipher";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * Must equal the length of the IV the keystore's GCM cipher generates in encrypt, because
     * decrypt takes exactly this many leading bytes as the IV.
     */
    private static final int IV_LENGTH = 12;

    public final Context context;

    public LogKeyStore(Context context) {
        this.context = context;
    }

    @Override
    public String encrypt(String strToEncrypt) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the keystore cipher makes a fresh random one on each call, and
            // the same string encrypts differently each time.
            cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
            byte[] iv = cipher.getIV();
            byte[] cipherText = cipher.doFinal(strToEncrypt.getBytes("UTF-8"));
            // The IV goes in front of the cipher text, so decrypt needs nothing else.
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + cipherText.length).put(iv).put(cipherText).array(),
                    Base64.NO_WRAP);
        } catch (Exception e) {
            Timber.tag("LogKeyStore").log(Log.ERROR, e);
            return null;
        }
    }

    @Override
    public String decrypt(String strToDecrypt) {
        try {
            byte[] data = Base64.decode(strToDecrypt, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The 128-bit tag length matches the cipher's default in encrypt; input shorter than
            // 12 bytes, or altered bytes, makes the cipher throw, so the result is null.
            cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), "UTF-8");
        } catch (Exception e) {
            Timber.tag("LogKeyStore").log(Log.ERROR, e);
            return null;
        }
    }

    private static SecretKey getOrCreateKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEYSTORE);
        keyStore.load(null);
        if (keyStore.containsAlias(ALIAS)) {
            // Reusing the alias keeps one key across calls and restarts, so earlier output stays
            // decryptable; once the entry is gone, a new key is made and old strings decrypt to
            // null.
            return ((KeyStore.SecretKeyEntry) keyStore.getEntry(ALIAS, null)).getSecretKey();
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE);
        keyGenerator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return keyGenerator.generateKey();
    }
}
