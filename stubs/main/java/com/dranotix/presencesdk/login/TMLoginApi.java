// Stand-in for the ticket SDK's login API types (ticket SDK not served): the two account backends and the login methods.
package com.dranotix.presencesdk.login;

public class TMLoginApi {

    /** HOST is the ticket seller's account, ARCHTICS the team's account; the stand-in form signs in to both. */
    public enum BackendName {
        HOST, ARCHTICS
    }

    public enum LoginMethod {
        STANDARD
    }
}
