// Stand-in for Couchbase Lite's EncryptionKey: an AES-256 key derived from a password (SHA-256 of its UTF-8 bytes).
package com.couchbase.lite;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptionKey {
    final byte[] key;

    public EncryptionKey(String password) {
        try {
            key = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
