// Stand-in for the Facebook SDK's AccessToken (com.facebook): the app only passes it through to GraphRequest.
package com.facebook;

/**
 * Empty here, unlike the SDK's AccessToken, which holds a token string.
 */
public final class AccessToken {
}
