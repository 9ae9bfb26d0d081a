/*
 * Exposes one method, providePresenter, which returns a PushContract.
 */
package app.push;

public interface PushSettingsComponent {
    PushContract providePresenter();
}
