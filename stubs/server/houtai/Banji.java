// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A class or a tribe (one table). Made by Cunchu.xinBanji. */
public class Banji {
    /** The 12 zodiac keys of the tribes, in zodiac order. */
    static final List<String> SHENGXIAO = Arrays.asList("zishu", "chouniu", "yinhu", "maotu", "chenlong",
            "sishe", "wuma", "weiyang", "shenhou", "youji", "xugou", "haizhu");

    public String classid;
    public String classname;
    /** 1 骑行班, 2 步行班, 3 骑行部落, 4 步行部落. */
    public int cttype;
    /** The Chinese name of cttype. */
    public String cttypename;
    /** A tribe's zodiac key (zishu … haizhu); null for a class. */
    public String blname;
    /** Remarks (ctremarks). */
    public String jianjie;
    /** Notice (ctnotice). */
    public String gonggao;
    /** The join code. */
    public String classcode;
    /** The creator's userid. */
    public String userid;
    public LocalDateTime createtime;
    /** 贵族/冲刺 class: false unless test code sets it. */
    public boolean ifgz;
    /** Member userids, the creator first. */
    public final List<String> chengyuan = new ArrayList<>();

    /** The Chinese name of a cttype ("" for an unknown one). */
    public static String leixingming(int cttype) {
        switch (cttype) {
            case 1: return "骑行班";
            case 2: return "步行班";
            case 3: return "骑行部落";
            case 4: return "步行部落";
            default: return "";
        }
    }
}
