/*
 * Makes a run of text clickable. A click forwards the span's stored text to the navigator held by
 * the details view's summary state holder.
 */
package app.serviceproviders;

import android.text.style.ClickableSpan;
import android.view.View;

import com.renletix.obnetec.ui.custom.expandableserviceprovider.serviceproviderdetails.view.ExpandableServiceProviderDetailsView;

public final class ServiceProviderLinkSpan extends ClickableSpan {
    public final ExpandableServiceProviderDetailsView view;
    public final String text;

    public ServiceProviderLinkSpan(ExpandableServiceProviderDetailsView expandableServiceProviderDetailsView, String text) {
        this.view = expandableServiceProviderDetailsView;
        this.text = text;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View argument is not used; this.view is the details view given at
        // construction.
        this.view.summaryStateHolder.navigator.onLinkClicked(this.text);
    }
}
