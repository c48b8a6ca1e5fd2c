// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** Endpoints of wallet and settings. */
final class QianbaoJiekou {
    private QianbaoJiekou() {
    }

    static void zhuce(Houtai h) {
    }
}
