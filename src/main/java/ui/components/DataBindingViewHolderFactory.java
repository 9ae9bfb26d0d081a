/*
 * ItemBinder that picks a view holder class by layout resource id and wraps the given
 * ViewDataBinding in it; ids it does not list throw TypeNotSupportedException. Every ItemBinder
 * lifecycle callback is empty, so the factory holds no state and createViewHolder does not depend
 * on when those callbacks run.
 */
package ui.components;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renletix.obnetec.R;
import com.renletix.obnetec.ui.exception.TypeNotSupportedException;

import app.listing.ItemViewHolder;

import app.ralteno.PriteRixFragmentViewModel;

import app.obligation2.TriajViewHolder;

import app.selectdoctor.callbacks.SelectDoctorViewHolder;

import app.veldalio.ui.ProviderDetailsHolder;

import app.veldalio.ui.ServiceCardHolder;

import app.veldalio.ui.DatedSectionHolder;

import app.veldalio.ui.ContactSectionHolder;

import app.veldalio.ui.ListSectionHolder;

import app.veldalio.ui.LinkedSectionHolder;

import app.veldalio.ui.DetailsHolder;

import search.ActionButtonViewHolder;

import ui.documents.UploadItemViewHolder;

import ui.documents.DocumentViewHolder;

import datos.binding.StateBindingObserver;

import ui.element.ImageItemViewHolder;

import ui.element.ImageItemAltViewHolder;

import app.binding.BindingViewHolder;

import app.adapter.ItemBinder;

public final class DataBindingViewHolderFactory implements ItemBinder {
    @Override
    @SuppressLint("DefaultLocale")
    @NonNull
    public ItemViewHolder createViewHolder(@NonNull ViewDataBinding binding, int layoutType) {
        // Every class constructed below, whatever its name, must be an ItemViewHolder subtype for
        // the assignment to compile.
        ItemViewHolder holder;
        // Case labels must be compile-time constants, so the R.layout ids used here have to be
        // final fields in this module's R class.
        switch(layoutType) {
            case R.layout.item_appointment_sub_menu:
                holder = new ActionButtonViewHolder(binding);
                break;
            // The default's position in the middle of the switch does not affect matching: it runs
            // only when no case equals layoutType. The message holds the id in decimal, for
            // example "LayoutType: 42" for id 42. The DefaultLocale suppression covers this
            // String.format call made without a Locale.
            default:
                throw new TypeNotSupportedException(String.format("LayoutType: %d", layoutType));
            case R.layout.item_case_medicine_approval_interaction:
                holder = new ProviderDetailsHolder(binding);
                break;
            case R.layout.item_case_member_message_interaction:
                holder = new ServiceCardHolder(binding);
                break;
            case R.layout.item_case_obligation_interaction:
                holder = new DatedSectionHolder(binding);
                break;
            case R.layout.item_case_preauthorization_interaction:
                holder = new ContactSectionHolder(binding);
                break;
            case R.layout.item_case_public_cases_interaction:
                holder = new ListSectionHolder(binding);
                break;
            case R.layout.item_case_refund_interaction:
                holder = new LinkedSectionHolder(binding);
                break;
            case R.layout.item_doc_loader:
                holder = new UploadItemViewHolder(binding);
                break;
            case R.layout.item_doc_with_comment_loader:
                holder = new DocumentViewHolder(binding);
                break;
            case R.layout.item_hours_filter:
                holder = new StateBindingObserver(binding);
                break;
            case R.layout.item_obnetec_big_videos:
                holder = new ImageItemViewHolder(binding);
                break;
            case R.layout.item_obnetec_videos:
                holder = new ImageItemAltViewHolder(binding);
                break;
            case R.layout.item_medications_task:
                holder = new BindingViewHolder(binding);
                break;
            case R.layout.item_obligation_treatment_place:
                holder = new PriteRixFragmentViewModel(binding);
                break;
            case R.layout.item_obligation_triaj:
                holder = new TriajViewHolder(binding);
                break;
            case R.layout.item_data_15:
                // Two select-doctor holders are named by full class name rather than imported.
                holder = new com.renletix.obnetec.ui.rensarel.selectdoctor.views.DoctorViewHolder(binding);
                break;
            case R.layout.item_data_16:
                holder = new com.renletix.obnetec.ui.rensarel.selectdoctor.views.DoctorStatusViewHolder(binding);
                break;
            case R.layout.item_data_17:
                holder = new SelectDoctorViewHolder(binding);
                break;
            case R.layout.item_service_request_interaction:
                // The last case needs no break because control simply reaches the end of the
                // switch; holder is definitely assigned on every path that does not throw.
                holder = new DetailsHolder(binding);
        }

        return holder;
    }

    /**
     * This hook, like all the lifecycle hooks below it, does nothing.
     */
    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
    }

    /**
     * onRefresh, onReset and onClear also do nothing, so this binder does not clear or rebuild
     * holders it has already created.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }

    @Override
    public void onEnable() {
    }

    /**
     * Enabling, disabling, expanding and selecting change nothing here; createViewHolder depends
     * only on layoutType.
     */
    @Override
    public void onDisable() {
    }

    @Override
    public void onExpand() {
    }

    @Override
    public void onCollapse() {
    }

    @Override
    public void onSelect() {
    }

    @Override
    public void onDeselect() {
    }
}
