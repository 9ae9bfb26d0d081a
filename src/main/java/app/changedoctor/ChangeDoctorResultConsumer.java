/*
 * One RxJava Consumer class serves two callbacks of ChangeDoctorViewModel, chosen by the mode
 * given at construction. Mode 0 treats the value as a Throwable and passes it to the view model's
 * error handling with a dismiss-only dialog action. Any other mode treats the value as a nested
 * Pair of customer info, a colour map and provider details. From these it stores the member info,
 * posts the toolbar title and colour, and posts the mapped doctor as the Loaded screen state.
 */
package app.changedoctor;

import androidx.lifecycle.MutableLiveData;

import app.common2.ResourceHelper;
import app.doctordetails.model.Doctor;
import app.errordialog.ErrorDialogAction;
import app.provider.details.ProviderDetailsEntity;
import app.provider.mapping.ProviderMapper;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.model.user.BasicCustomerInfo;

import kotlin.Pair;

import doctorstate.BrireRaState;
import toolbar3.ScreenState;
import toolbar3.ToolbarEntity;

import io.reactivex.functions.Consumer;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class ChangeDoctorResultConsumer implements Consumer
{
    public final ChangeDoctorViewModel viewModel;
    public final int mode;

    public ChangeDoctorResultConsumer(ChangeDoctorViewModel changeDoctorViewModel, int mode) {
        this.viewModel = changeDoctorViewModel;
        this.mode = mode;
    }

    @Override // ye0.e_2
    public final void accept(Object obj) {
        int i;
        // Any mode other than 0 takes the success path; loadAssociatedDoctor builds this class
        // with 1 for success and 0 for errors.
        switch (this.mode) {
            case 0:
                ChangeDoctorViewModel viewModel = this.viewModel;
                Throwable th = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                viewModel.handleError(th, ErrorDialogAction.DISMISS_ONLY);
                return;
            default:
                ChangeDoctorViewModel viewModel2 = this.viewModel;
                // The value has the shape ((customerInfo, colourMap), providerDetails), as built
                // by the two zips in loadAssociatedDoctor; any other shape fails these casts with
                // ClassCastException.
                Pair eventPair = (Pair) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewModel2, "this$0");
                Pair eventPair2 = (Pair) eventPair.getFirst();
                ProviderDetailsEntity providerDetailsEntity = (ProviderDetailsEntity) eventPair.getSecond();
                BasicCustomerInfo basicCustomerInfo = (BasicCustomerInfo) eventPair2.getFirst();
                Map map = (Map) eventPair2.getSecond();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(basicCustomerInfo, "customerInfo");
                // memberInfo is stored first because the toolbar title below reads the member's
                // first name back from this field.
                viewModel2.memberInfo = basicCustomerInfo;
                Integer number = (Integer) map.get(viewModel2.getMemberId());
                // The colour map is keyed by member id, and getMemberId throws if no id was set. A
                // member with no entry gets the yale_blue colour resource.
                int intValue = number != null ? number.intValue() : viewModel2.resourceProvider.getColor(R.color.yale_blue);
                ProviderDetailsEntity.Gender gender = providerDetailsEntity.gender;
                ResourceHelper resourceHelper = viewModel2.resourceProvider;
                // Gender ordinals 0, 1 and 2 map to doctor_male, doctor_female and doctor_other.
                // Any other ordinal throws NoWhenBranchMatchedException, so a new Gender constant
                // needs a branch here.
                int ordinal2 = gender.ordinal();
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        i = R.string.doctor_female;
                    } else if (ordinal2 == 2) {
                        i = R.string.doctor_other;
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    i = R.string.doctor_male;
                }
                String genderText = resourceHelper.getString(i);
                MutableLiveData<ToolbarEntity> toolbarData = viewModel2.providerDetails;
                ResourceHelper resourceHelper2 = viewModel2.resourceProvider;
                // The title format takes two arguments in this order: the gender text, then the
                // member's first name.
                Object[] objArr = new Object[2];
                objArr[0] = genderText;
                BasicCustomerInfo basicCustomerInfo2 = viewModel2.memberInfo;
                if (basicCustomerInfo2 != null) {
                    objArr[1] = basicCustomerInfo2.getFirstName();
                    String string = resourceHelper2.getStringFormatted(R.string.associated_doctor_toolbar_title, objArr);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resourceProvider.getStri\u2026le, memberInfo.firstName)");
                    toolbarData.setValue(new ToolbarEntity(string, intValue));
                    ProviderMapper providerMapper = viewModel2.providerDetailsMapper;
                    Doctor.PrimaryDoctor apply = providerMapper.apply(providerDetailsEntity);
                    // The Loaded state is posted after the toolbar value, so observers of
                    // screenState run after the title is already set.
                    viewModel2.screenState.setValue(new BrireRaState.Loaded(apply));
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("memberInfo");
                throw null;
        }
    }
}
