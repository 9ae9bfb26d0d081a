/*
 * Classifies a raw identifier string into a NavigationTarget by trying rules in a fixed order and
 * returning at the first match. The order is: null or empty, the word back in any letter case,
 * phone numbers and star codes, valid URLs, keys present in the ResultStore, actions
 * ActionIntentBuilder supports, a fixed set of screen codes, and finally visit-type codes from
 * VisitTypeRegistry. Anything else becomes an ErrorTarget. Because earlier rules win, an
 * identifier that is both stored content and a supported action becomes a ContentTarget. The
 * collaborators arrive through the constructor and never change.
 */
package app.navigation2;

import android.webkit.URLUtil;

import data.cache.ResultStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import app.screens.ScreenId;

import phone.PhoneUtil;

public final class NavigationTargetResolver {
    public final ActionIntentBuilder navigationResolver;
    public final ActionFragmentResolver actionFragmentResolver;
    public final ResultStore routerRepository;
    public final PhoneUtil phoneUtil;

    public NavigationTargetResolver(
            ActionIntentBuilder navigationResolver,
            ActionFragmentResolver actionFragmentResolver,
            ResultStore routerRepository,
            PhoneUtil phoneUtil
    ) {
        Intrinsics.checkNotNullParameter(navigationResolver, "navigationResolver");
        Intrinsics.checkNotNullParameter(actionFragmentResolver, "actionFragmentResolver");
        Intrinsics.checkNotNullParameter(routerRepository, "routerRepository");
        Intrinsics.checkNotNullParameter(phoneUtil, "phoneUtil");
        this.navigationResolver = navigationResolver;
        this.actionFragmentResolver = actionFragmentResolver;
        this.routerRepository = routerRepository;
        this.phoneUtil = phoneUtil;
    }

    /**
     * Only the back test uses the lowercased copy; every later check gets identifier as given. So
     * "BACK" resolves to BackTarget, while "RESULTS" does not match the lowercase action list.
     */
    public final NavigationTarget resolve(String identifier) {
        if (identifier != null && identifier.length() != 0) {
            String action = identifier.toLowerCase(Locale.ENGLISH);
            Intrinsics.checkNotNullExpressionValue(action, "this as java.lang.String).toLowerCase(locale)");
            if (Intrinsics.areEqual(action, "back")) {
                return NavigationTarget.BackTarget.instance;
            // five-character codes starting with '*' are dialed like phone numbers
            } else if (!this.phoneUtil.isPhoneNumber(identifier) && !(identifier.length() == 5 && identifier.charAt(0) == '*')) {
                if (URLUtil.isValidUrl(identifier)) {
                    return new NavigationTarget.LinkTarget(identifier);
                }
                // This runs before the supported-action check, so a ResultStore key equal to an
                // action string such as "results" resolves to content rather than a module.
                if (this.routerRepository.hasContent(identifier)) {
                    return new NavigationTarget.ContentTarget(identifier);
                }
                if (this.navigationResolver.isSupportedAction(identifier)) {
                    return new NavigationTarget.AppModuleTarget(identifier);
                }
                ScreenId screenId;
                // The match is exact and case-sensitive; any other string leaves screenId null and
                // falls through.
                switch (identifier) {
                    case "doc_req_doc_referral":
                        screenId = ScreenId.DOCTOR_REQUEST_DOC_REFERRAL;
                        break;
                    case "select_doc":
                        screenId = ScreenId.DOCTOR_REQUEST_SELECT_DOCTOR;
                        break;
                    case "doc_req_question":
                        screenId = ScreenId.DOCTOR_REQUEST_QUESTION_REFERRAL;
                        break;
                    case "doc_req_test_referral":
                        screenId = ScreenId.DOCTOR_REQUEST_TEST_REFERRAL;
                        break;
                    case "doc_req_prescription":
                        screenId = ScreenId.DOCTOR_REQUEST_PRESCRIPTION;
                        break;
                    case "doc_req_child_approval":
                        screenId = ScreenId.DOCTOR_REQUEST_CHILD_SICKNESS_APPROVAL;
                        break;
                    case "doc_req_approval":
                        screenId = ScreenId.DOCTOR_REQUEST_SICKNESS_APPROVAL;
                        break;
                    case "doc_req_school_return":
                        screenId = ScreenId.DOCTOR_REQUEST_STUDENT_SICKNESS_APPROVAL;
                        break;
                    case "doc_req_medical_inst_adult":
                        screenId = ScreenId.DOCTOR_REQUEST_MEDICAL_INSTITUTE_ADULT_APPROVAL;
                        break;
                    case "doc_req_medical_inst_child":
                        screenId = ScreenId.DOCTOR_REQUEST_MEDICAL_INSTITUTE_CHILD_APPROVAL;
                        break;
                    case "doc_req_summary":
                        screenId = ScreenId.DOCTOR_REQUEST_MEDICAL_SUMMARY;
                        break;
                    default:
                        screenId = null;
                        break;
                }
                if (screenId != null) {
                    return new NavigationTarget.InnerScreenTarget(screenId);
                }
                // VisitTypeRegistry.visitTypeArray must be assigned before an identifier gets this
                // far; otherwise this call throws instead of returning a target.
                if (VisitTypeRegistry.companion.containsVisitType(identifier)) {
                    return new NavigationTarget.VisitTypeTarget(identifier);
                }
                return new NavigationTarget.ErrorTarget("Not found");
            } else {
                // For example, "*1234" lands here because it has five characters and starts with
                // '*', even if PhoneUtil rejects it.
                return new NavigationTarget.PhoneTarget(identifier);
            }
        } else {
            // Null and "" both end here. A blank string such as " " is not empty and goes through
            // the full rule chain.
            return new NavigationTarget.ErrorTarget("Empty");
        }
    }
}
