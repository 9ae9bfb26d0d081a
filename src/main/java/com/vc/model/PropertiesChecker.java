/*
 * Reads named properties held by the native layer and turns them into values the app uses: URLs
 * with language and version parameters added, on/off flags, a set of editable profile fields, a
 * number with a fallback, and version checks. Every read goes through getProperty, which in debug
 * builds can answer from a fake map kept in preferences instead of calling GetProperty on the JNI
 * manager. Absent or malformed numeric values fall back to false or to a default. The two version
 * checks split a four-part dotted version and compare it block by block with the app's own version
 * name. The only static state is the name list filled once at class load and handed out as copies.
 */
package com.vc.model;

import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ProfileField;
import com.vc.data.preference.PreferencesManager;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.network.UrlBuilder;
import com.vc.videochat.BuildConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class PropertiesChecker {

    private static final String PROP_CURRENT_CLIENT_VERSION = "current_version";

    private static final String PROP_MIN_CLIENT_VERSION = "min_version";

    private static final String PROP_PROFILE_URL = "profile_url";

    private static final String PROP_NORMALIZE_PHONE = "normalize_phone";

    private static final String PROP_ACCOUNT_URL = "account_url";

    private static final String PROP_AUTOREG_URL = "clientreg_url";

    private static final String PROP_RECOVERY_PASSWORD = "forgotpwd2_url";

    private static final String PROP_AUTHENTICATION_METHOD = "authentication_method";

    private static final String PROP_EDITABLE_PROFILE_FIELDS = "editable_profile_fields";

    private static final String PROP_SOCIAL_MANIFEST_URL = "social_manifest";

    private static final String PROP_MEMBER_PROFILE = "memberprofile_url";

    private static final String UPLOAD_AVATAR = "upload_avatar";

    private static final String SOCIAL_API_SECRET = "social_api_secret";

    private static final String PROP_ACCOUNTUPDATE_URL = "accountupdate_url";

    private static final String PROP_WEB_SEARCH_URL = "search_url";

    private static final String PUBLIC_CONFERENCE_URL = "public_conference_url";

    private static final String ABOUT_SERVER_URL = "about_server_url";

    /**
     * Filled once by the static block and never exposed directly; getPropertyNameList returns
     * copies.
     */
    private static final ArrayList<String> sProperyNameList = new ArrayList();

    private static final String TAG = PropertiesChecker.class.getSimpleName();

    private static final boolean PRINT_LOG = false;

    private static final String CALL_ID = "call_id";

    private static final String EMPTY_VALUE = "empty value";

    /**
     * Returned by getNormalizeLenght when normalize_phone is missing or not a whole number.
     */
    private static final int DEFAULT_NORMALIZE_VALUE = 5;

    static {
        // Adds every property-name constant declared above, in this fixed order, which is the
        // order callers of getPropertyNameList see.
        sProperyNameList.add(PROP_CURRENT_CLIENT_VERSION);
        sProperyNameList.add(PROP_MIN_CLIENT_VERSION);
        sProperyNameList.add(PROP_ACCOUNTUPDATE_URL);
        sProperyNameList.add(PROP_AUTOREG_URL);
        sProperyNameList.add(PROP_SOCIAL_MANIFEST_URL);
        sProperyNameList.add(PROP_AUTHENTICATION_METHOD);
        sProperyNameList.add(PROP_RECOVERY_PASSWORD);
        sProperyNameList.add(PROP_EDITABLE_PROFILE_FIELDS);
        sProperyNameList.add(SOCIAL_API_SECRET);
        sProperyNameList.add(PROP_MEMBER_PROFILE);
        sProperyNameList.add(PROP_WEB_SEARCH_URL);
        sProperyNameList.add(PUBLIC_CONFERENCE_URL);
        sProperyNameList.add(ABOUT_SERVER_URL);
        sProperyNameList.add(UPLOAD_AVATAR);
        sProperyNameList.add(PROP_PROFILE_URL);
        sProperyNameList.add(PROP_ACCOUNT_URL);
        sProperyNameList.add(PROP_NORMALIZE_PHONE);
    }

    /**
     * clone makes a shallow copy, so a caller may add to or remove from the returned list without
     * changing the static one.
     */
    public static ArrayList<String> getPropertyNameList() {
        return ((ArrayList<String>) sProperyNameList.clone());
    }

    /**
     * Both the server version and the app's version name must have exactly this many dot-separated
     * parts.
     */
    private static final int APP_VERSION_BLOCKS_COUNT = 4;

    public static boolean isConnected() {
        return App.getManagers().getAppLogic().getConnectionChangesHandler().isConnected();
    }

    /**
     * The raw value goes through makeNotNull and then gains a language parameter and then a
     * version parameter; debug builds pass the raw and final values to printPropertyValue.
     */
    public static String getUrlSocialManifest() {
        String socialManifestUrl = getProperty(PROP_SOCIAL_MANIFEST_URL);
        if (App.getConfig().isDebug) {
            printPropertyValue(PROP_SOCIAL_MANIFEST_URL, socialManifestUrl);
        }

        socialManifestUrl = UrlBuilder.addLangParameter(UrlBuilder.makeNotNull(socialManifestUrl));
        socialManifestUrl = UrlBuilder.addVersionParameter(socialManifestUrl);
        if (App.getConfig().isDebug) {
            printPropertyValue("updated socialManifestUrl", socialManifestUrl);
        }

        return socialManifestUrl;
    }

    /**
     * An empty value comes back unchanged, without a language parameter, so callers can test
     * isEmpty to see that the property is not set.
     */
    public static String getAboutServerUrl() {
        String aboutServerUrl = getProperty(ABOUT_SERVER_URL);
        if (BuildConfig.DEBUG) {
            printPropertyValue(ABOUT_SERVER_URL, aboutServerUrl);
        }

        aboutServerUrl = UrlBuilder.makeNotNull(aboutServerUrl);

        if (aboutServerUrl.isEmpty()) {
            return aboutServerUrl;
        }

        return UrlBuilder.addLangParameter(aboutServerUrl);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text, so a missing
     * value, "abc", "0" or "-1" all give false and "1" gives true.
     */
    public static boolean isUploadAvatarEnabled() {
        String socialManifestUrl = getProperty(UPLOAD_AVATAR);
        try {
            int value = Integer.parseInt(socialManifestUrl);
            return (value > 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String getUrlMemberProfile() {
        String profileUrl = getProperty(PROP_MEMBER_PROFILE);
        return UrlBuilder.addLangParameter(UrlBuilder.makeNotNull(profileUrl));
    }

    public static String getUrlWebSearch() {
        String webSearchUrl = getProperty(PROP_WEB_SEARCH_URL);
        return UrlBuilder.addLangParameter(UrlBuilder.makeNotNull(webSearchUrl));
    }

    /**
     * The version=3 parameter is added after the language parameter.
     */
    public static String getUrlRegister() {
        String url = getProperty(PROP_AUTOREG_URL);
        url = UrlBuilder.addLangParameter(UrlBuilder.makeNotNull(url));
        url = UrlBuilder.addParameter(url, "version", "3");
        return url;
    }

    public static String getUrlRecoveryPassword() {
        String url = getProperty(PROP_RECOVERY_PASSWORD);
        return UrlBuilder.addLangParameter(UrlBuilder.makeNotNull(url));
    }

    public static String getUrlPublicConference() {
        return getUrlPublicConference(null);
    }

    /**
     * The role is appended as a path segment only when non-empty; this URL gets no language
     * parameter.
     */
    public static String getUrlPublicConference(String role) {
        String url = getProperty(PUBLIC_CONFERENCE_URL);
        url = UrlBuilder.makeNotNull(url);
        if (!TextUtils.isEmpty(role)) {
            url = UrlBuilder.addPathSegment(url, role);
        }
        return url;
    }

    public static String getUrlAppBaner() {
        String appBanerUrl = getProperty(PROP_ACCOUNTUPDATE_URL);
        return UrlBuilder.makeNotNull(appBanerUrl);
    }

    public static String getProfileUrl() {
        String profilePropertyUrl = getProperty(PROP_PROFILE_URL);
        return UrlBuilder.makeNotNull(profilePropertyUrl);
    }

    public static String getAccountUrl() {
        String accountPropertyUrl = getProperty(PROP_ACCOUNT_URL);
        return UrlBuilder.makeNotNull(accountPropertyUrl);
    }

    /**
     * Lowercased with the default locale before parsing; a missing property yields an empty,
     * modifiable set rather than null.
     */
    public static Set<ProfileField> getEditableProfileFieldsByProperty() {
        String fieldsAsString = getProperty(PROP_EDITABLE_PROFILE_FIELDS);
        if (App.getConfig().isDebug) {
            printPropertyValue(PROP_EDITABLE_PROFILE_FIELDS, fieldsAsString);
        }

        final Set<ProfileField> mEditableFields;
        if (fieldsAsString != null) {
            fieldsAsString = fieldsAsString.toLowerCase(Locale.getDefault());
            mEditableFields = ProfileField.parseFieldsSet(fieldsAsString);
        } else {
            mEditableFields = new HashSet<>();
        }

        return mEditableFields;
    }

    /**
     * A case-sensitive substring test on the raw value, which is not lowercased as in
     * getEditableProfileFieldsByProperty.
     */
    public static boolean isEditableFieldsContainsPasswordPlain() {
        String fields = getProperty(PROP_EDITABLE_PROFILE_FIELDS);
        return fields != null && fields.contains("password_plain");
    }

    public static String getSocialApiSecret() {
        String socialApiSecret = getProperty(SOCIAL_API_SECRET);
        return UrlBuilder.makeNotNull(socialApiSecret);
    }

    public static String getAuthenticationMethod() {
        String authenticationMethodValue = getProperty(PROP_AUTHENTICATION_METHOD);
        return UrlBuilder.makeNotNull(authenticationMethodValue);
    }

    /**
     * Tests the URL after parameters are added, not the raw property.
     */
    public static boolean isSavedUrlRegister() {
        return !TextUtils.isEmpty(getUrlRegister());
    }

    /**
     * Each call to the getter reads the property again.
     */
    public static boolean isSavedUrlRecoveryPassword() {
        return getUrlRecoveryPassword() != null && getUrlRecoveryPassword().length() > 0;
    }

    public static boolean isSavedProfileUrl() {
        return getProfileUrl() != null && getProfileUrl().length() > 0;
    }

    public static boolean isSavedAccountUrl() {
        return getAccountUrl() != null && getAccountUrl().length() > 0;
    }

    /**
     * Falls back to the default when the property is missing or not a whole number: "7" gives 7,
     * "abc" logs an error and gives 5.
     */
    public static int getNormalizeLenght() {
        int value = DEFAULT_NORMALIZE_VALUE;
        try {
            if (getProperty(PROP_NORMALIZE_PHONE) != null) {
                value = Integer.parseInt(getProperty(PROP_NORMALIZE_PHONE));
            }
        } catch (NumberFormatException e) {
            Log.e(TAG, "Property normalize_phone doesn't contains number");
        }
        return value;
    }

    /**
     * Runs only when the config flag is set; it passes raw values, then derived URLs, with the
     * user's own id as the public conference role.
     */
    public static void showPropertiesForDebugIfNeed() {
        if (App.getConfig().isLogServerProperties) {
            printPropertyValue(PROP_CURRENT_CLIENT_VERSION);
            printPropertyValue(PROP_MIN_CLIENT_VERSION);
            printPropertyValue(PROP_AUTOREG_URL);
            printPropertyValue(SOCIAL_API_SECRET);
            printPropertyValue(PROP_AUTHENTICATION_METHOD);
            printPropertyValue(PROP_RECOVERY_PASSWORD);
            printPropertyValue(PROP_ACCOUNTUPDATE_URL);
            printPropertyValue(PROP_EDITABLE_PROFILE_FIELDS);
            printPropertyValue(PROP_MEMBER_PROFILE);
            printPropertyValue(PROP_WEB_SEARCH_URL);
            printPropertyValue(PROP_SOCIAL_MANIFEST_URL);
            printPropertyValue(PUBLIC_CONFERENCE_URL);
            printPropertyValue(ABOUT_SERVER_URL);
            printPropertyValue(PROP_PROFILE_URL);
            printPropertyValue("LoginSessionKey", getJniManager().GetLoginSessionKey());
            printPropertyValue("getUrlSocialManifest", getUrlSocialManifest());
            printPropertyValue("getUrlMemberProfile", getUrlMemberProfile());
            printPropertyValue("getUrlWebSearch", getUrlWebSearch());
            printPropertyValue("getUrlRegister", getUrlRegister());
            printPropertyValue("getUrlRecoveryPassword", getUrlRecoveryPassword());
            printPropertyValue("getUrlPublicConference", getUrlPublicConference(MyProfile.getMyId()));
        }
    }

    private static void printPropertyValue(String propName) {
        String propValue = getProperty(propName);
        printPropertyValue(propName, propValue);
    }

    /**
     * In a debug build with fake values switched on, the answer comes only from the fake map, so a
     * key absent there yields null without asking the native layer; a fresh PreferencesManager is
     * made on each call.
     */
    private static String getProperty(String key) {
        if (BuildConfig.DEBUG) {
            PreferencesManager mPreferencesManager = new PreferencesManager(App.getAppContext());
            if (mPreferencesManager.isUseFakePropertyValues()) {
                return (String) mPreferencesManager.getServerPropertyFakeValues().get(key);
            }
        }

        return App.getManagers().getAppLogic().getJniManager().GetProperty(key);
    }

    private static void printPropertyValue(String propName, String propValue) {
    }

    /**
     * True when min_version is strictly higher than the running app's version.
     */
    public static boolean isClientDeprecated() {
        final String propName = PROP_MIN_CLIENT_VERSION;
        String version = getProperty(propName);
        if (App.getConfig().isDebug) {
            printPropertyValue(propName, version);
        }
        return isVersionAboveCurrent(version);
    }

    /**
     * True when current_version is strictly higher than the running app's version.
     */
    public static boolean isClientUpdatePossible() {
        final String propName = PROP_CURRENT_CLIENT_VERSION;
        String version = getProperty(propName);
        if (App.getConfig().isDebug) {
            printPropertyValue(propName, version);
        }

        return isVersionAboveCurrent(version);
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    private static boolean isVersionAboveCurrent(String versionToCheckString) {
        boolean res;

        if (versionToCheckString == null || versionToCheckString.length() <= 0) {
            return false;
        }

        try {
            // split takes a regular expression, so the dot is escaped to match a literal period.
            String[] versionToCheckStrArr = versionToCheckString.split("\\.");
            if (versionToCheckStrArr.length != APP_VERSION_BLOCKS_COUNT) {
                return false;
            }

            // If the app's own version name does not have four blocks, both version checks always
            // return false.
            String curVerisionStrArr = App.getVersionName();
            String[] curVersionStrArr = curVerisionStrArr.split("\\.");
            if (curVersionStrArr.length != APP_VERSION_BLOCKS_COUNT) {
                return false;
            }

            int[] versionIntArr = new int[APP_VERSION_BLOCKS_COUNT];
            int[] curVersionIntArr = new int[APP_VERSION_BLOCKS_COUNT];

            //parse values
            for (int i = 0; i < APP_VERSION_BLOCKS_COUNT; i++) {
                final String val = versionToCheckStrArr[i];
                versionIntArr[i] = Integer.parseInt(val);
                curVersionIntArr[i] = Integer.parseInt(curVersionStrArr[i]);
            }

            //compare
            for (int i = 0; i < APP_VERSION_BLOCKS_COUNT; i++) {
                if (versionIntArr[i] > curVersionIntArr[i]) {
                    return true;
                }
                if (versionIntArr[i] < curVersionIntArr[i]) {
                    return false;
                }
            }
            res = false;
        } catch (Exception e) {
            res = false;
        }

        return res;
    }
}
