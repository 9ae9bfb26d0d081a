package app.security;

import com.renletix.obnetec.api.model.user.CustomerInfo;

import familymembers2.GetAuthenticatedUser;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the card status service about the signed-in member's card.
 */
public final class CardRepository {
    public final CardApi api;
    public final GetAuthenticatedUser getAuthenticatedUser;

    public CardRepository(CardApi api, GetAuthenticatedUser getAuthenticatedUser) {
        this.api = api;
        this.getAuthenticatedUser = getAuthenticatedUser;
    }

    /** True when the signed-in member's card is valid; false before sign-in completes. */
    public final Single<Boolean> checkCardStatus() {
        CustomerInfo user = getAuthenticatedUser.getAuthenticatedUserInfo();
        if (user == null) {
            return Single.just(Boolean.FALSE);
        }
        return api.getCardStatus(user.getIdCode(), user.getIdNumber()).subscribeOn(Schedulers.io()).map(raw -> raw.isValid);
    }
}
