/*
 * Serves as an RxJava Function that turns test result payloads into previews, using the owning
 * repository's TempFileCache. The variant chosen at construction picks the branch, and the input
 * must match it: a ResultResponse for variant 0 and a ResultUnified for any other value, or the
 * cast throws.
 */
package app.testresults;

import com.renletix.obnetec.api.model.common.FileType;
import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.testresults.model.PreviewFileUnified;
import com.renletix.obnetec.api.testresults.model.ResultResponse;
import com.renletix.obnetec.api.testresults.model.ResultUnified;

import java.io.IOException;

import io.reactivex.Single;

import io.reactivex.functions.Function;

public final class TestResultTransformer implements Function {
    public final int variant;
    public final TestResultsRepository owner;

    // Variant 0 loads the preview of a single result; any other variant builds a unified PDF preview.
    @Override
    public final Object apply(Object t) throws IOException {
        switch (this.variant) {
        case 0:
            ResultResponse resultResponse = (ResultResponse) t;
            return this.owner
                    .fileUtils
                    .loadPreviewByName(resultResponse.getType(), resultResponse.getBase64());
        default:
            ResultUnified unified = (ResultUnified) t;
            String unifiedDoc = unified.component1();
            String firstDetail = unified.component2();
            String secondDetail = unified.component3();
            // blockingGet waits on the calling thread until the PDF preview is loaded and rethrows
            // any loading error, so the outer Single only wraps a PreviewFile that is already
            // finished.
            Single preview = this.owner.fileUtils.loadPreviewByName(FileType.PDF.name(), unifiedDoc);
            Object previewFile = preview.blockingGet();
            return Single.just(new PreviewFileUnified((PreviewFile) previewFile, firstDetail, secondDetail));
        }
    }

    /**
     * The owner comes first and the variant second; for example, new TestResultTransformer(repo,
     * 0) takes the single-result branch.
     */
    public TestResultTransformer(TestResultsRepository owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }
}
