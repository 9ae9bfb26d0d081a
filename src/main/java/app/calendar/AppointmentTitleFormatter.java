/*
 * Builds the title text for an appointment's calendar event from string resources read through
 * ResourceHelper. A nullable type code picks one of two templates: a typed template with a video
 * or phone label, or a generic template that takes only the provider title.
 */
package app.calendar;

import app.common2.ResourceHelper;

import com.renletix.obnetec.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppointmentTitleFormatter {
  static {
    new Companion(null);
  }

  public final ResourceHelper resources;

  public AppointmentTitleFormatter(ResourceHelper resourceProvider) {
    Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
    this.resources = resourceProvider;
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }

  /**
   * null, or any code other than 1 or 2, gives the generic appointment_for_x title. Code 1 fills
   * the typed template with the video label and code 2 with the phone label, each followed by
   * providerTitle. For example, num = 2 gives template(phoneString, providerTitle).
   */
  public final String formatTitle(Integer num, String providerTitle) {
    String title;
    Intrinsics.checkNotNullParameter(providerTitle, "providerTitle");
    if (num == null) {
      String stringFormatted = this.resources.getStringFormatted(R.string.appointment_for_x, providerTitle);
      Intrinsics.checkNotNullExpressionValue(stringFormatted, "resourceProvider.getStri…ent_for_x, providerTitle)");
      return stringFormatted;
    }
    // Both labels are read before the code is checked, so every non-null call reads two resources
    // even though at most one is used.
    String videoString = this.resources.getString(R.string.appointment_type_video);
    Intrinsics.checkNotNullExpressionValue(videoString, "resourceProvider.getStri…g.appointment_type_video)");
    String phoneString = this.resources.getString(R.string.appointment_type_phone);
    Intrinsics.checkNotNullExpressionValue(phoneString, "resourceProvider.getStri…g.appointment_type_phone)");
    int intValue = num.intValue();
    if (intValue == 1) {
      title = this.resources.getStringFormatted(R.string.add_to_calendar_appointment_title_by_appointment_type, videoString, providerTitle);
      Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri…deoString, providerTitle)");
    } else if (intValue != 2) {
      title = this.resources.getStringFormatted(R.string.appointment_for_x, providerTitle);
      Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri…ent_for_x, providerTitle)");
    } else {
      title = this.resources.getStringFormatted(R.string.add_to_calendar_appointment_title_by_appointment_type, phoneString, providerTitle);
      Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri…oneString, providerTitle)");
    }
    return title;
  }
}
