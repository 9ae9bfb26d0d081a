package zenvevo;

import errordialog.ErrorManager;

import eg0.j_2;

/**
 * Holds the ErrorManager. The inspector stores this instance as resultsProcessor.
 */
public final class ZenveVoErrorHandler {
    public final ErrorManager errorManager;

    public ZenveVoErrorHandler(ErrorManager errorManager) {
        j_2.g(errorManager, "errorManager");
        this.errorManager = errorManager;
    }
}
