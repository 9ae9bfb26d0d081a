/*
 * Collects the annotations on a compiled Kotlin class's members while its binary is visited.
 * visitMethod and visitField turn a member's name and JVM descriptor into a MemberSignature and
 * return a visitor that hands each annotation to the shared loader. Method and field annotations
 * gather per member and land in memberAnnotations at visitEnd, keyed by signature. Parameter
 * annotations go straight into the same map under parameter-indexed signatures.
 */
package app.metadata;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationAndConstantLoader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

public final class SignatureLoader implements KotlinJvmBinaryClass.MemberVisitor {
    public final HashMap memberAnnotations;
    public final HashMap propertyConstants;
    public final AbstractBinaryClassAnnotationAndConstantLoader cache;

    public SignatureLoader(AbstractBinaryClassAnnotationAndConstantLoader cache, HashMap memberAnnotations, HashMap propertyConstants) {
        this.cache = cache;
        this.memberAnnotations = memberAnnotations;
        this.propertyConstants = propertyConstants;
    }

    public final KotlinJvmBinaryClass.MethodAnnotationVisitor visitMethod(Name name, String desc) {
        MemberSignature.Companion companion = MemberSignature.Companion;
        String asString = name.asString();
        final MemberSignature signature = companion.fromMethodNameAndDesc(asString, desc);
        // Method visitors also accept parameter annotations; field visitors do not.
        return new MethodAnnotationVisitor(signature);
    }

    public final KotlinJvmBinaryClass.AnnotationVisitor visitField(Name name, String desc) {
        MemberSignature.Companion companion = MemberSignature.Companion;
        String asString = name.asString();
        final MemberSignature signature = companion.fromFieldNameAndDesc(asString, desc);
        return new MemberAnnotationVisitor(signature);
    }

    /**
     * Annotations gather in a private list and reach memberAnnotations only through
     * visitEnd.
     */
    public class MemberAnnotationVisitor implements KotlinJvmBinaryClass.AnnotationVisitor {
        /**
         * Filled by the loader through visitAnnotation; this same list object becomes the map
         * value at visitEnd.
         */
        public final ArrayList<Object> annotations;
        public final MemberSignature signature;

        public MemberAnnotationVisitor(MemberSignature signature) {
            this.signature = signature;
            this.annotations = new ArrayList<>();
        }

        @Override
        public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitAnnotation(ClassId classId, SourceElement source) {
            // The loader receives this member's list to add the annotation to and returns a
            // visitor for the annotation's arguments.
            return AbstractBinaryClassAnnotationAndConstantLoader.access$loadAnnotationIfNotSpecial(cache, classId, source, annotations);
        }

        public final void visitEnd() {
            // Members without annotations get no map entry, so a missing key means no annotations.
            if (!annotations.isEmpty()) {
                memberAnnotations.put(signature, annotations);
            }
        }
    }

    public final class MethodAnnotationVisitor extends MemberAnnotationVisitor implements KotlinJvmBinaryClass.MethodAnnotationVisitor {
        public MethodAnnotationVisitor(MemberSignature signature) {
            super(signature);
        }

        public final KotlinJvmBinaryClass.AnnotationArgumentVisitor visitParameterAnnotation(int index, ClassId classId, SourceElement source) {
            MemberSignature sig = MemberSignature.Companion.fromMethodSignatureAndParameterIndex(signature, index);
            // A parameter's list enters the map as soon as it is created, so repeated annotations
            // on one parameter share one list, and an empty list stays in the map if the loader
            // adds nothing.
            List list = (List) SignatureLoader.this.memberAnnotations.get(sig);
            if (list == null) {
                list = new ArrayList<>();
                memberAnnotations.put(sig, list);
            }
            return AbstractBinaryClassAnnotationAndConstantLoader.access$loadAnnotationIfNotSpecial(cache, classId, source, list);
        }
    }
}
