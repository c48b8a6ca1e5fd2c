// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** A failure answer: {"code":code,"msg":msg}. Code 0 is success and is never used here. */
public class Cuowu extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final int code;

    public Cuowu(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
