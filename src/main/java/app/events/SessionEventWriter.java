/*
 * Stores serialized event payloads as numbered files inside per-session directories and caps how
 * many event files a session keeps. saveEvent encodes the payload and writes it under a name built
 * from an instance counter. It then deletes surplus event files down to a limit read from
 * settings. The static helpers read and write whole files as UTF-8, while listAllFiles and
 * sessionIds list what SessionStorage holds.
 */
package app.events;

import font.FontComparator;

import app.crashlytics.CrashLogger;

import files.FileComparators;
import files.FileFilters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import models.EventModels;

import serialization.Serializers;

import settings.Settings;
import settings.SettingsStore;

import encoding.EventEncoder;

public final class SessionEventWriter {

    public final static int maxEventFiles = 15;
    public static final Charset utf8Charset = Charset.forName("UTF-8");
    public static final Serializers serializers = new Serializers();
    public static final FontComparator fileComparator = FontComparator.FILE_NAME_ORDER;
    public static final FileFilters fileFilter = FileFilters.SESSION_FILTER;

    public final SessionStorage storage;
    public final Settings settings;

    /**
     * Atomic, so concurrent saveEvent calls on this instance get distinct file numbers; it starts
     * at 0.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public SessionEventWriter(SessionStorage storage, Settings settings) {
        this.storage = storage;
        this.settings = settings;
    }

    public static String readFile(File file) throws IOException {
        // Bytes are gathered in 8 KiB chunks and decoded once at the end, so a multi-byte UTF-8
        // character split across two reads stays whole.
        byte[] b = new byte[8 * 1024];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            while (true) {
                int bytesRead = input.read(b);
                if (bytesRead <= 0) {
                    return new String(baos.toByteArray(), utf8Charset);
                }
                baos.write(b, 0, bytesRead);
            }
        }

    }

    public static void writeFile(File dest, String value) throws IOException {
        // FileOutputStream truncates an existing file, and closing the writer flushes the text.
        try (
                OutputStreamWriter outputStream = new OutputStreamWriter(new FileOutputStream(dest), utf8Charset)
        ) {
            outputStream.write(value);
        }
    }

    public final void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public final List<File> listAllFiles() {

        List<File> files = new ArrayList<>();

        List<File> finished = storage.listFinishedFiles();
        files.addAll(finished);

        List<File> tempFiles = storage.listTempFiles();
        files.addAll(tempFiles);
        // Finished and temp files are sorted together, while recent files are sorted on their own
        // and appended, so recent files always come last whatever the comparator says.
        Collections.sort(files, fileComparator);

        List<File> recentFiles = storage.listRecentFiles();
        Collections.sort(recentFiles, fileComparator);
        files.addAll(recentFiles);

        return files;
    }

    public final SortedSet<String> sessionIds() {
        String[] sessions = storage.sessionsDir.list();
        TreeSet<String> sortedSessions = new TreeSet<>(SessionStorage.toList(sessions));
        // This is a descending view of natural string order, so ids b, a, c come back as c, b, a.
        return sortedSessions.descendingSet();
    }

    public final void saveEvent(EventModels.Event.Payload payload, String sessionId, boolean isCompleted) {
        // The limit is read on every call, and settings must be a SettingsStore or this cast
        // throws ClassCastException.
        int maxFiles = ((SettingsStore) settings).getCurrentSettings().config.limit;
        EventEncoder encoder = Serializers.event;
        StringWriter writer = new StringWriter();
        try {
            encoder.encode(payload, writer);
        } catch (IOException ignored) {
        }
        String content = writer.toString();
        int temp = eventCounter.getAndIncrement();
        // Ten-digit zero-padding keeps name order equal to number order: counter 42 gives
        // event0000000042, or event0000000042_ when isCompleted.
        String timestamp = String.format(Locale.US, "%010d", temp);
        String fileName = "event" + timestamp + (isCompleted ? "_" : "");
        try {
            File eventFile = storage.eventFile(sessionId, fileName);
            writeFile(eventFile, content);
        } catch (IOException e) {
            CrashLogger.DEFAULT.error("Could not persist event for session " + sessionId, e);
        }

        // Trimming runs even when the write above failed and was only logged.
        File sessionDir = storage.sessionDir(sessionId);
        List<File> files = SessionStorage.toList(sessionDir.listFiles(FileFilters.EVENT_FILTER));
        Collections.sort(files, FileComparators.EVENT_ORDER);
        int count = files.size();
        // Files are deleted from the front of EVENT_ORDER until at most maxFiles remain, so with
        // 17 files and a limit of 15 the first two are removed.
        for (File file : files) {
            if (count <= maxFiles) {
                return;
            }
            SessionStorage.deleteFile(file);
            count--;
        }
    }
}
