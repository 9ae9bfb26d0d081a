package app.family4;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * State the family member picker binds to: the members, the tab colours it was built with, and
 * the flags it observes (selection mode, avatars shown, adult members disabled).
 */
public final class FamilyState {

    public final int[] ids;
    public final MutableLiveData<List<FamilyMember>> members = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isReady = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>();

    public FamilyState(int[] colors) {
        this.ids = colors;
    }
}
