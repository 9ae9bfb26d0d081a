/*
 * Host callback the fragment uses to switch the host's inputs on or off.
 */
package app.password;

public interface ChangePasswordListener {
    void setInputsEnabled(boolean enabled);
}
