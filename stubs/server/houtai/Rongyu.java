// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDate;

/** An honour of a class. */
public class Rongyu {
    public String id;
    public String classid;
    public String content;
    public LocalDate riqi;
}
