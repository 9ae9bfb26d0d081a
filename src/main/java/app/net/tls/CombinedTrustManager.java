/*
 * Validates certificate chains against the platform's default trust store and, when a custom CA
 * key store is given, against a second store built from it. The constructor creates one
 * SystemTrustManager per store and merges their accepted issuers. checkClientTrusted and
 * checkServerTrusted both route into checkTrusted, which consults the custom manager only after
 * the default one has thrown.
 */
package app.net.tls;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

import javax.net.ssl.X509TrustManager;

public final class CombinedTrustManager implements X509TrustManager {

  /**
   * Holds the system issuers first, then the custom ones, with no de-duplication. The array is
   * built once in the constructor.
   */
  public X509Certificate[] acceptedIssuers;

  // When set, every chain is accepted without validation.
  public boolean bypassChecks;

  /**
   * Stays null when no custom key store was passed. checkTrusted uses that null to decide whether
   * a fallback exists.
   */
  public SystemTrustManager customTrustManager = null;
  public SystemTrustManager systemTrustManager = null;

  public CombinedTrustManager(KeyStore customCaKeystore, boolean bypassChecks) throws NoSuchAlgorithmException, KeyStoreException {
    this.bypassChecks = bypassChecks;

    final ArrayList<X509Certificate> x509CertificateList = new ArrayList<X509Certificate>();

    // A null key store makes TrustManagerFactory.init use the platform default trust store.
    systemTrustManager = new SystemTrustManager(null);

    for (final X509Certificate cert : systemTrustManager.getAcceptedIssuers())
      x509CertificateList.add(cert);

    if (customCaKeystore != null) {
      customTrustManager = new SystemTrustManager(customCaKeystore);
      for (final X509Certificate cert : customTrustManager.getAcceptedIssuers())
        x509CertificateList.add(cert);
    }

    acceptedIssuers = x509CertificateList.toArray(new X509Certificate[x509CertificateList.size()]);
  }

  // Tries the system store first and falls back to the custom key store.
  public final void checkTrusted(final X509Certificate[] certificates, final String algorithm, final boolean isServer)
    throws CertificateException {

    if (bypassChecks)
      return;

    if (isServer) {
      try {
        systemTrustManager.checkServerTrusted(certificates, algorithm);
      } catch (CertificateException e) {
        // Without a custom store, the default manager's failure is rethrown unchanged.
        if (customTrustManager == null)
          throw (e);

        // If this also throws, its exception replaces the first one, so the caller sees only the
        // custom store's reason.
        customTrustManager.checkServerTrusted(certificates, algorithm);
      }
    } else {
      try {
        systemTrustManager.checkClientTrusted(certificates, algorithm);
      } catch (CertificateException e) {
        if (customTrustManager == null)
          throw (e);

        customTrustManager.checkClientTrusted(certificates, algorithm);
      }
    }
  }

  @Override
  final public void checkClientTrusted(final X509Certificate[] certificates, final String algorithm)
    throws CertificateException {
    checkTrusted(certificates, algorithm, false);
  }

  @Override
  final public void checkServerTrusted(final X509Certificate[] certificates, final String algorithm)
    throws CertificateException {
    checkTrusted(certificates, algorithm, true);
  }

  @Override
  final public X509Certificate[] getAcceptedIssuers() {
    return (acceptedIssuers);
  }
}
