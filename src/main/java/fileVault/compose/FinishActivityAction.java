/*
 * Click action that resolves the captured Context to an Activity through ContextKt.findActivity
 * and finishes it. When no Activity is found, nothing happens and Unit is still returned.
 */
package fileVault.compose;

import android.app.Activity;
import android.content.Context;

import app.util.ContextKt;

public final class FinishActivityAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context $context;

    public FinishActivityAction(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Activity activity = ContextKt.findActivity(this.$context);
        if (activity != null) {
            activity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
