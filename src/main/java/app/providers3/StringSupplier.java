package app.providers3;

import appointment.model2.CodeProvider;

import config.AppStrings;

/**
 * Every call returns the same shared constant AppStrings.CODE.
 */
public final class StringSupplier implements CodeProvider {
    @Override
    public final String getValue() {
        return AppStrings.CODE;
    }
}
