// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** Endpoints of rankings, tribes and battles. */
final class PaihangJiekou {
    private PaihangJiekou() {
    }

    static void zhuce(Houtai h) {
    }
}
