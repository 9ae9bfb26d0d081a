package app.mydocuments2;

import java.util.List;

import sf0.a0_2;

import ye0.h_2;

/**
 * Maps the raw tutorials response with the repository's tutorials mapper, then passes the result
 * to a0_2.Y together with TutorialSortComparator.
 */
public final class TutorialsTransform implements h_2 {
    public final MyDocumentsRepository repository;
    public final boolean forceRedirectedKey;

    public TutorialsTransform(MyDocumentsRepository repository, boolean forceRedirectedKey) {
        this.repository = repository;
        this.forceRedirectedKey = forceRedirectedKey;
    }

    @Override
    public final Object apply(Object value) {
        // The cast is unchecked, so a value that is not a List throws ClassCastException here.
        List list = (List) value;
        return a0_2.Y(this.repository.tutorialsMapper.map(list, this.forceRedirectedKey), new TutorialSortComparator<>());
    }
}
