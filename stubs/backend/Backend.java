/*
 * Backend replacement (stand-in for the app's server, which can't be had): a JDK HTTP server on
 * 127.0.0.1 that answers the app's paths whatever the host name. Data lives in memory (Db, seeded from
 * seed.jsonl), the user is known by the session cookie. Each backend.<Area>Api class in this package
 * is found on the class path and adds its paths through its static register(Routes).
 * Also serves /img/<name>.png (plain placeholder), /upload/<id> (uploaded files) and /page/<name>
 * (HTML from the "page" table).
 * Start: java backend.Backend [port]   (default 8080)
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.imageio.ImageIO;

public class Backend {
    final Map<String, JSONObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Routes.Raw> uploads = new ConcurrentHashMap<>();
    private final Routes routes = new Routes();
    private final Db db = Db.seeded();
    private final HttpServer server;

    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend: " + b.url());
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public static Backend start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        return new Backend(port);
    }

    private Backend(int port) throws IOException {
        for (String name : apiClasses()) {
            try {
                Method m = Class.forName("backend." + name, true, Backend.class.getClassLoader()).getMethod("register", Routes.class);
                m.invoke(null, routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("backend." + name + ".register(Routes)", e);
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Db db() {
        return db;
    }

    /** The sessions by cookie id (what each client's session holds, e.g. its captcha). */
    public Map<String, JSONObject> sessions() {
        return sessions;
    }

    public void stop() {
        server.stop(0);
    }

    /** Stores an uploaded file; returns its path under /upload/. */
    public synchronized String keepUpload(Req.Upload file) {
        String id = (uploads.size() + 1) + "_" + file.filename.replaceAll("[^A-Za-z0-9._-]", "");
        uploads.put(id, new Routes.Raw(file.contentType == null ? "application/octet-stream" : file.contentType, file.bytes));
        return "upload/" + id;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").substring(1);
            Req req = new Req(this, ex, path);
            Object out;
            Routes.Handler h = routes.get(path);
            if (h != null) {
                out = h.handle(req);
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                out = new Routes.Raw("image/png", placeholder(path.substring(4, path.length() - 4)));
            } else if (path.startsWith("upload/") && uploads.containsKey(path.substring(7))) {
                out = uploads.get(path.substring(7));
            } else if (path.startsWith("page/") && db.find("page", "id", path.substring(5)) != null) {
                out = Routes.html(MineApi.page(req, path.substring(5)));
            } else {
                System.out.println("backend: no route for /" + path);
                send(ex, 404, "text/plain;charset=utf-8", ("no route: /" + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (out instanceof Routes.Raw) {
                send(ex, 200, ((Routes.Raw) out).type, ((Routes.Raw) out).body);
            } else {
                send(ex, 200, "application/json;charset=utf-8", JSON.toJSONString(out).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A plain solid image whose colour comes from the name. */
    static byte[] placeholder(String name) throws IOException {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(96 + (h & 0x7f), 96 + ((h >> 8) & 0x7f), 96 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 400, 300);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Simple names of the classes backend.*Api found where this package lies on the class path. */
    private static TreeSet<String> apiClasses() throws IOException {
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> dirs = Backend.class.getClassLoader().getResources("backend");
        while (dirs.hasMoreElements()) {
            URL url = dirs.nextElement();
            if (url.getProtocol().equals("file")) {
                String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                if (files != null) for (String f : files) addApi(names, f);
            } else if (url.getProtocol().equals("jar")) {
                JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith("backend/") && n.indexOf('/', 8) < 0) addApi(names, n.substring(8));
                }
            }
        }
        return names;
    }

    private static void addApi(TreeSet<String> names, String file) {
        if (file.endsWith("Api.class") && file.indexOf('$') < 0) names.add(file.substring(0, file.length() - 6));
    }
}
