/*
 * Builds a new UriStateViewModel on each get call from the error manager and error mapper its
 * providers return.
 */
package uri;

import errordialog.ErrorManager;

import javax.inject.Provider;

import errormapping.ErrorMapper;

public final class UriStateViewModelFactory implements Provider {
   public final Provider<ErrorManager> errorManager;
   public final Provider<ErrorMapper> errorMapper;

   public UriStateViewModelFactory(Provider<ErrorManager> errorManager, Provider<ErrorMapper> errorMapper) {
      this.errorManager = errorManager;
      this.errorMapper = errorMapper;
   }

   @Override
   public final Object get() {
      // Returned as Object because the Provider type is raw.
      return new UriStateViewModel(this.errorManager.get(), this.errorMapper.get());
   }
}
