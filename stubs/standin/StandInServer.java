/* Stand-in for the app's API and CMS servers, which can't be had here. It answers each request
 * with the file <data folder>/<host><path>?<query>, or else <data folder>/<host><path>, and
 * answers 404 when neither is there; it records every request with its body. Runs reach it
 * through the JVM's http(s).proxyHost and http(s).proxyPort settings (useAsProxy), so the app's
 * own URLs stay as they are and no code names this machine. An HTTPS request comes as a CONNECT
 * tunnel: the stand-in ends its TLS with the key in standin.p12 (a certificate for *.example and
 * *.broker.example, which the test JVM trusts: see the pom) and answers it as any other. */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class StandInServer {
    private final File dataDir;
    private final HttpServer server;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final ServerSocket tunnels;
    private final SSLContext tls;
    /** The local ports of the connections that carry tunnelled HTTPS requests to the server. */
    private final Set<Integer> tunnelled = ConcurrentHashMap.newKeySet();

    public StandInServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.start();
        try (InputStream in = new FileInputStream("stubs/standin/standin.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, "standin".toCharArray());
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, "standin".toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(keyManagers.getKeyManagers(), null, null);
        } catch (Exception e) {
            throw new IOException("stand-in key", e);
        }
        tunnels = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptTunnels);
    }

    /** Sends the JVM's HTTP and HTTPS requests to this server. */
    public void useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
    }

    public void stop() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        server.stop(0);
        try {
            tunnels.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static void daemon(Runnable task) {
        Thread thread = new Thread(task, "stand-in server");
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptTunnels() {
        while (true) {
            try {
                Socket client = tunnels.accept();
                daemon(() -> tunnel(client));
            } catch (IOException e) {
                return; // stopped
            }
        }
    }

    /** Answers a CONNECT, ends the client's TLS and relays its requests to the server in plain. */
    private void tunnel(Socket client) {
        try (Socket raw = client) {
            InputStream in = raw.getInputStream();
            // the CONNECT request's head, up to its empty line
            for (int matched = 0, b; matched < 4 && (b = in.read()) != -1; ) {
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            raw.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(raw, null, raw.getPort(), true);
            secure.setUseClientMode(false);
            try (Socket plain = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
                tunnelled.add(plain.getLocalPort());
                daemon(() -> relay(plain, secure));
                relay(secure, plain);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void relay(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException e) {
            // either side closed
        }
        try {
            to.close();
            from.close();
        } catch (IOException e) {
            // already closed
        }
    }

    /** Every request so far, oldest first. */
    public List<Request> getRequests() {
        return requests;
    }

    private void answer(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":.*", "");
        String scheme = tunnelled.contains(exchange.getRemoteAddress().getPort()) ? "https://" : "http://";
        String url = scheme + host + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        requests.add(new Request(exchange.getRequestMethod(), url, readAll(exchange.getRequestBody())));
        File file = new File(dataDir, host + uri.getPath() + (uri.getQuery() == null ? "" : "?" + uri.getQuery()));
        if (!file.isFile()) {
            file = new File(dataDir, host + uri.getPath());
        }
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** One request as the server got it: method, full URL and body. */
    public static class Request {
        public final String method;
        public final String url;
        public final String body;

        Request(String method, String url, String body) {
            this.method = method;
            this.url = url;
            this.body = body;
        }
    }
}
