package fileVault.compose;

import android.app.Activity;
import android.content.Context;

import extensions.ContextExtensions;

public final class FinishActivityAction extends eg0.k_2 implements dg0.a_2 {
    public final Context $context;

    public FinishActivityAction(Context context) {
        super(0);
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        Activity activity = ContextExtensions.findActivity(this.$context);
        if (activity != null) {
            activity.finish();
        }
        return rf0.o_2.a;
    }
}
