/*
 * Holds a message string together with the colour resource id to draw it in; both fields are
 * mutable.
 */
package app.ui.textinput;

public final class ColoredText {

    public int colorRes;
    public String text;

    public ColoredText(String text, int colorRes) {
        this.text = text;
        this.colorRes = colorRes;
    }
}
