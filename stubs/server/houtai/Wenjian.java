// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

/** A file part of a multipart request. */
public class Wenjian {
    /** The form field name of the part. */
    public final String ziduan;
    /** The file name the sender gave ("" when none). */
    public final String mingzi;
    /** The part's Content-Type ("" when none). */
    public final String leixing;
    public final byte[] neirong;

    public Wenjian(String ziduan, String mingzi, String leixing, byte[] neirong) {
        this.ziduan = ziduan;
        this.mingzi = mingzi;
        this.leixing = leixing;
        this.neirong = neirong;
    }
}
