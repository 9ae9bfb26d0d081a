/*
 * One Consumer class used for two unrelated callbacks, chosen by mode. Mode 0 receives the
 * Throwable from AddFilesViewModel's request id lookup, stops loading, and either exits with an
 * error or only builds instructions, depending on exitOnError. Any other mode receives a family
 * member picker result for CustomerInfoViewModel and either signals that there is a single member
 * or builds a picker entity. target is cast to the view model that matches the mode, so a wrong
 * pairing fails with ClassCastException.
 */
package app.appointments.viewmodel;

import app.errordialog.ErrorDialogAction;
import app.family4.FamilyMember;
import app.ui.base.BaseViewModel;

import familymember.picker.FamilyMemberPickerResult;
import familymember.picker.SingleFamilyMemberPickerFragmentEntity;

import java.util.List;
import java.util.Map;

import viewmodel2.CustomerInfoViewModel;
import io.reactivex.functions.Consumer;

public final class ErrorOrResultConsumer implements Consumer {
    // 0 handles a failed service request id lookup, any other value handles a family member picker result
    public final int mode;
    public final boolean exitOnError;
    public final BaseViewModel target;

    public ErrorOrResultConsumer(BaseViewModel baseViewModel, boolean exitOnError, int mode) {
        this.mode = mode;
        this.target = baseViewModel;
        this.exitOnError = exitOnError;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0: {
                AddFilesViewModel viewModel = (AddFilesViewModel) this.target;
                Throwable throwable = (Throwable) obj;
                viewModel.isLoadingState.setValue(Boolean.FALSE);
                if (this.exitOnError) {
                    viewModel.handleError(throwable, ErrorDialogAction.EXIT_ACTIVITY);
                } else {
                    viewModel.buildVisitInstructions();
                }
                return;
            }
            default: {
                CustomerInfoViewModel viewModel = (CustomerInfoViewModel) this.target;
                FamilyMemberPickerResult result = (FamilyMemberPickerResult) obj;
                // With exactly one member the picker is skipped and only singleMemberEvent fires;
                // members is not stored in this case.
                if (result.members.size() == 1) {
                    viewModel.singleMemberEvent.setValue(null);
                } else {
                    List members = viewModel.members = result.members;
                    Map<String, Integer> memberIndexes = result.memberIndexes;
                    // indexes[i] is the value that memberIndexes gives for the id of the i-th
                    // member. For example, members [A, B] with memberIndexes {A: 3, B: 0} give [3,
                    // 0].
                    int[] indexes = new int[memberIndexes.size()];
                    for (int i = 0; i < memberIndexes.values().size(); i++) {
                        indexes[i] = memberIndexes.get(((FamilyMember) members.get(i)).memberId).intValue();
                    }
                    // exitOnError is passed on unchanged as the entity's third argument.
                    SingleFamilyMemberPickerFragmentEntity entity = new SingleFamilyMemberPickerFragmentEntity(viewModel.members, indexes, this.exitOnError);
                    viewModel.pickerEntityEvent.setValue(entity);
                }
                return;
            }
        }
    }
}
