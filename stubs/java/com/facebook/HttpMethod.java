// Stand-in for the Facebook SDK's HttpMethod (com.facebook).
package com.facebook;

public enum HttpMethod {
    /**
     * Only POST here; the SDK's enum also has GET and DELETE.
     */
    POST
}
