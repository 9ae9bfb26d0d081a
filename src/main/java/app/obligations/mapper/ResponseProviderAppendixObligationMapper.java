/*
 * Validates a raw provider-appendix obligation response and converts it into a
 * ProviderAppendixObligation that holds the last document received, the Base64 file content and
 * the file extension. Each of the three strings must be non-null and non-empty. Otherwise the
 * mapper throws EssentialParamMissingException, which names every missing field at once and
 * carries the raw response.
 */
package app.obligations.mapper;

import com.renletix.obnetec.api.EssentialParamMissingException;
import com.renletix.obnetec.api.model.melvirel.ResponseProviderAppendixObligation;

import app.casework.ProviderAppendixObligation;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class ResponseProviderAppendixObligationMapper implements Function {
    @Override
    public final Object apply(Object o) {
        ResponseProviderAppendixObligation responseProviderAppendixObligation = (ResponseProviderAppendixObligation) o;
        // The argument is cast unchecked before this null check, so an input of the wrong type
        // throws a ClassCastException first.
        Intrinsics.checkNotNullParameter(responseProviderAppendixObligation, "responseProviderAppendexObligation");
        // Gathers the names of all missing fields, so one exception reports every one of them
        // rather than only the first.
        StringBuilder essentialParams = new StringBuilder();
        String fileBase64String = responseProviderAppendixObligation.getFileBase64String();
        if (fileBase64String == null || fileBase64String.length() == 0) {
            essentialParams.append("fileBase64String");
            essentialParams.append(", ");
        }
        String lastDocReceived = responseProviderAppendixObligation.getLastDocReceived();
        if (lastDocReceived == null || lastDocReceived.length() == 0) {
            essentialParams.append("lastDocReceived");
            essentialParams.append(", ");
        }
        String fileExtension = responseProviderAppendixObligation.getFileExtension();
        if (fileExtension == null || fileExtension.length() == 0) {
            essentialParams.append("fileExtension");
            essentialParams.append(", ");
        }
        // The message lists the names in check order, each followed by a comma and a space. For
        // example, if lastDocReceived and fileExtension are empty, the message is
        // 'lastDocReceived, fileExtension, '.
        if (essentialParams.length() > 0) {
            String message = essentialParams.toString();
            throw new EssentialParamMissingException(message, responseProviderAppendixObligation);
        }
        // All three values were just checked to be non-empty, so they are read again and asserted
        // non-null. The constructor takes lastDocReceived first, which is not the order used for
        // validation.
        String lastDocReceived2 = responseProviderAppendixObligation.getLastDocReceived();
        Intrinsics.checkNotNull(lastDocReceived2);
        String fileBase64String2 = responseProviderAppendixObligation.getFileBase64String();
        Intrinsics.checkNotNull(fileBase64String2);
        String fileExtension2 = responseProviderAppendixObligation.getFileExtension();
        Intrinsics.checkNotNull(fileExtension2);
        return new ProviderAppendixObligation(lastDocReceived2, fileBase64String2, fileExtension2);
    }
}
