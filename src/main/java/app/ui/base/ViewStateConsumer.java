/*
 * Receives items from two Rx streams on behalf of a BaseActivity, with the int given at
 * construction choosing the branch. Branch 0 pushes Unit into the activity's
 * userInteractionDispatcher subject. The other branch reads a Boolean, showing environmentTextView
 * when it is true and hiding it with GONE when it is false. Both branches throw a Kotlin
 * uninitialized-property exception if the activity field they need is still null.
 */
package app.ui.base;

import android.view.View;

import io.reactivex.functions.Consumer;

import app.juniper.UserInteractionDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ViewStateConsumer implements Consumer {
    public final int $r8$classId;
    public final BaseActivity f$0;

    public ViewStateConsumer(BaseActivity baseActivity, int i) {
        this.$r8$classId = i;
        this.f$0 = baseActivity;
    }

    // Id 0 reports a user interaction, any other id toggles the environment label.
    @Override // functions.Consumer
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                final BaseActivity baseActivity = this.f$0;
                // The Integer is never read, since only the arrival of an item counts.
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                UserInteractionDispatcher userInteractionDispatcher = baseActivity.userInteractionDispatcher;
                if (userInteractionDispatcher != null) {
                    userInteractionDispatcher.interactionSubject.onNext(Unit.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("userInteractionDispatcher");
                    throw null;
                }
            default:
                final BaseActivity baseActivity2 = this.f$0;
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNullExpressionValue(bool, "enabled");
                if (bool.booleanValue()) {
                    View view = baseActivity2.environmentTextView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("environmentTextView");
                        throw null;
                    }
                }
                View view2 = baseActivity2.environmentTextView;
                if (view2 != null) {
                    // GONE rather than INVISIBLE, so the hidden label takes no layout space.
                    view2.setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("environmentTextView");
                    throw null;
                }
        }
    }
}
