/*
 * Immutable bundle that one Vitality dialog is built from; the constructor sets every field once,
 * in parameter order. VitalityDialogObserver hands each such state to a new
 * TextInputDialogFragment.
 */
package vitalitydialog;

/**
 * What one Vitality dialog shows (texts, image, the e-mail to prefill) and who handles it: the
 * listener gets its clicks, events is the view model it observes.
 */
public final class VitalityDialogState {
    public final String title;
    public final String message;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final String linkText;
    /**
     * An Android resource id for the dialog's image, not the image itself.
     */
    public final int imageResId;
    public final String inputText;
    public final String noteText;
    public final String positiveButtonDescription;
    /**
     * listener and events are held by reference only. The dialog therefore reaches the very
     * objects the caller passed, and building a state has no side effect on them.
     */
    public final FragmentListener listener;
    public final ViewState viewState;
    public final ViewModelData events;

    public VitalityDialogState(String title, String message, String positiveButtonText, String negativeButtonText,
                               String linkText, int imageResId, String inputText, String noteText,
                               String positiveButtonDescription, FragmentListener listener, ViewState viewState,
                               ViewModelData events) {
        this.title = title;
        this.message = message;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = negativeButtonText;
        this.linkText = linkText;
        this.imageResId = imageResId;
        this.inputText = inputText;
        this.noteText = noteText;
        this.positiveButtonDescription = positiveButtonDescription;
        this.listener = listener;
        this.viewState = viewState;
        this.events = events;
    }
}
