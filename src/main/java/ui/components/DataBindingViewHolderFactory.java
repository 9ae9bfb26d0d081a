package ui.components;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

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

/**
 * Maps a layout resource id to the view holder that wraps the given binding. This factory keeps no
 * state, so all of its lifecycle callbacks are empty.
 */
public final class DataBindingViewHolderFactory implements ItemBinder {
    @Override
    @SuppressLint("DefaultLocale")
    @NonNull
    public ItemViewHolder createViewHolder(@NonNull ViewDataBinding binding, int layoutType) {
        ItemViewHolder holder;
        // Matching does not depend on case order. Even though default is written second, it only
        // runs for ids with no case. The last case needs no break because it ends the switch.
        switch(layoutType) {
            case 2131558647:
                holder = new ActionButtonViewHolder(binding);
                break;
            default:
                // Unknown layout ids throw instead of falling back to a generic holder. %d is
                // formatted with the default locale, which is why the lint warning is suppressed,
                // so the digits in the message may follow the device locale.
                throw new TypeNotSupportedException(String.format("LayoutType: %d", layoutType));
            case 2131558654:
                holder = new ProviderDetailsHolder(binding);
                break;
            case 2131558656:
                holder = new ServiceCardHolder(binding);
                break;
            case 2131558657:
                holder = new DatedSectionHolder(binding);
                break;
            case 2131558660:
                holder = new ContactSectionHolder(binding);
                break;
            case 2131558661:
                holder = new ListSectionHolder(binding);
                break;
            case 2131558663:
                holder = new LinkedSectionHolder(binding);
                break;
            case 2131558665:
                holder = new UploadItemViewHolder(binding);
                break;
            case 2131558666:
                holder = new DocumentViewHolder(binding);
                break;
            case 2131558672:
                holder = new StateBindingObserver(binding);
                break;
            case 2131558676:
                holder = new ImageItemViewHolder(binding);
                break;
            case 2131558677:
                holder = new ImageItemAltViewHolder(binding);
                break;
            case 2131558679:
                holder = new BindingViewHolder(binding);
                break;
            case 2131558684:
                holder = new PriteRixFragmentViewModel(binding);
                break;
            case 2131558685:
                holder = new TriajViewHolder(binding);
                break;
            case 2131558687:
                holder = new com.renletix.obnetec.ui.rensarel.selectdoctor.views.DoctorViewHolder(binding);
                break;
            case 2131558688:
                holder = new com.renletix.obnetec.ui.rensarel.selectdoctor.views.DoctorStatusViewHolder(binding);
                break;
            case 2131558689:
                holder = new SelectDoctorViewHolder(binding);
                break;
            case 2131558690:
                holder = new DetailsHolder(binding);
        }

        return holder;
    }

    /**
     * These hooks are required by ItemBinder and are intentionally empty.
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
