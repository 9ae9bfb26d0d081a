/*
 * Finds the Messages entry whose ID equals FragmentKt.messageIdOf(dialog), searching the bubbles
 * data currently held by the injected holder.
 */
package bubbles;

import app.bubbles3.BubblesDataHolder;
import app.common.FragmentKt;

import com.renletix.obnetec.api.bubblespersonal.model.BubblesData;
import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public final class MessageFinder {
   public final BubblesDataHolder dataProvider;

   /**
    * Returns the first match in list order, or null when there is no data, no message list or no
    * matching ID.
    */
   public final Messages findMessage(int dialog) {
      BubblesData data = this.dataProvider.bubblesData;
      Messages found = null;
      if (data != null) {
         Iterable messages = data.getMessages();
         if (messages != null) {
            Iterator iterator = messages.iterator();

            // Linear search: a non-matching candidate continues the loop, and a match or an
            // exhausted iterator breaks it, with match still null in the exhausted case.
            while(true) {
               Object match = null;
               if (iterator.hasNext()) {
                  Object candidate = iterator.next();
                  // Intrinsics.areEqual treats two nulls as equal, and messageIdOf is recomputed
                  // for each candidate.
                  if (!Intrinsics.areEqual(((Messages)candidate).getMessageId(), FragmentKt.messageIdOf(dialog))) {
                     continue;
                  }

                  match = candidate;
               }

               found = (Messages)match;
               break;
            }
         }
      }

      return found;
   }

   public MessageFinder(BubblesDataHolder bubblesDataProvider) {
      this.dataProvider = bubblesDataProvider;
   }
}
