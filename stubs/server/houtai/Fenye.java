// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.util.ArrayList;
import java.util.List;

/** The inner data block of an answer: {"data":…,"dataCount":n,"pageIndex":p,"pageSize":s,"pageCount":c}. */
public final class Fenye {
    public final Object data;
    public final int dataCount;
    public final int pageIndex;
    public final int pageSize;
    public final int pageCount;

    private Fenye(Object data, int dataCount, int pageIndex, int pageSize, int pageCount) {
        this.data = data;
        this.dataCount = dataCount;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.pageCount = pageCount;
    }

    /**
     * One page of the whole list, by the body fields pageindex (1-based, default 1) and pagecount
     * (page size). Without a positive pagecount it is the whole list.
     */
    public static Fenye qie(Qingqiu q, List<?> quanbu) {
        int daxiao = shu(q.canshu("pagecount"), 0);
        if (daxiao <= 0) {
            return zhengge(quanbu);
        }
        int ye = Math.max(1, shu(q.canshu("pageindex"), 1));
        int n = quanbu.size();
        int kaishi = (int) Math.min((long) (ye - 1) * daxiao, n);
        int jieshu = Math.min(kaishi + daxiao, n);
        return new Fenye(new ArrayList<>(quanbu.subList(kaishi, jieshu)), n, ye, daxiao, (n + daxiao - 1) / daxiao);
    }

    /** The whole list as one page. */
    static Fenye zhengge(List<?> quanbu) {
        int n = quanbu.size();
        return new Fenye(quanbu, n, 1, n, n > 0 ? 1 : 0);
    }

    /** A single object (or null). */
    static Fenye dange(Object duixiang) {
        int n = duixiang == null ? 0 : 1;
        return new Fenye(duixiang, n, 1, n, n);
    }

    /** The whole number in s, or moren when there is none. */
    static int shu(String s, int moren) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return moren;
        }
    }
}
