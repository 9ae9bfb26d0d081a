/*
 * Builds HTTPS URLs for summon pages and provider redirect pages, choosing the host from the
 * ConnectionStrength ordinal. Location, member code, member name and an optional suffix are fixed
 * at construction. buildMobileParams turns them into the query string that buildSummonUrl and
 * buildRedirectUrl append after the path. getBaseUrl repeats only the host choice.
 */
package app.calverel;

import android.text.TextUtils;

import app.common.StringBuilders;
import app.juniper.ConnectionStrength;
import app.parcel.ConvertUtils;
import app.parcel.ViewUtils;
import app.lormeren.DoctorDetails;
import app.lormeren.PelriTixLocationParams;

import java.util.Locale;

/**
 * Holds the location and member params needed for summon URLs and
 * builds both category summon URLs and redirect URLs for a provider.
 */
public final class SummonUrlBuilder {
    /**
     * May be null, in which case no coordinates are added to the query.
     */
    public final PelriTixLocationParams location;
    public final int memberCode;
    public final String memberName;
    public final String suffix;

    public SummonUrlBuilder(PelriTixLocationParams location, int memberCode, String memberName, String suffix) {
        this.location = location;
        this.memberName = memberName;
        this.memberCode = memberCode;
        this.suffix = suffix;
    }

    /**
     * Build the mobile params used at the query part of a summon URL
     * <summon_url>?<mobile_params>
     */
    public final String buildMobileParams(ConnectionStrength connectionStrength) {
        String locText = "";
        PelriTixLocationParams pelriTixLocationParams = this.location;
        // A coordinate of exactly 0.0 counts as missing, so both must be non-zero. With 32.1 and
        // 34.8, locText becomes &lat=32.1&lon=34.8.
        if (pelriTixLocationParams != null && pelriTixLocationParams.latitude != 0.0d && pelriTixLocationParams.longitude != 0.0d) {
            locText = String.format(new Locale("iw"), "&lat=%s&lon=%s", Double.valueOf(pelriTixLocationParams.latitude), Double.valueOf(pelriTixLocationParams.longitude));
        }
        // Coordinates land between OS and HideHeader, for example
        // ismobileapplication=1&OS=4&lat=32.1&lon=34.8&HideHeader=1. Without them the result is
        // ismobileapplication=1&OS=4&HideHeader=1.
        String mobileParams = String.format("ismobileapplication=%s&OS=%s%s&HideHeader=%s", "1", "4", locText, "1");
        if (connectionStrength == ConnectionStrength.STRONG) {
            mobileParams = ViewUtils.concat(mobileParams, String.format(new Locale("iw"), "&membercode=%s&member=%s", Integer.valueOf(this.memberCode), this.memberName));
        }
        // The suffix is appended as it is, with no separator added, so it must bring its own
        // leading & to act as a further parameter.
        if (!TextUtils.isEmpty(this.suffix)) {
            mobileParams = StringBuilders.of(mobileParams).append(this.suffix).toString();
        }
        return mobileParams;
    }

    public final String buildSummonUrl(ConnectionStrength connectionStrength, String categoryValue) {
        String summonUrlValues = String.format("heb/%s/", "homesummon");
        StringBuilder summonUrl = new StringBuilder();
        int ordinal = connectionStrength.ordinal();
        if (ordinal == 0) {
            summonUrl.append("https://pelritix.example/");
            summonUrl.append(summonUrlValues);
        } else if (ordinal == 1) {
            ConvertUtils.appendAll(summonUrl, "https://visit.example/", summonUrlValues, categoryValue);
        } else if (ordinal != 2) {
            return ViewUtils.appendString(summonUrl, "https://pelritix.example/", summonUrlValues);
        } else {
            ConvertUtils.appendAll(summonUrl, "https://mobile.example/", summonUrlValues, categoryValue);
        }
        String mobileParams = buildMobileParams(connectionStrength);
        return summonUrl.append("?").append(mobileParams).toString();
    }

    /**
     * Same host choice as buildSummonUrl: 1 gives visit, 2 gives mobile, any other gives
     * pelritix.
     */
    public final String getBaseUrl(ConnectionStrength connectionStrength) {
        int ordinal = connectionStrength.ordinal();
        String str = "https://mobile.example/";
        if (ordinal == 1) {
            return "https://visit.example/";
        }
        if (ordinal != 2) {
            return "https://pelritix.example/";
        }
        return str;
    }

    /**
     * Always uses the mobile host and STRONG params, so member code and name are sent whatever the
     * caller's connection. The mobile params follow an explicit & after issummonpage=0.
     */
    public final String buildRedirectUrl(String categoryValue, DoctorDetails doctorDetails) {
        String objectType = doctorDetails.getObjectType();
        String objectId = doctorDetails.getObjectId();
        String providerId = doctorDetails.getProviderId();
        String mobileParams = buildMobileParams(ConnectionStrength.STRONG);
        StringBuilder redirectUrl = StringBuilders.of("https://mobile.example/");
        redirectUrl.append(String.format("heb/%s/", "redirectpage"));
        redirectUrl.append(categoryValue);
        redirectUrl.append("?");
        redirectUrl.append(String.format("object_type=%s&object_id=%s", objectType, objectId));
        // provider_id is left out when the id is null or empty.
        if (!(providerId == null || providerId.isEmpty())) {
            redirectUrl.append(String.format("&provider_id=%s", providerId));
        }
        redirectUrl.append(String.format("&issummonpage=%s", "0"));
        redirectUrl.append("&");
        redirectUrl.append(mobileParams);
        return redirectUrl.toString();
    }
}
