// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** Endpoints of the account: login, profile, user detail, gifts. */
final class ZhanghuJiekou {
    /** A gift of liwu.json; tupian is a picture file next to it. */
    private static final class Liwu {
        String gifid;
        String iffz;
        String gifname;
        String remarks;
        String tupian;
        String createtime;
    }

    private ZhanghuJiekou() {
    }

    static void zhuce(Houtai h) {
        Liwu[] liwu = new Gson().fromJson(new String(duqu("liwu.json"), StandardCharsets.UTF_8), Liwu[].class);
        for (Liwu l : liwu) {
            Path p = h.wenjianjia.resolve(l.tupian);
            if (!Files.exists(p)) {
                try {
                    Files.write(p, duqu(l.tupian));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }

        h.jiekou("/api/userinfo/UserLogin", q -> {
            String uuid = q.canshu("uuid");
            if (uuid.isEmpty()) {
                throw new Cuowu(2, "uuid为空");
            }
            Yonghu y = null;
            for (Yonghu u : h.cunchu.yonghu) {
                if (uuid.equals(u.uuid)) {
                    y = u;
                }
            }
            if (y == null) {
                y = h.cunchu.xinYonghu(uuid);
            }
            y.token = UUID.randomUUID().toString().replace("-", "");
            return yonghuxinxi(h.cunchu, y, true);
        });

        h.jiekou("/api/userinfo/Updateuserinfo", q -> {
            Yonghu y = h.cunchu.bixuYonghu(q.canshu("userid"));
            y.xingbie = q.canshu("sex");
            y.birthday = q.canshu("birthday");
            y.shengao = q.canshu("height");
            y.tizhong = q.canshu("weight");
            y.username = q.canshu("username");
            y.phone = q.canshu("phone");
            y.isitperfect = true;
            return null;
        });

        h.jiekou("/api/userinfo/GetuserinfoDetilByuserid",
                q -> yonghuxinxi(h.cunchu, h.cunchu.bixuYonghu(q.canshu("userid")), false));

        h.jiekou("/api/giftintroduce/GetgiftintroduceDetile", q -> {
            for (Liwu l : liwu) {
                if (l.iffz.equals(q.canshu("iffz"))) {
                    return Houtai.duixiang("gifid", l.gifid, "iffz", l.iffz, "docid", l.tupian,
                            "createtime", l.createtime, "gifname", l.gifname, "remarks", l.remarks,
                            "docaddress", h.wenjianDizhi(l.tupian));
                }
            }
            throw new Cuowu(2, "没有这个礼品");
        });
        jiesan(h);
    }

    /**
     * The Userinfo data.data object of a user (the token only when daiToken); zongkilometre is
     * the total km of the user's records, as a string with two decimals.
     */
    static Map<String, Object> yonghuxinxi(Cunchu c, Yonghu y, boolean daiToken) {
        Map<String, Object> m = new LinkedHashMap<>();
        if (daiToken) {
            m.put("token", y.token);
        }
        m.putAll(Houtai.duixiang("userid", y.userid, "isitperfect", y.isitperfect, "lnvitecode", y.lnvitecode,
                "username", y.username, "introduction", y.introduction, "docaddress", y.docaddress,
                "zongkilometre", String.format(Locale.ROOT, "%.2f", c.zonggongli(y.userid)),
                "cyclingtype", y.cyclingtype, "walkingtype", y.walkingtype, "ifmember", y.ifmember,
                "blcyctype", y.blcyctype, "blwalktype", y.blwalktype));
        return m;
    }

    /** A data file from the classpath, next to Houtai. */
    private static byte[] duqu(String mingzi) {
        try (InputStream in = Houtai.class.getResourceAsStream(mingzi)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Dissolving (start area): the user's own classes (cttype 1/2) with ctcount = whole days since
     * creation while no one but the creator is a member (else 0); deleting a class the user created.
     */
    static void jiesan(Houtai h) {
        h.jiekou("/api/classpeoplecounttable/GetclasspeoplecounttableDetiailByClassID", q -> {
            Yonghu y = q.yonghu();
            List<Map<String, Object>> liebiao = new ArrayList<>();
            for (Banji b : h.cunchu.banji) {
                if (y.userid.equals(b.userid) && b.cttype <= 2) {
                    long tian = b.chengyuan.size() > 1 ? 0 : ChronoUnit.DAYS.between(b.createtime, LocalDateTime.now());
                    liebiao.add(Houtai.duixiang("cttid", b.classid, "ctname", b.classname, "ctcount", tian));
                }
            }
            return liebiao;
        });

        h.jiekou("/api/classtable/Deletedclasstable", q -> {
            Yonghu y = q.yonghu();
            Banji b = h.cunchu.zhaoBanji(q.canshu("ctcid"));
            if (b == null || !y.userid.equals(b.userid)) {
                throw new Cuowu(2, "没有可解散的班级");
            }
            h.cunchu.banji.remove(b);
            h.cunchu.yaoqing.removeIf(x -> b.classid.equals(x.classid));
            h.cunchu.rongyu.removeIf(x -> b.classid.equals(x.classid));
            return null;
        });
    }
}
