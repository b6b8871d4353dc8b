// Stand-in for the platform's encryption of stored secrets: a plain reversible encoding, Base64 of
// the UTF-8 text (no cipher, no key). The setting solmeVex.sharedSecret.DEFAULT holds encrypt(secret).
package com.solmevex.infra.utility;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class CryptUtil
{
    public static String encrypt(String plain)
    {
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    public static String decrypt(String encoded)
    {
        return new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
    }
}
