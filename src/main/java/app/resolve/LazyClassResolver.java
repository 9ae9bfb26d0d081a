package app.resolve;

import app.callbacks5.ResolverOrigin;

import cache.JavaResolverCache;

import kotlin.collections.CollectionsKt;

import descriptors.CropHost;
import descriptors.DigitalCardFragmentViewModel;

import fragments.ClassResolver;
import fragments.ConnectionManager;

import names.FqName;

import packages.PackageFragmentProvider;

import reflect.descriptor.ClassDescriptorBody;

import scopes.ContextHost;

public final class LazyClassResolver {
    public final PackageFragmentProvider packageFragmentProvider;

    /**
     * Returns null when the outer lookup fails, when the scope or package fragment is missing, or
     * when the classifier found is not a CropHost.
     */
    public final CropHost resolveClass(ClassDescriptorBody javaClass) {
        FqName classFqName = javaClass.getPackageFqName();
        if (classFqName != null) {
            javaClass.resetLazy();
        }
        ClassDescriptorBody outerClass = javaClass.getCompanionObject();
        CropHost lazyJavaClassDescriptor = null;
        // When getCompanionObject() is non-null, the package path below is never reached.
        // Recursion continues until a class without one is met.
        if (outerClass != null) {
            // Nested class: look it up in the scope of its resolved outer class
            CropHost descriptor = resolveClass(outerClass);
            ContextHost scope = descriptor != null ? descriptor.getOuterScope() : null;
            DigitalCardFragmentViewModel classifier = scope != null
                    ? scope.findClassifier(javaClass.getName(), ResolverOrigin.FROM_JAVA_LOADER)
                    : null;
            return classifier instanceof CropHost ? (CropHost) classifier : null;
        }
        // With no outer class and no package name there is nothing to search.
        if (classFqName == null) return null;
        // Fragments are looked up under the parent of the name from getPackageFqName().
        final FqName fqName = classFqName.parent();
        // Only the first fragment is used. An empty result leaves the descriptor null.
        ConnectionManager packageFragment = CollectionsKt.firstOrNull(packageFragmentProvider.getPackageFragments(fqName));
        if (packageFragment != null) {
            ClassResolver classResolver = packageFragment.components.classResolver;
            lazyJavaClassDescriptor = classResolver.resolveDescriptor(javaClass.getName(), javaClass);
        }
        return lazyJavaClassDescriptor;
    }

    public LazyClassResolver(
            PackageFragmentProvider packageFragmentProvider,
            JavaResolverCache javaResolverCache) {
        this.packageFragmentProvider = packageFragmentProvider;
        this.javaResolverCache = javaResolverCache;
    }

    public final JavaResolverCache javaResolverCache;
}
