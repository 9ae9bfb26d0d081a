/*
 * Answers class lookups by turning a ClassId or a JavaClass into a name and loading it through the
 * held ClassLoader. A class that loads is wrapped as a ReflectKotlinClass result, and null comes
 * back whenever loading or wrapping fails. Built-in package data is served only for packages under
 * the built-ins package name. It is read through a BuiltInsResourceLoader at the file path given
 * by BuiltInSerializerProtocol.
 */
package classfinder;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder.Result;
import kotlin.text.StringsKt;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinderKt;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

import java.io.InputStream;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * Finds classes through the given ClassLoader and reads built-in package data from its
 * BuiltInsResourceLoader.
 */
public final class ClassLoaderFinder implements KotlinClassFinder {
    public final ClassLoader classLoader;
    public final BuiltInsResourceLoader reflectionCache;

    public ClassLoaderFinder(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        // Each finder creates its own resource loader for built-ins data.
        this.reflectionCache = new BuiltInsResourceLoader();
    }

    @Override
    public final InputStream findBuiltInsData(FqName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Packages outside the built-ins package return null without touching the resource loader.
        if (!packageFqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME)) {
            return null;
        }
        return this.reflectionCache.loadResource(BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(packageFqName));
    }

    @Override
    public final Result findKotlinClassOrContent(ClassId classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        String binaryClassName = classId.getRelativeClassName().asString();
        Intrinsics.checkNotNullExpressionValue(binaryClassName, "relativeClassName.asString()");
        // Nested class names are turned into JVM binary form, so "Outer.Inner" becomes
        // "Outer$Inner".
        String binaryName = StringsKt.replace(binaryClassName, '.', '$', false);
        FqName packageFqName = classId.getPackageFqName();
        Intrinsics.checkNotNullExpressionValue(packageFqName, "packageFqName");
        // The package prefix is added only when the package is not the root. For example, package
        // "a.b" gives "a.b.Outer$Inner", while the root package gives just "Outer$Inner" with no
        // leading dot.
        if (!packageFqName.isRoot()) {
            binaryName = classId.getPackageFqName() + "." + binaryName;
        }
        return findClassByName(binaryName);
    }

    public final Result findClassByName(String str) {
        // A null result means the loader could not load a class by that name.
        Class<?> klass = ReflectJavaClassFinderKt.tryLoadClass(this.classLoader, str);
        if (klass == null) {
            return null;
        }
        ReflectKotlinClass kotlinClass = ReflectKotlinClass.Factory.create(klass);
        // A class that loads but yields no ReflectKotlinClass also gives null.
        if (kotlinClass != null) {
            return new Result.KotlinClass(kotlinClass, null);
        }
        return null;
    }

    @Override
    public final Result findKotlinClassOrContent(JavaClass javaClass) {
        String name;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        // The JavaClass's own full name is used directly as the load name, with no '.' to '$'
        // conversion, unlike the ClassId overload.
        FqName packageFqName = javaClass.getFqName();
        if (packageFqName == null || (name = packageFqName.asString()) == null) {
            return null;
        }
        return findClassByName(name);
    }
}
