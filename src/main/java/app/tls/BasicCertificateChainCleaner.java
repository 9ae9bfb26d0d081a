/*
 * Rebuilds a certificate chain from a peer-supplied list, starting at its first certificate. Each
 * step appends one link to the tail: either a trusted certificate from the TrustRootIndex that
 * issued it, or an unused list entry whose issuer name and signature match. The chain is returned
 * once a self-signed trusted certificate is added, or once a trusted certificate was seen and no
 * further issuer exists. Otherwise it throws SSLPeerUnverifiedException.
 */
package app.tls;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class BasicCertificateChainCleaner extends CertificateChainCleaner {
  public final TrustRootIndex trustRootIndex;

  public BasicCertificateChainCleaner(TrustRootIndex trustRootIndex) {
    this.trustRootIndex = trustRootIndex;
  }

  @Override
  public final List<Certificate> clean(List<Certificate> list, String hostname) throws SSLPeerUnverifiedException {
    // Works on a copy so matched entries can be removed without touching the caller's list; an
    // empty list makes removeFirst throw NoSuchElementException.
    ArrayDeque arrayDeque = new ArrayDeque(list);
    ArrayList arrayList = new ArrayList();
    arrayList.add(arrayDeque.removeFirst());
    boolean foundTrustedCertificate = false;
    // The walk is capped at nine links. For [leaf, intermediate] with the root in the index, step
    // 0 finds the intermediate in the list, and step 1 gets the self-signed root from the index
    // and returns all three.
    for (int i = 0; i < 9; i++) {
      X509Certificate x509Certificate = (X509Certificate) arrayList.get(arrayList.size() - 1);
      X509Certificate trustedCert = this.trustRootIndex.findByIssuerAndSignature(x509Certificate);
      if (trustedCert != null) {
        // A lone certificate that is itself the trust root is not added a second time.
        if (arrayList.size() > 1 || !x509Certificate.equals(trustedCert)) {
          arrayList.add(trustedCert);
        }
        // A certificate signed by itself completes the chain; otherwise the next step looks up
        // this trusted certificate's own issuer.
        if (verifySignedBy(trustedCert, trustedCert)) {
          return arrayList;
        }
        foundTrustedCertificate = true;
      } else {
        Iterator iterator = arrayDeque.iterator();
        while (true) {
          if (!iterator.hasNext()) {
            if (foundTrustedCertificate) {
              return arrayList;
            }
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + x509Certificate);
          }
          X509Certificate signingCert = (X509Certificate) iterator.next();
          if (verifySignedBy(x509Certificate, signingCert)) {
            iterator.remove();
            arrayList.add(signingCert);
            break;
          }
        }
      }
    }
    throw new SSLPeerUnverifiedException("Certificate chain too long: " + arrayList);
  }

  public final boolean verifySignedBy(X509Certificate x509Certificate, X509Certificate x509Certificate2) {
    // The name comparison runs before the costlier signature check, and a GeneralSecurityException
    // from verify counts as not signed.
    if (!x509Certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
      return false;
    }
    try {
      x509Certificate.verify(x509Certificate2.getPublicKey());
      return true;
    } catch (GeneralSecurityException e) {
      return false;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return obj == this || ((obj instanceof BasicCertificateChainCleaner) && ((BasicCertificateChainCleaner) obj).trustRootIndex.equals(this.trustRootIndex));
  }

  @Override
  public int hashCode() {
    return this.trustRootIndex.hashCode();
  }
}
