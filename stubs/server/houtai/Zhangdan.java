// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;

/** A wallet record. */
public class Zhangdan {
    public String id;
    public String userid;
    public LocalDateTime createtime;
    public double price;
    /** "1" expense, anything else income. */
    public String pictype;
    public String name;
}
