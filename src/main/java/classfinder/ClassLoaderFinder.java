package classfinder;

import kotlin.jvm.internal.Intrinsics;

import metadata.KotlinClassFinder;
import kotlin.text.StringsKt;

import reflect.descriptor.ClassDescriptorBody;

import builtins.JvmClassName;
import builtins.ReflectionCache;

import java.io.InputStream;

import builtinnames.JvmNames;

import names.ClassId;
import names.FqName;

/**
 * Finds classes through the given ClassLoader and reads built-in package data from its
 * ReflectionCache.
 */
public final class ClassLoaderFinder implements KotlinClassFinder {
    public final ClassLoader classLoader;
    public final ReflectionCache reflectionCache;

    public ClassLoaderFinder(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        this.reflectionCache = new ReflectionCache();
    }

    @Override
    public final InputStream loadPackageStream(FqName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Only the built-ins package is served. Every other package gives null.
        if (!packageFqName.startsWith(JvmNames.BUILT_INS_PACKAGE_NAME)) {
            return null;
        }
        return this.reflectionCache.loadResource(JvmClassName.INSTANCE.getFilePath(packageFqName));
    }

    @Override
    public final Result findKotlinClass(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        String binaryClassName = classId.getRelativeClassName().asString();
        Intrinsics.checkNotNullExpressionValue(binaryClassName, "relativeClassName.asString()");
        // Nested classes use '$' in binary names, so relative name "Outer.Inner" becomes
        // "Outer$Inner".
        String binaryName = StringsKt.replace(binaryClassName, '.', '$', false);
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "packageFqName");
        // A non-root package is prefixed, so package "a.b" gives "a.b.Outer$Inner". The root
        // package adds nothing.
        if (!packageFqName.isRoot()) {
            binaryName = classId.getPackageFqName() + "." + binaryName;
        }
        return findClassByName(binaryName);
    }

    public final Result findClassByName(String str) {
        Class<?> klass = androidx.compose.material3.k_2.M0(this.classLoader, str);
        // A class that cannot be found gives null rather than an exception.
        if (klass == null) {
            return null;
        }
        KotlinClassLookup kotlinClass = KotlinClassLookup.Factory.create(klass);
        // A class that loads but yields no KotlinClassLookup also gives null.
        if (kotlinClass != null) {
            return new Result.KotlinClass(kotlinClass);
        }
        return null;
    }

    @Override
    public final Result findClassFromJava(ClassDescriptorBody javaClass) {
        String name;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        FqName packageFqName = javaClass.getPackageFqName();
        // Without a package name there is nothing to look up.
        if (packageFqName == null || (name = packageFqName.asString()) == null) {
            return null;
        }
        return findClassByName(name);
    }
}
