package app.resolve;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;

import kotlin.reflect.jvm.internal.impl.load.java.components.JavaResolverCache;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageFragment;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaPackageScope;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public final class LazyClassResolver {
    public final LazyJavaPackageFragmentProvider packageFragmentProvider;

    /**
     * Returns null when the outer lookup fails, when the scope or package fragment is missing, or
     * when the classifier found is not a ClassDescriptor.
     */
    public final ClassDescriptor resolveClass(JavaClass javaClass) {
        FqName classFqName = javaClass.getFqName();
        if (classFqName != null) {
            javaClass.getLightClassOriginKind();
        }
        JavaClass outerClass = javaClass.getOuterClass();
        ClassDescriptor lazyJavaClassDescriptor = null;
        // When getOuterClass() is non-null, the package path below is never reached.
        // Recursion continues until a class without one is met.
        if (outerClass != null) {
            // Nested class: look it up in the scope of its resolved outer class
            ClassDescriptor descriptor = resolveClass(outerClass);
            MemberScope scope = descriptor != null ? descriptor.getUnsubstitutedInnerClassesScope() : null;
            ClassifierDescriptor classifier = scope != null
                    ? scope.getContributedClassifier(javaClass.getName(), NoLookupLocation.FROM_JAVA_LOADER)
                    : null;
            return classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
        }
        // With no outer class and no package name there is nothing to search.
        if (classFqName == null) return null;
        // Fragments are looked up under the parent of the name from getFqName().
        final FqName fqName = classFqName.parent();
        // Only the first fragment is used. An empty result leaves the descriptor null.
        LazyJavaPackageFragment packageFragment = CollectionsKt.firstOrNull(packageFragmentProvider.getPackageFragments(fqName));
        if (packageFragment != null) {
            LazyJavaPackageScope classResolver = packageFragment.getMemberScope().getJavaScope$descriptors_jvm();
            lazyJavaClassDescriptor = classResolver.findClassifier(javaClass.getName(), javaClass);
        }
        return lazyJavaClassDescriptor;
    }

    public LazyClassResolver(
            LazyJavaPackageFragmentProvider packageFragmentProvider,
            JavaResolverCache javaResolverCache) {
        this.packageFragmentProvider = packageFragmentProvider;
        this.javaResolverCache = javaResolverCache;
    }

    public final JavaResolverCache javaResolverCache;
}
