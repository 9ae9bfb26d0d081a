/*
 * Builds a MyDocumentsRepository from five providers. Each get call asks every provider for an
 * instance again and returns a new repository. Whether the service, mappers and server time holder
 * are shared between repositories therefore depends on those providers.
 */
package app.mydocuments2;

import servertime.ServerTimeHolder;
import tutorials.ApprovalsMapper;
import tutorials.ReferralsMapper;
import tutorials.TutorialsMapper;

import javax.inject.Provider;

public final class MyDocumentsRepositoryFactory implements Provider {
    public final Provider<mydocuments.api.MyDocumentsApi> service;
    public final Provider<TutorialsMapper> tutorialsMapper;
    public final Provider<ApprovalsMapper> approvalsMapper;
    public final Provider<ReferralsMapper> referralsMapper;
    public final Provider<ServerTimeHolder> serverTimeHolder;

    /**
     * The providers are only stored here, and none of them is called until get.
     */
    public MyDocumentsRepositoryFactory(Provider<mydocuments.api.MyDocumentsApi> service, Provider<TutorialsMapper> tutorialsMapper, Provider<ApprovalsMapper> approvalsMapper, Provider<ReferralsMapper> referralsMapper, Provider<ServerTimeHolder> serverTimeHolder) {
        this.service = service;
        this.tutorialsMapper = tutorialsMapper;
        this.approvalsMapper = approvalsMapper;
        this.referralsMapper = referralsMapper;
        this.serverTimeHolder = serverTimeHolder;
    }

    @Override
    public final MyDocumentsRepository get() {
        mydocuments.api.MyDocumentsApi serviceInstance = service.get();
        TutorialsMapper tutorialsMapperInstance = tutorialsMapper.get();
        ApprovalsMapper approvalsMapperInstance = approvalsMapper.get();
        ReferralsMapper referralsMapperInstance = referralsMapper.get();
        // Instances are requested in constructor order, with serverTimeHolder last and inline. A
        // provider that throws stops construction before any repository exists.
        return new MyDocumentsRepository(serviceInstance, tutorialsMapperInstance, approvalsMapperInstance, referralsMapperInstance, serverTimeHolder.get());
    }
}
