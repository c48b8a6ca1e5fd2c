// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;

/** A walking record (Inssrtstepcycsport). */
public class Buxing {
    public String id;
    public String userid;
    public LocalDateTime createtime;
    /** Seconds. */
    public int duration;
    /** Metres. */
    public double kilometre;
    /** Kcal. */
    public double calorie;
    public int steps;
}
