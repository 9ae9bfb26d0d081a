/*
 * Turns a Messages model into a MessageDialog: it picks an icon resource from the icon name,
 * chooses one link line, copies the title, body and button labels onto a MessageDialog.Builder,
 * and builds the dialog. The Companion class holds no members.
 */
package bubbles;

import android.content.Context;

import com.renletix.obnetec.R;
import com.renletix.obnetec.api.bubblespersonal.model.Messages;

import app.dialog.MessageDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDialogBuilder {
   static {
      new Companion(null);
   }

   /**
    * Only the icon name "belvolorCalander" selects the alternative icon. The dialog is neither
    * full screen nor cancelable.
    */
   public final MessageDialog buildDialog(Context context, Messages message) {
      String iconName = message.getIconName();
      int iconRes;
      if (Intrinsics.areEqual(iconName, "belvolorCalander")) {
         iconRes = R.drawable.ic_message_dialog_builder;
      } else {
         // any other icon name, "attention" included, keeps the default icon
         iconRes = R.drawable.ic_error;
         Intrinsics.areEqual(iconName, "attention");
      }

      // The link line prefers a non-empty link text, then a non-empty link URL, then an empty
      // string. For example, link text "" with link URL "x" gives "x", and both null or empty
      // gives "".
      String link = message.getLinkText();
      boolean noLinkText;
      if (link != null && link.length() != 0) {
         noLinkText = false;
      } else {
         noLinkText = true;
      }

      if (!noLinkText) {
         link = message.getLinkText();
      } else {
         link = message.getLinkURL();
         boolean noLinkUrl;
         if (link != null && link.length() != 0) {
            noLinkUrl = false;
         } else {
            noLinkUrl = true;
         }

         if (!noLinkUrl) {
            link = message.getLinkURL();
         } else {
            link = "";
         }
      }

      String mainTitle = message.getMainTitle();
      String mainText = message.getMainText();
      String buttonText = message.getButtonText();
      String cancelButtonText = message.getCancelButtonText();
      MessageDialog.Builder builder = new MessageDialog.Builder(context);
      builder.fullScreen = false;
      builder.cancelable = false;
      builder.setIcon(iconRes);
      // Null model fields are skipped, so the builder keeps whatever value it already has for that
      // slot.
      if (mainTitle != null) {
         builder.title = mainTitle;
      }

      if (mainText != null) {
         builder.setBody(mainText);
      }

      if (link != null) {
         // The chosen link goes into styledBody, separate from the plain body set above.
         builder.styledBody = link;
      }

      // Note the pairing: the model's button text becomes the secondary button and its cancel text
      // becomes the primary button.
      if (buttonText != null) {
         builder.secondaryButtonText = buttonText;
      }

      if (cancelButtonText != null) {
         builder.primaryButtonText = cancelButtonText;
      }

      return builder.build();
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
