/*
 * LiveData observer that forwards each Boolean loading flag to priteRixViews.setLoading on the
 * activity; unboxing throws a NullPointerException if the value is null.
 */
package app.priterix;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.priterix.view.PriteRixActivity;

public final class PriteRixLoaderObserver implements Observer {
    public final PriteRixActivity activity;

    public PriteRixLoaderObserver(PriteRixActivity priteRixActivity) {
        this.activity = priteRixActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean isLoading = (Boolean) obj;
        PriteRixActivity priteRixActivity = this.activity;
        boolean booleanValue = isLoading;
        priteRixActivity.priteRixViews.setLoading(booleanValue);
    }
}
