// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** Endpoints of walking and riding records. */
final class YundongJiekou {
    private YundongJiekou() {
    }

    static void zhuce(Houtai h) {
    }
}
