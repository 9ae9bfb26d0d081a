/*
 * Wraps the first X509TrustManager produced by the default TrustManagerFactory for a given key
 * store, or for the platform defaults when the key store is null. It caches that manager's
 * accepted issuers. For server checks, a single-certificate chain that equals a cached issuer and
 * is within its validity period is accepted directly; every other chain goes to the wrapped
 * manager.
 */
package app.net.tls;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SystemTrustManager implements X509TrustManager {

  public X509TrustManager trustManager = null;
  public X509Certificate[] acceptedIssuers = null;

  public SystemTrustManager(KeyStore keyStore) throws NoSuchAlgorithmException, KeyStoreException {
    final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init(keyStore);

    final TrustManager[] managers = factory.getTrustManagers();

    // A factory may return several managers. Only the first X509 one is kept, and the loop stops
    // there.
    for (int i = 0; i < managers.length; ++i) {
      if (managers[i] instanceof X509TrustManager) {
        this.trustManager = (X509TrustManager) managers[i];
        break;
      }
    }

    // The constructor fails rather than leave trustManager null, so the check methods call it
    // without a null test.
    if (trustManager == null)
      throw (new NoSuchAlgorithmException("no trust manager found"));

    acceptedIssuers = trustManager.getAcceptedIssuers();
  }

  @Override
  public void checkServerTrusted(X509Certificate[] certificateChain, String authType) throws CertificateException {
    /*
     * If someone insists on sending a certificate chain with 1 certificate, check if it is one
     * that we already trust. If so, shortcut this and just let that trusted cert succeed.
     */
    if (certificateChain != null && certificateChain.length == 1 && certificateChain[0] != null) {
      final X509Certificate checked = certificateChain[0];
      // Throws CertificateExpiredException or CertificateNotYetValidException before the lookup,
      // so an out-of-date single certificate is rejected even if it is in the store.
      checked.checkValidity();
      if (acceptedIssuers != null) {
        for (final X509Certificate cert : acceptedIssuers) {
          // Certificate equality compares encoded forms, so only an exact copy of a cached issuer
          // takes the shortcut.
          if (checked.equals(cert))
            return;
        }
      }
    }
    trustManager.checkServerTrusted(certificateChain, authType);
  }

  @Override
  public void checkClientTrusted(X509Certificate[] certificateChain, String authType) throws CertificateException {
    trustManager.checkClientTrusted(certificateChain, authType);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return (acceptedIssuers);
  }
}
