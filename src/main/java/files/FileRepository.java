package files;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.medications.ResponseMedicationsTasks;

import io.reactivex.Single;

/**
 * Gives a stored file as a preview file written to the app's storage.
 */
public interface FileRepository {
    Single<PreviewFile> getPreviewFile(String fileId);

    /** The member's prescription and approval tasks between two ISO dates. */
    Single<ResponseMedicationsTasks> loadTasks(int memberIdCode, String memberId, String dateFrom, String dateTo);
}
