// Stand-in for Couchbase Lite's DatabaseConfiguration: the directory and the encryption key of a database.
package com.couchbase.lite;

public final class DatabaseConfiguration {
    private String directory;
    private EncryptionKey encryptionKey;

    public DatabaseConfiguration setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public DatabaseConfiguration setEncryptionKey(EncryptionKey encryptionKey) {
        this.encryptionKey = encryptionKey;
        return this;
    }

    /**
     * Unset, the directory is the application's files directory, as on a device.
     */
    public String getDirectory() {
        if (directory != null) {
            return directory;
        }
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return ((android.content.Context) app).getFilesDir().getPath();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return System.getProperty("java.io.tmpdir");
        }
    }

    EncryptionKey getEncryptionKey() {
        return encryptionKey;
    }
}
