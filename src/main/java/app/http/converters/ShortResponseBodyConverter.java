package app.http.converters;

import bj0.ResponseBody;

import java.io.IOException;

import pj0.Converter;

public final class ShortResponseBodyConverter implements Converter {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public final Object convert(Object obj) throws IOException {
        // Accepts -32768..32767 only; "40000" throws NumberFormatException instead of wrapping.
        return Short.valueOf(((ResponseBody) obj).string());
    }
}
