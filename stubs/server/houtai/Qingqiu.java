// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request: its form fields, multipart files and token. */
public final class Qingqiu {
    private static final Pattern MING = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern WENJIANMING = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FENJIE = Pattern.compile("boundary=(\"([^\"]+)\"|[^;\\s]+)", Pattern.CASE_INSENSITIVE);

    private final Map<String, String> canshubiao = new HashMap<>();
    private final List<Wenjian> wenjianbiao = new ArrayList<>();
    private final String token;
    private final Cunchu cunchu;

    Qingqiu(String chaxun, String leixing, byte[] ti, String token, Cunchu cunchu) {
        this.token = token == null ? "" : token.trim();
        this.cunchu = cunchu;
        if (chaxun != null) {
            biaodan(chaxun);
        }
        Matcher fenjie = FENJIE.matcher(leixing == null ? "" : leixing);
        if (leixing != null && leixing.toLowerCase().startsWith("multipart/form-data") && fenjie.find()) {
            duobufen(ti, fenjie.group(2) != null ? fenjie.group(2) : fenjie.group(1));
        } else {
            biaodan(new String(ti, StandardCharsets.UTF_8));
        }
    }

    /** The body (or query) field, URL-decoded, "" when absent; a repeated key keeps its last value. */
    public String canshu(String key) {
        String v = canshubiao.get(key);
        return v == null ? "" : v;
    }

    /** The file parts of a multipart body, in order (empty for other bodies). */
    public List<Wenjian> wenjian() {
        return Collections.unmodifiableList(wenjianbiao);
    }

    /** The request header "token", "" when absent. */
    public String token() {
        return token;
    }

    /** The user of the token; throws Cuowu(1, "token无效") when the token is empty or unknown. */
    public Yonghu yonghu() {
        Yonghu y = token.isEmpty() ? null : cunchu.zhaoYonghuAnToken(token);
        if (y == null) {
            throw new Cuowu(1, "token无效");
        }
        return y;
    }

    /** k=v&k=v, split on '&' and the first '='; each value is URL-decoded, as a form is. */
    private void biaodan(String wenben) {
        for (String duan : wenben.split("&")) {
            int i = duan.indexOf('=');
            String k = i < 0 ? duan : duan.substring(0, i);
            if (!k.isEmpty()) {
                canshubiao.put(k, i < 0 ? "" : URLDecoder.decode(duan.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** multipart/form-data: parts without a filename are fields, the others files. */
    private void duobufen(byte[] ti, String fenjie) {
        byte[] jie = ("--" + fenjie).getBytes(StandardCharsets.ISO_8859_1);
        byte[] xiajie = ("\r\n--" + fenjie).getBytes(StandardCharsets.ISO_8859_1);
        byte[] kong = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int i = zhao(ti, jie, 0);
        while (i >= 0) {
            int kaishi = i + jie.length;
            if (kaishi + 1 < ti.length && ti[kaishi] == '-' && ti[kaishi + 1] == '-') {
                return;
            }
            int touwei = zhao(ti, kong, kaishi);
            if (touwei < 0) {
                return;
            }
            int xia = zhao(ti, xiajie, touwei + 4);
            if (xia < 0) {
                return;
            }
            String ming = "";
            String wenjianming = null;
            String leixing = "";
            for (String hang : new String(ti, kaishi, touwei - kaishi, StandardCharsets.UTF_8).split("\r\n")) {
                int m = hang.indexOf(':');
                if (m < 0) {
                    continue;
                }
                String tou = hang.substring(0, m).trim();
                String zhi = hang.substring(m + 1).trim();
                if (tou.equalsIgnoreCase("Content-Disposition")) {
                    Matcher a = MING.matcher(zhi);
                    ming = a.find() ? a.group(1) : "";
                    Matcher b = WENJIANMING.matcher(zhi);
                    wenjianming = b.find() ? b.group(1) : null;
                } else if (tou.equalsIgnoreCase("Content-Type")) {
                    leixing = zhi;
                }
            }
            byte[] neirong = Arrays.copyOfRange(ti, touwei + 4, xia);
            if (wenjianming == null) {
                canshubiao.put(ming, new String(neirong, StandardCharsets.UTF_8));
            } else {
                wenjianbiao.add(new Wenjian(ming, wenjianming, leixing, neirong));
            }
            i = xia + 2;
        }
    }

    private static int zhao(byte[] ti, byte[] yao, int cong) {
        wai:
        for (int i = cong; i <= ti.length - yao.length; i++) {
            for (int j = 0; j < yao.length; j++) {
                if (ti[i + j] != yao[j]) {
                    continue wai;
                }
            }
            return i;
        }
        return -1;
    }
}
