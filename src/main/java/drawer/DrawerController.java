package drawer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.menu4.MenuParent;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The drawer's state: the menu the screen built (menuItems), the full list the search falls back
 * to (allItems) and what the list shows now (visibleItems: the search results, or everything
 * when the query is cleared), with the drawer's open and search states.
 */
public class DrawerController extends ViewModel {
    public List menuItems;
    public List allItems;
    public final MutableLiveData<List> visibleItems = new MutableLiveData<>();
    public final MutableLiveData<MenuParent> selectedItem = new MutableLiveData<>();
    public final MutableLiveData<MenuParent> itemClicks = new MutableLiveData<>();
    public final MutableLiveData<MenuParent> navigationEvents = new MutableLiveData<>();
    public final MutableLiveData<Boolean> searchActive = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> open = new MutableLiveData<>(false);
    public final CompositeDisposable disposables = new CompositeDisposable();

    public DrawerController() {
        this(new ArrayList());
    }

    public DrawerController(List items) {
        this.menuItems = items;
        this.allItems = items;
        this.visibleItems.setValue(items);
    }

    public final void setSearchActive(boolean active) {
        searchActive.setValue(active);
    }

    public final void setOpen(boolean isOpen) {
        open.setValue(isOpen);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
