// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Endpoints of the feed (朋友圈): posts, likes, comments, and the honours of classes. Everything but the
 * multipart publish needs a valid token. Lists are newest first; "my" comments and likes are the ones
 * others left on the user's posts, and listing them marks them seen.
 */
final class PengyouquanJiekou {
    private PengyouquanJiekou() {
    }

    static void zhuce(Houtai h) {
        Cunchu c = h.cunchu;

        h.jiekou("/api/wechatmoments/Inssrtwechatmoments", q -> {
            Dongtai d = new Dongtai();
            d.userid = c.bixuYonghu(q.canshu("userid")).userid;
            d.wmid = c.xinId();
            d.wmname = q.canshu("wmname");
            d.createtime = LocalDateTime.now();
            for (Wenjian w : q.wenjian()) {
                d.tupian.add(h.baocun(w));
            }
            c.dongtai.add(d);
            return null;
        });

        h.jiekou("/api/wechatmoments/GetwechatmomentsList", q -> {
            q.yonghu();
            return dongtaiye(q, c, d -> true);
        });

        // 班级: posts of the members of the user's classes (tribes not counted).
        h.jiekou("/api/wechatmoments/GetwechatmomentsCountByClass", q -> {
            String wo = q.yonghu().userid;
            Set<String> tongban = new HashSet<>();
            for (Banji b : c.banji) {
                if (b.cttype <= 2 && b.chengyuan.contains(wo)) {
                    tongban.addAll(b.chengyuan);
                }
            }
            return dongtaiye(q, c, d -> tongban.contains(d.userid));
        });

        h.jiekou("/api/wechatmoments/GetwechatmomentsListByMyUserID", q -> {
            q.yonghu();
            return dongtaiye(q, c, d -> d.userid.equals(q.canshu("userid")));
        });

        h.jiekou("/api/wechatmoments/GetpeopleDetail", q -> {
            q.yonghu();
            Dongtai d = zhaoDongtai(c, q.canshu("wmid"));
            return d == null ? null : hang(c, d);
        });

        h.jiekou("/api/wmfirstcomments/Inssrtwmfirstcomments", q -> {
            Pinglun p = new Pinglun();
            p.userid = q.yonghu().userid;
            p.wmid = bixuDongtai(c, q.canshu("wmid")).wmid;
            p.wcid = c.xinId();
            p.wcname = q.canshu("wcname");
            p.createtime = LocalDateTime.now();
            c.pinglun.add(p);
            return null;
        });

        h.jiekou("/api/wmfirstcomments/wmfirstcomments", q -> {
            q.yonghu();
            List<Object> liebiao = new ArrayList<>();
            for (Pinglun p : c.pinglun) {
                if (p.wmid.equals(q.canshu("wmid"))) {
                    liebiao.add(pinglunhang(c, p));
                }
            }
            return liebiao;
        });

        h.jiekou("/api/wmfirstcomments/GetwmfirstcommentsList", q -> {
            List<Pinglun> mine = shoudaoPinglun(c, q.yonghu().userid);
            List<Object> liebiao = new ArrayList<>();
            for (Pinglun p : mine) {
                Map<String, Object> m = pinglunhang(c, p);
                m.put("wmname", zhaoDongtai(c, p.wmid).wmname);
                liebiao.add(m);
            }
            for (Object p : (List<?>) Fenye.qie(q, mine).data) {
                ((Pinglun) p).yikan = true;
            }
            return Fenye.qie(q, liebiao);
        });

        h.jiekou("/api/wmfirstcomments/GetwmfirstcommentsCount", q -> {
            int n = 0;
            for (Pinglun p : shoudaoPinglun(c, q.yonghu().userid)) {
                n += p.yikan ? 0 : 1;
            }
            return Houtai.duixiang("wdcount", n);
        });

        h.jiekou("/api/wmgiveup/Inssrtwmgiveup", q -> {
            Yonghu y = q.yonghu();
            Dongtai d = bixuDongtai(c, q.canshu("wmid"));
            if (zhaoDianzan(c, y.userid, d.wmid) != null) {
                throw new Cuowu(3, "已经点过赞");
            }
            Dianzan z = new Dianzan();
            z.wguid = c.xinId();
            z.wmid = d.wmid;
            z.userid = y.userid;
            z.createtime = LocalDateTime.now();
            c.dianzan.add(z);
            return null;
        });

        h.jiekou("/api/wmgiveup/deletewmgiveup", q -> {
            c.dianzan.remove(bixuDianzan(c, q));
            return null;
        });

        h.jiekou("/api/wmgiveup/Getwmgiveupentitybyuserid", q -> {
            Dianzan z = bixuDianzan(c, q);
            return Houtai.duixiang("wguid", z.wguid, "wmid", z.wmid, "userid", z.userid);
        });

        h.jiekou("/api/wmgiveup/GetwmgiveupList", q -> {
            List<Dianzan> mine = shoudaoDianzan(c, q.yonghu().userid);
            List<Object> liebiao = new ArrayList<>();
            for (Dianzan z : mine) {
                Yonghu y = c.zhaoYonghu(z.userid);
                liebiao.add(Houtai.duixiang("username", y.username, "content", "赞了你的动态",
                        "wmname", zhaoDongtai(c, z.wmid).wmname, "docaddress", y.docaddress));
            }
            for (Object z : (List<?>) Fenye.qie(q, mine).data) {
                ((Dianzan) z).yikan = true;
            }
            return Fenye.qie(q, liebiao);
        });

        h.jiekou("/api/wmgiveup/GetwmgiveupWdCount", q -> {
            int n = 0;
            for (Dianzan z : shoudaoDianzan(c, q.yonghu().userid)) {
                n += z.yikan ? 0 : 1;
            }
            return Houtai.duixiang("wdcount", n);
        });

        h.jiekou("/api/classrytable/GetclassrytableListByUserID", q -> {
            q.yonghu();
            PaihangJiekou.banjiang(c);
            List<Object> liebiao = new ArrayList<>();
            for (int i = c.rongyu.size() - 1; i >= 0; i--) {
                Rongyu r = c.rongyu.get(i);
                Banji b = c.zhaoBanji(r.classid);
                if (b != null && (r.classid.equals(q.canshu("classid")) || b.chengyuan.contains(q.canshu("userid")))) {
                    liebiao.add(Houtai.duixiang("classryid", r.id, "classid", r.classid, "classname", b.classname,
                            "content", r.content, "createtime", String.valueOf(r.riqi)));
                }
            }
            return liebiao;
        });
    }

    /**
     * A page of the posts that pass the filter and whose text or author name contains the body's name,
     * newest first.
     */
    private static Fenye dongtaiye(Qingqiu q, Cunchu c, Predicate<Dongtai> guolv) {
        String name = q.canshu("name");
        List<Object> liebiao = new ArrayList<>();
        for (int i = c.dongtai.size() - 1; i >= 0; i--) {
            Dongtai d = c.dongtai.get(i);
            String zuozhe = c.zhaoYonghu(d.userid).username;
            if (guolv.test(d) && (d.wmname.contains(name) || zuozhe != null && zuozhe.contains(name))) {
                liebiao.add(hang(c, d));
            }
        }
        return Fenye.qie(q, liebiao);
    }

    /** A post as pengyouquanclass/pengyouquandetil read it; counts as strings. */
    private static Map<String, Object> hang(Cunchu c, Dongtai d) {
        Yonghu y = c.zhaoYonghu(d.userid);
        int pl = 0;
        for (Pinglun p : c.pinglun) {
            pl += p.wmid.equals(d.wmid) ? 1 : 0;
        }
        int dz = 0;
        for (Dianzan z : c.dianzan) {
            dz += z.wmid.equals(d.wmid) ? 1 : 0;
        }
        List<Object> doclist = new ArrayList<>();
        for (String t : d.tupian) {
            doclist.add(Houtai.duixiang("wmid", d.wmid, "docaddress", t));
        }
        return Houtai.duixiang("wmid", d.wmid, "wmname", d.wmname, "userid", d.userid, "username", y.username,
                "useraddress", y.docaddress, "commcount", String.valueOf(pl), "wgcount", String.valueOf(dz),
                "doclist", doclist);
    }

    private static Map<String, Object> pinglunhang(Cunchu c, Pinglun p) {
        Yonghu y = c.zhaoYonghu(p.userid);
        return Houtai.duixiang("wcid", p.wcid, "wmid", p.wmid, "wcname", p.wcname, "userid", p.userid,
                "username", y.username, "docaddress", y.docaddress);
    }

    private static Dongtai zhaoDongtai(Cunchu c, String wmid) {
        for (Dongtai d : c.dongtai) {
            if (d.wmid.equals(wmid)) {
                return d;
            }
        }
        return null;
    }

    private static Dongtai bixuDongtai(Cunchu c, String wmid) {
        Dongtai d = zhaoDongtai(c, wmid);
        if (d == null) {
            throw new Cuowu(2, "动态不存在");
        }
        return d;
    }

    private static Dianzan zhaoDianzan(Cunchu c, String userid, String wmid) {
        for (Dianzan z : c.dianzan) {
            if (z.userid.equals(userid) && z.wmid.equals(wmid)) {
                return z;
            }
        }
        return null;
    }

    /** The token user's like of the body's wmid; Cuowu(3) when there is none. */
    private static Dianzan bixuDianzan(Cunchu c, Qingqiu q) {
        Dianzan z = zhaoDianzan(c, q.yonghu().userid, q.canshu("wmid"));
        if (z == null) {
            throw new Cuowu(3, "没有点过赞");
        }
        return z;
    }

    /** Others' comments on the user's posts, newest first. */
    private static List<Pinglun> shoudaoPinglun(Cunchu c, String userid) {
        List<Pinglun> liebiao = new ArrayList<>();
        for (int i = c.pinglun.size() - 1; i >= 0; i--) {
            Pinglun p = c.pinglun.get(i);
            if (!p.userid.equals(userid) && Objects.equals(zhaoDongtai(c, p.wmid).userid, userid)) {
                liebiao.add(p);
            }
        }
        return liebiao;
    }

    /** Others' likes of the user's posts, newest first. */
    private static List<Dianzan> shoudaoDianzan(Cunchu c, String userid) {
        List<Dianzan> liebiao = new ArrayList<>();
        for (int i = c.dianzan.size() - 1; i >= 0; i--) {
            Dianzan z = c.dianzan.get(i);
            if (!z.userid.equals(userid) && Objects.equals(zhaoDongtai(c, z.wmid).userid, userid)) {
                liebiao.add(z);
            }
        }
        return liebiao;
    }
}
