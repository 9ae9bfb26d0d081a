/*
 * Bundles a descriptor resolver, a class-loader-based finder and a concurrent map from ClassId to
 * MemberScope. The map starts empty in the constructor, and nothing in this class fills it.
 */
package classfinder;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

import java.util.concurrent.ConcurrentHashMap;

public final class ClassCache {
  public final DeserializedDescriptorResolver resolver;
  public final ClassLoaderFinder kotlinClassFinder;
  /**
   * ConcurrentHashMap allows access from several threads without an outside lock, but it rejects
   * null keys and null values.
   */
  public final ConcurrentHashMap<ClassId, MemberScope> classes;

  public ClassCache(DeserializedDescriptorResolver resolver, ClassLoaderFinder kotlinClassFinder) {
    Intrinsics.checkNotNullParameter(resolver, "resolver");
    Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
    this.resolver = resolver;
    this.kotlinClassFinder = kotlinClassFinder;
    this.classes = new ConcurrentHashMap<>();
  }
}
