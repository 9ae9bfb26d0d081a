package app.filename;

public final class FileNameRecordMapperFactory implements qf0.a_2 {
  public static final  FileNameRecordMapperFactory INSTANCE = new FileNameRecordMapperFactory();

  /**
   * Each call returns a new mapper; no instance is shared between callers.
   */
  @Override public final Object get() {
    return new FileNameRecordMapper();
  }
}
