package com.vellator.dfe.networkservice;

/**
 * The HTTP method of a custom-service request.
 */
public enum RequestMethod {
    GET,
    PUT,
    POST
}
