/*
 * Index of trusted certificates keyed by subject principal, used to find the trusted certificate
 * that issued and signed a given one. The constructor groups certificates that share a subject
 * into insertion-ordered sets. The lookup tries each candidate for the certificate's issuer in
 * that order and returns the first whose public key verifies the signature, or null if none does.
 */
package app.tls;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class BasicTrustRootIndex implements TrustRootIndex {
  public final LinkedHashMap<X500Principal, Set<X509Certificate>> subjectToCertificates = new LinkedHashMap<>();

  public BasicTrustRootIndex(X509Certificate... x509CertificateArr) {
    for (X509Certificate x509Certificate : x509CertificateArr) {
      X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
      Set<X509Certificate> set = this.subjectToCertificates.get(subjectX500Principal);
      if (set == null) {
        // Duplicate certificates collapse in the set; a capacity of 1 fits a single certificate
        // per subject.
        set = new LinkedHashSet<>(1);
        this.subjectToCertificates.put(subjectX500Principal, set);
      }
      set.add(x509Certificate);
    }
  }

  @Override
  public X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate) {
    X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
    Set<X509Certificate> set = this.subjectToCertificates.get(issuerX500Principal);
    if (set == null) {
      return null;
    }
    for (X509Certificate x509Certificate2 : set) {
      PublicKey publicKey = x509Certificate2.getPublicKey();
      try {
        x509Certificate.verify(publicKey);
        return x509Certificate2;
      } catch (Exception ignored) {
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object obj) {
    return obj == this || ((obj instanceof BasicTrustRootIndex) && ((BasicTrustRootIndex) obj).subjectToCertificates.equals(this.subjectToCertificates));
  }

  @Override
  public int hashCode() {
    return this.subjectToCertificates.hashCode();
  }
}
