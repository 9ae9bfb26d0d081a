/*
 * Contract for pushing the app's foreground or background visibility and observing it as a stream.
 */
package app.juniper;

import io.reactivex.Observable;

public interface AppStateSource {
    void setState(AppVisibility visibility);
    Observable<AppVisibility> stateStream();
}
