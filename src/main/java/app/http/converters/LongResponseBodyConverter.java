package app.http.converters;

import bj0.ResponseBody;

import java.io.IOException;

import pj0.Converter;

public final class LongResponseBodyConverter implements Converter {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        // Whole decimal text only; a trailing newline or "L" suffix throws NumberFormatException.
        return Long.valueOf(((ResponseBody) obj).string());
    }
}
