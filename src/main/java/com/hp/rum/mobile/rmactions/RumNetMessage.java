/*
 * Serializes one network request/response record into a single delimited string for sending.
 * getValues first runs the parameter extractors over the post data, the request and response
 * headers and the page URL. They fill a map seeded with two named keys. It then appends the
 * parent's fields and this record's fields in a fixed order, each followed by
 * RMSettings.MESSAGE_DELIMITER. The two seeded parameters get their own fields, and whatever else
 * was extracted goes, formatted and quoted, into the final field.
 */
package com.hp.rum.mobile.rmactions;

import com.hp.rum.mobile.ParameterExtraction.RMParametersExtractor;
import com.hp.rum.mobile.rmservice.RMSettings;

import java.util.HashMap;
import java.util.Map;

public class RumNetMessage extends RMNetworkMsg  {

    private static final String DIAG_INTEGRATION_PARAM = "cm_h_HpCamColor";

    private static final String USER_NAME_PARAM = "username";

    @Override
    public String getValues() {

        // Both keys start as empty strings so each has a value before extraction; the later
        // remove(...).trim() calls then still have a string when nothing matches.
        Map<String, String> extractedParams = new HashMap<String, String>();
        extractedParams.put(USER_NAME_PARAM, "");
        extractedParams.put(DIAG_INTEGRATION_PARAM, "");

        RMParametersExtractor.extractPostParams(mPostData, mDocumentLocationHref, extractedParams);
        RMParametersExtractor.extractRequestHeadersParams(mRequestHeaders, mDocumentLocationHref, extractedParams);
        RMParametersExtractor.extractResponseHeadersParams(mResponseHeaders, mDocumentLocationHref, extractedParams);
        RMParametersExtractor.extractUrlParams(mDocumentLocationHref, extractedParams);

        // The append order is the message format: inserting or moving a field shifts every later
        // field the receiver reads.
        StringBuilder fieldsString = new StringBuilder(super.getValues());

        fieldsString.append(mMsgSequence);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mRequestSize);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mClientMethod);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mClientPort);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(quoatedField(mHeaderHpTvColor));
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        // remove rather than get, so this parameter does not appear again in the catch-all field
        // at the end.
        fieldsString.append(quoatedField(extractedParams.remove(DIAG_INTEGRATION_PARAM).trim()));
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        // This runs after the extractors, so they saw the raw href; from here on the field holds
        // the quoted, prepared form.
        mDocumentLocationHref = prepareLocation(quoatedField(mDocumentLocationHref), mPostData, mRequestHeaders);

        fieldsString.append(mDocumentLocationHref);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mResponseSize);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(quoatedField(extractedParams.remove(USER_NAME_PARAM).trim()));
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mResponseCode);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(quoatedField(mReferrer));
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mRequestTime);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mResponseStart);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);

        fieldsString.append(mResponseEnd);
        fieldsString.append(RMSettings.MESSAGE_DELIMITER);


        // The last field has no trailing delimiter and holds only the parameters left after the
        // two removals above.
        fieldsString.append(quoatedField(formatExtractedParams(extractedParams)));

        return fieldsString.toString();
    }
}
