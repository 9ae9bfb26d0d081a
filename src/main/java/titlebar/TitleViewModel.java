/*
 * Status view model for a screen whose toolbar shows a fixed title with a back action, with status
 * display turned off. The first start() posts true on loadingEvent, builds the toolbar entity from
 * a string resource and fires clearEvent; later start() calls only run the superclass start.
 */
package titlebar;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.StatusViewModel;

import com.renletix.obnetec.R;
import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import livedata.SingleLiveEvent2;

import refund.ToolbarAction;
import app.addfiles.model.ToolbarEntity;

import app.common2.ResourceHelper;

public final class TitleViewModel extends StatusViewModel {
    public final SingleLiveEvent2<Unit> closeEvent;
    public final SingleLiveEvent2<Void> clearEvent;
    public final SingleLiveEvent2<Boolean> loadingEvent;
    public final ResourceHelper resources;
    /**
     * Guards the one-time setup in start() and is never reset, so setup runs once per instance.
     */
    public boolean started;
    public final MutableLiveData<ToolbarEntity> toolbar;

    public TitleViewModel(ResourceHelper resourceProvider, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.resources = resourceProvider;
        this.toolbar = new MutableLiveData<>();
        this.closeEvent = new SingleLiveEvent2<>();
        this.clearEvent = new SingleLiveEvent2<>();
        this.loadingEvent = new SingleLiveEvent2<>();
    }

    @Override
    public final boolean isStatusEnabled() {
        return false;
    }

    @Override
    public final void start() {
        // super.start() runs on every call, ahead of the guard.
        super.start();
        if (!this.started) {
            // The flag is set before any event is posted, so a start() re-entered from an observer
            // skips the setup.
            this.started = true;
            this.loadingEvent.setValue(Boolean.TRUE);
            // screen title string resource
            String title = this.resources.getString(R.string.title_text);
            Intrinsics.checkNotNullExpressionValue(title, "title");
            this.toolbar.setValue(new ToolbarEntity(title, ToolbarAction.BACK, null));
            // clearEvent is typed Void, so it fires with null.
            this.clearEvent.setValue(null);
        }
    }
}
