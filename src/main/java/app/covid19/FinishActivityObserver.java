/*
 * Finishes the Covid19 activity whenever a Unit event is emitted. The event's value itself is
 * never read, and the unused DEFAULT_CODE read does not affect the result.
 */
package app.covid19;

import androidx.lifecycle.Observer;

import com.renletix.obnetec.ui.covid19.servicesandinfo.view.Covid19Activity;

import kotlin.Unit;

public final class FinishActivityObserver implements Observer {
    public final Covid19Activity f$0;

    public FinishActivityObserver(Covid19Activity covid19Activity) {
        this.f$0 = covid19Activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Unit unit = (Unit) obj;
        Covid19Activity covid19Activity = this.f$0;
        int i = Covid19Activity.DEFAULT_CODE;
        covid19Activity.finish();
    }
}
