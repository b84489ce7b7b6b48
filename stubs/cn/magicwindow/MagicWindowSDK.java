// Stand-in for the MagicWindow SDK (cn.magicwindow), not served by Maven Central: start-up; there is no
// deep-link service to register with.
package cn.magicwindow;

public class MagicWindowSDK {
    public static void initSDK(MWConfiguration configuration) {
    }
}
