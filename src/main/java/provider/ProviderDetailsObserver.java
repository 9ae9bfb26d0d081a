/*
 * Fills the provider header from each ProviderDetails value, setting the avatar resource, then the
 * name, then the specialization. All three view fields must already be set when a value arrives.
 * The first unset field throws through throwUninitializedPropertyAccessException, and any views
 * updated before it keep their new content.
 */
package provider;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import providerinfo.ProviderDetails;

public final class ProviderDetailsObserver implements Observer {

    public final ProviderFragment fragment;

    public ProviderDetailsObserver(ProviderFragment providerFragment) {
        this.fragment = providerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProviderDetails providerDetails = (ProviderDetails) obj;
        ProviderFragment providerFragment = this.fragment;
        // A null value fails here with a NullPointerException, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(providerDetails, "it");
        ImageView imageView = providerFragment.providerAvatar;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerAvatar");
            throw null;
        }
        imageView.setImageResource(providerDetails.avatarResId);
        TextView textView = providerFragment.providerName;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("providerName");
            throw null;
        }
        textView.setText(providerDetails.name);
        TextView textView2 = providerFragment.providerSpecialization;
        if (textView2 != null) {
            textView2.setText(providerDetails.specialization);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("providerSpecialization");
            throw null;
        }
    }
}
