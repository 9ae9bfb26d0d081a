/*
 * Wraps a link click as a no-argument callback that sends the content's link as a LinkClicked
 * event. DoctorScreen builds it only when both the link and its text are non-empty.
 */
package app.answers;

import app.galmelio.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkClickAction extends Lambda implements Function0 {
    public final Function1<DoctorEvent, Unit> onEvent;
    public final ContentItem content;

    @Override
    public final Object invoke() {
        Function1<DoctorEvent, Unit> onEvent = this.onEvent;
        if (onEvent != null) {
            // content.link is read at click time, not at construction, so the event carries the
            // field's value at that moment.
            onEvent.invoke(new DoctorEvent.LinkClicked(content.link));
        }
        return Unit.INSTANCE;
    }

    public LinkClickAction(Function1<? super DoctorEvent, Unit> onEvent, ContentItem content) {
        super(0);
        this.onEvent = (Function1<DoctorEvent, Unit>) onEvent;
        this.content = content;
    }
}
