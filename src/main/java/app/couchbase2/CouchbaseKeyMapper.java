/*
 * Builds an EncryptionKey2 from a raw key record and a username. The record's key text, or an
 * empty string when it is absent, goes to ViewUtils.concat together with the upper-case hex MD5
 * digest of the username.
 */
package app.couchbase2;

import app.couchbase3.EncryptionKey2;

import app.parcel.ViewUtils;

import com.renletix.obnetec.api.model.couchbase.CouchbaseEncryptionKeyRaw;

import org.apache.commons.codec.digest.DigestUtils;
import io.reactivex.functions.BiFunction;

public final class CouchbaseKeyMapper implements BiFunction<CouchbaseEncryptionKeyRaw, String, EncryptionKey2> {
    @Override
    public final EncryptionKey2 apply(CouchbaseEncryptionKeyRaw couchbaseEncryptionKeyRaw, String username) {
        String keyRaw = couchbaseEncryptionKeyRaw.getKey() != null ? couchbaseEncryptionKeyRaw.getKey() : "";
        byte[] rawUsernameKeyBytes = DigestUtils.md5(username);
        // Upper-case hex encoding of the MD5 digest
        char[] hexArray = "0123456789ABCDEF".toCharArray();
        // MD5 gives 16 bytes, so the hex text is 32 characters.
        char[] hexChars = new char[rawUsernameKeyBytes.length * 2];
        for (int j = 0; j < rawUsernameKeyBytes.length; j++) {
            // The mask maps signed bytes into 0..255. A byte of -93 becomes 163, whose high nibble
            // 10 picks 'A' and low nibble 3 picks '3'. Without the mask, shifting a negative int
            // would index far past the table.
            int v = rawUsernameKeyBytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        String hashedUsernameHex = new String(hexChars);
        return new EncryptionKey2(ViewUtils.concat(keyRaw, hashedUsernameHex));
    }
}
