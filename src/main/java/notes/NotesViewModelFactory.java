/*
 * Supplies NotesViewModel instances for dependency injection. It keeps one provider per
 * constructor argument and, on each request, pulls every dependency and builds a new model from
 * them.
 */
package notes;

import app.common2.ResourceHelper;

import torteza.ContentAnswerMapper;

import data.cache.ResultStore;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;

import sections.SectionFactory;

import phone.PhoneUtil;

public final class NotesViewModelFactory implements Provider {
   public final Provider<ErrorManager> errorManager;
   public final Provider<ErrorMapper> errorMapper;
   public final Provider<ResultStore> repository;
   public final Provider<ContentAnswerMapper> requestRouterToNoticeMapper;
   public final Provider<ResourceHelper> resourceProvider;
   public final Provider<SectionFactory> sectionHelper;
   public final Provider<PhoneUtil> phoneUtil;

   public NotesViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper, Provider<ResultStore> repository,
                                Provider<ContentAnswerMapper> requestRouterToNoticeMapper, Provider<ResourceHelper> resourceProvider,
                                Provider<SectionFactory> sectionHelper, Provider<PhoneUtil> phoneUtil) {
      this.errorManager = errorManager;
      this.errorMapper = errorMapper;
      this.repository = repository;
      this.requestRouterToNoticeMapper = requestRouterToNoticeMapper;
      this.resourceProvider = resourceProvider;
      this.sectionHelper = sectionHelper;
      this.phoneUtil = phoneUtil;
   }

   @Override
   public final Object get() {
      // A new model is built on every get call, and whether the dependencies are shared depends on
      // how their providers are bound. With the raw Provider type the result is an Object that
      // callers must cast, and the arguments must stay in the constructor's order.
      return new NotesViewModel(this.errorManager.get(), this.errorMapper.get(), this.repository.get(), this.requestRouterToNoticeMapper.get(),
              this.resourceProvider.get(), this.sectionHelper.get(), this.phoneUtil.get());
   }
}
