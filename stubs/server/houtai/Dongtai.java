// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/** A post of the feed (朋友圈). */
public class Dongtai {
    public String wmid;
    public String userid;
    /** The text. */
    public String wmname;
    public LocalDateTime createtime;
    /** Full URLs of the pictures. */
    public final List<String> tupian = new ArrayList<>();
}
