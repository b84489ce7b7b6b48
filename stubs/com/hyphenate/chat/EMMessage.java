// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: a message and its body.
package com.hyphenate.chat;

public class EMMessage {
    private final EMMessageBody body;

    public EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
