/*
 * Carries a target object and a boolean into two RxJava callbacks. As a CompletableOnSubscribe it
 * writes the boolean to the store's preferences and then signals completion or an error on the
 * emitter. As a Predicate it turns a practitioner record's concealment codes and the member's age
 * into a validator call and returns the opposite of its answer. Both callbacks read the same two
 * fields, which are fixed at construction.
 */
package app.sollalin;

import android.content.SharedPreferences;

import app.concealment.ConcealmentValidator;
import app.doctor6.PractitionerRecord;
import app.search.state.SearchDoctorViewModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.completable.CompletableCreate;

/**
 * One class serves two callbacks, and the target's type depends on which method runs: n casts it
 * to SollaLinStore, test casts it to SearchDoctorViewModel. The wrong pairing throws
 * ClassCastException.
 */
public final class SollaLinSaver implements CompletableOnSubscribe, Predicate {

    public final Object target;
    public final boolean value;

    public SollaLinSaver(Object target, boolean value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        SollaLinStore store = (SollaLinStore) this.target;
        boolean z = this.value;
        Intrinsics.checkNotNullParameter(store, "this$0");
        SharedPreferences.Editor editor = store.preferences.edit();
        editor.putBoolean("digital_card_service_guide_indicator", z);
        // commit() writes synchronously and reports whether it succeeded. A false result goes to
        // onError instead of onComplete, so subscribers see a failed save rather than silence.
        if (editor.commit()) {
            emitter.onComplete();
        } else {
            Throwable throwable = new RuntimeException("Unable to save indication with value: " + z + ", to shared preferences");
            emitter.onError(throwable);
        }
    }

    @Override
    public final boolean test(Object obj) {
        SearchDoctorViewModel this$0 = (SearchDoctorViewModel) this.target;
        boolean z = this.value;
        PractitionerRecord it = (PractitionerRecord) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "doctorHistoryEntity");
        ConcealmentValidator concealmentValidator = this$0.concealmentHelper;
        Iterable<PractitionerRecord.Concealment> concealments = it.concealments;
        // The size is only a capacity hint: it is the collection's size when concealments is a
        // Collection, otherwise 10. An empty list gives an empty code array.
        ArrayList tmp = new ArrayList(CollectionsKt.collectionSizeOrDefault(concealments, 10));
        Iterator<PractitionerRecord.Concealment> iterator = concealments.iterator();
        while (iterator.hasNext()) {
            tmp.add(iterator.next().code);
        }
        String[] array = (String[]) tmp.toArray(new String[0]);

        KProperty<Object>[] properties = SearchDoctorViewModel.$$delegatedProperties;
        // Reads the member age from the second delegated property of the view model.
        int intValue = ((Number) this$0.memberAge$delegate.getValue(this$0, properties[1])).intValue();

        // True exactly when validate returns false for these codes, this age and this flag.
        return !concealmentValidator.validate(array, intValue, z);
    }
}
