/*
 * Turns a list of RecentDoctor records into EvroNoUiData rows for display, as an RxJava Function.
 * For each doctor it parses the gender as an integer, takes the description of the first
 * profession area, and builds the address text. Afterwards the first row whose doctor is ascribed
 * moves to the front, and the other rows keep their order.
 */
package app.evrono;

import appointment.navigation.EvroNoUiData;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

import app.clinic.model.ClinicAddress;
import app.clinic.model.ProfessionArea;
import app.clinic.model.RecentDoctor;

import io.reactivex.functions.Function;

public final class EvroNoMapper implements Function {
    public final List<EvroNoUiData> apply(List<RecentDoctor> list) {
        Intrinsics.checkNotNullParameter(list, "evroNoList");
        List<EvroNoUiData> arrayList = new ArrayList();
        for (RecentDoctor next : list) {
            next.getName();
            String fullAddress = null;
            Integer num = null;
            // parseInt throws NumberFormatException for null or non-numeric text, so such a gender
            // leaves num null instead of failing the whole list.
            try {
                num = Integer.parseInt(next.getGender());
            } catch (NumberFormatException unused) {
            }
            String str = "";
            // Catches any exception, so an empty area list, where get(0) throws, gives "".
            try {
                str = next.getProfessionAreas().get(0).getDescription();
            } catch (Exception unused) {
            }
            next.getSummonsType();
            next.getAscribed();
            ClinicAddress clinicAddressValue = next.getClinicAddress();
            // All three parts must be non-blank. Street "Main", house "5" and city "Town" give
            // "Main 5, Town"; if any part is blank the address stays null.
            if (!StringsKt.isBlank(clinicAddressValue.getStreet()) && !StringsKt.isBlank(clinicAddressValue.getHouseNumber()) && !StringsKt.isBlank(clinicAddressValue.getCity())) {
                fullAddress = clinicAddressValue.getStreet() + " " + clinicAddressValue.getHouseNumber() + ", " + clinicAddressValue.getCity();
            }
            arrayList.add(new EvroNoUiData(next.getUniqueIdentifier(), next.getName(), num, str, next.getSummonsType(), next.getAscribed(), fullAddress, next.getId()));
        }
        // i ends as the index of the first ascribed row, or -1 when there is none.
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (((EvroNoUiData) it.next()).isDoctorAscribed()) {
                break;
            } else {
                i++;
            }
        }
        // Rows A, B (ascribed), C (ascribed) become B, A, C; only the first ascribed row moves.
        if (i >= 0) {
            EvroNoUiData evroNoUiData2 = arrayList.get(i);
            arrayList.remove(i);
            arrayList.add(0, evroNoUiData2);
        }
        return arrayList;
    }

    @Override
    public final Object apply(Object obj) {
        return apply((List) obj);
    }
}
