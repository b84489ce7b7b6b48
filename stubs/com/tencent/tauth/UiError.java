// Stand-in for the QQ SDK (com.tencent.tauth), not served by Maven Central: a QQ call's error.
package com.tencent.tauth;

public class UiError {
}
