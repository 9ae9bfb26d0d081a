package app.mapping;

/**
 * Maps the stored files of the file vault to their list rows; FileVaultViewModel's items state
 * builds each row (id and date of the file) in its place.
 */
public final class FileListMapper {
}
