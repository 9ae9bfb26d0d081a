package app.mydocuments2;

import documentsapi.MyDocumentsService;
import servertime.ServerTimeHolder;
import tutorials.ApprovalsMapper;
import tutorials.ReferralsMapper;
import tutorials.TutorialsMapper;

import qf0.a_2;

/**
 * Builds a new MyDocumentsRepository on every get(). It calls get() on each of the five injected
 * a_2 fields at that moment, so nothing is cached here.
 */
public final class MyDocumentsRepositoryFactory implements a_2 {
    public final a_2<MyDocumentsService> service;
    public final a_2<TutorialsMapper> tutorialsMapper;
    public final a_2<ApprovalsMapper> approvalsMapper;
    public final a_2<ReferralsMapper> referralsMapper;
    public final a_2<ServerTimeHolder> serverTimeHolder;

    public MyDocumentsRepositoryFactory(a_2<MyDocumentsService> service, a_2<TutorialsMapper> tutorialsMapper, a_2<ApprovalsMapper> approvalsMapper, a_2<ReferralsMapper> referralsMapper, a_2<ServerTimeHolder> serverTimeHolder) {
        this.service = service;
        this.tutorialsMapper = tutorialsMapper;
        this.approvalsMapper = approvalsMapper;
        this.referralsMapper = referralsMapper;
        this.serverTimeHolder = serverTimeHolder;
    }

    @Override
    public final MyDocumentsRepository get() {
        MyDocumentsService serviceInstance = (MyDocumentsService) service.get();
        TutorialsMapper tutorialsMapperInstance = (TutorialsMapper) tutorialsMapper.get();
        ApprovalsMapper approvalsMapperInstance = (ApprovalsMapper) approvalsMapper.get();
        ReferralsMapper referralsMapperInstance = (ReferralsMapper) referralsMapper.get();
        // The argument order must match the MyDocumentsRepository constructor: service, the three
        // mappers, then serverTimeHolder.
        return new MyDocumentsRepository(serviceInstance, tutorialsMapperInstance, approvalsMapperInstance, referralsMapperInstance, (ServerTimeHolder) serverTimeHolder.get());
    }
}
