// Stand-in for the ticket SDK's member info (ticket SDK not served): the member signed in through the stand-in form.
package com.dranotix.presencesdk.login;

public class UserInfoManager {

    public static class MemberInfo {
        private final String localId;
        private final String email;
        private final String name;

        /** localId is "backend.memberId" (for example "archtics.1234"): the app takes the part after the dot. */
        public MemberInfo(String localId, String email, String name) {
            this.localId = localId;
            this.email = email;
            this.name = name;
        }

        public String getLocalId() {
            return localId;
        }

        public String getEmail() {
            return email;
        }

        public String getName() {
            return name;
        }

        public String getFirstName() {
            int space = name.indexOf(' ');
            return space < 0 ? name : name.substring(0, space);
        }

        public String getLastName() {
            int space = name.indexOf(' ');
            return space < 0 ? "" : name.substring(space + 1).trim();
        }
    }
}
