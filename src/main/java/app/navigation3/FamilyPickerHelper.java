package app.navigation3;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import app.landevex.BiLogger;
import app.landevex.FeatureModule;
import app.callbacks2.CallbackDispatcher;
import app.juniper.ConnectionStrength;
import app.juniper.JuniperSession;
import app.juniper.JuniperSessionStore;
import com.renletix.obnetec.ui.singlefamilymemberpicker.SingleFamilyMemberPickerActivity;
import navigation.NavigationRequirements;

/**
 * Helper methods for the family picker and the authentication states
 */
public final class FamilyPickerHelper {
    /**
     * Set at construction to minimum WEAK, family picker required, and false for the third
     * argument.
     */
    public NavigationRequirements authState;
    public JuniperSessionStore statusProvider;

    public FamilyPickerHelper(JuniperSessionStore statusProvider) {
        this.statusProvider = statusProvider;
        this.authState =
                new NavigationRequirements(ConnectionStrength.WEAK, true, false);
    }

    /**
     * Launches the single family member picker from the given activity
     */
    public final void launchFamilyPicker(@NonNull CallbackActivity activity,
                                         final int requestCode,
                                         final String additionalInfo,
                                         FamilyPickerCallback callback) {
        // Only TIMELINE and BUBBLES are passed to the picker; any other current module passes
        // null.
        FeatureModule featureModule = null;
        switch (BiLogger.currentModuleId) {
            case TIMELINE:
                featureModule = FeatureModule.TIMELINE;
                break;
            case BUBBLES:
                featureModule = FeatureModule.BUBBLES;
                break;
        }

        Intent intent = SingleFamilyMemberPickerActivity.createIntent(activity,
                new ArrayList<>(),
                new int[0],
                "עבור מי שירות הרפואה הדחופה ?",
                false,
                requestCode,
                additionalInfo,
                featureModule);

        // Replaces any listener already held by the activity. The result comes back under request
        // code 1007.
        ActivityResultListener listener = new CallbackDispatcher(callback, 9);
        activity.startActivityWithCallback(intent, 1007, listener);
    }

    /**
     * Returns true if strong authentication is either required or current and the
     * navigation requirements ask for the family picker.
     */
    public boolean isStrongAuthRequired() {
        // Assumes the store always returns a session.
        final JuniperSession currentSession = statusProvider.getSession();
        final ConnectionStrength authLevel = currentSession.type;

        // Strong on either the required or the current side is enough. The answer is then the
        // configured picker flag, which is true as constructed.
        if ((authState.minRequiredAuthLevel == ConnectionStrength.STRONG
                || authLevel == ConnectionStrength.STRONG)) {
            return authState.requiresFamilyPicker;
        } else {
            return false;
        }
    }

    /**
     * Checks whether the current session is insufficient for weak authentication
     */
    public boolean isAuthInsufficient() {
        final JuniperSession.SessionState authState = statusProvider.getSession().state;
        final ConnectionStrength authLevel = statusProvider.getSession().type;
        // True when the session's level is below WEAK, judged by ordinal comparison.
        return AuthLevelChecker.canProceedWithLevel(authState, authLevel, ConnectionStrength.WEAK);
    }

    public interface PickerTag {
    }

    /**
     * Carries what a login result needs to go on to the picker or the waiting callback.
     */
    public interface ResultListener {
    }

    public interface FamilyPickerCallback {
        void onPicked(boolean userChoseSelf, int requestCode, String personalId);
    }
}
