/*
 * Kotlin function object that re-enables the favorite view's root layout so it takes clicks again,
 * and returns Unit.
 */
package com.obnetec.labssdk.ui.customview.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EnableClickAction extends FunctionReferenceImpl implements Function0 {
    public EnableClickAction(Object receiver) {
        super(0, receiver, LabsSdkFavoriteCustomView.class, "enableClick", "enableClick()V", 0);
    }

    @Override
    public final Object invoke() {
        ((LabsSdkFavoriteCustomView) receiver).rootLayout.setEnabled(true);
        return Unit.INSTANCE;
    }
}
