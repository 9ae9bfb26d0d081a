/*
 * Checks a host name against the subject alternative names of the peer's first certificate. An
 * IP-address host is compared case-insensitively with IP entries. Any other host is lower-cased
 * and matched against DNS entries, either exactly or through a single leading wildcard label.
 * Malformed names, a failed certificate parse, or an SSLException while fetching the peer
 * certificates all count as no match.
 */
package app.tls;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class OkHostnameVerifier implements HostnameVerifier {
  public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

  /**
   * IP entries come first in the result, followed by DNS entries.
   */
  public static List<String> allSubjectAltNames(X509Certificate x509Certificate) {
    List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
    List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
    ArrayList<String> arrayList = new ArrayList<>(subjectAltNames2.size() + subjectAltNames.size());
    arrayList.addAll(subjectAltNames);
    arrayList.addAll(subjectAltNames2);
    return arrayList;
  }

  /**
   * Each alternative name is a list of a type code and a value; type 7 holds IP addresses and type
   * 2 DNS names. Entries shorter than two, with a null or different type, or with a null value are
   * skipped, and a parse failure yields an empty list.
   */
  public static List<String> getSubjectAltNames(X509Certificate x509Certificate, int i) {
    ArrayList<String> arrayList = new ArrayList<>();
    try {
      Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
      if (subjectAlternativeNames == null) {
        return Collections.emptyList();
      }
      for (List<?> list : subjectAlternativeNames) {
        if (list != null && list.size() >= 2) {
          Integer num = (Integer) list.get(0);
          if (num != null && num.intValue() == i) {
            String str = (String) list.get(1);
            if (str != null) {
              arrayList.add(str);
            }
          }
        }
      }
      return arrayList;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  public final boolean verifyHostname(String host, X509Certificate x509Certificate) {
    boolean z = true;
    // A host that parses as an IP address is compared only against IP entries, ignoring case.
    if (okhttp3.internal.Util.canParseAsIpAddress(host)) {
      List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
      int size = subjectAltNames.size();
      int i = 0;
      while (true) {
        if (i < size) {
          if (host.equalsIgnoreCase(subjectAltNames.get(i))) {
            break;
          }
          i++;
        } else {
          z = false;
          break;
        }
      }
      return z;
    }
    String lowerCase = host.toLowerCase(Locale.US);
    List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
    int size2 = subjectAltNames2.size();
    int i2 = 0;
    while (true) {
      if (i2 >= size2) {
        return false;
      }
      String pattern = subjectAltNames2.get(i2);
      // An empty name, or one with a leading dot or a trailing '..', skips this pattern.
      if (lowerCase != null && lowerCase.length() != 0 && !lowerCase.startsWith(".") && !lowerCase.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
        // Appending a final dot makes absolute and relative forms equal, so 'example.com' and
        // 'example.com.' both compare as 'example.com.'.
        if (!lowerCase.endsWith(".")) {
          lowerCase = lowerCase + ".";
        }
        if (!pattern.endsWith(".")) {
          pattern = pattern + ".";
        }
        String lowerCase2 = pattern.toLowerCase(Locale.US);
        boolean matched = false;
        if (lowerCase2.contains("*")) {
          // Only a single leading "*." wildcard covering one label is accepted
          if (lowerCase2.startsWith("*.") && lowerCase2.indexOf(42, 1) == -1 && lowerCase.length() >= lowerCase2.length() && !"*.".equals(lowerCase2)) {
            String substring = lowerCase2.substring(1);
            if (lowerCase.endsWith(substring)) {
              // For host 'a.example.com.' and pattern '*.example.com.', the suffix is
              // '.example.com.' and the prefix 'a' has no dot, so it matches. 'a.b.example.com.'
              // leaves 'a.b' and fails, because the wildcard covers only one label.
              int length = lowerCase.length() - substring.length();
              if (length <= 0 || lowerCase.lastIndexOf(46, length - 1) == -1) {
                matched = true;
              }
            }
          }
        } else if (lowerCase.equals(lowerCase2)) {
          matched = true;
        }
        if (matched) {
          return true;
        }
      }
      i2++;
    }
  }

  @Override
  public boolean verify(String host, SSLSession sSLSession) {
    try {
      // Only the first peer certificate is checked.
      return verifyHostname(host, (X509Certificate) sSLSession.getPeerCertificates()[0]);
    } catch (SSLException e) {
      return false;
    }
  }
}
