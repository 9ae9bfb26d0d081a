/*
 * Puts twelve single-method callback interfaces in one class, so one object can serve database
 * cleanup, filtering, encoding, JSON parsing, device detection and logging. Shared instances sit
 * in static fields, one per mode. Only test, accept, apply and parse branch on the mode; the other
 * methods act the same in every mode. Where two interfaces share a method name (accept, test,
 * apply), both get the same mode-chosen behaviour.
 */
package com.couchbase.lite;

import app.common.StringBuilders;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.JsonReader;

import com.couchbase.lite.internal.core.C4Database;
import com.couchbase.lite.internal.fleece.FLArrayIterator;
import com.couchbase.lite.internal.fleece.FLEncoder;
import com.couchbase.lite.internal.fleece.MDict;
import com.couchbase.lite.internal.utils.Fn;
import com.couchbase.lite.internal.utils.PlatformUtils;
import com.couchbase.lite.internal.utils.PlatformUtilsDelegate;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.renletix.obnetec.ObnetecApp;

import db.RippleNode;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;

import model.AppointmentFragment;

import cache.CacheRepository;
import app.eligibility2.Subject;
import encoding.JsonEncoder;
import io.reactivex.functions.Predicate;
import io.reactivex.functions.Consumer;
import json.JsonParsers;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import timber.log.Timber;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import screens.SubjectListScreen;
import transport.ErrorCallback;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import transport.Transform;
import com.google.android.gms.tasks.OnFailureListener;

// Shared implementation of many callbacks; x selects the behaviour where a method has more than one.
public final class b_2
    implements
    Fn.ConsumerThrows,
    Fn.Predicate,
    PlatformUtils.Base64Encoder,
    Transform,
    Transformer,
    LibraryVersionComponent.VersionExtractor,
    Deferred.DeferredHandler,
    JsonParsers.Parser,
    ErrorCallback,
    OnFailureListener,
    Consumer,
    Predicate {
    /**
     * Each constant fixes one mode for life; none of them uses mode 11, which only an instance
     * built through the public constructor can reach in parse.
     */
    public static final b_2 y = new b_2(0);
    public static final b_2 z = new b_2(1);
    public static final b_2 A = new b_2(2);
    public static final b_2 B = new b_2(3);
    public static final b_2 C = new b_2(4);
    public static final b_2 D = new b_2(5);
    public static final b_2 E = new b_2(6);
    public static final b_2 F = new b_2(7);
    public static final b_2 G = new b_2(8);
    public static final b_2 H = new b_2(9);
    public static final b_2 I = new b_2(10);
    public static final b_2 J = new b_2(12);
    public static final b_2 K = new b_2(14);
    public static final b_2 L = new b_2(15);
    public static final b_2 M = new b_2(16);
    public static final b_2 W = new b_2(26);
    /**
     * Set once in the constructor and final, so an instance never switches behaviour between
     * calls.
     */
    public final int x;

    public b_2(int mode) { x = mode; }

    // Predicate
    @Override
    public final boolean test(Object arg) {
        // Mode 3 reports whether an MDict is mutable; every other mode reads a Subject's isActive
        // flag. An argument of the wrong type throws ClassCastException.
        switch (x) {
            case 3:
                return ((MDict) arg).isMutable();

            default:
                {
                    Subject subject = (Subject) arg;
                    int position = SubjectListScreen.DEFAULT_POSITION;
                    return subject.isActive;
                }
        }
    }

    // ConsumerThrows
    @Override
    public final void accept(Object ref) {
        // The handle arrives boxed; casting Object to long unboxes a Long, and any other type
        // throws ClassCastException.
        try {
            switch (x) {
                // Mode 0 deletes the database, mode 1 frees an array-iterator handle, and every
                // other mode frees an encoder handle, so a mode of 2 or above must only be given
                // encoder handles.
                case 0:
                    ((C4Database) ref).deleteDb();
                    break;
                case 1:
                    FLArrayIterator.free((long) ref);
                    break;
                default:
                    FLEncoder.free((long) ref);
                    break;
            }
        }
        catch (Throwable e) {
            // Rethrows the original throwable unwrapped, so callers see the same checked or
            // unchecked exception the native call raised.
            throw rethrow(e);
        }
    }

    // Base64Encoder
    @Override
    public final String encodeToString(byte[] arg) {
        // Delegates to PlatformUtilsDelegate whatever the mode.
        return PlatformUtilsDelegate.a(arg);
    }

    // Transform, Transformer
    @Override
    public final Object apply(Object arg) {
        switch (x) {
            // Modes 6 and 7 never return: each wraps the given cause in a SynchronizationException
            // whose message names the timed-out step.
            case 6:
                {
                    Throwable cause = (Throwable) arg;
                    Encoding format = CacheRepository.DEFAULT_FORMAT;
                    throw new SynchronizationException(
                        "Timed out while trying to open db.",
                        cause);
                }

            case 7:
                {
                    Throwable cause = (Throwable) arg;
                    Encoding format = CacheRepository.DEFAULT_FORMAT;
                    throw new SynchronizationException(
                        "Timed out while trying to acquire the lock.",
                        cause);
                }

            case 8:
                {
                    // Concatenates the first column's blobs of all rows.
                    Cursor cursor = (Cursor) arg;
                    Encoding format = CacheRepository.DEFAULT_FORMAT;
                    ArrayList<byte[]> blobs = new ArrayList<>();
                    // Two passes let the result be allocated once at its exact size: blobs of 3
                    // and 5 bytes sum to 8, and the second is copied at offset 3. A cursor with no
                    // rows gives a zero-length array.
                    int totalLength = 0;
                    // Reads on from the cursor's current position and leaves it past the last row;
                    // the cursor is not closed here.
                    while (cursor.moveToNext()) {
                        byte[] blob = cursor.getBlob(0);
                        blobs.add(blob);
                        totalLength += blob.length;
                    }
                    byte[] result = new byte[totalLength];
                    int offset = 0;
                    for (int i = 0; i < blobs.size(); i++) {
                        byte[] blob = blobs.get(i);
                        System.arraycopy(blob, 0, result, offset, blob.length);
                        offset += blob.length;
                    }
                    return result;
                }

            default:
                // Any mode not listed above treats the argument as an AppointmentFragment and
                // returns its JSON text as UTF-8 bytes.
                return JsonEncoder.INSTANCE.encode(((AppointmentFragment) arg))
                    .getBytes(Charset.forName("UTF-8"));
        }
    }

    // OnFailureListener
    @Override
    public final void onFailure(Exception exception) {
        ObnetecApp app = ObnetecApp.instance;
        // Logs the exception itself first, then a second line carrying its message text.
        Timber.tag("ObnetecApp").log(5, exception);
        Timber.tag("ObnetecApp")
            .log(
                40,
                StringBuilders.of("Couldn't fetch and activate remote config. Error: ")
                    .append(exception.getMessage())
                    .toString());
    }

    // VersionExtractor
    @Override
    public final String extract(Object arg) {
        Context context = (Context) arg;
        int sdk = Build.VERSION.SDK_INT;
        // Checks run in a fixed order, so the first match wins: a device reporting both television
        // and watch features gives "tv". Automotive is checked only from SDK 23 and embedded only
        // from SDK 26, so an automotive device on SDK 22 gives "".
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
            : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
            : sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
            : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
            : "";
    }

    // ErrorCallback
    @Override
    public final void onError(Exception exception) { }

    // DeferredHandler
    @Override
    public final void handle(Provider provider) {
        b_2 callback = RippleNode.CALLBACK;
    }

    // Parser
    @Override
    public final Object parse(JsonReader reader) throws IOException {
        // Mode 11 reads a list, mode 12 a document, and any other mode a single value; an
        // IOException from the reader propagates to the caller.
        switch (x) {
            case 11:
                return JsonParsers.readList(reader);

            case 12:
                return JsonParsers.readDocument(reader);

            default:
                return JsonParsers.readValue(reader);
        }
    }

    /**
     * The cast to T is erased, so this throws t itself while the compiler sees no checked
     * exception; the RuntimeException return type lets callers write throw rethrow(e) and end the
     * path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
