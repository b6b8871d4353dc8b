// Stand-in for the platform's locale: the formats of dates and numbers of a language in a country.
package com.solmevex.infra.i18n;

public interface ILocaleProperties
{
    String getId();

    /** Its name, a tag such as "en_US". */
    String getName();
}
