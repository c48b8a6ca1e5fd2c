// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;

/** A riding record (Inssrtcycsport). */
public class Qixing {
    public String id;
    public String userid;
    public LocalDateTime createtime;
    /** Minutes. */
    public int duration;
    /** Metres. */
    public double kilometre;
    /** kcal. */
    public double calorie;
}
