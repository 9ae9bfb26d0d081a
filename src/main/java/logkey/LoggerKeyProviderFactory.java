package logkey;

import android.content.SharedPreferences;

import qf0.a_2;

/**
 * Each get() pulls fresh prefs, primary cipher and fallback from their providers and builds a new
 * LoggerKeyProvider.
 */
public final class LoggerKeyProviderFactory implements a_2
{
   public final a_2<StringCipher> cipherProvider;
   public final a_2<AesEncryptor> fallbackCipherProvider;
   public final a_2<SharedPreferences> prefsProvider;

   public LoggerKeyProviderFactory(a_2<SharedPreferences> prefsProvider, a_2<StringCipher> cipherProvider, a_2<AesEncryptor> fallbackCipherProvider)
   {
      this.prefsProvider = prefsProvider;
      this.cipherProvider = cipherProvider;
      this.fallbackCipherProvider = fallbackCipherProvider;
   }

   @Override
   public final Object get()
   {
      return new LoggerKeyProvider(prefsProvider.get(), cipherProvider.get(), fallbackCipherProvider.get());
   }
}
