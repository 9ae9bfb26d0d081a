/*
 * One Consumer class standing for three callbacks of the edit view model's loading chain, chosen
 * by variant. Variant 0 handles a failed customer info load with a technical error. Variant 1
 * takes the family colors map, stores the member's color, and then either goes straight to the
 * details screen on a first load or starts the preferred places request. That request's result is
 * wired to variant 2 and its error to StateConsumer variant 2. Any other variant checks the loaded
 * places, sets whether confirming is allowed and which place starts selected, then shows the
 * details screen.
 */
package app.obligation.ui3;

import app.elsavik.FunctionDispatcher;
import app.obligations.ObligationsDataSource;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import preferred.PreferredEditItem;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ResultConsumer implements Consumer {
    public final int variant;
    public final AppointmentEditViewModel viewModel;

    public ResultConsumer(AppointmentEditViewModel appointmentEditViewModel, int variant) {
        this.variant = variant;
        this.viewModel = appointmentEditViewModel;
    }

    @Override
    public final void accept(Object o) {
        int i = this.variant;
        PreferredEditItem providerEntry = null;
        switch (i) {
            case 0:
                final AppointmentEditViewModel appointmentEditViewModel = this.viewModel;
                Throwable error = (Throwable) o;
                Intrinsics.checkNotNullParameter(appointmentEditViewModel, "this$0");
                // The error itself is dropped; only the fixed message reaches the dialog.
                appointmentEditViewModel.showTechnicalError("Error while fetching customer info data");
                return;
            case 1:
                final AppointmentEditViewModel appointmentEditViewModel2 = this.viewModel;
                Map map = (Map) o;
                Intrinsics.checkNotNullParameter(appointmentEditViewModel2, "this$0");
                BasicCustomerInfo basicCustomerInfo = appointmentEditViewModel2.customerInfo;
                // customerInfo must already be set, as CustomerInfoConsumer does before starting
                // the colors request; otherwise this throws.
                if (basicCustomerInfo != null) {
                    // Colors are keyed by the customer's id number; a member missing from the map
                    // leaves memberNumber null.
                    appointmentEditViewModel2.memberNumber = (Integer) map.get(basicCustomerInfo.getIdNumber());
                    if (!appointmentEditViewModel2.firstLoad) {
                        // Loading shows until variant 2 or StateConsumer variant 2 calls
                        // resetToDetails.
                        appointmentEditViewModel2.loadingState.setValue(Boolean.TRUE);
                        CompositeDisposable compositeDisposable = appointmentEditViewModel2.disposables;
                        ObligationsDataSource obligationsDataSource = appointmentEditViewModel2.obligationsRepository;
                        int index = appointmentEditViewModel2.obligationIndex;
                        // getMemberId and the obligationNumber check below both throw, before any
                        // request starts, if their values were never set.
                        String memberId = appointmentEditViewModel2.getMemberId();
                        String obligationNumber = appointmentEditViewModel2.obligationNumber;
                        if (obligationNumber != null) {
                            Objects.requireNonNull(obligationsDataSource);
                            // Runs on the IO scheduler and delivers on the main thread. The mapped
                            // result goes to variant 2, which casts it to List<PreferredEditItem>, so
                            // the mapping must produce that type.
                            Single single = obligationsDataSource.api.getPreferredEditProviders(index, memberId, obligationNumber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(new FunctionDispatcher(appointmentEditViewModel2, 12));
                            ConsumerSingleObserver actionObserver = new ConsumerSingleObserver(new ResultConsumer(appointmentEditViewModel2, 2), new StateConsumer(appointmentEditViewModel2, 2));
                            single.subscribe(actionObserver);
                            compositeDisposable.add(actionObserver);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("obligationNumber");
                        throw null;
                    }
                    // Reached only on a first load, so this always sets false.
                    appointmentEditViewModel2.confirmEnabled.setValue(Boolean.valueOf(!appointmentEditViewModel2.firstLoad));
                    appointmentEditViewModel2.resetToDetails();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("basicCustomerInfo");
                throw null;
            default:
                AppointmentEditViewModel appointmentEditViewModel3 = this.viewModel;
                List<PreferredEditItem> list = (List) o;
                Intrinsics.checkNotNullParameter(appointmentEditViewModel3, "this$0");
                // A null or empty list only disables confirming; initialProvider, providers and
                // the selection keep their earlier values.
                if (list == null || list.isEmpty()) {
                    appointmentEditViewModel3.confirmEnabled.setValue(Boolean.FALSE);
                } else {
                    Intrinsics.checkNotNullExpressionValue(list, "it");
                    // Only the last item's type is checked: a list ending in an item of type
                    // "warning" disables confirming, whatever comes before it.
                    if (Intrinsics.areEqual("warning", list.get(CollectionsKt.getLastIndex(list)).type)) {
                        appointmentEditViewModel3.confirmEnabled.setValue(Boolean.FALSE);
                    } else {
                        appointmentEditViewModel3.confirmEnabled.setValue(Boolean.TRUE);
                        // Takes the first item flagged as selected; any later flagged items are
                        // ignored.
                        Iterator<PreferredEditItem> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            PreferredEditItem next = it.next();
                            if (next.selected) {
                                providerEntry = next;
                                break;
                            }
                        }
                        appointmentEditViewModel3.initialProvider = providerEntry;
                        appointmentEditViewModel3.providers = list;
                        // With nothing flagged, the first item is shown as selected while
                        // initialProvider stays null. For places A and B with neither flagged, A
                        // is selected, so getChangedProviderId returns A's id straight away.
                        appointmentEditViewModel3.selectedProviderState.setValue(providerEntry == null ? list.get(0) : providerEntry);
                    }
                }
                // Runs on all three outcomes, switching to the details screen and clearing the
                // loading flag.
                appointmentEditViewModel3.resetToDetails();
                return;
        }
    }
}
