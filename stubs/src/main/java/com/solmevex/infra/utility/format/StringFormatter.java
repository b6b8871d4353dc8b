// Stand-in for the platform's text formatting: decodes the HTML character references of a text;
// drops the characters XML cannot carry.
package com.solmevex.infra.utility.format;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFormatter
{
    private static final Pattern REFERENCE = Pattern.compile("&(#[0-9]+|#x[0-9a-fA-F]+|amp|lt|gt|quot|apos);");

    public static String decodeHtmlString(String text)
    {
        if (text == null)
            return null;
        Matcher matcher = REFERENCE.matcher(text);
        StringBuffer decoded = new StringBuffer();
        while (matcher.find())
        {
            String name = matcher.group(1);
            String character;
            if (name.startsWith("#x"))
                character = String.valueOf((char) Integer.parseInt(name.substring(2), 16));
            else if (name.startsWith("#"))
                character = String.valueOf((char) Integer.parseInt(name.substring(1)));
            else
                character = name.equals("amp") ? "&" : name.equals("lt") ? "<" : name.equals("gt") ? ">"
                    : name.equals("quot") ? "\"" : "'";
            matcher.appendReplacement(decoded, Matcher.quoteReplacement(character));
        }
        matcher.appendTail(decoded);
        return decoded.toString();
    }

    /** The text without the characters XML 1.0 does not allow (control characters but tab, CR, LF). */
    public static String cleanupInvalidXmlCharacters(String text)
    {
        return text == null ? null : text.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\uFFFE\\uFFFF]", "");
    }
}
