package app.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import names.ClassReference;
import names.SymbolName;

import source.SourceInfo;

/**
 * Collects annotations per member signature into memberAnnotations. That map is supplied by the
 * caller and written in place.
 */
public final class SignatureLoader implements BinaryClassVisitors.MemberScanner {
    public final HashMap memberAnnotations;
    public final HashMap propertyConstants;
    public final AnnotationCache cache;

    public SignatureLoader(AnnotationCache cache, HashMap memberAnnotations, HashMap propertyConstants) {
        this.cache = cache;
        this.memberAnnotations = memberAnnotations;
        this.propertyConstants = propertyConstants;
    }

    /**
     * The returned visitor also records parameter annotations, keyed by each parameter's own
     * signature.
     */
    public final BinaryClassVisitors.MethodAnnotationSink openMethod(SymbolName name, String desc) {
        MemberSignature.Companion companion = MemberSignature.Companion;
        String asString = name.asString();
        final MemberSignature signature = companion.forMethod(asString, desc);
        return new MethodAnnotationVisitor(signature);
    }

    public final BinaryClassVisitors.MemberAnnotationSink openField(SymbolName name, String desc) {
        MemberSignature.Companion companion = MemberSignature.Companion;
        String asString = name.asString();
        final MemberSignature signature = companion.forField(asString, desc);
        return new MemberAnnotationVisitor(signature);
    }

    /**
     * Annotations gather in a private list and reach memberAnnotations only through
     * storeAnnotations.
     */
    public class MemberAnnotationVisitor implements BinaryClassVisitors.MemberAnnotationSink {
        public final ArrayList<Object> annotations;
        public final MemberSignature signature;

        public MemberAnnotationVisitor(MemberSignature signature) {
            this.signature = signature;
            this.annotations = new ArrayList<>();
        }

        @Override
        public final BinaryClassVisitors.ArgumentVisitor visitAnnotation(ClassReference classId, SourceInfo source) {
            return AnnotationCache.createArgumentVisitor(cache, classId, source, annotations);
        }

        /**
         * An empty list is never stored, so unannotated members get no entry. A second store for
         * the same signature replaces the earlier list.
         */
        public final void storeAnnotations() {
            if (!annotations.isEmpty()) {
                memberAnnotations.put(signature, annotations);
            }
        }
    }

    public final class MethodAnnotationVisitor extends MemberAnnotationVisitor implements BinaryClassVisitors.MethodAnnotationSink {
        public MethodAnnotationVisitor(MemberSignature signature) {
            super(signature);
        }

        /**
         * Unlike member annotations, the parameter list is put into memberAnnotations on first
         * open, before any argument is read. Later opens for the same index append to that same
         * list.
         */
        public final BinaryClassVisitors.ArgumentVisitor openParameter(int index, ClassReference classId, SourceInfo source) {
            MemberSignature sig = MemberSignature.Companion.forParameter(signature, index);
            List list = (List) SignatureLoader.this.memberAnnotations.get(sig);
            if (list == null) {
                list = new ArrayList<>();
                memberAnnotations.put(sig, list);
            }
            return AnnotationCache.createArgumentVisitor(cache, classId, source, list);
        }
    }
}
