// Stand-in for Couchbase Lite's Replicator. On its own thread a started replicator reports BUSY, pulls (unless push-only)
// the documents of the target over the Sync Gateway's REST call GET <db>/_changes?include_docs=true (ws/wss read as
// http/https, the configuration's headers sent) into the database, then reports IDLE when continuous or STOPPED when
// one-shot; a failed pull reports STOPPED with error 10000 + HTTP status (10001 when unreachable). Unless pull-only, a
// document that the app then saves in the database is pushed on its own thread (POST <db>/_bulk_docs, BUSY then as
// after the pull; a failed push reports STOPPED with its error). stop() reports STOPPED and ends the pushes.
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public final class Replicator {
    private final ReplicatorConfiguration config;
    private final List<ReplicatorChangeListener> listeners = new ArrayList<>();
    private ReplicatorStatus status = new ReplicatorStatus(ReplicatorActivityLevel.STOPPED, new ReplicatorProgress(0, 0), null);
    /** Set on the thread that saves the pulled documents, whose saves are not pushed back. */
    private static final ThreadLocal<Boolean> PULLING = new ThreadLocal<>();
    private volatile boolean stopped;
    private boolean listening;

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
        stopped = false;
        if (config.type != ReplicatorType.PULL && !listening) {
            listening = true;
            config.database.addChangeListener(change -> {
                if (!stopped && PULLING.get() == null) {
                    new Thread(() -> replicate(() -> push(change.getDocumentIDs())), "Replicator").start();
                }
            });
        }
        new Thread(() -> replicate(() -> config.type == ReplicatorType.PUSH ? null : pull()), "Replicator").start();
    }

    public void stop() {
        stopped = true;
        moveTo(ReplicatorActivityLevel.STOPPED);
    }

    private void replicate(java.util.function.Supplier<CouchbaseLiteException> step) {
        moveTo(ReplicatorActivityLevel.BUSY);
        CouchbaseLiteException error = step.get();
        if (error != null) {
            moveTo(ReplicatorActivityLevel.STOPPED, error);
        } else {
            moveTo(config.continuous ? ReplicatorActivityLevel.IDLE : ReplicatorActivityLevel.STOPPED);
        }
    }

    /** Sends the documents (their properties, with _id) to the gateway; the error when it fails, else null. */
    private CouchbaseLiteException push(List<String> ids) {
        java.net.HttpURLConnection connection = null;
        try {
            org.json.JSONArray docs = new org.json.JSONArray();
            for (String id : ids) {
                Document document = config.database.getDocument(id);
                if (document != null) {
                    docs.put(new org.json.JSONObject(document.toMap()).put("_id", id));
                }
            }
            connection = open("/_bulk_docs", null);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(new org.json.JSONObject().put("docs", docs).toString()
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
            int code = connection.getResponseCode();
            return code / 100 == 2 ? null
                    : new CouchbaseLiteException("Sync Gateway answered " + code + " for " + connection.getURL(), null, 10000 + code);
        } catch (java.io.IOException | java.net.URISyntaxException | org.json.JSONException e) {
            return new CouchbaseLiteException("Cannot push to " + config.target.url, e, 10001);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A connection to that path under the target, over http(s), with the configuration's headers. */
    private java.net.HttpURLConnection open(String path, String query) throws java.io.IOException, java.net.URISyntaxException {
        java.net.URI target = config.target.url;
        String scheme = target.getScheme().startsWith("ws") ? "http" + target.getScheme().substring(2) : target.getScheme();
        java.net.URL url = new java.net.URI(scheme, target.getAuthority(), target.getPath() + path, query, null).toURL();
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection) url.openConnection();
        for (java.util.Map.Entry<String, String> header : config.headers.entrySet()) {
            if (header.getValue() != null) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    /** Saves each document the gateway lists into the database; the error when the pull fails, else null. */
    private CouchbaseLiteException pull() {
        java.net.HttpURLConnection connection = null;
        try {
            connection = open("/_changes", "include_docs=true");
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return new CouchbaseLiteException("Sync Gateway answered " + code + " for " + connection.getURL(), null, 10000 + code);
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
                PULLING.set(Boolean.TRUE);
                try {
                    config.database.save(document);
                } finally {
                    PULLING.remove();
                }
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
