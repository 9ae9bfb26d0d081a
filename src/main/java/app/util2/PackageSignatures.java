/*
 * Returns the SHA-1 digest of a package's signing certificate, read through PackageManager. It
 * returns null when the package does not have exactly one signature or when no SHA-1 digest can be
 * obtained.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import com.google.android.gms.common.wrappers.Wrappers;

public final class PackageSignatures {
    @Deprecated
    public static byte[] getSignatureSha1(Context ctx, String pkg) throws PackageManager.NameNotFoundException {
        // An unknown package name throws NameNotFoundException, which is passed on to the caller.
        PackageInfo info = Wrappers.packageManager(ctx).getPackageInfo(pkg, 64);
        Signature[] signatures = info.signatures;
        // If the package has zero or several signatures, the method returns null instead of
        // picking one.
        if (signatures != null && signatures.length == 1) {
            MessageDigest sha1 = null;
            // Tries up to two times to get a SHA1 MessageDigest, and returns null if both attempts
            // throw.
            for (int i = 0; i < 2; i++) {
                try {
                    sha1 = MessageDigest.getInstance("SHA1");
                    if (sha1 != null) {
                        break;
                    }
                } catch (NoSuchAlgorithmException e) {
                }
            }
            if (sha1 == null) {
                return null;
            }
            sha1.update(info.signatures[0].toByteArray());
            // Returns the 20-byte digest of the encoded certificate.
            return sha1.digest();
        }
        return null;
    }
}
