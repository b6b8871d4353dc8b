// Stand-in for the platform's MIME type lookup: the type the JDK knows for the file name's
// extension, else application/octet-stream.
package com.solmevex.infra.utility;

import java.net.URLConnection;

public class MimeUtils
{
    public static String fileNameToMime(String fileName)
    {
        String mime = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
        return mime == null ? "application/octet-stream" : mime;
    }
}
