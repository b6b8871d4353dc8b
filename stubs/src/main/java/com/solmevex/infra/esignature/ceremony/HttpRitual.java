// Stand-in for the platform's HTTP details of an electronic signature ceremony.
package com.solmevex.infra.esignature.ceremony;

public class HttpRitual
{
}
