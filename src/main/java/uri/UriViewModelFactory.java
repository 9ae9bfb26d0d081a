/*
 * Builds a new UriViewModel on each get call, pulling the error manager and error mapper from
 * their providers; with the raw Provider type it is returned as Object.
 */
package uri;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class UriViewModelFactory implements Provider {
   public final Provider<ErrorManager> errorManager;
   public final Provider<ErrorMapper> errorMapper;

   public UriViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper) {
      this.errorManager = errorManager;
      this.errorMapper = errorMapper;
   }

   @Override
   public final Object get() {
      return new UriViewModel(this.errorManager.get(), this.errorMapper.get());
   }
}
