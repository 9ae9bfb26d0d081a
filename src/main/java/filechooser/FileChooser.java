package filechooser;

/**
 * File chooser slot of DocumentUploadViewModel (its fileChooser field); nothing calls a member of
 * it.
 */
public final class FileChooser {
}
