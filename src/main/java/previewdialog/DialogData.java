package previewdialog;

/**
 * A message to show in the image preview's alert dialog.
 */
public final class DialogData {
    public final String message;

    public DialogData(String message) {
        this.message = message;
    }
}
