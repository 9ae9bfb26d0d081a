/*
 * Holds the onboarding one-shot events and the subscriptions started on the fragment's behalf.
 * emitNavigation maps a navigation source to one of two finish events. onCleared disposes pending
 * subscriptions when the view model is cleared.
 */
package com.renletix.obnetec.ui.onboarding;

import app.ui.base.BaseViewModel;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import livedata.SingleLiveEvent2;
import io.reactivex.disposables.CompositeDisposable;

public final class OnBoardingViewModel extends BaseViewModel {
	public SingleLiveEvent2<Void> splashStartedEvent = new SingleLiveEvent2<>();
	public SingleLiveEvent2<Void> skipEvent = new SingleLiveEvent2<>();
    public SingleLiveEvent2<Void> splashFinishedEvent = new SingleLiveEvent2<>();
	public SingleLiveEvent2<Void> otherNavigationEvent = new SingleLiveEvent2<>();
    public CompositeDisposable disposables = new CompositeDisposable();

	public OnBoardingViewModel(
		ErrorManager errorManager, ErrorMapper errorMapper)
	{
		super(errorManager, errorMapper);
	}

    public void emitNavigation
		(OnBoardingActivity.NavigationSource navigationSource)
	{
        // SPLASH_SCREEN fires splashFinishedEvent and OTHER fires otherNavigationEvent; a null
        // source makes the switch throw NullPointerException.
        switch (navigationSource) {
            case SPLASH_SCREEN:
                splashFinishedEvent.setValue(null);
                break;
            case OTHER:
            	otherNavigationEvent.setValue(null);
                break;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // An empty container is left undisposed, so it still accepts later subscriptions.
        if ((null != disposables) && (disposables.size() > 0)) {
            disposables.dispose();
        }

    }


}
