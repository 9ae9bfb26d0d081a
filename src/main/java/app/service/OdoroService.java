package app.service;

import com.renletix.obnetec.api.model.galsalin.GalsalinSessionRequestBody;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepRequestBody;
import com.renletix.obnetec.api.model.galsalin.NextDialogStepResponseRaw;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Server-driven appointment dialog: a session is started for a member, then each answer is sent
 * and the server replies with the next step of the dialog.
 */
public interface OdoroService {
    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointment_dialog/session")
    Single<NextDialogStepResponseRaw> startSession(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body GalsalinSessionRequestBody body);

    @POST("esbapi/mac/v1/members/{member_id_code}/{member_id}/appointment_dialog/next_step")
    Single<NextDialogStepResponseRaw> getNextDialogStep(@Path("member_id_code") int memberIdCode, @Path("member_id") String memberId, @Body NextDialogStepRequestBody body);
}
