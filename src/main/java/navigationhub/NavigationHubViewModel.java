package navigationhub;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.navigation2.NavigationTarget;
import kotlin.Pair;
import navigationdata.NavigationData;

/**
 * Hands a resolved navigation target, with the data it was resolved for, to the screen that
 * opens it (SwitchCallback 5 posts each resolution here).
 */
public final class NavigationHubViewModel extends ViewModel {
    public final MutableLiveData<Pair<NavigationTarget, NavigationData>> navigationEvent = new MutableLiveData<>();
}
