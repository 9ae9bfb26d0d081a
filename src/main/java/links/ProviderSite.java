/*
 * Fixed set of sites, each with a Hebrew display label, a URL and a boolean flag. The enum
 * constructor sets these once per constant and exposes them as public final fields. Callers read
 * the fields directly, since no methods are defined.
 */
package links;

/**
 * Sites with a display label and a URL.
 */
public enum ProviderSite {
    OBNETEC_DENT("מרפאות השן", "https://applink.dental.example/j5Tm/ok412153", true),
    OBNETEC_TIVI("רפואה משלימה", "https://portal.health.example/dana-na/auth/url_shdqSxnN3nT3jat5/welcome.cgi", false),
    /**
     * This constant and the next share one URL, so the url field alone cannot tell them apart.
     */
    ASUTA_MEDICAL_CENTERS("אסותא מרכזים רפואיים", "https://www.assuta.co.il/?testresult=true", false),
    ASUTA_PUBLIC_ASHDOD("אסותא אשדוד ציבורי", "https://www.assuta.co.il/?testresult=true", false);

    public final String label;
    public final String url;
    /**
     * The flag is true only for the first constant.
     */
    public final boolean openInApp;

    ProviderSite(String label, String url, boolean openInApp) {
        this.label = label;
        this.url = url;
        this.openInApp = openInApp;
    }
}
