package app.calendar;

import app.common2.ResourceHelper;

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
   * A null type, or any value other than 1 or 2, uses the single-argument format with only the
   * provider title. Types 1 and 2 share one two-argument format, with the video or phone label
   * placed first.
   */
  public final String formatTitle(Integer num, String providerTitle) {
    String title;
    Intrinsics.checkNotNullParameter(providerTitle, "providerTitle");
    if (num == null) {
      String stringFormatted = this.resources.getStringFormatted(2132017387, providerTitle);
      Intrinsics.checkNotNullExpressionValue(stringFormatted, "resourceProvider.getStri…ent_for_x, providerTitle)");
      return stringFormatted;
    }
    String videoString = this.resources.getString(2132017402);
    Intrinsics.checkNotNullExpressionValue(videoString, "resourceProvider.getStri…g.appointment_type_video)");
    String phoneString = this.resources.getString(2132017401);
    Intrinsics.checkNotNullExpressionValue(phoneString, "resourceProvider.getStri…g.appointment_type_phone)");
    int intValue = num.intValue();
    if (intValue == 1) {
      title = this.resources.getStringFormatted(2132017323, videoString, providerTitle);
      Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri…deoString, providerTitle)");
    } else if (intValue != 2) {
      title = this.resources.getStringFormatted(2132017387, providerTitle);
      Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri…ent_for_x, providerTitle)");
    } else {
      title = this.resources.getStringFormatted(2132017323, phoneString, providerTitle);
      Intrinsics.checkNotNullExpressionValue(title, "resourceProvider.getStri…oneString, providerTitle)");
    }
    return title;
  }
}
