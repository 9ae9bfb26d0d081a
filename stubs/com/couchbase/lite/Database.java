// Stand-in for Couchbase Lite's Database: a small document store kept in memory and written, whole, to
// <directory>/<name>.cblite2/db.json on every change (AES-GCM encrypted when the configuration has a key, so a wrong
// key fails to open it). Change listeners are called on the writing thread.
package com.couchbase.lite;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Database {
    private static final String DATA_FILE = "db.json";

    private final String name;
    private final File path;
    private final EncryptionKey key;
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<DatabaseChangeListener> listeners = new ArrayList<>();

    public Database(String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        this.name = name;
        this.path = databasePath(name, new File(config.getDirectory()));
        this.key = config.getEncryptionKey();
        File data = new File(path, DATA_FILE);
        try {
            if (data.exists()) {
                JSONObject stored = new JSONObject(decode(Files.readAllBytes(data.toPath())));
                for (Iterator<String> ids = stored.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    documents.put(id, fromJson(stored.getJSONObject(id)));
                }
            } else {
                write();
            }
        } catch (IOException | JSONException | GeneralSecurityException e) {
            throw new CouchbaseLiteException("Cannot open database " + name + " in " + path, e, 0);
        }
    }

    public static boolean exists(String name, File directory) {
        return databasePath(name, directory).isDirectory();
    }

    /**
     * Copies the database folder at path into the configuration's directory under name.
     */
    public static void copy(File path, String name, DatabaseConfiguration config) throws CouchbaseLiteException {
        File target = databasePath(name, new File(config.getDirectory()));
        try {
            copyTree(path, target);
        } catch (IOException e) {
            throw new CouchbaseLiteException("Cannot copy database " + path + " to " + target, e, 0);
        }
    }

    public String getName() {
        return name;
    }

    public synchronized Document getDocument(String id) {
        Map<String, Object> properties = documents.get(id);
        return properties == null ? null : new Document(id, Dictionary.copyMap(properties));
    }

    public void save(MutableDocument document) throws CouchbaseLiteException {
        synchronized (this) {
            documents.put(document.getId(), document.toMap());
            persist();
        }
        notifyChanged(document.getId());
    }

    /**
     * Removes the document outright, just as purge does, so nothing marks it as deleted; in
     * Couchbase Lite, delete leaves a tombstone that replicates, while purge leaves none.
     */
    public void delete(Document document) throws CouchbaseLiteException {
        purge(document);
    }

    public void purge(Document document) throws CouchbaseLiteException {
        synchronized (this) {
            if (documents.remove(document.getId()) == null) {
                return;
            }
            persist();
        }
        notifyChanged(document.getId());
    }

    /**
     * Returns nothing in this stub; Couchbase Lite returns a ListenerToken that is used to remove
     * the listener.
     */
    public synchronized void addChangeListener(DatabaseChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Only writes the file, and the database stays usable afterwards; in Couchbase Lite a closed
     * database rejects any further use.
     */
    public synchronized void close() throws CouchbaseLiteException {
        persist();
    }

    /**
     * Clears memory and the folder but leaves the object usable, so a later save writes the folder
     * again; Couchbase Lite also closes the database when it deletes it.
     */
    public synchronized void delete() throws CouchbaseLiteException {
        documents.clear();
        deleteTree(path);
    }

    synchronized Map<String, Map<String, Object>> snapshot() {
        Map<String, Map<String, Object>> copy = new TreeMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
            copy.put(entry.getKey(), Dictionary.copyMap(entry.getValue()));
        }
        return copy;
    }

    private void notifyChanged(String id) {
        List<DatabaseChangeListener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        DatabaseChange change = new DatabaseChange(this, Collections.singletonList(id));
        for (DatabaseChangeListener listener : targets) {
            listener.changed(change);
        }
    }

    private void persist() throws CouchbaseLiteException {
        try {
            write();
        } catch (IOException | GeneralSecurityException e) {
            throw new CouchbaseLiteException("Cannot write database " + name, e, 0);
        }
    }

    private void write() throws IOException, GeneralSecurityException {
        Files.createDirectories(path.toPath());
        JSONObject stored = new JSONObject();
        try {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                stored.put(entry.getKey(), new JSONObject(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        Files.write(new File(path, DATA_FILE).toPath(), encode(stored.toString()));
    }

    private byte[] encode(String text) throws GeneralSecurityException {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        if (key == null) {
            return plain;
        }
        byte[] iv = new byte[12];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.key, "AES"), new GCMParameterSpec(128, iv));
        byte[] sealed = cipher.doFinal(plain);
        byte[] out = new byte[iv.length + sealed.length];
        System.arraycopy(iv, 0, out, 0, iv.length);
        System.arraycopy(sealed, 0, out, iv.length, sealed.length);
        return out;
    }

    private String decode(byte[] stored) throws GeneralSecurityException {
        if (key == null) {
            return new String(stored, StandardCharsets.UTF_8);
        }
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.key, "AES"), new GCMParameterSpec(128, stored, 0, 12));
        return new String(cipher.doFinal(stored, 12, stored.length - 12), StandardCharsets.UTF_8);
    }

    private static Map<String, Object> fromJson(JSONObject json) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String name = keys.next();
            map.put(name, fromJsonValue(json.get(name)));
        }
        return map;
    }

    private static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return fromJson((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }

    private static File databasePath(String name, File directory) {
        return new File(directory, name + ".cblite2");
    }

    private static void copyTree(File from, File to) throws IOException {
        if (from.isDirectory()) {
            Files.createDirectories(to.toPath());
            File[] children = from.listFiles();
            for (File child : children == null ? new File[0] : children) {
                copyTree(child, new File(to, child.getName()));
            }
        } else {
            Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            deleteTree(child);
        }
        file.delete();
    }
}
