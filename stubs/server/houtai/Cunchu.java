// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * The in-memory store. Every handler runs while holding this object's lock; test code that
 * changes the lists while the server runs should do it in synchronized (cunchu) { … }.
 */
public class Cunchu {
    public final List<Yonghu> yonghu = new ArrayList<>();
    public final List<Banji> banji = new ArrayList<>();
    public final List<Buxing> buxing = new ArrayList<>();
    public final List<Qixing> qixing = new ArrayList<>();
    public final List<Dongtai> dongtai = new ArrayList<>();
    public final List<Pinglun> pinglun = new ArrayList<>();
    public final List<Dianzan> dianzan = new ArrayList<>();
    public final List<Yaoqing> yaoqing = new ArrayList<>();
    public final List<Rongyu> rongyu = new ArrayList<>();
    public final List<Zhangdan> zhangdan = new ArrayList<>();

    private final Random suiji = new Random();
    private long jishu;

    /** A new id: "1", "2", … (one counter for every table). */
    public synchronized String xinId() {
        return String.valueOf(++jishu);
    }

    /** The user with this userid, or null. */
    public synchronized Yonghu zhaoYonghu(String userid) {
        for (Yonghu y : yonghu) {
            if (Objects.equals(y.userid, userid)) {
                return y;
            }
        }
        return null;
    }

    /** The user whose current token this is, or null. */
    public synchronized Yonghu zhaoYonghuAnToken(String token) {
        for (Yonghu y : yonghu) {
            if (token != null && token.equals(y.token)) {
                return y;
            }
        }
        return null;
    }

    /** The user with this userid; throws Cuowu(2, "用户不存在") when there is none. */
    public synchronized Yonghu bixuYonghu(String userid) {
        Yonghu y = zhaoYonghu(userid);
        if (y == null) {
            throw new Cuowu(2, "用户不存在");
        }
        return y;
    }

    /** Adds a user for a device id, with a new userid and invite code (no token yet). */
    public synchronized Yonghu xinYonghu(String uuid) {
        Yonghu y = new Yonghu();
        y.userid = xinId();
        y.uuid = uuid;
        do {
            y.lnvitecode = suijima("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        } while (youYaoqingma(y.lnvitecode));
        yonghu.add(y);
        return y;
    }

    /** The class or tribe with this classid, or null. */
    public synchronized Banji zhaoBanji(String classid) {
        for (Banji b : banji) {
            if (Objects.equals(b.classid, classid)) {
                return b;
            }
        }
        return null;
    }

    /** The class or tribe with this join code, or null. */
    public synchronized Banji zhaoBanjiAnMa(String classcode) {
        for (Banji b : banji) {
            if (Objects.equals(b.classcode, classcode)) {
                return b;
            }
        }
        return null;
    }

    /**
     * Adds a class (cttype 1/2) or tribe (3/4, blname = zodiac key) created now by userid, who
     * becomes its first member; makes a new 6-digit join code. No rights are checked here.
     */
    public synchronized Banji xinBanji(String userid, String classname, int cttype, String blname, String jianjie) {
        Banji b = new Banji();
        b.classid = xinId();
        b.classname = classname;
        b.cttype = cttype;
        b.cttypename = Banji.leixingming(cttype);
        b.blname = blname;
        b.jianjie = jianjie;
        b.userid = userid;
        b.createtime = LocalDateTime.now();
        do {
            b.classcode = suijima("0123456789", 6);
        } while (zhaoBanjiAnMa(b.classcode) != null);
        b.chengyuan.add(userid);
        banji.add(b);
        return b;
    }

    /** The user's total distance in km: all walking and riding records. */
    public synchronized double zonggongli(String userid) {
        return (mishu(userid, false, null) + mishu(userid, true, null)) / 1000;
    }

    /** The user's metres in the riding (qx) or walking records made before dao (all when dao is null). */
    public synchronized double mishu(String userid, boolean qx, LocalDateTime dao) {
        double mi = 0;
        if (qx) {
            for (Qixing x : qixing) {
                if (Objects.equals(x.userid, userid) && (dao == null || x.createtime.isBefore(dao))) {
                    mi += x.kilometre;
                }
            }
        } else {
            for (Buxing b : buxing) {
                if (Objects.equals(b.userid, userid) && (dao == null || b.createtime.isBefore(dao))) {
                    mi += b.kilometre;
                }
            }
        }
        return mi;
    }

    private boolean youYaoqingma(String ma) {
        for (Yonghu y : yonghu) {
            if (ma.equals(y.lnvitecode)) {
                return true;
            }
        }
        return false;
    }

    private String suijima(String zifu, int changdu) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < changdu; i++) {
            sb.append(zifu.charAt(suiji.nextInt(zifu.length())));
        }
        return sb.toString();
    }
}
