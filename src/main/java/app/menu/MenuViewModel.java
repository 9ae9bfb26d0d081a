/*
 * Builds the menu's two states once, in the constructor, from the login flag, the showOnlyOnce
 * flag and the layout size. The primary list always starts with a selected link item. A signed-out
 * user gets the login item added to it, primary loading, error and retry are cleared, and a dialog
 * event is raised. A signed-in user gets a second link item, and the login item goes alone into
 * the secondary list. Factory carries the same arguments so a ViewModelProvider can create the
 * instance.
 */
package app.menu;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;

import app.ui.base.BaseViewModel;

import com.renletix.obnetec.R;
import errordialog.ErrorManager;

import errormapping.ErrorMapper;
import form.FormState;

import livedata.SingleLiveEvent2;

import java.util.ArrayList;

public final class MenuViewModel extends BaseViewModel {

    /**
     * Receives a list only in the signed-in branch. Otherwise it keeps the empty list MenuState
     * created.
     */
    public MenuState secondaryState;
    public final ResourceHelper resources;
    public MenuState primaryState;

    /**
     * In the shown code these flags are read only by the constructor; changing them later does not
     * rebuild the states.
     */
    public boolean loggedIn, showOnlyOnce, isLarge;

    public MutableLiveData<Boolean> loginVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> guestVisible = new MutableLiveData<>();
    public SingleLiveEvent2<Void> navigateEvent = new SingleLiveEvent2<>();
    public SingleLiveEvent2<Boolean> showDialogEvent = new SingleLiveEvent2<>();

    public MenuViewModel(ResourceHelper resources, boolean loggedIn, boolean showOnlyOnce, boolean isLarge, ErrorManager errorManager, ErrorMapper errorMapper) {
        super(errorManager, errorMapper);
        this.resources = resources;
        this.loggedIn = loggedIn;
        this.showOnlyOnce = showOnlyOnce;
        this.isLarge = isLarge;
        primaryState = new MenuState();
        secondaryState = new MenuState();
        ArrayList<FormState> items = new ArrayList<>();
        FormState formState = new FormState();
        formState.label = resources.getString(R.string.menu_label_2);
        formState.icon = R.drawable.ic_menu_status_icon_2;
        formState.hint = resources.getString(R.string.menu_hint);
        formState.link = "https://www.health-services.example/373-he/Portal.aspx?TabId=21331_21304_23727";
        // Large layouts use index 3 and all others use 2, and compact is the inverse of isLarge.
        // For example, isLarge false gives index 2 and compact true. The second link item below
        // follows the same rule.
        formState.index = isLarge ? 3 : 2;
        formState.isSelected = true;
        formState.code = resources.getString(R.string.accessibility_obnetec_sheli);
        formState.compact = !isLarge;

        items.add(formState);
        // Signed out, the login item joins the primary list, so the primary list holds two entries
        // and the secondary list stays empty.
        if (!loggedIn) {
            formState = getLoginMenuItem();
            formState.isLoading = false;
            items.add(formState);
            primaryState.loading.setValue(false);
            primaryState.error.setValue(false);
            primaryState.retry.setValue(false);
            showDialogEvent.setValue(true);
            secondaryState.empty.setValue(false);
        } else {
            // Signed in, a second selected link item is built the same way as the first, with its
            // own label, icon, link and code.
            formState = new FormState();
            formState.label = resources.getString(R.string.menu_label);
            formState.icon = R.drawable.ic_menu_status_icon;
            formState.hint = resources.getString(R.string.menu_hint);
            formState.link = "https://www.health-services.example/431-he/Portal.aspx?TabId=2507_432";
            formState.index = isLarge ? 3 : 2;
            formState.isSelected = true;
            formState.code = resources.getString(R.string.accessibility_obnetec_zahav);
            formState.compact = !isLarge;
            items.add(formState);
            formState = getLoginMenuItem();
            // With showOnlyOnce true, the login item keeps isLoading false and secondary.error is
            // left unset here, so it holds null. With showOnlyOnce false, the item starts loading
            // and the error flag is false.
            if (!showOnlyOnce) {
                secondaryState.error.setValue(false);
                formState.isLoading = true;
            }
            // A fresh list replaces the secondary state's empty one, so the login item is its only
            // entry.
            ArrayList<FormState> secondaryItems = new ArrayList<>();
            secondaryItems.add(formState);
            secondaryState.items.setValue(secondaryItems);
        }
        // Stored after the branch so observers get the finished list. Signed in gives [first link
        // item, second link item]; signed out gives [first link item, login item].
        primaryState.items.setValue(items);
    }

    /**
     *
     * creates the login menu item
     */
    public final FormState getLoginMenuItem() {
        // Builds a new instance on every call, setting only label, icon, code and isLoading false.
        // Link, index and selection stay at FormState defaults.
        FormState formState = new FormState();
        formState.label = resources.getString(R.string.menu_label_3);
        formState.icon = R.drawable.ic_menu;
        formState.isLoading = false;
        formState.code = resources.getString(R.string.accessibility_obnetec_fund);
        return formState;
    }

    /**
     *
     * passes the constructor arguments to the view model
     */
    public static final class Factory implements ViewModelProvider.Factory {

        /**
         * These fields hold the constructor arguments until create passes them to a new
         * MenuViewModel.
         */
        public final ResourceHelper resources;
        public boolean loggedIn, showOnlyOnce, isLarge;
        public ErrorManager errorManager;
        public ErrorMapper errorMapper;

        public Factory(ResourceHelper resources, boolean loggedIn, boolean showOnlyOnce, boolean isLarge, ErrorManager errorManager, ErrorMapper errorMapper) {

            this.resources = resources;
            this.loggedIn = loggedIn;
            this.showOnlyOnce = showOnlyOnce;
            this.isLarge = isLarge;
            this.errorManager = errorManager;
            this.errorMapper = errorMapper;
        }

        @SuppressWarnings("unchecked")
        @Override
        public final <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a MenuViewModel. The unchecked cast means a
            // request for another class fails with ClassCastException at the caller.
            return (T) new MenuViewModel(resources, loggedIn, showOnlyOnce, isLarge, errorManager, errorMapper);
        }

        @Override
        public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
            // Routes through the interface default, which in the lifecycle library calls the
            // one-argument create above, so extras are not used.
            return ViewModelProvider.Factory.super.create(modelClass, extras);
        }
    }
}
