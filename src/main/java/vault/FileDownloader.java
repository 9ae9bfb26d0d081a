package vault;

import app.authentication.ResultMapper;
import app.family.CallbackDispatcher;
import app.logfile.LogFileHolder;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import io.reactivex.Completable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import welnevan.api.FileVaultApi;
import welnevan.model.GetFilesBody;
import welnevan.model.GetFilesResponse;

/**
 * Downloads the medical summaries of the signed-in member and his family into the file vault.
 * Runs on the worker's thread and blocks until every file is written.
 */
public final class FileDownloader {
    public final FileVaultApi api;
    public final LogFileHolder holder;

    public FileDownloader(FileVaultApi api, LogFileHolder holder) {
        this.api = api;
        this.holder = holder;
    }

    public final void download() throws Exception {
        List<BasicCustomerInfo> members = holder.familyMembersInfo.getFamilyMembersInfo(true).blockingGet();
        List<GetFilesBody.Member> body = new ArrayList<>();
        for (BasicCustomerInfo member : members) {
            String idCode = String.valueOf(member.getIdCode());
            body.add(new GetFilesBody.Member(idCode, member.getIdNumber(), storedDate(member.getIdNumber(), idCode)));
        }
        GetFilesResponse response = api.getFiles(new GetFilesBody(body)).blockingGet();
        List<GetFilesResponse.MedicalSummary> summaries = (List<GetFilesResponse.MedicalSummary>) ResultMapper.MEDICAL_SUMMARIES.apply(response);
        if (summaries == null) {
            return;
        }
        CallbackDispatcher save = new CallbackDispatcher(holder, 3);
        for (GetFilesResponse.MedicalSummary summary : summaries) {
            ((Completable) save.apply(summary)).blockingAwait();
        }
    }

    /** The date of the member's stored copy, from its file name "id:code:date"; null when none is stored. */
    private String storedDate(String id, String idCode) {
        String[] names = holder.directory.list();
        if (names != null) {
            for (String name : names) {
                String[] parts = name.split(":", 3);
                if (parts.length == 3 && parts[0].equals(id) && parts[1].equals(idCode)) {
                    return parts[2];
                }
            }
        }
        return null;
    }
}
