/*
 * Rx mapping function that casts its input to LinkData and parses its link string into a Uri.
 */
package app.uri;

import android.net.Uri;

import io.reactivex.functions.Function;

import links.LinkData;

public final class UriMapper implements Function {
    @Override
    public final Object apply(Object o) {
        LinkData raw = (LinkData) o;
        Uri parse = Uri.parse(raw.link);
        return parse;
    }
}
