// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: the client's options.
// Without a push server none of them changes anything.
package com.hyphenate.chat;

public class EMOptions {
    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setAutoLogin(boolean value) {
    }
}
