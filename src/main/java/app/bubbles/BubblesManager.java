package app.bubbles;

import io.reactivex.subjects.PublishSubject;

/**
 * Tells the home screen which configuration-driven bubbles to redraw.
 */
public final class BubblesManager {

    public final PublishSubject<BubbleType> refreshes = PublishSubject.create();

    public void refresh(BubbleType type) {
        refreshes.onNext(type);
    }
}
