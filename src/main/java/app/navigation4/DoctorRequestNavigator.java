/*
 * Routes an incoming NavigationData request to a screen. navigate stores the data, switches on its
 * type's ordinal and hands off to NavigationManager, the deep-link router, the analytics URL
 * opener, or section methods on the activity cast to DoctorRequestPilotNavigationApi. The stored
 * navigationData is shared state read by requireMemberData and createMemberBundle, so navigate
 * must set it before either runs; otherwise they throw the uninitialized-property exception. Where
 * a branch checks for a member id, id code or link URL, a missing value is reported as
 * IllegalArgumentException before navigating.
 */
package app.navigation4;

import android.os.Bundle;

import app.deeplink.DeepLinkRouter;
import app.documents.list.SectionKind;
import app.navigation3.CallbackActivity;
import app.navigation3.Destination;
import app.navigation3.NavigationManager;
import app.timeline2.TimelineFilterType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.common2.Analytics;

import java.util.Arrays;

import pilot.DoctorRequestPilotNavigationApi;

import vaccination.CertificateType;
import vaccination.VaccinationCertificateNavigationData;

import navigationdata.NavigationData;

public final class DoctorRequestNavigator {
    public final NavigationManager navigationManager;

    public final DeepLinkRouter deepLinkHandler;

    /**
     * Replaced on each navigate call and read by requireMemberData and createMemberBundle; it
     * stays null until the first navigate.
     */
    public NavigationData navigationData;

    static {
        new Companion(null);
    }

    public DoctorRequestNavigator(NavigationManager navigationManager, DeepLinkRouter deepLinkHandler) {
        Intrinsics.checkNotNullParameter(navigationManager, "navigationManager");
        Intrinsics.checkNotNullParameter(deepLinkHandler, "deepLinkHandler");
        this.navigationManager = navigationManager;
        this.deepLinkHandler = deepLinkHandler;
    }

    /**
     * Passes only when memberId is non-null and non-empty and memberIdCode is non-null; otherwise
     * it throws IllegalArgumentException with the given message. For example, memberId "" fails
     * even when memberIdCode is set.
     */
    public final void requireMemberData(String errorMessage) throws IllegalArgumentException {
        boolean missingMemberId = true;
        NavigationData navigationData2 = this.navigationData;
        if (navigationData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationData");
            throw null;
        } else if (navigationData2.memberId != null && navigationData2.memberId.length() != 0) {
            missingMemberId = false;
        }
        if (!missingMemberId) {
            NavigationData navigationData3 = this.navigationData;
            if (navigationData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navigationData");
                throw null;
            } else if (navigationData3.memberIdCode != null) {
                return;
            }
        }
        throw new IllegalArgumentException(errorMessage);
    }

    /**
     * Copies memberId as is and memberIdCode through String.valueOf, so a null code becomes the
     * text "null" rather than an absent key. Case 0 and openListSection call requireMemberData
     * before this; cases 1, 2 and 3 do not.
     */
    public final Bundle createMemberBundle() {
        Bundle bundle = new Bundle();
        NavigationData navigationData2 = this.navigationData;
        if (navigationData2 != null) {
            bundle.putString("EXTRA_MEMBER_ID", navigationData2.memberId);
            NavigationData navigationData3 = this.navigationData;
            if (navigationData3 != null) {
                bundle.putString("EXTRA_MEMBER_ID_CODE", String.valueOf(navigationData3.memberIdCode));
                return bundle;
            }
            Intrinsics.throwUninitializedPropertyAccessException("navigationData");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationData");
        throw null;
    }

    public final void navigate(CallbackActivity callbackActivity, NavigationData navigationData2) throws IllegalArgumentException {
        Intrinsics.checkNotNullParameter(navigationData2, "navigationData");
        this.navigationData = navigationData2;
        // Dispatches on the enum constant's declaration position, so reordering the type's
        // constants changes which branch runs. Ordinals 13 to 16 and any above 20 reach the
        // default branch and do nothing.
        switch (navigationData2.type.ordinal()) {
            case 0:
                // Fails before navigating if the member id or id code is missing.
                requireMemberData(String.format("Didn't receive '%s'", Arrays.copyOf(new Object[]{"user info (id, id code)"}, 1)));
                Bundle memberBundle = createMemberBundle();
                this.navigationManager.navigateWithRequest(callbackActivity, Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER, 2131362991, memberBundle);
                // The calling activity is finished after the launch; cases 2, 3, 7 and 8 leave it
                // open.
                callbackActivity.finish();
                return;
            case 1:
                Bundle memberBundle2 = createMemberBundle();
                // Stores the destination under DESTINATION_EXTRA next to the member extras, so the
                // deep-link route receives both with the fixed URL.
                memberBundle2.putSerializable("DESTINATION_EXTRA", Destination.SERVICE_GUIDE_STRONG_NO_FAMILY_PICKER);
                DeepLinkRouter.routeUriStringDefaults$default(this.deepLinkHandler, callbackActivity,
                        "https://mc.healthfund.example/transfer/?module=guidetherapist&field=168&test=867900014&authentication=strong",
                        memberBundle2, null, null, 24, null);
                callbackActivity.finish();
                return;
            case 2:
                Bundle createMemberBundle3 = createMemberBundle();
                // Merges the default extras of NEW_MEDICATION_REQUEST into the member bundle only
                // when extras returns non-null. The screen actually opened is the NO_FAMILY_PICKER
                // variant.
                Bundle extrasFor = Destination.extras(Destination.NEW_MEDICATION_REQUEST, -1);
                if (extrasFor != null) {
                    createMemberBundle3.putAll(extrasFor);
                }
                this.navigationManager.navigateTo(callbackActivity, Destination.NEW_MEDICATION_REQUEST_NO_FAMILY_PICKER, createMemberBundle3);
                return;
            case 3:
                Bundle createMemberBundle2 = createMemberBundle();
                // Same pattern as case 2, using the obligation request destinations.
                Bundle extrasFor2 = Destination.extras(Destination.NEW_OBLIGATION_REQUEST, -1);
                if (extrasFor2 != null) {
                    createMemberBundle2.putAll(extrasFor2);
                }
                this.navigationManager.navigateTo(callbackActivity, Destination.NEW_OBLIGATION_REQUEST_NO_FAMILY_PICKER, createMemberBundle2);
                return;
            case 4:
                // Both list-section cases go through openListSection, which checks member data
                // first.
                openListSection(callbackActivity, SectionKind.REFERRALS);
                return;
            case 5:
                openListSection(callbackActivity, SectionKind.APPROVALS);
                return;
            case 6:
                String format = String.format("Didn't receive '%s'", new Object[]{"member id"});
                NavigationData navigationData3 = this.navigationData;
                if (navigationData3 != null) {
                    // Only memberId is required here; memberIdCode is neither checked nor passed
                    // on.
                    boolean missingMemberId = navigationData3.memberId == null || navigationData3.memberId.length() == 0;
                    if (!missingMemberId) {
                        NavigationManager navigationManager = this.navigationManager;
                        String memberId = navigationData2.memberId;
                        navigationManager.openTimelineForMember(callbackActivity, TimelineFilterType.APPOINTMENTS_WITH_VISIT_SUMMARIES, memberId);
                        callbackActivity.finish();
                        return;
                    }
                    throw new IllegalArgumentException(format);
                }
                Intrinsics.throwUninitializedPropertyAccessException("navigationData");
                throw null;
            case 7:
                String format2 = String.format("Didn't receive '%s'", new Object[]{"link url"});
                String linkUrl2 = navigationData2.linkUrl;
                // Throws when linkUrl is null or empty; for example "" throws, while " " passes
                // and is opened.
                if (linkUrl2 != null && !linkUrl2.isEmpty() ? false : true) {
                    throw new IllegalArgumentException(format2);
                }
                Analytics.openUrl(navigationData2.linkUrl, callbackActivity);
                return;
            case 8:
                requireMemberData(String.format("Didn't receive '%s'", Arrays.copyOf(new Object[]{"user info (id, id code)"}, 1)));
                // Builds a VACCINATION_CERTIFICATE data object from the id and id code checked
                // just above, and passes false as the flag.
                this.navigationManager.openVaccinationCertificate(callbackActivity, false, new VaccinationCertificateNavigationData(CertificateType.VACCINATION_CERTIFICATE, navigationData2.memberId, navigationData2.memberIdCode));
                return;
            case 9:
                // Request types map to section numbers passed to openSection; for example, ordinal
                // 9 opens section 7 and ordinal 12 opens section 1.
                openSection(callbackActivity, 7);
                return;
            case 10:
                openSection(callbackActivity, 9);
                return;
            case 11:
                openSection(callbackActivity, 4);
                return;
            case 12:
                openSection(callbackActivity, 1);
                return;
            case 17:
                openSection(callbackActivity, 2);
                return;
            case 18:
                openSection(callbackActivity, 3);
                return;
            case 19:
                openSection(callbackActivity, 11);
                return;
            case 20:
                openSection(callbackActivity, 10);
                return;
            default:
                return;
        }
    }

    /**
     * Casts the activity to DoctorRequestPilotNavigationApi and calls the matching openSection
     * method. Accepted numbers are 1, 2, 3, 4, 7, 9, 10 and 11; any other, such as 5, throws
     * "Unsupported section type 5". A failed cast is rethrown as IllegalArgumentException.
     */
    public final void openSection(CallbackActivity callbackActivity, int i) throws IllegalArgumentException {
        try {
            if (i == 1) {
                ((DoctorRequestPilotNavigationApi) callbackActivity).openSection1();
                return;
            } else if (i == 2) {
                ((DoctorRequestPilotNavigationApi) callbackActivity).openSection2();
                return;
            } else if (i == 3) {
                ((DoctorRequestPilotNavigationApi) callbackActivity).openSection3();
                return;
            } else if (i == 4) {
                ((DoctorRequestPilotNavigationApi) callbackActivity).openSection4();
                return;
            } else if (i == 7) {
                ((DoctorRequestPilotNavigationApi) callbackActivity).openSection7();
                return;
            } else if (i != 9) {
                if (i == 10) {
                    ((DoctorRequestPilotNavigationApi) callbackActivity).openSection10();
                    return;
                } else if (i == 11) {
                    ((DoctorRequestPilotNavigationApi) callbackActivity).openSection11();
                    return;
                } else {
                    String format = String.format("Unsupported section type %d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                    throw new IllegalArgumentException(format);
                }
            } else {
                ((DoctorRequestPilotNavigationApi) callbackActivity).openSection9();
            }
        } catch (ClassCastException unused) {
            throw new IllegalArgumentException("Cannot cast given activity to 'DoctorRequestPilotNavigationApi'");
        }
    }

    /**
     * Requires the member id and id code, then opens the documents screen on the given section
     * kind with the member bundle, passing false as the last flag.
     */
    public final void openListSection(CallbackActivity callbackActivity, SectionKind sectionKind) {
        String format = String.format("Didn't receive '%s'", Arrays.copyOf(new Object[]{"user info (id, id code)"}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        requireMemberData(format);
        this.navigationManager.openMyDocuments(callbackActivity, createMemberBundle(), sectionKind, false);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
