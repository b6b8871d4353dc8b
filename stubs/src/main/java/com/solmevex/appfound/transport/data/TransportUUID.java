// Stand-in for the platform's UUID handed over by a data transport; the web services pass none.
package com.solmevex.appfound.transport.data;

public class TransportUUID
{
}
