package network;

import app.timeline.TimelineItem2;

import com.renletix.obnetec.api.model.common.PreviewFile;
import com.renletix.obnetec.api.model.medications.ResponseMedication;

import io.reactivex.Single;

/**
 * The medication details screen's data: a drug's prescription for its timeline item, and a stored
 * document as a preview file.
 */
public interface MedicationsApi {
    Single<PreviewFile> getPreviewFile(String fileId);

    Single<ResponseMedication> getCustomerInfo(TimelineItem2 timelineItem);
}
