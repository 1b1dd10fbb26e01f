/*
 * Backend replacement (stand-in for the app's server): the table of paths it answers. Each area's
 * backend.<Area>Api class adds its paths here in its static register(Routes).
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Routes {

    /** Answers one path; the result goes out as JSON unless it is a {@link Raw}. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A reply that is not JSON (a page, an image). */
    public static final class Raw {
        public final String type;
        public final byte[] body;

        public Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static Raw html(String html) {
        return new Raw("text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private final Map<String, Handler> handlers = new HashMap<>();

    /** path as the app names it after the host, without the leading '/', e.g. "app/custCtrl/login.do" */
    public void add(String path, Handler h) {
        if (handlers.put(path, h) != null) throw new IllegalStateException("path added twice: " + path);
    }

    public Handler get(String path) {
        return handlers.get(path);
    }
}
