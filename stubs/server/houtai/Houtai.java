// Part of the backend stand-in for the app's REST server (stubs/server).
package houtai;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * The server: endpoints registered by path, answers in the app's envelope
 * {"code":0,"msg":"成功","data":{"data":…,"dataCount":n,"pageIndex":p,"pageSize":s,"pageCount":c}},
 * received files served at /wenjian/<name>.
 */
public class Houtai {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Cunchu cunchu = new Cunchu();
    /** The folder of received files (a temp dir, emptied by tingzhi()). */
    public final Path wenjianjia;

    private final Map<String, Chuli> jiekoubiao = new ConcurrentHashMap<>();
    private final HttpServer fuwu;
    private final ExecutorService xiancheng;

    private Houtai(int port) throws IOException {
        wenjianjia = Files.createTempDirectory("houtai-wenjian");
        fuwu = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        xiancheng = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "houtai");
            t.setDaemon(true);
            return t;
        });
        fuwu.setExecutor(xiancheng);
        fuwu.createContext("/", this::chuli);
        ZhanghuJiekou.zhuce(this);
        PengyouquanJiekou.zhuce(this);
        BanjiJiekou.zhuce(this);
        PaihangJiekou.zhuce(this);
        YundongJiekou.zhuce(this);
        QianbaoJiekou.zhuce(this);
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port). */
    public static Houtai qidong(int port) {
        try {
            Houtai h = new Houtai(port);
            h.fuwu.start();
            return h;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>". */
    public String dizhi() {
        return "http://127.0.0.1:" + fuwu.getAddress().getPort();
    }

    public void tingzhi() {
        fuwu.stop(0);
        xiancheng.shutdownNow();
        try (Stream<Path> liu = Files.list(wenjianjia)) {
            for (Path p : (Iterable<Path>) liu::iterator) {
                Files.deleteIfExists(p);
            }
            Files.deleteIfExists(wenjianjia);
        } catch (IOException e) {
            // a temp dir left behind does no harm
        }
    }

    /** Registers an endpoint at a full path, e.g. "/api/userinfo/UserLogin". */
    public void jiekou(String path, Chuli chuli) {
        jiekoubiao.put(path, chuli);
    }

    /** The endpoint registered at a full path, or null (a test may wrap it and put it back). */
    public Chuli jiekou(String path) {
        return jiekoubiao.get(path);
    }

    /** The full URL of a file in wenjianjia: dizhi() + "/wenjian/" + mingzi. */
    public String wenjianDizhi(String mingzi) {
        return dizhi() + "/wenjian/" + mingzi;
    }

    /** Stores a received file under a new name (keeping its extension) and returns its full URL. */
    public String baocun(Wenjian w) throws IOException {
        int dian = w.mingzi.lastIndexOf('.');
        String kuozhan = dian < 0 ? "" : w.mingzi.substring(dian).toLowerCase();
        if (!kuozhan.matches("\\.[a-z0-9]{1,5}")) {
            kuozhan = "";
        }
        String mingzi = "f" + cunchu.xinId() + kuozhan;
        Files.write(wenjianjia.resolve(mingzi), w.neirong);
        return wenjianDizhi(mingzi);
    }

    /** A JSON object from key, value, key, value, … (insertion order kept; null values are left out). */
    public static Map<String, Object> duixiang(Object... jianzhi) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < jianzhi.length; i += 2) {
            m.put(String.valueOf(jianzhi[i]), jianzhi[i + 1]);
        }
        return m;
    }

    private void chuli(HttpExchange jh) {
        try {
            String path = jh.getRequestURI().getPath();
            String fangfa = jh.getRequestMethod();
            if (path.startsWith("/wenjian/") && fangfa.equals("GET")) {
                fawenjian(jh, path.substring("/wenjian/".length()));
                return;
            }
            Chuli chuli = jiekoubiao.get(path);
            if (chuli == null) {
                fasong(jh, 404, GSON.toJson(duixiang("code", 404, "msg", "没有这个接口")));
                return;
            }
            if (!fangfa.equals("POST") && !fangfa.equals("GET")) {
                fasong(jh, 405, GSON.toJson(duixiang("code", 405, "msg", "只接受POST和GET")));
                return;
            }
            byte[] ti = jh.getRequestBody().readAllBytes();
            String json;
            int zhuangtai = 200;
            synchronized (cunchu) {
                Qingqiu q = new Qingqiu(jh.getRequestURI().getRawQuery(),
                        jh.getRequestHeaders().getFirst("Content-Type"), ti,
                        jh.getRequestHeaders().getFirst("token"), cunchu);
                try {
                    json = GSON.toJson(duixiang("code", 0, "msg", "成功", "data", shuju(chuli.chuli(q))));
                } catch (Cuowu e) {
                    json = GSON.toJson(duixiang("code", e.code, "msg", e.getMessage()));
                } catch (Exception e) {
                    e.printStackTrace();
                    zhuangtai = 500;
                    json = GSON.toJson(duixiang("code", 500, "msg", "服务器错误: " + e));
                }
            }
            fasong(jh, zhuangtai, json);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        } finally {
            jh.close();
        }
    }

    private static Fenye shuju(Object jieguo) {
        if (jieguo instanceof Fenye) {
            return (Fenye) jieguo;
        }
        if (jieguo instanceof List) {
            return Fenye.zhengge((List<?>) jieguo);
        }
        return Fenye.dange(jieguo);
    }

    private void fawenjian(HttpExchange jh, String mingzi) throws IOException {
        Path p = wenjianjia.resolve(mingzi);
        if (mingzi.isEmpty() || mingzi.contains("/") || mingzi.contains("\\") || mingzi.startsWith(".")
                || !Files.isRegularFile(p)) {
            jh.sendResponseHeaders(404, -1);
            return;
        }
        String leixing = URLConnection.guessContentTypeFromName(mingzi);
        jh.getResponseHeaders().set("Content-Type", leixing != null ? leixing : "application/octet-stream");
        byte[] neirong = Files.readAllBytes(p);
        jh.sendResponseHeaders(200, neirong.length);
        try (OutputStream out = jh.getResponseBody()) {
            out.write(neirong);
        }
    }

    private static void fasong(HttpExchange jh, int zhuangtai, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        jh.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        jh.sendResponseHeaders(zhuangtai, b.length);
        try (OutputStream out = jh.getResponseBody()) {
            out.write(b);
        }
    }

    /** Port from the first argument or the system property "port" (default 3000). */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("port", "3000"));
        Houtai h = qidong(port);
        System.out.println(h.dizhi());
    }
}
