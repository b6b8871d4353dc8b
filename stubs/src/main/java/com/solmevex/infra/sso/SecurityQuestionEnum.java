// Stand-in for the platform's password-reset security questions; the web services set none.
package com.solmevex.infra.sso;

public enum SecurityQuestionEnum
{
}
