/*
 * Holds the ErrorManager and rejects null at construction. ZenveVoInspector keeps an instance of
 * this class.
 */
package zenvevo;

import errordialog.ErrorManager;

import kotlin.jvm.internal.Intrinsics;

public final class ZenveVoErrorHandler {
    public final ErrorManager errorManager;

    public ZenveVoErrorHandler(ErrorManager errorManager) {
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        this.errorManager = errorManager;
    }
}
