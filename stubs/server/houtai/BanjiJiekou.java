// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** Endpoints of classes and tribes: creation, members, invitations. */
final class BanjiJiekou {
    private BanjiJiekou() {
    }

    static void zhuce(Houtai h) {
    }
}
