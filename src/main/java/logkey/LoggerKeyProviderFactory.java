/*
 * Dependency-injection provider that builds a LoggerKeyProvider, fetching the preferences, the
 * primary cipher and the fallback AES encryptor anew from their providers on each get call.
 */
package logkey;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class LoggerKeyProviderFactory implements Provider
{
   public final Provider<StringCipher> cipherProvider;
   public final Provider<AesEncryptor> fallbackCipherProvider;
   public final Provider<SharedPreferences> prefsProvider;

   public LoggerKeyProviderFactory(Provider<SharedPreferences> prefsProvider, Provider<StringCipher> cipherProvider, Provider<AesEncryptor> fallbackCipherProvider)
   {
      this.prefsProvider = prefsProvider;
      this.cipherProvider = cipherProvider;
      this.fallbackCipherProvider = fallbackCipherProvider;
   }

   @Override
   public final Object get()
   {
      // The arguments follow LoggerKeyProvider's constructor order, which differs from this
      // class's field order.
      return new LoggerKeyProvider(prefsProvider.get(), cipherProvider.get(), fallbackCipherProvider.get());
   }
}
