/*
 * Acts as an RxJava predicate over recent doctors. It runs the view model's concealment validator
 * on each doctor's concealment list together with the member's age and a session flag, and keeps a
 * doctor only when the validator returns false.
 */
package app.galdebex;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

import app.clinic.model.RecentDoctor;

public final class ConcealedDoctorFilter implements Predicate {

    public final int age;
    public final boolean flag;
    public final EvroNoViewModel viewModel;

    @Override
    public final boolean test(Object obj) {
        EvroNoViewModel evroNoViewModel = viewModel;
        int age = this.age;
        boolean flag = this.flag;
        RecentDoctor recentDoctor = (RecentDoctor) obj;
        Intrinsics.checkNotNullParameter(evroNoViewModel, "this$0");
        Intrinsics.checkNotNullParameter(recentDoctor, "it");
        // The list is copied to a String array because the validator takes an array; an empty
        // concealment list is passed as a zero-length array.
        return !evroNoViewModel.concealmentHelper.validate(recentDoctor.getConcealment().toArray(new String[0]), age, flag);
    }

    public ConcealedDoctorFilter(EvroNoViewModel evroNoViewModel, int age, boolean flag) {
        this.viewModel = evroNoViewModel;
        this.age = age;
        this.flag = flag;
    }
}
