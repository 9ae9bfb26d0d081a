/*
 * Packs many small RxJava result conversions into one Function class. Each static instance holds
 * an index, and apply switches on it to cast the input and convert it; DoctorRepository passes its
 * constants to map stages. Some cases return lists unchanged, while others decode Base64 payloads,
 * parse URLs, copy fields into new objects, build display strings, or map a Throwable to a fixed
 * pair. The case for an index, not the constant's name, defines the conversion, and an input of
 * the wrong type throws ClassCastException at the cast.
 */
package doctors;

import android.net.Uri;

import address.City;

import kotlin.collections.CollectionsKt;

import com.renletix.obnetec.api.deeplinks.model.FullDeepLinkUrlRaw;
import com.renletix.obnetec.api.model.change_password.ValidateAndUpdatePasswordRaw;
import com.renletix.obnetec.api.model.lab.LabTestResultsDocumentRaw;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;
import com.renletix.obnetec.api.vaccines.model.CoronaTextEligibilityRaw;
import com.renletix.obnetec.api.vaccines.model.VaccinationsDocumentRaw;

import app.deeplink.DeepLinkHandler;

import app.doctor6.DoctorName;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import labresults.LabResultsConstants;

import priterix.viewmodel.coroutines.MemberSelectionViewModel;

import org.apache.commons.codec.binary.Base64;

import kotlin.Pair;

import kotlin.reflect.KProperty;

import app.search.state.SearchDoctorViewModel;

import app.subsidiary.SubsidiaryViewModel;

import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import obligations.treatment.TreatmentCodesSearchResultData;
import obligations.treatment.TreatmentPlacesSearchResult;

import app.vaccines.VaccinationsRepository;

import vitality.membership.RenewalResponse;

import vitality.model.VitalityRegistrationRenewal;

import vitality.VitalityRepositoryImpl;

// Each instance maps its input according to its index.
public final class ResultMapper implements Function {
    public static final ResultMapper IdentityListZero = new ResultMapper(0);
    public static final ResultMapper IdentityListOne = new ResultMapper(1);
    public static final ResultMapper LabResultBytes = new ResultMapper(2);
    public static final ResultMapper DeepLinkUrl = new ResultMapper(3);

    /**
     * Index 4 copies the result code, results and count of a TreatmentCodesSearchResultData into a
     * TreatmentPlacesSearchResult.
     */
    public static final ResultMapper TokenToPairMapper = new ResultMapper(4);
    public static final ResultMapper IdentityListFive = new ResultMapper(5);
    public static final ResultMapper CoronaEligibility = new ResultMapper(6);

    public static final ResultMapper VaccinationBase64Bytes = new ResultMapper(7);

    /**
     * Index 8 builds a VitalityRegistrationRenewal from the response's party id and membership id.
     */
    public static final ResultMapper CustomerPairMapper = new ResultMapper(8);
    public static final ResultMapper ListSize = new ResultMapper(9);
    public static final ResultMapper IdentityListTen = new ResultMapper(10);
    /**
     * Indices 13 and 14 are declared out of order; the switch, not the declaration order, ties
     * each index to its case.
     */
    public static final ResultMapper CityNames = new ResultMapper(13);
    public static final ResultMapper DoctorNames = new ResultMapper(14);

    public static final ResultMapper BasicCustomerInfoPair = new ResultMapper(11);
    public static final ResultMapper IdentityListTwelve = new ResultMapper(12);
    public static final ResultMapper ListCopy = new ResultMapper(15);
    public static final ResultMapper PasswordUpdateSuccess = new ResultMapper(16);
    public static final ResultMapper IdentityListSeventeen = new ResultMapper(17);
    public static final ResultMapper UrlToUri = new ResultMapper(18);
    public static final ResultMapper IsOne = new ResultMapper(19);
    /**
     * This shares index 20 with DEFAULT, so both map any Throwable to the same (FALSE, FALSE)
     * pair.
     */
    public static final ResultMapper FalsePairOnError = new ResultMapper(20);
    /**
     * The index is fixed at construction and selects the switch case in apply.
     */
    public final int index;

    /**
     * Checked exceptions, such as MalformedURLException from index 3, propagate because RxJava's
     * Function.apply declares throws Exception, so a stream stage emits them as errors.
     */
    @Override
    public Object apply(Object value) throws MalformedURLException {
        switch (index) {
            // Indices 0, 1, 5, 10, 12 and 17 return the same list unchanged after the null check;
            // they differ only in which constant a caller uses.
            case 0:
            case 1:
                List<? extends Object> list = (List<? extends Object>) value;
                Intrinsics.checkNotNullParameter(list, "it");
                return list;
            case 2:
                LabTestResultsDocumentRaw raw = (LabTestResultsDocumentRaw) value;
                int labVersion = LabResultsConstants.VERSION;
                Intrinsics.checkNotNullParameter(raw, "it");
                String data = raw.getData();
                // A null data field fails here rather than decoding to an empty array.
                Intrinsics.checkNotNull(data);
                Charset charset = Charsets.UTF_8;
                byte[] bytes = data.getBytes(charset);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                // Commons-codec decodes each four Base64 characters into three bytes and skips
                // characters outside the Base64 alphabet, such as line breaks.
                return Base64.decodeBase64(bytes);
            case 3:
                FullDeepLinkUrlRaw raw2 = (FullDeepLinkUrlRaw) value;
                Intrinsics.checkNotNullParameter(raw2, "it");
                // A string that the URL parser rejects throws MalformedURLException.
                return new URL(raw2.getUrl());
            case 4:
                TreatmentCodesSearchResultData data2 = (TreatmentCodesSearchResultData) value;
                Intrinsics.checkNotNullParameter(data2, "it");
                return new TreatmentPlacesSearchResult(data2.resultCode2, data2.results2, data2.resultsCount2);
            case 5:
                List<? extends Object> list2 = (List<? extends Object>) value;
                Intrinsics.checkNotNullParameter(list2, "it");
                return list2;
            case 6:
                CoronaTextEligibilityRaw raw3 = (CoronaTextEligibilityRaw) value;
                int eligibilityVersion = VaccinationsRepository.CURRENT_VERSION;
                Intrinsics.checkNotNullParameter(raw3, "it");
                Integer eligibilityInd = raw3.getEligibilityInd();
                // A missing indicator maps to 0, so this case never returns null.
                if (eligibilityInd != null) {
                    return eligibilityInd;
                }
                return 0;
            case 7:
                VaccinationsDocumentRaw raw4 = (VaccinationsDocumentRaw) value;
                int documentVersion = VaccinationsRepository.CURRENT_VERSION;
                Intrinsics.checkNotNullParameter(raw4, "it");
                String base64Data = raw4.getBase64Data();
                Intrinsics.checkNotNull(base64Data);
                byte[] bytes2 = base64Data.getBytes(Charsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
                // This is the same decoding as index 2, applied to the vaccination document's
                // base64Data.
                return Base64.decodeBase64(bytes2);
            case 8:
                RenewalResponse response = (RenewalResponse) value;
                int vitalityValue = VitalityRepositoryImpl.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(response, "it");
                // This throws NullPointerException if the response has no party or no membership
                // object.
                return new VitalityRegistrationRenewal(response.party.partyId, response.membership.membershipId);
            case 9:
                List<? extends Object> list3 = (List<? extends Object>) value;
                Intrinsics.checkNotNullParameter(list3, "it");
                // Only the element count is kept; a three-item list yields 3.
                return list3.size();
            case 10:
                List<? extends Object> list4 = (List<? extends Object>) value;
                Intrinsics.checkNotNullParameter(list4, "it");
                return list4;
            case 11:
                BasicCustomerInfo familyMemberInfo = (BasicCustomerInfo) value;
                Intrinsics.checkNotNullParameter(familyMemberInfo, "familyMemberInfo");
                Integer idCode = familyMemberInfo.getIdCode();
                String idNumber = familyMemberInfo.getIdNumber();
                // Neither id field is checked here, so either half of the pair can be null.
                return new Pair(idCode, idNumber);
            case 12:
                List<? extends Object> list5 = (List<? extends Object>) value;
                KProperty<Object>[] listProperties = SearchDoctorViewModel.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(list5, "it");
                return list5;
                case 13:
                List<City> list6 = (List<City>) value;
                KProperty<Object>[] cityProperties = SearchDoctorViewModel.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(list6, "cityList");
                // collectionSizeOrDefault returns a collection's size, so the new list gets
                // exactly that capacity. The names keep the input order.
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list6, 10));
                for (City city : list6) {
                    arrayList.add(city.getName());
                }
                return arrayList;
            case 14:
                List<DoctorName> doctorNameEntityList = (List<DoctorName>) value;
                KProperty<Object>[] doctorProperties = SearchDoctorViewModel.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(doctorNameEntityList, "doctorNameEntityList");
                ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(doctorNameEntityList, 10));
                for (DoctorName doctorName : doctorNameEntityList) {
                    // The fields are joined with single spaces, one pass turns each double space
                    // into one, and trim drops the outer spaces. Degree "Dr", an empty first name
                    // and last name "K" give "Dr  K", then "Dr K". With both degree and first name
                    // empty, "  K" becomes " K" and then "K". A null field appears as the text
                    // "null".
                    String doctorFullName = StringsKt.replace(doctorName.degree + " " + doctorName.firstName + " " + doctorName.lastName, "  ", " ", false);
                    arrayList2.add(StringsKt.trim(doctorFullName).toString());
                }
                return arrayList2;
            case 15:
                List<? extends Object> list7 = (List<? extends Object>) value;
                KProperty<Object>[] copyProperties = SearchDoctorViewModel.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(list7, "it");
                // This is a shallow copy: the list is new, but its elements are shared with the
                // input.
                return new ArrayList(list7);
            case 16:
                ValidateAndUpdatePasswordRaw validateAndUpdatePasswordRaw = (ValidateAndUpdatePasswordRaw) value;
                // There is no null check here; a null input throws NullPointerException, and the
                // flag is returned exactly as the raw object gives it.
                return validateAndUpdatePasswordRaw.getUpdateSuccess();
            case 17:
                List<?> list8 = (List<?>) value;
                KProperty<Object>[] memberProperties = MemberSelectionViewModel.properties;
                Intrinsics.checkNotNullParameter(list8, "it");
                return list8;
            case 18:
                URL url = (URL) value;
                int deepLinkFlag = DeepLinkHandler.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(url, "it");
                // The URL is converted to an Android Uri through its string form.
                return Uri.parse(url.toString());
            case 19:
                Integer flag = (Integer) value;
                Intrinsics.checkNotNullParameter(flag, "it");
                // Only exactly 1 maps to true; 0, 2 or any other value maps to false. A null input
                // fails at the check above.
                if (flag.intValue() == 1) {
                    return true;
                }
                return false;
            default:
                // Index 20 reaches this branch, and so does any index outside 0 to 19, including
                // negative ones. The input must be a Throwable, and whatever it is, both halves of
                // the result are FALSE.
                Throwable throwable = (Throwable) value;
                int subsidiaryState = SubsidiaryViewModel.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(throwable, "it");
                Boolean bool = Boolean.FALSE;
                return new Pair(bool, bool);
        }
    }

    /** Any index past the last case lands in the default branch: an error becomes (FALSE, FALSE). */
    public static final ResultMapper DEFAULT = new ResultMapper(20);

    /**
     * There is no range check, so an out-of-range index is accepted and later falls to the default
     * branch.
     */
    public ResultMapper(int index) {
        this.index = index;
    }
}
