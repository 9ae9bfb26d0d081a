/*
 * Supplies the logger database key, kept encrypted in SharedPreferences under "logger_key". When
 * nothing is stored, it generates a random key and encrypts it with the primary StringCipher. If
 * that returns null, it switches permanently to the hex AES fallback by setting
 * "should_use_fallback_encryptor". The same flag picks the decryption path afterward, and an empty
 * or null result clears the stored key and retries once, so callers start at attempt 1.
 */
package logkey;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;

import java.security.NoSuchAlgorithmException;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;
public final class LoggerKeyProvider
{
   public StringCipher cipher;
   public AesEncryptor fallbackCipher;
   public SharedPreferences prefs;

   public LoggerKeyProvider(SharedPreferences prefs, StringCipher cipher, AesEncryptor fallbackCipher)
   {
      this.prefs = prefs;
      this.cipher = cipher;
      this.fallbackCipher = fallbackCipher;
   }

   public final String getLoggerKey(int attemptNumber) {
      String stringData = null;
      // Only attempts 1 and 2 do work; any other number logs and returns null.
      if (attemptNumber <= 0) {
         Timber.tag("LoggerEncryptionHelper").log(Log.WARN, new IllegalArgumentException("attemptNumber must be great than 0"));
      } else if (attemptNumber > 2) {
         Timber.tag("LoggerEncryptionHelper").log(Log.DEBUG, "Max attempts reached, logger database key couldn't be obtained");
      } else {
         String encryptedDbKey = prefs.getString("logger_key", "");

         if (encryptedDbKey.isEmpty()) {
            String dbKeyToEncrypt = null;

            try {
               final KeyGenerator keyGen = KeyGenerator.getInstance("HmacSHA256");
               keyGen.init(256);

               // This is a 256-bit HmacSHA256 key in Base64 without line breaks; if the algorithm
               // is missing, dbKeyToEncrypt stays null.
               dbKeyToEncrypt = Base64.encodeToString(keyGen.generateKey().getEncoded(), Base64.NO_WRAP);

            } catch (NoSuchAlgorithmException e) {
               Timber.tag("LoggerEncryptionHelper").log(Log.ERROR, e);
            }

            if (!prefs.getBoolean("should_use_fallback_encryptor", false)) {
               encryptedDbKey = cipher.encrypt(dbKeyToEncrypt);

               // The flag is written before the fallback runs, so the stored key and every later
               // read go through the fallback path.
               if (encryptedDbKey == null) {
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.putBoolean("should_use_fallback_encryptor", true);
                  editor.apply();

                  encryptedDbKey = fallbackCipher.encrypt(dbKeyToEncrypt);
               }
            } else {
               encryptedDbKey = fallbackCipher.encrypt(dbKeyToEncrypt);
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("logger_key", encryptedDbKey);
            editor.apply();
         }

         if (prefs.getBoolean("should_use_fallback_encryptor", false)) {
            AesEncryptor aesEncryptor = fallbackCipher;
            Objects.requireNonNull(aesEncryptor);
            // Reverses the hex encoding of AesEncryptor.encrypt: "A3F0" parses to 163 and 240,
            // which cast to bytes -93 and -16.
            byte[] decodedBA = new byte[encryptedDbKey.length() / 2];
            for (int i = 0; i < decodedBA.length; i++)
            {
               int index = i * 2;
               int parsedDecodedByte = Integer.valueOf(encryptedDbKey.substring(index, index + 2), 16);
               decodedBA[i] = (byte) parsedDecodedByte;
            }

            try
            {
               // The key must be derived exactly as in AesEncryptor.encrypt, and mode 2 below is
               // Cipher.DECRYPT_MODE.
               SecretKeySpec skeySpecId = new SecretKeySpec(
                  Settings.Secure.getString(aesEncryptor.context.getContentResolver(),
                     "android_id").getBytes(), "AES");

               Cipher cipher = Cipher.getInstance("AES");
               cipher.init(2, skeySpecId);
               byte[] encrypted_from_string = cipher.doFinal(decodedBA);
               stringData = new String(encrypted_from_string);
            } catch (Exception e)
            {
               // The stored value is non-empty, so a failed decryption skips the retry below and
               // returns that value.
               Timber.tag("AESUtils").log(Log.ERROR, e);
               // Decryption failure leaves the stored value unchanged
               stringData = encryptedDbKey;
            }
         } else {
            stringData = cipher.decrypt(encryptedDbKey);
         }

         if (stringData == null || stringData.isEmpty()) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("logger_key", "");
            editor.apply();

            // Clearing the stored key makes the recursive call generate a new one; a second
            // failure recurses with 3, which returns null.
            stringData = getLoggerKey(attemptNumber + 1);
         }
      }

      return stringData;
   }
}
