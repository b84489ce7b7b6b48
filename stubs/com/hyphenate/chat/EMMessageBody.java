// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: a message's body.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
