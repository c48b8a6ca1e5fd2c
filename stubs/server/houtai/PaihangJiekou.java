// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Endpoints of rankings, tribes and battles, and the awarding of class honours.
 * Boards: cttype 1/2 rank the classes of that type and ifgz, 3/4 the tribes of that type (and
 * zodiac bltype when one is sent) by pjkilom, the members' total km of that kind (riding for 1/3,
 * walking for 2/4) divided by the member count; qixinggeren/buxinggeren rank users by their own km.
 * Ties keep the store's order (the older first). Battles: each day the 12 zodiac sides of a tribe
 * type meet in 6 pairs by a round-robin rule of the date; a side's score is its members' average
 * steps that day (metres for riding), and once the day is over the higher one wins.
 */
final class PaihangJiekou {
    private static final DateTimeFormatter RIQI = DateTimeFormatter.ofPattern("yyyy-M-d");

    private PaihangJiekou() {
    }

    static void zhuce(Houtai h) {
        Cunchu c = h.cunchu;
        h.jiekou("/api/stepcycsport/GetStepcycsportsNotPage", q -> {
            banjiang(c);
            return bang(c, q.canshu("cttype"), q.canshu("ifgz").equals("true"), q.canshu("bltype"), null);
        });
        h.jiekou("/api/stepcycsport/GetStepcycsportsNotPageByGls", q -> {
            Yonghu y = q.yonghu();
            List<Map<String, Object>> ziji = new ArrayList<>();
            for (Map<String, Object> m : bang(c, q.canshu("cttype"), q.canshu("ifgz").equals("true"), q.canshu("bltype"), null)) {
                Banji b = c.zhaoBanji((String) m.get("ctcid"));
                if (b == null ? y.userid.equals(m.get("ctcid")) : b.chengyuan.contains(y.userid)) {
                    ziji.add(m);
                }
            }
            return ziji;
        });
        h.jiekou("/api/classtable/GetBuLuotableList", q -> {
            Yonghu y = q.yonghu();
            List<Map<String, Object>> buluo = new ArrayList<>();
            for (Banji b : c.banji) {
                if (b.cttype >= 3 && b.chengyuan.contains(y.userid)) {
                    Yonghu cj = c.zhaoYonghu(b.userid);
                    buluo.add(Houtai.duixiang("ctcid", b.classid, "ctname", b.classname, "ctremarks", b.jianjie,
                            "cttype", String.valueOf(b.cttype), "userid", b.userid, "ctnotice", b.gonggao,
                            "classcode", b.classcode, "cttypename", b.cttypename, "docaddress", cj == null ? null : cj.docaddress,
                            "blname", b.blname, "usercount", String.valueOf(b.chengyuan.size())));
                }
            }
            return buluo;
        });
        h.jiekou("/api/buintetable/GetbuintetableListByJinTian", q -> jifen(c, buluoleixing(q)));
        h.jiekou("/api/buluobattle/GetBuluobattleListByToday",
                q -> duizhan(c, buluoleixing(q), riqi(q.canshu("day"))));
        h.jiekou("/api/buluobattle/GetBuluobattleListByLish",
                q -> duizhan(c, buluoleixing(q), riqi(q.canshu("date"))));
    }

    /**
     * Gives every finished day's honours not given yet: the first three classes of each class
     * board (riding and walking, ordinary and noble) as it stood at the end of that day get
     * "<yyyy-MM-dd> <骑行/步行>争霸榜第N名". The boards and the honours list call it.
     */
    static void banjiang(Cunchu c) {
        LocalDate zuotian = LocalDate.now().minusDays(1);
        LocalDate tian = null;
        for (Banji b : c.banji) {
            if (b.cttype <= 2 && (tian == null || b.createtime.toLocalDate().isBefore(tian))) {
                tian = b.createtime.toLocalDate();
            }
        }
        for (; tian != null && !tian.isAfter(zuotian); tian = tian.plusDays(1)) {
            LocalDate d = tian;
            if (c.rongyu.stream().anyMatch(r -> d.equals(r.riqi))) {
                continue;
            }
            for (int cttype = 1; cttype <= 2; cttype++) {
                for (boolean ifgz : new boolean[]{false, true}) {
                    List<Map<String, Object>> bang = bang(c, String.valueOf(cttype), ifgz, "", d.plusDays(1).atStartOfDay());
                    for (int i = 0; i < Math.min(3, bang.size()); i++) {
                        Rongyu r = new Rongyu();
                        r.id = c.xinId();
                        r.classid = (String) bang.get(i).get("ctcid");
                        r.content = d + (cttype == 1 ? " 骑行" : " 步行") + "争霸榜第" + (i + 1) + "名";
                        r.riqi = d;
                        c.rongyu.add(r);
                    }
                }
            }
        }
    }

    /** A whole board, ranked; only records and classes from before dao count (all when null). */
    static List<Map<String, Object>> bang(Cunchu c, String cttype, boolean ifgz, String bltype, LocalDateTime dao) {
        List<Map<String, Object>> bang = new ArrayList<>();
        if (cttype.equals("qixinggeren") || cttype.equals("buxinggeren")) {
            boolean qx = cttype.equals("qixinggeren");
            for (Yonghu y : c.yonghu) {
                bang.add(Houtai.duixiang("ctcid", y.userid, "ctname", y.username, "docaddress", y.docaddress,
                        "pjkilom", liangwei(c.mishu(y.userid, qx, dao) / 1000), "cttype", cttype, "userid", y.userid));
            }
        } else {
            int lx = leixing(cttype);
            for (Banji b : c.banji) {
                if (b.cttype != lx || b.ifgz != ifgz || (lx >= 3 && !bltype.isEmpty() && !bltype.equals(b.blname))
                        || (dao != null && !b.createtime.isBefore(dao))) {
                    continue;
                }
                double zong = 0;
                for (String u : b.chengyuan) {
                    zong += c.mishu(u, lx % 2 == 1, dao) / 1000;
                }
                Yonghu cj = c.zhaoYonghu(b.userid);
                bang.add(Houtai.duixiang("ctcid", b.classid, "ctname", b.classname,
                        "docaddress", cj == null ? null : cj.docaddress, "classcode", b.classcode,
                        "pjkilom", liangwei(zong / b.chengyuan.size()), "cttype", String.valueOf(lx), "userid", b.userid));
            }
        }
        bang.sort(Comparator.comparingDouble(m -> -(Double) m.get("pjkilom")));
        for (int i = 0; i < bang.size(); i++) {
            bang.get(i).put("mingci", String.valueOf(i + 1));
        }
        return bang;
    }

    /** The six battles of a tribe type on a day; decided once the day is over. */
    static List<Map<String, Object>> duizhan(Cunchu c, int cttype, LocalDate tian) {
        int lun = (int) Math.floorMod(tian.toEpochDay(), 11L);
        int[] wei = new int[12];
        for (int k = 1; k < 12; k++) {
            wei[k] = 1 + (k - 1 + lun) % 11;
        }
        boolean guole = tian.isBefore(LocalDate.now());
        List<Map<String, Object>> liebiao = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String a = Banji.SHENGXIAO.get(wei[i]), b = Banji.SHENGXIAO.get(wei[11 - i]);
            long fa = Math.round(pingjun(c, cttype, a, tian)), fb = Math.round(pingjun(c, cttype, b, tian));
            String sheng = !guole || fa == fb ? null : fa > fb ? a : b;
            String bai = sheng == null ? null : sheng.equals(a) ? b : a;
            liebiao.add(Houtai.duixiang("bbid", tian + "-" + cttype + "-" + (i + 1), "classid", a,
                    "successclassid", sheng, "failclassid", bai, "ctttype", String.valueOf(cttype),
                    "starttime", tian + " 00:00:00", "endtime", tian + " 23:59:59",
                    "statime", tian + " 00:00:00", "entime", tian + " 23:59:59", "createtime", tian + " 00:00:00",
                    "mypjbs", String.valueOf(fa), "dzpjbs", String.valueOf(fb),
                    "classname", a, "dzclassname", b, "dzclassid", b));
        }
        return liebiao;
    }

    /** The 12 zodiac sides of a tribe type with their wins so far, most first. */
    static List<Map<String, Object>> jifen(Cunchu c, int cttype) {
        int[] sheng = new int[12];
        LocalDate tian = null;
        for (Buxing b : c.buxing) {
            tian = zaoxie(tian, b.createtime.toLocalDate());
        }
        for (Qixing x : c.qixing) {
            tian = zaoxie(tian, x.createtime.toLocalDate());
        }
        for (; tian != null && tian.isBefore(LocalDate.now()); tian = tian.plusDays(1)) {
            for (Map<String, Object> m : duizhan(c, cttype, tian)) {
                for (int k = 0; k < 12; k++) {
                    if (Banji.SHENGXIAO.get(k).equals(m.get("successclassid"))) {
                        sheng[k]++;
                    }
                }
            }
        }
        List<Map<String, Object>> liebiao = new ArrayList<>();
        String jintian = LocalDate.now() + " 00:00:00";
        for (int k = 0; k < 12; k++) {
            liebiao.add(Houtai.duixiang("btid", cttype + "-" + Banji.SHENGXIAO.get(k), "classid", Banji.SHENGXIAO.get(k),
                    "ctttype", String.valueOf(cttype), "integral", String.valueOf(sheng[k]),
                    "createtime", jintian, "bltname", Banji.SHENGXIAO.get(k)));
        }
        liebiao.sort(Comparator.comparingInt(m -> -Integer.parseInt((String) m.get("integral"))));
        return liebiao;
    }

    /** A side's score: its members' steps (riding: metres) that day, divided by their count. */
    private static double pingjun(Cunchu c, int cttype, String shengxiao, LocalDate tian) {
        Set<String> chengyuan = new LinkedHashSet<>();
        for (Banji b : c.banji) {
            if (b.cttype == cttype && shengxiao.equals(b.blname) && !b.createtime.toLocalDate().isAfter(tian)) {
                chengyuan.addAll(b.chengyuan);
            }
        }
        double zong = 0;
        for (Buxing b : c.buxing) {
            if (cttype == 4 && chengyuan.contains(b.userid) && b.createtime.toLocalDate().equals(tian)) {
                zong += b.steps;
            }
        }
        for (Qixing x : c.qixing) {
            if (cttype == 3 && chengyuan.contains(x.userid) && x.createtime.toLocalDate().equals(tian)) {
                zong += x.kilometre;
            }
        }
        return chengyuan.isEmpty() ? 0 : zong / chengyuan.size();
    }


    private static int leixing(String cttype) {
        if (!cttype.matches("[1-4]")) {
            throw new Cuowu(2, "cttype无效");
        }
        return Integer.parseInt(cttype);
    }

    private static int buluoleixing(Qingqiu q) {
        int lx = leixing(q.canshu("cttype"));
        if (lx < 3) {
            throw new Cuowu(2, "cttype无效");
        }
        return lx;
    }

    /** yyyy-M-d (month or day with or without a leading zero); today when absent. */
    private static LocalDate riqi(String s) {
        if (s.isEmpty()) {
            return LocalDate.now();
        }
        try {
            return LocalDate.parse(s, RIQI);
        } catch (RuntimeException e) {
            throw new Cuowu(2, "日期无效");
        }
    }

    private static LocalDate zaoxie(LocalDate a, LocalDate b) {
        return a == null || b.isBefore(a) ? b : a;
    }

    private static double liangwei(double x) {
        return Math.round(x * 100) / 100.0;
    }
}
