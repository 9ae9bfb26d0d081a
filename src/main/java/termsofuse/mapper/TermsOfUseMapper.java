package termsofuse.mapper;

import com.renletix.obnetec.api.model.termsofuse.TermsOfUse;
import com.renletix.obnetec.api.model.termsofuse.TermsOfUseRaw;

import io.reactivex.functions.Function;

/**
 * Turns the terms-of-use answer into its non-null form; an answer without a status fails the
 * request.
 */
public final class TermsOfUseMapper implements Function<TermsOfUseRaw, TermsOfUse> {

    @Override
    public TermsOfUse apply(TermsOfUseRaw raw) {
        return new TermsOfUse(raw.getStatus());
    }
}
