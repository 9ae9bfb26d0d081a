/*
 * Builds a CreateEditRefundRequestPresenterImpl from five injected providers. Each get() asks
 * every provider once and passes the results to the presenter constructor, so each call yields a
 * new presenter. Whether its dependencies are shared between presenters depends on what the
 * providers return.
 */
package app.refund.callbacks;

import errordialog.ErrorManager;
import errormapping.ErrorMapper;
import javax.inject.Provider;
import app.refundrequest.RefundTopicRepository;
import app.servicerequest.ServiceRequestApi;
import app.juniper.JuniperSessionStore;

import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenter;
import com.renletix.obnetec.ui.userrequests.refund.createeditrequest.CreateEditRefundRequestPresenterImpl;

public final class RefundPresenterFactory
        implements Provider
{
    /**
     * configProvider supplies the ServiceRequestApi, authProvider the JuniperSessionStore,
     * cacheProvider the ErrorManager, sessionProvider the ErrorMapper and analyticsProvider the
     * RefundTopicRepository.
     */
    public final Provider<ServiceRequestApi> configProvider;
    public final Provider<JuniperSessionStore>        authProvider;
    public final Provider<ErrorManager>  cacheProvider;
    public final Provider<ErrorMapper>   sessionProvider;
    public final Provider<RefundTopicRepository>             analyticsProvider;
    
    
    public RefundPresenterFactory(
            Provider<ServiceRequestApi> configProvider,
            Provider<JuniperSessionStore> authProvider,
            Provider<ErrorManager> cacheProvider,
            Provider<ErrorMapper> sessionProvider,
            Provider<RefundTopicRepository> analyticsProvider)
    {
        this.configProvider    = configProvider;
        this.authProvider      = authProvider;
        this.cacheProvider     = cacheProvider;
        this.sessionProvider   = sessionProvider;
        this.analyticsProvider = analyticsProvider;
    }
    
    /**
     * Declared as Object because Provider is implemented raw, but the value returned is always a
     * CreateEditRefundRequestPresenterImpl.
     */
    @Override
    public final Object get()
    {
        ServiceRequestApi config = configProvider.get();
        
        JuniperSessionStore auth = authProvider.get();
        
        ErrorManager cache = cacheProvider.get();
        
        // Argument order has to match the presenter constructor: API, session store, error
        // manager, error mapper, then topic repository.
        return new CreateEditRefundRequestPresenterImpl(config,
                                                    auth,
                                                    cache,
                                                    sessionProvider.get(),
                                                    analyticsProvider.get());
    }
}
