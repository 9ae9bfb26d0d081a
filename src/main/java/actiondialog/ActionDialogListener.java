package actiondialog;

/**
 * Marks a screen that hands the action dialogs it opens their button listeners itself.
 */
public interface ActionDialogListener {
}
