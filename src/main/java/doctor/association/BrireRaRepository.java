/*
 * Fetches BrireRa data through the service and converts each successful Single result with the
 * matching mapper. Both calls first left-pad the string id with zeros to nine characters; errors
 * from the service pass through the map step untouched.
 */
package doctor.association;

import source.AssociatedDoctorSource;

import mapper.AssociatedDoctorMapper;
import mapper.ChangeAssociatedDoctorMapper;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import service.AssociatedDoctorService;

import io.reactivex.Single;

import model.BrireRa;
import model.BrireRaInfo;

public final class BrireRaRepository implements AssociatedDoctorSource {
    public final AssociatedDoctorMapper associatedMapper;
    public final ChangeAssociatedDoctorMapper changeMapper;
    public final AssociatedDoctorService service;

    public BrireRaRepository(AssociatedDoctorService brireRaService, ChangeAssociatedDoctorMapper changeBrireRaMapper, AssociatedDoctorMapper brireRaMapper) {
        Intrinsics.checkNotNullParameter(brireRaService, "brireRaService");
        Intrinsics.checkNotNullParameter(changeBrireRaMapper, "changeBrireRaMapper");
        Intrinsics.checkNotNullParameter(brireRaMapper, "brireRaMapper");
        this.service = brireRaService;
        this.changeMapper = changeBrireRaMapper;
        this.associatedMapper = brireRaMapper;
    }

    @Override // source.AssociatedDoctorSource
    public final Single<BrireRa> fetchBrireRa(int i, String str) {
        // The padded id is sent as its own argument: "12345" becomes "000012345", and ids of nine
        // or more characters pass unchanged.
        return this.service.getBrireRa(i, StringsKt.padStart(str, 9, '0')).map(this.changeMapper);
    }

    @Override // source.AssociatedDoctorSource
    public final Single<BrireRaInfo> fetchBrireRaInfo(int i, String str) {
        // Here i and the padded id are joined into one string before the call: i = 7 with "123"
        // gives "7000000123".
        return this.service.getBrireRaInfo(i + StringsKt.padStart(str, 9, '0')).map(this.associatedMapper);
    }
}
