/*
 * Injection provider that creates a fresh MessageFinder on each get(), bound to the
 * BubblesDataHolder the wrapped provider returns at that moment.
 */
package bubbles;

import app.bubbles3.BubblesDataHolder;

import javax.inject.Provider;

public final class MessageFinderFactory implements Provider {
   public final Provider<BubblesDataHolder> bubblesDataProvider;

   public MessageFinderFactory(Provider<BubblesDataHolder> bubblesDataProvider) {
      this.bubblesDataProvider = bubblesDataProvider;
   }

   @Override
   public final Object get() {
      return new MessageFinder(this.bubblesDataProvider.get());
   }
}
