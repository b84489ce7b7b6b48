// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: a message, its body and the
// user it is sent to.
package com.hyphenate.chat;

public class EMMessage {
    private final EMMessageBody body;
    private final String to;

    private EMMessage(EMMessageBody body, String to) {
        this.body = body;
        this.to = to;
    }

    /** A text message to the user username, as the SDK makes one to send. */
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(new EMTextMessageBody(content), username);
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getTo() {
        return to;
    }
}
