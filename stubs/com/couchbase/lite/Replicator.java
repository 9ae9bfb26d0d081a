// Stand-in for Couchbase Lite's Replicator. On its own thread a started replicator reports BUSY, pulls (unless push-only)
// the documents of the target over the Sync Gateway's REST call GET <db>/_changes?include_docs=true (ws/wss read as
// http/https, the configuration's headers sent) into the database, then reports IDLE when continuous or STOPPED when
// one-shot; a failed pull reports STOPPED with error 10000 + HTTP status (10001 when unreachable). Nothing is pushed.
// stop() reports STOPPED.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public final class Replicator {
    private final ReplicatorConfiguration config;
    private final List<ReplicatorChangeListener> listeners = new ArrayList<>();
    private ReplicatorStatus status = new ReplicatorStatus(ReplicatorActivityLevel.STOPPED, new ReplicatorProgress(0, 0), null);

    public Replicator(ReplicatorConfiguration config) {
        this.config = config;
    }

    public synchronized ReplicatorStatus getStatus() {
        return status;
    }

    public synchronized void addChangeListener(ReplicatorChangeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        new Thread(() -> {
            moveTo(ReplicatorActivityLevel.BUSY);
            CouchbaseLiteException error = config.type == ReplicatorType.PUSH ? null : pull();
            if (error != null) {
                moveTo(ReplicatorActivityLevel.STOPPED, error);
            } else {
                moveTo(config.continuous ? ReplicatorActivityLevel.IDLE : ReplicatorActivityLevel.STOPPED);
            }
        }, "Replicator").start();
    }

    public void stop() {
        moveTo(ReplicatorActivityLevel.STOPPED);
    }

    /** Saves each document the gateway lists into the database; the error when the pull fails, else null. */
    private CouchbaseLiteException pull() {
        java.net.HttpURLConnection connection = null;
        try {
            java.net.URI target = config.target.url;
            String scheme = target.getScheme().startsWith("ws") ? "http" + target.getScheme().substring(2) : target.getScheme();
            java.net.URL url = new java.net.URI(scheme, target.getAuthority(), target.getPath() + "/_changes",
                    "include_docs=true", null).toURL();
            connection = (java.net.HttpURLConnection) url.openConnection();
            for (java.util.Map.Entry<String, String> header : config.headers.entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return new CouchbaseLiteException("Sync Gateway answered " + code + " for " + url, null, 10000 + code);
            }
            String body = new String(readAll(connection.getInputStream()), java.nio.charset.StandardCharsets.UTF_8);
            org.json.JSONArray results = new org.json.JSONObject(body).getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                org.json.JSONObject doc = results.getJSONObject(i).optJSONObject("doc");
                if (doc == null) {
                    continue;
                }
                MutableDocument document = new MutableDocument(results.getJSONObject(i).getString("id"), new java.util.HashMap<>());
                for (java.util.Iterator<String> keys = doc.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!key.startsWith("_")) {
                        document.setValue(key, toValue(doc.get(key)));
                    }
                }
                config.database.save(document);
            }
            return null;
        } catch (java.io.IOException | java.net.URISyntaxException | org.json.JSONException e) {
            return new CouchbaseLiteException("Cannot pull from " + config.target.url, e, 10001);
        } catch (CouchbaseLiteException e) {
            return e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A JSON value as a document holds it: maps, lists, strings, numbers, booleans or null. */
    private static Object toValue(Object json) throws org.json.JSONException {
        if (json instanceof org.json.JSONObject) {
            java.util.Map<String, Object> map = new java.util.HashMap<>();
            for (java.util.Iterator<String> keys = ((org.json.JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(((org.json.JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof org.json.JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((org.json.JSONArray) json).length(); i++) {
                list.add(toValue(((org.json.JSONArray) json).get(i)));
            }
            return list;
        }
        return json == org.json.JSONObject.NULL ? null : json;
    }

    private void moveTo(ReplicatorActivityLevel level) {
        moveTo(level, null);
    }

    private void moveTo(ReplicatorActivityLevel level, CouchbaseLiteException error) {
        List<ReplicatorChangeListener> targets;
        ReplicatorChange change;
        synchronized (this) {
            status = new ReplicatorStatus(level, new ReplicatorProgress(0, 0), error);
            change = new ReplicatorChange(this, status);
            targets = new ArrayList<>(listeners);
        }
        for (ReplicatorChangeListener listener : targets) {
            listener.changed(change);
        }
    }
}
