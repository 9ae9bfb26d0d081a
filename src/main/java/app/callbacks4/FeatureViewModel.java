/*
 * View model for a feature screen that keeps a feature toggle checker, a session store, six
 * one-shot events and a display mode. The constructor checks all four arguments for null and
 * creates every event up front. DisplayModeMapping turns a FeatureModule ordinal into a switch
 * case number. isStatusEnabled always returns false for StatusViewModel.
 */
package app.callbacks4;

import app.ui.base.StatusViewModel;
import app.landevex.FeatureModule;
import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import app.featuretoggles.FeatureToggleChecker;
import app.juniper.JuniperSessionStore;
import livedata.SingleLiveEvent2;

public final class FeatureViewModel extends StatusViewModel {
    public final FeatureToggleChecker featureToggles;
    public final JuniperSessionStore sessionHolder;
    public final SingleLiveEvent2<Void> firstEvent;
    public final SingleLiveEvent2<Void> fourthEvent;
    public final SingleLiveEvent2<Void> fifthEvent;
    public final SingleLiveEvent2<Void> sixthEvent;
    public final SingleLiveEvent2<Void> secondEvent;
    public final SingleLiveEvent2<Void> thirdEvent;
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public FeatureModule displayMode;

    /** The display modes that log their own events, by mode ordinal: 1 for BUBBLES, 2 for TIMELINE, 0 for any other. */
    public static final class DisplayModeMapping {
        /**
         * Sized by FeatureModule.values(), so every ordinal is a valid index; modes that are not
         * set below keep the default 0.
         */
        public static final int[] $SwitchMap$app$landevex$FeatureModule = new int[FeatureModule.values().length];

        static {
            $SwitchMap$app$landevex$FeatureModule[FeatureModule.BUBBLES.ordinal()] = 1;
            $SwitchMap$app$landevex$FeatureModule[FeatureModule.TIMELINE.ordinal()] = 2;
        }
    }

    public FeatureViewModel(final FeatureToggleChecker featureToggles, final JuniperSessionStore juniperSessionHolder,
                             final ErrorManager errorManager,
                             final ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        // These checks run after the super call, so the base class gets the error manager and
        // mapper before they are checked; a null argument throws with that parameter's name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(featureToggles, "featureToggles");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(juniperSessionHolder, "juniperSessionHolder");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorManager, "errorManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorMapper, "errorMapper");
        this.featureToggles = featureToggles;
        this.sessionHolder = juniperSessionHolder;
        SingleLiveEvent2<Void> firstEvent = new SingleLiveEvent2<>();
        this.firstEvent = firstEvent;
        SingleLiveEvent2<Void> secondEvent = new SingleLiveEvent2<>();
        this.secondEvent = secondEvent;
        SingleLiveEvent2<Void> thirdEvent = new SingleLiveEvent2<>();
        this.thirdEvent = thirdEvent;
        SingleLiveEvent2<Void> fourthEvent = new SingleLiveEvent2<>();
        this.fourthEvent = fourthEvent;
        SingleLiveEvent2<Void> fifthEvent = new SingleLiveEvent2<>();
        this.fifthEvent = fifthEvent;
        // two more events are created here but never kept
        new SingleLiveEvent2<>();
        new SingleLiveEvent2<>();
        SingleLiveEvent2<Void> sixthEvent = new SingleLiveEvent2<>();
        this.sixthEvent = sixthEvent;
    }
    @Override
    public final boolean isStatusEnabled() {
        // Always false, whatever the toggles or session hold.
        return false;
    }

}
