/*
 * Empty type for login's extras; SdkSession.login ignores it and the tests pass null.
 */
package com.brisania.multisdk.api;

public class LoginExtras {
}
