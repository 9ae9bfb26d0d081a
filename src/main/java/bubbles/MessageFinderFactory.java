package bubbles;

import app.bubbles3.BubblesDataHolder;

import qf0.a_2;

/**
 * Each get() returns a new MessageFinder bound to the holder the provider supplies at that call.
 */
public final class MessageFinderFactory implements a_2 {
   public final a_2<BubblesDataHolder> bubblesDataProvider;

   public MessageFinderFactory(a_2<BubblesDataHolder> bubblesDataProvider) {
      this.bubblesDataProvider = bubblesDataProvider;
   }

   @Override
   public final Object get() {
      return new MessageFinder(this.bubblesDataProvider.get());
   }
}
