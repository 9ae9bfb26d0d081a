/*
 * Builds a new DoctorAssignViewModel on each get call, asking each of the three providers for its
 * instance at that moment rather than at construction time. The raw Provider type makes get return
 * Object.
 */
package app.assign;

import javax.inject.Provider;

import config.ConfigRepository;

import errordialog.ErrorManager;

import errormapping.ErrorMapper;
public final class DoctorAssignViewModelFactory implements Provider {
  public final Provider<ErrorManager> errorManager;
  public final Provider<ErrorMapper> errorMapper;
  public final Provider<ConfigRepository> repository;

  public DoctorAssignViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper, Provider<ConfigRepository> repository) {
    this.errorManager = errorManager;
    this.errorMapper = errorMapper;
    this.repository = repository;
  }

  @Override
  public Object get() {
    return new DoctorAssignViewModel(errorManager.get(), errorMapper.get(), repository.get());
  }
}
