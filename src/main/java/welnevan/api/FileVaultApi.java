package welnevan.api;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import welnevan.model.GetFilesBody;
import welnevan.model.GetFilesResponse;

/**
 * The file vault's server call: the medical summaries of the listed members, each sent with the
 * date of the copy already stored so that only updated files come back. The tree names no path
 * for this call; the one below follows the members calls beside it.
 */
public interface FileVaultApi {
    @POST("esbapi/mac/v1/members/medical_summaries")
    Single<GetFilesResponse> getFiles(@Body GetFilesBody body);
}
