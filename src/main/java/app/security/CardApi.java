package app.security;

import com.google.gson.annotations.SerializedName;

import io.reactivex.Single;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Card status service: for a member it answers whether the member's card is valid
 * ({"is_valid": true}).
 */
public interface CardApi {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/card_status")
    Single<CardStatusRaw> getCardStatus(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);

    final class CardStatusRaw {
        @SerializedName("is_valid")
        public boolean isValid;
    }
}
