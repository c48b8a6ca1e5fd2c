// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;

/** A like of a post. */
public class Dianzan {
    public String wguid;
    public String wmid;
    /** Who liked. */
    public String userid;
    public LocalDateTime createtime;
    /** Seen by the post's author. */
    public boolean yikan;
}
