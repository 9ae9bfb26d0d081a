package classfinder;

import scopes.ClassCacheEntry;

import metadata.MetadataResolver;

import kotlin.jvm.internal.Intrinsics;

import names.ClassId;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the resolver and class finder together with a per-ClassId cache.
 */
public final class ClassCache {
  public final MetadataResolver resolver;
  public final ClassLoaderFinder kotlinClassFinder;
  /**
   * Concurrent map, so several threads can share one cache.
   */
  public final ConcurrentHashMap<ClassId, ClassCacheEntry> classes;

  public ClassCache(MetadataResolver resolver, ClassLoaderFinder kotlinClassFinder) {
    Intrinsics.checkNotNullParameter(resolver, "resolver");
    Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
    this.resolver = resolver;
    this.kotlinClassFinder = kotlinClassFinder;
    this.classes = new ConcurrentHashMap<>();
  }
}
