/*
 * Turns a Base64 string into a saved PDF file: apply decodes the text to bytes and hands them to
 * the seniority repository's file cache, which yields the file as a Single.
 */
package repository;

import android.util.Base64;

import java.io.File;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import seniority.SeniorityRepository;

/**
 * Writes the member's Base64 seniority certificate to a PDF file named after the member.
 */
public final class SeniorityFileFunction implements Function<String, SingleSource<File>> {
    public final SeniorityRepository repository;
    public final int idCode;
    public final String idNumber;

    public SeniorityFileFunction(SeniorityRepository repository, int idCode, String idNumber) {
        this.repository = repository;
        this.idCode = idCode;
        this.idNumber = idNumber;
    }

    @Override
    public SingleSource<File> apply(String base64) {
        // The name is fixed per member: idCode 1 and idNumber "123" give seniority_1_123.pdf. Text
        // that is not valid Base64 makes decode throw from apply itself rather than failing the
        // Single.
        Single<File> file = repository.fileCache.saveBytes(Base64.decode(base64, Base64.DEFAULT),
                "seniority_" + idCode + "_" + idNumber + ".pdf");
        return file;
    }
}
