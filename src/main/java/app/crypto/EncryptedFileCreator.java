package app.crypto;

import app.common.StringBuilders;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Logger;

import ra.g_2;
import ra.i_2;
import ra.m_2;
import ra.n_2;
import ra.o_2;

import sa.e_2;

import app.crypto.keys.k_2;
import app.crypto.keys.p_2;

public final class EncryptedFileCreator {
    public final Application application;

    public EncryptedFileCreator(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    // Builds an encrypted file whose streaming AEAD keyset is protected by the Android keystore master key.
    public static k4.a_2 createEncryptedFile(EncryptedFileCreator creator, File file) {
        try {
            String masterKeyName = k4.b_2.a(k4.b_2.a);
            Intrinsics.checkNotNullExpressionValue(masterKeyName, "getOrCreate(MasterKeys.AES256_GCM_SPEC)");
            Intrinsics.checkNotNullParameter(file, "file");
            Application application = creator.application;
            // The streaming scheme is fixed here; the file builder gets no other choice.
            k4.a_2.d_2 encryptionScheme = k4.a_2.d_2.AES256_GCM_HKDF_4KB;
            k4.a_2.a_3 fileBuilder = new k4.a_2.a_3(file, application, masterKeyName, encryptionScheme);
            va.d_2.a();
            sa.a_2.a_3 managerBuilder = new sa.a_2.a_3();
            managerBuilder.f = fileBuilder.b.x;
            Context context = fileBuilder.c;
            String keysetName = fileBuilder.f;
            String prefFileName = fileBuilder.e;
            // The context and the keyset name must both be present before the manager's two keyset
            // helpers are built.
            if (context == null) {
                throw new IllegalArgumentException("need an Android context");
            }
            if (keysetName == null) {
                throw new IllegalArgumentException("need a keyset name");
            }
            managerBuilder.a = new sa.d_2(context, keysetName, prefFileName);
            managerBuilder.b = new e_2(context, keysetName, prefFileName);
            String keyUri = StringBuilders.of("android-keystore://").append(fileBuilder.d).toString();
            if (!keyUri.startsWith("android-keystore://")) {
                throw new IllegalArgumentException("key URI must start with android-keystore://");
            }
            if (!managerBuilder.e) {
                throw new IllegalArgumentException("cannot call withMasterKeyUri() after calling doNotUseKeystore()");
            }
            managerBuilder.c = keyUri;
            sa.a_2 keysetManager;
            synchronized (managerBuilder) {
                if (managerBuilder.c != null) {
                    managerBuilder.d = (sa.b_2) managerBuilder.b();
                }
                managerBuilder.g = managerBuilder.a();
                keysetManager = new sa.a_2(managerBuilder);
            }
            g_2 keysetHandle;
            synchronized (keysetManager) {
                keysetHandle = keysetManager.a.b();
            }
            // A wrapper for n_2 must be registered, or this fails with GeneralSecurityException
            // before the keyset is read.
            ra.j_2 wrapper = (ra.j_2) m_2.e.get(n_2.class);
            Class cls;
            if (wrapper == null) {
                cls = null;
            } else {
                wrapper.a();
                cls = n_2.class;
            }
            if (cls == null) {
                throw new GeneralSecurityException(StringBuilders.of("No wrapper found for ").append(n_2.class.getName()).toString());
            }
            Logger logger = m_2.a;
            k_2 enabledStatus = k_2.ENABLED;
            ta.n_2 keyset = keysetHandle.a;
            int utilValue = o_2.a;
            int primaryKeyId = keyset.E();
            // Only ENABLED keys are checked. Each one needs key data and a known prefix type, and
            // at most one may carry the primary key ID.
            Iterator<ta.n_2.b_2> keys = keyset.D().iterator();
            boolean allPublic = true;
            boolean hasPrimary = false;
            int enabledCount = 0;
            while (keys.hasNext()) {
                ta.n_2.b_2 next = keys.next();
                if (next.G() == enabledStatus) {
                    if (!next.H()) {
                        throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(next.E())));
                    }
                    if (next.F() == p_2.UNKNOWN_PREFIX) {
                        throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(next.E())));
                    }
                    if (next.G() == k_2.UNKNOWN_STATUS) {
                        throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(next.E())));
                    }
                    if (next.E() == primaryKeyId) {
                        if (hasPrimary) {
                            throw new GeneralSecurityException("keyset contains multiple primary keys");
                        }
                        hasPrimary = true;
                    }
                    if (next.D().D() != ta.j_2.b_2.ASYMMETRIC_PUBLIC) {
                        allPublic = false;
                    }
                    enabledCount++;
                }
            }
            // The keyset needs at least one ENABLED key. A primary is required unless every
            // enabled key is ASYMMETRIC_PUBLIC.
            if (enabledCount == 0) {
                throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
            }
            if (!hasPrimary && !allPublic) {
                throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
            }
            // Adds one entry per ENABLED key. Keys with any other status are left out of the set.
            i_2 primitiveSet = new i_2(cls);
            for (ta.n_2.b_2 key : keysetHandle.a.D()) {
                if (key.G() == enabledStatus) {
                    String typeUrl = key.D().E();
                    ua.d_2 keyValue = key.D().F();
                    m_2.a_2 keyManager = m_2.b(typeUrl);
                    // The key manager must support the n_2 primitive. Otherwise the error lists
                    // the supported class names.
                    if (!keyManager.d().contains(cls)) {
                        StringBuilder message = StringBuilders.of("Primitive type ");
                        message.append(cls.getName());
                        message.append(" not supported by key manager of type ");
                        message.append(keyManager.c());
                        message.append(", supported primitives: ");
                        Set supported = keyManager.d();
                        StringBuilder names = new StringBuilder();
                        Iterator<Class> supportedClasses = ((Set<Class>) supported).iterator();
                        // Puts ", " only between names, giving "A, B" rather than ", A, B".
                        int first = 1;
                        while (supportedClasses.hasNext()) {
                            Class supportedClass = supportedClasses.next();
                            if (first == 0) {
                                names.append(", ");
                            }
                            names.append(supportedClass.getCanonicalName());
                            first = 0;
                        }
                        message.append(names.toString());
                        throw new GeneralSecurityException(message.toString());
                    }
                    Object primitive = ((ra.d_2) keyManager.a(cls)).a(keyValue);
                    if (key.G() != enabledStatus) {
                        throw new GeneralSecurityException("only ENABLED key is allowed");
                    }
                    byte[] prefix = ra.b_2.a;
                    // Picks the output prefix by ordinal. Ordinal 1 gives byte 1 followed by the
                    // key ID as 4 big-endian bytes: key ID 258 gives 01 00 00 01 02. Ordinals 2
                    // and 4 give byte 0 followed by the ID. Ordinal 3 keeps ra.b_2.a. Any other
                    // ordinal throws.
                    int ordinal = key.F().ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    throw new GeneralSecurityException("unknown output prefix type");
                                }
                                prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.E()).array();
                            }
                        } else {
                            prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.E()).array();
                        }
                    } else {
                        prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.E()).array();
                    }
                    i_2.a_2 entry = new i_2.a_2(primitive, prefix, key.G());
                    ArrayList entries = new ArrayList();
                    entries.add(entry);
                    byte[] entryPrefix = entry.b;
                    // The map key is built from a copy of the prefix, so later changes to the
                    // entry's array do not move it in the map.
                    i_2.b_2 entryKey = new i_2.b_2(entryPrefix == null ? null : Arrays.copyOf(entryPrefix, entryPrefix.length));
                    // put replaces the stored list. When one already existed, the old entries plus
                    // this one are stored again, so keys that share a prefix are all kept, in
                    // order.
                    List previous = (List) primitiveSet.a.put(entryKey, Collections.unmodifiableList(entries));
                    if (previous != null) {
                        ArrayList merged = new ArrayList();
                        merged.addAll(previous);
                        merged.add(entry);
                        primitiveSet.a.put(entryKey, Collections.unmodifiableList(merged));
                    }
                    // The key whose ID equals the keyset's primary ID becomes the set's primary.
                    // It must be ENABLED, and its prefix must already be in the set.
                    if (key.E() == keysetHandle.a.E()) {
                        if (entry.c != enabledStatus) {
                            throw new IllegalArgumentException("the primary entry has to be ENABLED");
                        }
                        byte[] primaryPrefix = entry.b;
                        if (primitiveSet.a(primaryPrefix == null ? null : Arrays.copyOf(primaryPrefix, primaryPrefix.length)).isEmpty()) {
                            throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }
                        primitiveSet.b = entry;
                    }
                }
            }
            ra.j_2 setWrapper = (ra.j_2) m_2.e.get(n_2.class);
            if (setWrapper == null) {
                throw new GeneralSecurityException(StringBuilders.of("No wrapper found for ").append(primitiveSet.c.getName()).toString());
            }
            setWrapper.a();
            // The set must have been built for n_2 exactly, or the wrapper is not used.
            if (!n_2.class.equals(primitiveSet.c)) {
                setWrapper.a();
                throw new GeneralSecurityException("Wrong input primitive class, expected " + String.valueOf(n_2.class) + ", got " + primitiveSet.c);
            }
            n_2 streamingAead = (n_2) setWrapper.b(primitiveSet);
            File encryptedFile = fileBuilder.a;
            return new k4.a_2(encryptedFile, streamingAead);
        } catch (Throwable error) {
            throw rethrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original exception is thrown as it is. The RuntimeException
        // return type lets callers write "throw rethrow(e)" so the compiler sees the path end.
        throw (T) thrown;
    }
}
