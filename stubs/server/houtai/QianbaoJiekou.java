// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

/** Endpoints of wallet and settings. */
final class QianbaoJiekou {
    private QianbaoJiekou() {
    }

    static void zhuce(Houtai h) {
        //月合计：time=yyyy-MM，收入（pictype 不是 "1"）或支出（"1"）；该月没有这类记录答 101
        h.jiekou("/api/withdrawal/GetwithdrawalSRList", q -> heji(h.cunchu, q, false));
        h.jiekou("/api/withdrawal/GetwithdrawalZCList", q -> heji(h.cunchu, q, true));
        //该月明细，新的在前
        h.jiekou("/api/withdrawal/GetwithdrawalList", q -> {
            List<Map<String, Object>> liebiao = new ArrayList<>();
            for (Zhangdan z : yuede(h.cunchu, q)) {
                liebiao.add(Houtai.duixiang("pictype", z.pictype, "cztime", z.createtime.toLocalDate().toString(),
                        "price", jine(z.price)));
            }
            return Fenye.qie(q, liebiao);
        });

        //设置页的修改：token 的用户，body 里一个字段
        Map<String, BiConsumer<Yonghu, Qingqiu>> xiugai = new LinkedHashMap<>();
        xiugai.put("Updateuserusername", (y, q) -> y.username = q.canshu("username"));
        xiugai.put("Updateuserjianjie", (y, q) -> y.introduction = q.canshu("introduction"));
        xiugai.put("Updateuserphone", (y, q) -> y.phone = q.canshu("phone"));
        xiugai.put("Updateuseraddress", (y, q) -> y.address = q.canshu("address"));
        xiugai.put("Updateuseralipaynum", (y, q) -> y.alipaynum = q.canshu("alipaynum"));
        xiugai.put("Updateuseryonghufankui", (y, q) -> y.fankui = q.canshu("yonghufankui"));
        xiugai.forEach((ming, zuo) -> h.jiekou("/api/userinfo/" + ming, q -> {
            zuo.accept(q.yonghu(), q);
            return null;
        }));

        //新头像：multipart，字段 userid 和一个图片文件
        h.jiekou("/api/userinfo/Updateuseruserdoc", q -> {
            Yonghu y = h.cunchu.bixuYonghu(q.canshu("userid"));
            if (q.wenjian().isEmpty()) {
                throw new Cuowu(2, "没有图片");
            }
            y.docaddress = h.baocun(q.wenjian().get(0));
            return null;
        });
    }

    /** The token user's records of the month time=yyyy-MM, newest first. */
    private static List<Zhangdan> yuede(Cunchu c, Qingqiu q) {
        String userid = q.yonghu().userid;
        List<Zhangdan> liebiao = new ArrayList<>();
        for (Zhangdan z : c.zhangdan) {
            if (Objects.equals(z.userid, userid) && z.createtime.toString().startsWith(q.canshu("time") + "-")) {
                liebiao.add(z);
            }
        }
        liebiao.sort(Comparator.comparing((Zhangdan z) -> z.createtime).reversed());
        return liebiao;
    }

    private static Map<String, Object> heji(Cunchu c, Qingqiu q, boolean zhichu) {
        double he = 0;
        boolean you = false;
        for (Zhangdan z : yuede(c, q)) {
            if ("1".equals(z.pictype) == zhichu) {
                he += z.price;
                you = true;
            }
        }
        if (!you) {
            throw new Cuowu(101, "该月没有记录");
        }
        return Houtai.duixiang("price", jine(he));
    }

    private static String jine(double d) {
        return String.format(Locale.ROOT, "%.2f", d);
    }
}
