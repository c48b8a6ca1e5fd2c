// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/**
 * Handler of one endpoint. Returns the inner data of the answer: an object, a List (sent whole),
 * a {@link Fenye} (a page), or null. A failure is thrown as {@link Cuowu}.
 */
@FunctionalInterface
public interface Chuli {
    Object chuli(Qingqiu q) throws Exception;
}
