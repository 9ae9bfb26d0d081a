/*
 * Connects one screen to a subsidiary view model and drives its register and unregister popups.
 * bind fetches the view model from a provider, feeds it the family member info, resolves and
 * stores the member type, wraps that type in a SubsidiaryPopupProvider, then subscribes two
 * observers that build the popups. The dialog listeners those observers create read viewModel and
 * context back from this controller, so bind must run before any popup appears.
 */
package subsidiary;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import java.util.Objects;

import familymembers2.GetAuthenticatedUserFamilyMembersInfo;
import app.subsidiary.SubsidiaryContract;
import app.subsidiary.SubsidiaryMemberType;
import app.subsidiary.SubsidiaryProvider;

public final class SubsidiaryController {

    public final Context context;
    public final LifecycleOwner lifeCycleOwner;
    public final ScreenType screen;
    public final GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo;
    /**
     * Null until bind runs; observers and dialog listeners call onEvent on it.
     */
    public SubsidiaryContract viewModel;

    public SubsidiaryPopupProvider subsidiaryPopupProvider;

    public SubsidiaryController(Context context, LifecycleOwner lifeCycleOwner, ScreenType screen, GetAuthenticatedUserFamilyMembersInfo getAuthenticatedUserFamilyMembersInfo) {
        this.context = context;
        this.lifeCycleOwner = lifeCycleOwner;
        this.screen = screen;
        this.getAuthenticatedUserFamilyMembersInfo = getAuthenticatedUserFamilyMembersInfo;
    }

    public final void bind(SubsidiaryProvider provider) {
        this.viewModel = provider.getSubsidiaryContract();
        SubsidiaryContract subsidiaryContract = this.viewModel;
        subsidiaryContract.setFamilyMembersInfo(this.getAuthenticatedUserFamilyMembersInfo);
        subsidiaryContract = this.viewModel;
        // resolveMemberType runs only after the family member info is set, and its result is
        // stored back on the same view model.
        subsidiaryContract.setMemberType(subsidiaryContract.resolveMemberType());
        subsidiaryContract = this.viewModel;
        SubsidiaryMemberType memberType = subsidiaryContract.getMemberType();
        // Fails with NullPointerException if no member type was resolved, before any observer is
        // attached.
        Objects.requireNonNull(memberType);
        this.subsidiaryPopupProvider = new SubsidiaryPopupProvider(memberType);
        SubsidiaryContract subsidiaryContract2 = this.viewModel;
        // The popup provider is assigned first because the observers read it in onChanged, and
        // LiveData may call them right away with a current value.
        subsidiaryContract2.getLoadingVisibleState().observe(this.lifeCycleOwner, new RegisterDialogObserver(this));
        subsidiaryContract2 = this.viewModel;
        subsidiaryContract2.getErrorState().observe(this.lifeCycleOwner, new UnregisterDialogObserver(this));
    }

    /**
     * Events the dialogs send to the view model: ShowDialog carries which dialog appeared, the
     * other four expose shared INSTANCE singletons.
     */
    public abstract static class DialogAction {
        public DialogAction() {
        }

        public static final class ShowDialog extends DialogAction {
            public final DialogType dialog;

            public ShowDialog(DialogType dialog) {
                super();
                this.dialog = dialog;
            }
        }

        public static final class ConfirmRegister extends DialogAction {
            public static final ConfirmRegister INSTANCE = new ConfirmRegister();

            public ConfirmRegister() {
                super();
            }
        }

        public static final class CancelRegister extends DialogAction {
            public static final CancelRegister INSTANCE = new CancelRegister();

            public CancelRegister() {
                super();
            }
        }

        public static final class ConfirmUnregister extends DialogAction {
            public static final ConfirmUnregister INSTANCE = new ConfirmUnregister();

            public ConfirmUnregister() {
                super();
            }
        }

        public static final class CancelUnregister extends DialogAction {
            public static final CancelUnregister INSTANCE = new CancelUnregister();

            public CancelUnregister() {
                super();
            }
        }
    }

    public enum DialogType {
        REGISTRATION,
        UNREGISTER
    }
}
