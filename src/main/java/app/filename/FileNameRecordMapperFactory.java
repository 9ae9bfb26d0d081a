/*
 * Provider that builds a new FileNameRecordMapper on each get call; INSTANCE is one shared
 * factory.
 */
package app.filename;

import javax.inject.Provider;

public final class FileNameRecordMapperFactory implements Provider {
  public static final  FileNameRecordMapperFactory INSTANCE = new FileNameRecordMapperFactory();

  @Override public final Object get() {
    return new FileNameRecordMapper();
  }
}
