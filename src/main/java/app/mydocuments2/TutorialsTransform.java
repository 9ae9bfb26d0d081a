package app.mydocuments2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;

/**
 * Maps the raw tutorials response with the repository's tutorials mapper, then passes the result
 * to CollectionsKt.sortedWith together with TutorialSortComparator.
 */
public final class TutorialsTransform implements Function {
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
        return CollectionsKt.sortedWith(this.repository.tutorialsMapper.mapTutorials(list, this.forceRedirectedKey), new TutorialSortComparator<>());
    }
}
