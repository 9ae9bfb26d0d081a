/*
 * Ignores its receiver and returns Unit.INSTANCE. StatusScreen.Content passes the shared INSTANCE,
 * with merging on, for the clinic title and value column.
 */
package app.doctordetails;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Semantics block that sets no properties
public final class EmptySemanticsE extends Lambda implements Function1 {
    public static final EmptySemanticsE INSTANCE = new EmptySemanticsE();

    public EmptySemanticsE() {
        super(1);
    }

    @Override
    public final Object invoke(Object receiver) {
        return Unit.INSTANCE;
    }
}
