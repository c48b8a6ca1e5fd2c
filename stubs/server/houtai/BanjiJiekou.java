// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of classes and tribes: creation, members, invitations. A user is in at most one class or
 * tribe of each cttype; the class leader (班长) is the member with the most metres of the class's kind
 * (walking for 2/4, riding for 1/3), the creator on a tie.
 */
final class BanjiJiekou {

    private BanjiJiekou() {
    }

    static void zhuce(Houtai h) {
        Cunchu c = h.cunchu;

        h.jiekou("/api/classtable/Inssrtclasstable", q -> {
            Yonghu y = q.yonghu();
            int cttype = Fenye.shu(q.canshu("cttype"), 0);
            boolean quanxian = cttype == 1 ? y.cyclingtype : cttype == 2 ? y.walkingtype
                    : y.ifmember && (cttype == 3 ? y.blcyctype : cttype == 4 && y.blwalktype);
            if (!quanxian) {
                throw new Cuowu(3, "没有创建权限");
            }
            if (q.canshu("ctname").trim().isEmpty()) {
                throw new Cuowu(2, "名称不能为空");
            }
            if (cttype > 2 && !Banji.SHENGXIAO.contains(q.canshu("blname"))) {
                throw new Cuowu(2, "部落生肖无效");
            }
            if (tongleixing(c, y.userid, cttype) != null) {
                throw new Cuowu(3, "已有" + Banji.leixingming(cttype));
            }
            c.xinBanji(y.userid, q.canshu("ctname"), cttype, cttype > 2 ? q.canshu("blname") : null,
                    q.canshu("ctremarks"));
            return null;
        });

        h.jiekou("/api/classtable/GetclasstableList", q -> {
            String userid = q.yonghu().userid;
            List<Object> liebiao = new ArrayList<>();
            for (Banji b : c.banji) {
                if (b.chengyuan.contains(userid)) {
                    liebiao.add(xiangqing(c, b));
                }
            }
            return liebiao;
        });

        h.jiekou("/api/classtable/GetclasstableDetiail", q -> {
            q.yonghu();
            return xiangqing(c, bixuBanji(c, q.canshu("classid")));
        });
        h.jiekou("/api/classtable/UpdateclasstableBygonggao", q -> {
            chuangjianzhe(c, q).gonggao = q.canshu("ctnotice");
            return null;
        });
        h.jiekou("/api/classtable/UpdateclasstableByjianjie", q -> {
            chuangjianzhe(c, q).jianjie = q.canshu("ctremarks");
            return null;
        });

        Chuli banzhangxinxi = q -> {
            q.yonghu();
            Banji b = bixuBanji(c, q.canshu("classid"));
            if (b.chengyuan.isEmpty()) {
                return null;   // no member, no leader: code 0 without data
            }
            String zuijia = banzhang(c, b);
            Yonghu y = c.bixuYonghu(zuijia);
            return Houtai.duixiang("userid", y.userid, "username", y.username, "docaddress", y.docaddress,
                    "zongkilometre", String.format(Locale.ROOT, "%.2f", c.mishu(zuijia, b.cttype % 2 == 1, null) / 1000));
        };
        h.jiekou("/api/userinfo/GetuserinfoByClassid", banzhangxinxi);
        h.jiekou("/api/userinfo/GetuserinfoByClassidByQx", banzhangxinxi);

        h.jiekou("/api/userinfo/GetuserinfoListInClass", q -> {
            q.yonghu();
            boolean buxing = q.canshu("type").equals("2");
            List<Object> liebiao = new ArrayList<>();
            for (String u : bixuBanji(c, q.canshu("classid")).chengyuan) {
                Map<String, Object> m = renyuan(c.bixuYonghu(u));
                if (buxing) {
                    int bushu = 0;
                    for (Buxing r : c.buxing) {
                        bushu += u.equals(r.userid) ? r.steps : 0;
                    }
                    m.put("zongsteps", String.valueOf(bushu));
                } else {
                    m.put("zongkilometre", String.format(Locale.ROOT, "%.0f", c.mishu(u, true, null)));
                }
                liebiao.add(m);
            }
            return Fenye.qie(q, liebiao);
        });

        h.jiekou("/api/userinfo/GetuserinfoListByclassid", q -> {
            q.yonghu();
            Banji b = bixuBanji(c, q.canshu("classid"));
            List<Object> liebiao = new ArrayList<>();
            for (Yonghu y : c.yonghu) {
                if (tongleixing(c, y.userid, b.cttype) == null && daichuli(c, y.userid, b.classid) == null) {
                    liebiao.add(renyuan(y));
                }
            }
            return Fenye.qie(q, liebiao);
        });

        h.jiekou("/api/invitationothers/Inssrtinvitationothers", q -> {
            Yonghu y = q.yonghu();
            Banji b = bixuBanji(c, q.canshu("classid"));
            if (!b.chengyuan.contains(y.userid)) {
                throw new Cuowu(3, "不是本班成员");
            }
            Yaoqing yq = new Yaoqing();
            yq.ioid = c.xinId();
            yq.classid = b.classid;
            yq.classtype = q.canshu("classtype");
            yq.userid = c.bixuYonghu(q.canshu("userid")).userid;
            yq.yaoqingren = y.userid;
            yq.iotype = 3;
            yq.createtime = LocalDateTime.now();
            c.yaoqing.add(yq);
            return null;
        });

        h.jiekou("/api/invitationothers/GetinvitationothersListInClass", q -> {
            String userid = q.yonghu().userid;
            List<Object> liebiao = new ArrayList<>();
            for (int i = c.yaoqing.size() - 1; i >= 0; i--) {
                Yaoqing yq = c.yaoqing.get(i);
                Banji b = c.zhaoBanji(yq.classid);
                if (yq.userid.equals(userid) && b != null) {
                    Yonghu yqr = c.bixuYonghu(yq.yaoqingren);
                    liebiao.add(Houtai.duixiang("ioid", yq.ioid, "userid", yq.userid, "classid", yq.classid,
                            "classtype", yq.classtype, "iotype", String.valueOf(yq.iotype), "username", yqr.username,
                            "docaddress", yqr.docaddress, "content", "邀请你加入" + b.cttypename + "「" + b.classname + "」",
                            "iotypename", yq.iotype == 1 ? "已同意" : yq.iotype == 2 ? "已拒绝" : "待处理"));
                }
            }
            return Fenye.qie(q, liebiao);
        });

        h.jiekou("/api/invitationothers/Updateinvitationothers", q -> {
            String userid = q.yonghu().userid;
            Yaoqing yq = null;
            for (Yaoqing y : c.yaoqing) {
                if (y.ioid.equals(q.canshu("ioid")) && y.userid.equals(userid)) {
                    yq = y;
                }
            }
            int iotype = Fenye.shu(q.canshu("iotype"), 0);
            if (yq == null || yq.iotype != 3 || (iotype != 1 && iotype != 2)) {
                throw new Cuowu(2, "没有待处理的邀请");
            }
            if (iotype == 1) {
                jiaru(c, bixuBanji(c, yq.classid), userid);
            }
            yq.iotype = iotype;
            return null;
        });

        h.jiekou("/api/invitationothers/GetinvitationothersListCount", q -> {
            String userid = q.yonghu().userid;
            int n = 0;
            for (Yaoqing yq : c.yaoqing) {
                n += yq.userid.equals(userid) && yq.iotype == 3 ? 1 : 0;
            }
            return Houtai.duixiang("count", String.valueOf(n));
        });

        h.jiekou("/api/classmember/deleteclassmember", q -> {
            Banji b = bixuBanji(c, q.canshu("ctcid"));
            if (!b.userid.equals(q.yonghu().userid) || b.userid.equals(q.canshu("userid"))
                    || !b.chengyuan.remove(q.canshu("userid"))) {
                throw new Cuowu(3, "不能移除该成员");
            }
            return null;
        });

        h.jiekou("/api/invitationothers/GetclasstableDetiailByyzmByClassID", q -> {
            Banji b = c.zhaoBanjiAnMa(q.canshu("classcode"));
            if (b == null) {
                throw new Cuowu(2, "验证码不存在");
            }
            return xiangqing(c, b);
        });

        h.jiekou("/api/invitationothers/GetclasstableDetiailByyzm", q -> {
            Yonghu y = q.yonghu();
            Banji b = c.zhaoBanjiAnMa(q.canshu("yzm"));
            if (b == null || b.ifgz) {
                throw new Cuowu(3, b == null ? "验证码不存在" : "不能加入冲刺班级");
            }
            jiaru(c, b, y.userid);
            return null;
        });
    }

    /** The class/tribe object of ClassList and ClassDetail (avatar: the creator's). */
    private static Map<String, Object> xiangqing(Cunchu c, Banji b) {
        Yonghu cjz = c.zhaoYonghu(b.userid);
        double zong = 0;
        for (String u : b.chengyuan) {
            zong += c.mishu(u, b.cttype % 2 == 1, null);
        }
        String renshu = String.valueOf(b.chengyuan.size());
        return Houtai.duixiang("ctcid", b.classid, "ctname", b.classname, "ctremarks", b.jianjie,
                "cttype", String.valueOf(b.cttype), "ifctstate", true, "userid", b.userid, "ctnotice", b.gonggao,
                "classcode", b.classcode, "cttypename", b.cttypename, "docaddress", cjz == null ? null : cjz.docaddress,
                "bzuserid", banzhang(c, b), "blname", b.blname, "usercount", renshu, "zongrenshu", renshu,
                "zongkilometre", String.format(Locale.ROOT, "%.2f", zong / 1000),
                "zongmishu", String.format(Locale.ROOT, "%.0f", zong), "ifgz", b.ifgz);
    }

    /** The member with the most metres of the class's kind, the first member on a tie. */
    private static String banzhang(Cunchu c, Banji b) {
        String zuijia = b.chengyuan.get(0);
        for (String u : b.chengyuan) {
            zuijia = c.mishu(u, b.cttype % 2 == 1, null) > c.mishu(zuijia, b.cttype % 2 == 1, null) ? u : zuijia;
        }
        return zuijia;
    }

    /** A user row of the member and candidate lists. */
    private static Map<String, Object> renyuan(Yonghu y) {
        return Houtai.duixiang("userid", y.userid, "username", y.username, "docaddress", y.docaddress,
                "ifmember", y.ifmember);
    }


    private static Banji bixuBanji(Cunchu c, String classid) {
        Banji b = c.zhaoBanji(classid);
        if (b == null) {
            throw new Cuowu(2, "班级不存在");
        }
        return b;
    }

    /** The class of this id, when the token's user created it. */
    private static Banji chuangjianzhe(Cunchu c, Qingqiu q) {
        Banji b = bixuBanji(c, q.canshu("ctcid"));
        if (!b.userid.equals(q.yonghu().userid)) {
            throw new Cuowu(3, "只有创建者可以修改");
        }
        return b;
    }

    /** The class or tribe of this cttype that the user is in, or null. */
    private static Banji tongleixing(Cunchu c, String userid, int cttype) {
        for (Banji b : c.banji) {
            if (b.cttype == cttype && b.chengyuan.contains(userid)) {
                return b;
            }
        }
        return null;
    }

    /** The user's pending invitation into this class, or null. */
    private static Yaoqing daichuli(Cunchu c, String userid, String classid) {
        for (Yaoqing yq : c.yaoqing) {
            if (yq.iotype == 3 && yq.userid.equals(userid) && yq.classid.equals(classid)) {
                return yq;
            }
        }
        return null;
    }

    private static void jiaru(Cunchu c, Banji b, String userid) {
        if (tongleixing(c, userid, b.cttype) != null) {
            throw new Cuowu(3, "已加入" + b.cttypename);
        }
        b.chengyuan.add(userid);
    }
}
