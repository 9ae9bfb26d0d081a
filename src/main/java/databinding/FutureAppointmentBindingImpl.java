/*
 * Binds a future-appointment screen to a FutureAppointmentEntry (actions) and an
 * AppointmentDetailsViewModel. The setters mark dirty bits and request a rebind. executeBindings
 * turns the entry's show flags into VISIBLE or GONE for the action buttons and ways-of-arrival
 * texts, passes the address summary and the view model to the included header binding, and then
 * runs the header's pending bindings in the same pass. Three TracedClickListener instances carry
 * ids 1, 2 and 3, which onPositionSelected maps to navigate, dial and cancel. Each action reads
 * the current fields at click time.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.appointment.observers.AppointmentDetailsViewModel;
import app.appointment4.AddressEntity;
import app.appointment4.AppointmentDetails;
import app.appointment4.FutureAppointmentEntry;
import app.ui.click.TracedClickListener;
import app.textutil.TextViewUtils;
import app.appointments.tracking.AppointmentTrackingMap;

import com.renletix.obnetec.ui.custom.CustomWhiteButtonNew;
import com.renletix.obnetec.ui.custom.switch_it.BelvoLorView;
import com.renletix.obnetec.ui.custom.visitinstructions.VisitInstructionsViewMvvm;

import org.koin.androidx.ext.R;

public final class FutureAppointmentBindingImpl extends VisitInstructionsBinding implements TracedClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Dirty bits: 2 actions, 4 viewModel, 8 full rebind. They are taken and cleared under
     * synchronized(this).
     */
    public long mDirtyFlags;
    public final TracedClickListener cancelClickListener;
    public final TracedClickListener navigateClickListener;
    public final TracedClickListener dialClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        // Inside the view at slot 1, the included view_appointments_details layout is bound into
        // slot 8, which becomes the header binding.
        INCLUDES.setIncludes(1, new String[]{"view_appointments_details"}, new int[]{8}, new int[]{com.renletix.obnetec.R.layout.view_appointments_details});
        VIEW_ID_MAP = new SparseIntArray();
        // Views found only by id take slots 9 to 12; together with slots 0 to 8 they fill the
        // 13-slot array.
        VIEW_ID_MAP.put(R.id.scrollView, 9);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.switch_view, 10);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.instructions_view, 11);
        VIEW_ID_MAP.put(com.renletix.obnetec.R.id.content_group, 12);
    }

    public FutureAppointmentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, INCLUDES, VIEW_ID_MAP));
    }

    private FutureAppointmentBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 8 holds the included header binding, not a View; slot 11 is the instructions view,
        // which is found by id.
        super(dataBindingComponent, root, (ViewAppointmentsDetailsBinding) bindings[8], (Button) bindings[6],
                (CustomWhiteButtonNew) bindings[7], (ImageButton) bindings[5], (ImageButton) bindings[4],
                (VisitInstructionsViewMvvm) bindings[11], (TextView) bindings[3], (TextView) bindings[2]);
        // Type checks for views that are mapped but not bound.
        ConstraintLayout contentGroup = (ConstraintLayout) bindings[12];
        NestedScrollView scrollView = (NestedScrollView) bindings[9];
        BelvoLorView switchView = (BelvoLorView) bindings[10];
        this.mDirtyFlags = -1;
        // Registers the header as a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.header);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        this.submitButton.setTag(null);
        this.primaryButton.setTag(null);
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The ids 3, 1 and 2 are the case labels in onPositionSelected; changing one id means
        // changing its case too.
        this.cancelClickListener = new TracedClickListener(this, 3);
        this.navigateClickListener = new TracedClickListener(this, 1);
        this.dialClickListener = new TracedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onPositionSelected(int i) {
        // Dispatches on the listener id. Each case reads actions and viewModel at click time and
        // does nothing when a value it needs is null.
        switch (i) {
            case 1: {
                FutureAppointmentEntry futureAppointmentEntry = this.actions;
                AppointmentDetailsViewModel appointmentDetailsViewModel = this.viewModel;
                if (appointmentDetailsViewModel != null && futureAppointmentEntry != null) {
                    String lat = futureAppointmentEntry.lat;
                    String lng = futureAppointmentEntry.lng;
                    // The tracking message is sent before navigating. The coordinates come from
                    // the entry; the clinic phone, notes and department come from the view model's
                    // appointmentDetailsModel.
                    appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_NAVIGATE);
                    AppointmentDetails appointmentDetails = appointmentDetailsViewModel.appointmentDetailsModel;
                    String clinicPhone = appointmentDetails.clinicPhone;
                    String notes = appointmentDetails.notes;
                    String department = appointmentDetails.department;
                    appointmentDetailsViewModel.navigator.navigateToAddress(lat, lng, clinicPhone, notes, department);
                }
                break;
            }
            case 2: {
                FutureAppointmentEntry futureAppointmentEntry = this.actions;
                AppointmentDetailsViewModel appointmentDetailsViewModel = this.viewModel;
                if (appointmentDetailsViewModel != null && futureAppointmentEntry != null) {
                    String numberToDial = futureAppointmentEntry.numberToDial;
                    appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_DIALER);
                    appointmentDetailsViewModel.navigator.dialPhone(numberToDial);
                }
                break;
            }
            case 3: {
                AppointmentDetailsViewModel appointmentDetailsViewModel = this.viewModel;
                // Cancel depends only on the view model, so it still runs when actions is null.
                if (appointmentDetailsViewModel != null) {
                    appointmentDetailsViewModel.showResolvedMessage(AppointmentTrackingMap.TrackingKey.FUTURE_APPOINTMENT_CANCEL);
                    // Cancel does no more here than send its tracking event and ask for the cancel
                    // dialog.
                    appointmentDetailsViewModel.showCancelDialog.setValue(Boolean.TRUE);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        int showEditBtnIf;
        int showDialBtnIf;
        int showWaysOfArrivalIf;
        int showCancelBtnIf;
        AppointmentDetailsViewModel appointmentDetailsViewModel;
        String waysOfArrivals;
        AddressEntity appointmentDetails;
        synchronized (this) {
            // Snapshots and clears the bits under the lock, so setter calls made during this pass
            // are kept for the next one.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FutureAppointmentEntry actions = this.actions;
        appointmentDetailsViewModel = this.viewModel;
        appointmentDetails = null;
        waysOfArrivals = null;
        showDialBtnIf = 0;
        showWaysOfArrivalIf = 0;
        showEditBtnIf = 0;
        showCancelBtnIf = 0;
        // These true defaults matter only when mask 10 is clear, and in that case no visibility is
        // written.
        boolean showEditBtn = true;
        int showWaysOfArrival = 0;
        boolean showCancelBtn = true;
        boolean showDialBtn = true;
        boolean showWaysOfArrivalBool = true;
        boolean showNavigateBtn = true;
        // Mask 10 means actions changed or a full rebind. With actions null, every button and the
        // ways-of-arrival texts are VISIBLE.
        if ((flags & 10) != 0) {
            if (actions != null) {
                waysOfArrivals = actions.waysOfArrivals;
                showEditBtn = actions.showEditBtn;
                showCancelBtn = actions.showCancelBtn;
                showDialBtn = actions.showDialBtn;
                showWaysOfArrivalBool = actions.showWaysOfArrival;
                appointmentDetails = actions.appointmentDetails;
                showNavigateBtn = actions.showNavigateBtn;
            } else {
                // With no actions every show flag is false, so each button and both
                // ways-of-arrival texts become GONE. The header summary and titleText's text are
                // set to null.
                showNavigateBtn = false;
                showDialBtn = false;
                showWaysOfArrivalBool = false;
                showCancelBtn = false;
                showEditBtn = false;
            }
            // Bits 16 to 8192 are added to the local copy only, to record which branch each flag
            // took; mDirtyFlags is not changed.
            if ((flags & 10) != 0) {
                long editFlag;
                if (showEditBtn) {
                    editFlag = 512;
                } else {
                    editFlag = 256;
                }
                flags = editFlag | flags;
            }
            if ((flags & 10) != 0) {
                long cancelFlag;
                if (showCancelBtn) {
                    cancelFlag = 2048;
                } else {
                    cancelFlag = 1024;
                }
                flags = cancelFlag | flags;
            }
            if ((flags & 10) != 0) {
                long dialFlag;
                if (showDialBtn) {
                    dialFlag = 128;
                } else {
                    dialFlag = 64;
                }
                flags = dialFlag | flags;
            }
            if ((flags & 10) != 0) {
                long waysFlag;
                if (showWaysOfArrivalBool) {
                    waysFlag = 32;
                } else {
                    waysFlag = 16;
                }
                flags = waysFlag | flags;
            }
            if ((flags & 10) != 0) {
                long navigateFlag;
                if (showNavigateBtn) {
                    navigateFlag = 8192;
                } else {
                    navigateFlag = 4096;
                }
                flags = navigateFlag | flags;
            }
            if (showEditBtn) {
                showEditBtnIf = View.VISIBLE;
            } else {
                showEditBtnIf = View.GONE;
            }
            if (showCancelBtn) {
                showCancelBtnIf = View.VISIBLE;
            } else {
                showCancelBtnIf = View.GONE;
            }
            if (showDialBtn) {
                showDialBtnIf = View.VISIBLE;
            } else {
                showDialBtnIf = View.GONE;
            }
            if (showWaysOfArrivalBool) {
                showWaysOfArrivalIf = View.VISIBLE;
            } else {
                showWaysOfArrivalIf = View.GONE;
            }
            // The navigate flag's result is held in showWaysOfArrival and applied to closeButton
            // below.
            if (showNavigateBtn) {
                showWaysOfArrival = View.VISIBLE;
            } else {
                showWaysOfArrival = View.GONE;
            }
        } else {
            showWaysOfArrival = 0;
            showDialBtnIf = 0;
            showWaysOfArrivalIf = 0;
            showEditBtnIf = 0;
            showCancelBtnIf = 0;
        }
        // Mask 8 is the full-rebind bit alone, so the listeners are attached on full rebinds and
        // not on each setter call.
        if ((flags & 8) != 0) {
            this.submitButton.setOnClickListener(this.cancelClickListener);
            this.backButton.setOnClickListener(this.dialClickListener);
            this.closeButton.setOnClickListener(this.navigateClickListener);
        }
        // submitButton follows cancel, primaryButton follows edit, backButton follows dial and
        // closeButton follows navigate. titleText shows waysOfArrivals, and descriptionText shares
        // its visibility.
        if ((flags & 10) != 0) {
            this.header.setSummary(appointmentDetails);
            this.submitButton.setVisibility(showCancelBtnIf);
            this.primaryButton.setVisibility(showEditBtnIf);
            this.backButton.setVisibility(showDialBtnIf);
            this.closeButton.setVisibility(showWaysOfArrival);
            TextViewUtils.setTextIfChanged(this.titleText, waysOfArrivals);
            this.titleText.setVisibility(showWaysOfArrivalIf);
            this.descriptionText.setVisibility(showWaysOfArrivalIf);
        }
        // Mask 12 is viewModel (4) or a full rebind; the header receives the whole view model.
        if ((flags & 12) != 0) {
            this.header.setDetails(appointmentDetailsViewModel);
        }
        // Runs the header's own pending bindings now, so its views update in this same pass.
        executeBindingsOn(this.header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included header still has bits to process.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.header.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is included in every mask used here (8, 10 and 12). The header is
            // invalidated as well, so both levels are rewritten fully.
            this.mDirtyFlags = 8;
        }
        this.header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setActions(FutureAppointmentEntry actions) {
        this.actions = actions;
        synchronized (this) {
            // Bit 2 selects the mask-10 work: visibilities, the header summary and the
            // ways-of-arrival text.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }


    @Override
    public final void setViewModel(AppointmentDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 reaches only the header's setDetails, through mask 12.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(45);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values reach this binding only through setActions and
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any observed field, so nothing is rebound from here.
        return false;
    }
}
