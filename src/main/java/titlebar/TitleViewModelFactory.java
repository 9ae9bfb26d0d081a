package titlebar;

import errordialog.ErrorManager;

import errors.ErrorMapper;

import app.common2.ResourceHelper;

public final class TitleViewModelFactory implements qf0.a_2 {
    public final qf0.a_2<ResourceHelper> resourceProvider;
    public final qf0.a_2<ErrorManager> errorManager;
    public final qf0.a_2<ErrorMapper> errorMapper;

    public TitleViewModelFactory(qf0.a_2<ResourceHelper> resourceProvider, qf0.a_2<ErrorManager> errorManager, qf0.a_2<ErrorMapper> errorMapper) {
        this.resourceProvider = resourceProvider;
        this.errorManager = errorManager;
        this.errorMapper = errorMapper;
    }

    /**
     * Every call builds a new TitleViewModel from whatever the three providers return at that
     * moment.
     */
    @Override
    public final Object get() {
        return new TitleViewModel(this.resourceProvider.get(), this.errorManager.get(), this.errorMapper.get());
    }
}
