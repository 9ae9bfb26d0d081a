/*
 * Screen model for the Covid-19 services page. start runs the base start on every call, but does
 * its own setup only on the first call, guarded by started. That setup loads the title string and
 * publishes a toolbar with the title and a close action. It then fires finishEvent with null and
 * titleEvent with the title. isStatusEnabled always reports false to StatusViewModel.
 */
package app.presenter;

import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.Intrinsics;

import errordialog.ErrorManager;

import livedata.SingleLiveEvent2;

import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

import kotlin.Unit;

import errormapping.ErrorMapper;
public final class Covid19ServicesViewModel extends StatusViewModel {
    public final ResourceHelper resourceProvider;
    public final SingleLiveEvent2<Unit> closeEvent;
    public final MutableLiveData<ToolbarEntity> toolbarState;
    public final SingleLiveEvent2<Unit> finishEvent;
    public final SingleLiveEvent2<String> titleEvent;
    public boolean started;

    public Covid19ServicesViewModel(ResourceHelper resourceProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.resourceProvider = resourceProvider;
        this.closeEvent = new SingleLiveEvent2<>();
        this.toolbarState = new MutableLiveData<>();
        this.finishEvent = new SingleLiveEvent2<>();
        this.titleEvent = new SingleLiveEvent2<>();
        new ToolbarEntity("", ToolbarAction.CLOSE, null);
    }

    public final void start() {
        String title;
        super.start();
        // Later start calls keep the toolbar already published and do not fire the one-shot events
        // again.
        if (!this.started) {
            this.started = true;
            title = this.resourceProvider.getString(R.string.covid19_services_text);
            Intrinsics.checkNotNullExpressionValue(title, "title");
            ToolbarEntity toolbarState = new ToolbarEntity(title, ToolbarAction.CLOSE, null);
            this.toolbarState.setValue(toolbarState);
            this.finishEvent.setValue(null);
            this.titleEvent.setValue(title);
        }
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }
}
