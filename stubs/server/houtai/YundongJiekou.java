// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeSet;

/**
 * Endpoints of walking and riding records. Answers: distances (kilcount) in whole metres,
 * durations (duccount) in whole minutes, calories (cacount) in kcal, speed (pjsd) in km/h,
 * stride (pjbf) in metres, cadence (pjbz) in steps a minute. Chart lists hold the buckets of the
 * period so far (week: 周一 to the day of starttime; month: 第1周 (days 1-7) … 第4周 (22 to the
 * end); year: the quarters), each with the previous period's total in the field its screen reads.
 */
final class YundongJiekou {
    private static final String[] ZHOU = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final String[] JIDU = {"一季度", "二季度", "三季度", "四季度"};

    /** One record either way: its day, seconds, metres, kcal and steps. */
    private static final class Jl {
        LocalDate ri;
        double miao;
        double mi;
        double ka;
        double bu;
    }

    private YundongJiekou() {
    }

    static void zhuce(Houtai h) {
        Cunchu c = h.cunchu;
        h.jiekou("/api/stepcycsport/Inssrtstepcycsport", q -> {
            Buxing b = new Buxing();
            b.userid = q.yonghu().userid;
            b.duration = (int) shu(q, "duration");
            b.kilometre = shu(q, "kilometre");
            b.calorie = shu(q, "calorie");
            b.steps = (int) shu(q, "steps");
            b.id = c.xinId();
            b.createtime = LocalDateTime.now();
            c.buxing.add(b);
            return null;
        });
        h.jiekou("/api/cycsport/Inssrtcycsport", q -> {
            Qixing x = new Qixing();
            x.userid = q.yonghu().userid;
            x.duration = (int) shu(q, "duration");
            x.kilometre = shu(q, "kilometre");
            x.calorie = shu(q, "calorie");
            x.id = c.xinId();
            x.createtime = LocalDateTime.now();
            c.qixing.add(x);
            return null;
        });
        for (boolean qixing : new boolean[]{false, true}) {
            String lu = qixing ? "/api/cycsport/" : "/api/stepcycsport/";
            Chuli huizong = q -> huizong(q.yonghu(), jilu(c, q.yonghu().userid, qixing),
                    riqi(q.canshu("date"), false), qixing);
            h.jiekou(lu + (qixing ? "GetcycsportDetilByToday" : "GetStepcycsportsDetilByToday"), huizong);
            h.jiekou(lu + (qixing ? "GetcycsportDetilByList" : "GetStepcycsportsDetilByYueList"), q -> {
                LocalDate yue = riqi(q.canshu("date") + "-01", true);
                List<Jl> jl = jilu(c, q.yonghu().userid, qixing);
                TreeSet<LocalDate> tian = new TreeSet<>();
                for (Jl j : jl) {
                    if (j.ri.withDayOfMonth(1).equals(yue)) {
                        tian.add(j.ri);
                    }
                }
                List<Map<String, Object>> hang = new ArrayList<>();
                for (LocalDate t : tian.descendingSet()) {
                    hang.add(huizong(q.yonghu(), jl, t, qixing));
                }
                return hang;
            });
            String liebiao = lu + (qixing ? "Getcycsport" : "GetStepcycsport") + "List";
            h.jiekou(liebiao, q -> tiaoxing(c, q, qixing, 0, "szcount"));
            h.jiekou(liebiao + "ByZhou", q -> tiaoxing(c, q, qixing, 1, qixing ? "szcount" : "sycount"));
            h.jiekou(liebiao + "ByJiDu", q -> tiaoxing(c, q, qixing, 2, "sncount"));
        }
        h.jiekou("/api/stepcycsport/GetStepcycsportDetil",
                q -> huizong(q.yonghu(), jilu(c, q.yonghu().userid, false), LocalDate.now(), false));
    }

    /** The user's walking or riding records; calories in kcal. */
    private static List<Jl> jilu(Cunchu c, String userid, boolean qixing) {
        List<Jl> jl = new ArrayList<>();
        for (Object o : qixing ? c.qixing : c.buxing) {
            Jl j = new Jl();
            if (o instanceof Qixing) {
                Qixing x = (Qixing) o;
                if (!Objects.equals(x.userid, userid)) {
                    continue;
                }
                j.ri = x.createtime.toLocalDate();
                j.miao = x.duration * 60.0;
                j.mi = x.kilometre;
                j.ka = x.calorie;
            } else {
                Buxing b = (Buxing) o;
                if (!Objects.equals(b.userid, userid)) {
                    continue;
                }
                j.ri = b.createtime.toLocalDate();
                j.miao = b.duration;
                j.mi = b.kilometre;
                j.ka = b.calorie;
                j.bu = b.steps;
            }
            jl.add(j);
        }
        return jl;
    }

    /** One day's totals of the user (SportDatile / QiXingDetil / a row of the month list). */
    private static Map<String, Object> huizong(Yonghu y, List<Jl> jl, LocalDate ri, boolean qixing) {
        double miao = 0;
        double mi = 0;
        double ka = 0;
        double bu = 0;
        for (Jl j : jl) {
            if (j.ri.equals(ri)) {
                miao += j.miao;
                mi += j.mi;
                ka += j.ka;
                bu += j.bu;
            }
        }
        Map<String, Object> m = Houtai.duixiang("fztime", ri.toString(), "duccount", zheng(miao / 60),
                "kilcount", zheng(mi), "cacount", xiaoshu(ka, 1), "pjsd", miao == 0 ? "0" : xiaoshu(mi / miao * 3.6, 1),
                "username", y.username, qixing ? "docaddress" : "userdocaddress", y.docaddress);
        if (!qixing) {
            m.put("countsteps", zheng(bu));
            m.put("pjbz", miao == 0 ? "0" : zheng(bu * 60 / miao));
            m.put("pjbf", bu == 0 ? "0" : xiaoshu(mi / bu, 2));
        }
        return m;
    }

    /** Chart buckets of a week (zhouqi 0), month (1) or year (2): steps walking, metres riding. */
    private static List<Map<String, Object>> tiaoxing(Cunchu c, Qingqiu q, boolean qixing, int zhouqi, String qianming) {
        List<Jl> jl = jilu(c, q.yonghu().userid, qixing);
        LocalDate d = riqi(q.canshu("starttime"), false);
        LocalDate kai;
        LocalDate qian;
        int n;
        if (zhouqi == 0) {
            kai = d.with(DayOfWeek.MONDAY);
            qian = kai.minusWeeks(1);
            n = d.getDayOfWeek().getValue();
        } else if (zhouqi == 1) {
            kai = d.withDayOfMonth(1);
            qian = kai.minusMonths(1);
            n = Math.min((d.getDayOfMonth() - 1) / 7, 3) + 1;
        } else {
            kai = d.withDayOfYear(1);
            qian = kai.minusYears(1);
            n = (d.getMonthValue() - 1) / 3 + 1;
        }
        String shangci = zheng(heji(jl, qian, kai, qixing));
        List<Map<String, Object>> tong = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double zhi = heji(jl, bian(kai, zhouqi, i), bian(kai, zhouqi, i + 1), qixing);
            String biaoqian = zhouqi == 0 ? ZHOU[i] : zhouqi == 1 ? "第" + (i + 1) + "周" : JIDU[i];
            tong.add(qixing ? Houtai.duixiang("fztime", biaoqian, "kilcount", (double) Math.round(zhi), qianming, shangci)
                    : Houtai.duixiang("fztime", biaoqian, "countsteps", zheng(zhi), qianming, shangci));
        }
        return tong;
    }

    /** The start of bucket i of a period that starts on kai. */
    private static LocalDate bian(LocalDate kai, int zhouqi, int i) {
        if (zhouqi == 0) {
            return kai.plusDays(i);
        }
        return zhouqi == 1 ? (i < 4 ? kai.plusDays(7L * i) : kai.plusMonths(1)) : kai.plusMonths(3L * i);
    }

    /** Steps (walking) or metres (riding) of the days from a (inclusive) to b (exclusive). */
    private static double heji(List<Jl> jl, LocalDate a, LocalDate b, boolean qixing) {
        double he = 0;
        for (Jl j : jl) {
            if (!j.ri.isBefore(a) && j.ri.isBefore(b)) {
                he += qixing ? j.mi : j.bu;
            }
        }
        return he;
    }

    /** yyyy-MM-dd; an empty value is today unless it is required. */
    private static LocalDate riqi(String s, boolean bixu) {
        if (s.isEmpty() && !bixu) {
            return LocalDate.now();
        }
        try {
            return LocalDate.parse(s);
        } catch (DateTimeParseException e) {
            throw new Cuowu(2, "日期格式不对");
        }
    }

    private static double shu(Qingqiu q, String key) {
        try {
            return Double.parseDouble(q.canshu(key));
        } catch (NumberFormatException e) {
            throw new Cuowu(2, key + "不是数字");
        }
    }

    private static String zheng(double x) {
        return String.valueOf(Math.round(x));
    }

    private static String xiaoshu(double x, int wei) {
        return BigDecimal.valueOf(x).setScale(wei, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
