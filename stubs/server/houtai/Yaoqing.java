// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;

/** An invitation into a class. */
public class Yaoqing {
    public String ioid;
    public String classid;
    /** As sent: "1" riding, "2" walking. */
    public String classtype;
    /** The invitee. */
    public String userid;
    /** The inviter. */
    public String yaoqingren;
    /** 3 pending, 1 accepted, 2 rejected. */
    public int iotype;
    public LocalDateTime createtime;
}
