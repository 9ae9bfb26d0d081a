package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.obnetec.labssdk.sdk.common.LabsSDK;
import com.obnetec.labssdk.sdk.di.ViewModelModule;

import container.LabResultsViewModel;

import labresults.LabResultsFilterViewModel;

/**
 * The labs SDK's factory for its two screen view models, each built by the SDK's view model
 * module with that module's collaborators.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        ViewModelModule module = LabsSDK.INSTANCE.getDiComponent$labssdk_debug().getViewModelModule();
        if (modelClass.isAssignableFrom(LabResultsViewModel.class)) {
            return modelClass.cast(module.getLabsSdkContainerFragmentViewModel());
        }
        if (modelClass.isAssignableFrom(LabResultsFilterViewModel.class)) {
            return modelClass.cast(module.getLabsSdkLabResultsFragmentViewModel());
        }
        throw new IllegalArgumentException("unknown model class " + modelClass);
    }
}
