package app.summon;

import com.renletix.obnetec.api.evrono.model.RecentDoctorRaw;

import io.reactivex.Single;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The doctors and therapists that one member visited lately, most recent first.
 */
public interface SummonService {
    @GET("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointments/recent_practitioners")
    Single<List<RecentDoctorRaw>> fetchMembers(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId);
}
