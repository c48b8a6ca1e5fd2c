// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** Endpoints of the feed (朋友圈): posts, likes, comments. */
final class PengyouquanJiekou {
    private PengyouquanJiekou() {
    }

    static void zhuce(Houtai h) {
    }
}
