package environment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Carries the environment label that every screen shows as a faint watermark.
 */
public final class EnvironmentTextController {

    public final BehaviorSubject<String> text = BehaviorSubject.create();

    public Observable<String> onTextChangeSubscription() {
        return text;
    }
}
