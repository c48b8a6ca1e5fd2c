// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;

/** A comment on a post. */
public class Pinglun {
    public String wcid;
    public String wmid;
    /** The commenter. */
    public String userid;
    /** The text. */
    public String wcname;
    public LocalDateTime createtime;
    /** Seen by the post's author. */
    public boolean yikan;
}
