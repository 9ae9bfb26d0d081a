/*
 * Fetches stored PDF documents through documentApi. Prescriptions pass the response to
 * SubsidiaryMapper kind 3, with this repository as its target. Lab results have their Base64
 * payload decoded and saved as a temporary file through fileManager.
 */
package app.documents;

import app.common2.TempFileCache;
import app.servicerequest2.DocumentApi;
import app.subsidiary.SubsidiaryMapper;

import com.renletix.obnetec.api.model.common.PreviewFile;

import android.util.Base64;

import java.io.File;
import java.util.Date;

import app.common2.FormatUtils;

import io.reactivex.Single;

/**
 * Prescription documents from the stored documents service, written to files by fileManager.
 */
public final class DocumentRepository {
    public final DocumentApi documentApi;
    public final TempFileCache fileManager;

    public DocumentRepository(DocumentApi documentApi, TempFileCache fileManager) {
        this.documentApi = documentApi;
        this.fileManager = fileManager;
    }

    /**
     * The fileId is passed to fetchPdf unchanged, and the result comes from the flatMap step.
     */
    public final Single<PreviewFile> getPrescriptionDocument(String fileId) {
        return documentApi.fetchPdf(fileId).flatMap(new SubsidiaryMapper(this, 3));
    }

    /**
     * The member's lab result of labDate, stored under lab_results/{id code}/{id}/{yyyy-MM-dd}, written
     * to a temporary file.
     */
    public final Single<File> getResultFile(int memberIdCode, String memberId, Date labDate) {
        // One formatted value feeds both the storage path and the file name, so the two always
        // name the same day.
        String date = FormatUtils.formatDate(labDate, "yyyy-MM-dd");
        // The file is named lab_result_{date}.{extension the response reports}, and its bytes are
        // decoded with Base64.DEFAULT.
        return documentApi.fetchPdf("lab_results/" + memberIdCode + "/" + memberId + "/" + date)
                .flatMap(response -> fileManager.saveBytes(Base64.decode(response.getBase64(), Base64.DEFAULT),
                        "lab_result_" + date + "." + response.getFileExtension()));
    }
}
