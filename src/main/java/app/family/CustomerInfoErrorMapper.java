/*
 * Turns any upstream error into a failing Single whose NullPointerException message names the id
 * number and id code being looked up; the original throwable is dropped.
 */
package app.family;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class CustomerInfoErrorMapper implements Function {
    public final String idNumber;
    public final int idCode;

    public CustomerInfoErrorMapper(String idNumber, int idCode) {
        this.idNumber = idNumber;
        this.idCode = idCode;
    }

    @Override
    public final Object apply(Object obj) {
        String idNumber = this.idNumber;
        int idCode = this.idCode;
        Throwable it = (Throwable) obj;
        // A null captured id number throws here, before the replacement error is built.
        Intrinsics.checkNotNullParameter(idNumber, "$idNumber");
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: id "123" with code 1 gives the message Couldn't find basic customer info for:
        // ID-Number = '123', ID-Code = '1'.
        return Single.error(new NullPointerException("Couldn't find basic customer info for: ID-Number = '" + idNumber + "', ID-Code = '" + idCode + "'"));
    }
}
