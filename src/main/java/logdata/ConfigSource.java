package logdata;

/**
 * The logger storage's settings source, handed to the logger's local data source when it is
 * built; the data source keeps its own database name and reads its key from LoggerKeyProvider.
 */
public final class ConfigSource {
}
