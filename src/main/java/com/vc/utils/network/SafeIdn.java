/*
 * Wraps the java.net.IDN conversions between Unicode and ASCII domain names. Any exception,
 * including one from a null input or an invalid label, yields an empty string instead of
 * propagating.
 */
package com.vc.utils.network;

import java.net.IDN;

public class SafeIdn
{
    public static String toASCII(String input)
    {
        // An empty result cannot be told apart from converting an empty input.
        String result = "";
        try
        {
            result = IDN.toASCII(input);
        }
        catch (Exception ex)
        {
        }
        return result;
    }

    /**
     * flags takes IDN.ALLOW_UNASSIGNED and IDN.USE_STD3_ASCII_RULES, combined with bitwise OR.
     */
    public static String toASCII(String input, int flags)
    {
        String result = "";
        try
        {
            result = IDN.toASCII(input, flags);
        }
        catch (Exception ex)
        {
        }
        return result;
    }

    public static String toUnicode(String input)
    {
        String result = "";
        try
        {
            result = IDN.toUnicode(input);
        }
        catch (Exception ex)
        {
        }
        return result;
    }

    public static String toUnicode(String input, int flags)
    {
        String result = "";
        try
        {
            result = IDN.toUnicode(input, flags);
        }
        catch (Exception ex)
        {
        }
        return result;
    }
}
