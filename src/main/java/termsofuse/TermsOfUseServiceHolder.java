/*
 * A mutable holder for a TermsOfUseService; the field is public, unchecked, and may be reassigned
 * or null.
 */
package termsofuse;

public final class TermsOfUseServiceHolder {

    public TermsOfUseService service;

    public TermsOfUseServiceHolder(TermsOfUseService service) {
        this.service = service;
    }



}
