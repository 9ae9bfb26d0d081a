/*
 * Encrypts a string with AES under a key made from the device's android_id setting and returns the
 * cipher text as upper-case hex. On any failure it logs the error and returns the input unchanged.
 * LoggerKeyProvider repeats the same key derivation to decrypt, so the two must stay in step.
 */
package logkey;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;
public final class AesEncryptor
{
   public final Context context;

   public AesEncryptor(Context context)
   {
      this.context = context;
   }

   public final String encrypt(String strNormalText)
   {
      byte[] raw;
      try
      {
         SecretKeySpec skeySpecId = new SecretKeySpec(
            Settings.Secure.getString(context.getContentResolver(), "android_id").getBytes(),
            "AES");

         raw = skeySpecId.getEncoded();
      } catch (Exception e)
      {
         Timber.tag("AESUtils").log(Log.ERROR, e);
         return strNormalText;
      }

      byte[] cipherText;
      try
      {
         byte[] clearText = strNormalText.getBytes();
         SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
         Cipher cipher = Cipher.getInstance("AES");
         // Mode 1 is Cipher.ENCRYPT_MODE.
         cipher.init(1, skeySpec);
         cipherText = cipher.doFinal(clearText);
      } catch (Exception e)
      {
         Timber.tag("AESUtils").log(Log.ERROR, e);
         return strNormalText;
      }

      String strData;
      if (cipherText == null) {
         strData = "";
      } else {
         // Hex-encode the cipher text
         final StringBuffer result = new StringBuffer(2 * cipherText.length);

         for (int i = 0; i < cipherText.length; i++) {
            byte b = cipherText[i];
            // The mask after the shift drops sign extension: byte 0xA3 shifts to -6, and -6 & 0xf
            // is 10, giving "A"; the low nibble then gives "3".
            result.append("0123456789ABCDEF".charAt(b >> 4 & 0xf));
            result.append("0123456789ABCDEF".charAt(b & 0xf));

         }

         strData = result.toString();
      }

      return strData;
   }
}
