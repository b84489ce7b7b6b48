// Stand-in for Aliyun OSS, the object storage that keeps the project files (reached through the served
// com.aliyun.dpa:oss-android-sdk), which cannot be had here: a small HTTP/1.1 server on 127.0.0.1 (plain sockets, as the
// SDK reads OSS's header names case by case) answering the four calls OssTool makes, at /<key> (the SDK takes the
// endpoint's host name for a bucket's own domain): initiate a multipart upload, upload a part, complete it (joining the
// listed parts, their numbers ascending as OSS requires, then POSTing the x-oss-callback body with its ${x:...} values
// to the callbackUrl and answering with that reply) and GET with a Range; and the chat's put of a whole picture.
// Objects live in memory. Tests can slow the line (each request, and each further MiB of a GET body, takes a permit
// from `line`) and take the network down (`down`: requests are dropped unanswered).
package oss;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class OssServer {
    private static final int MIB = 1024 * 1024;
    public final Semaphore line = new Semaphore(Integer.MAX_VALUE);
    public volatile boolean down;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, Map<Integer, byte[]>> uploads = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ServerSocket server;

    private OssServer(ServerSocket server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1 (port 0: a free one). */
    public static OssServer start(int port) throws IOException {
        OssServer s = new OssServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        s.pool.execute(s::accept);
        return s;
    }

    /** The endpoint, for the rongda.oss_url property (the login's ossUrl): a host name, as an IP makes the SDK send no Host. */
    public String endpoint() {
        return "http://localhost:" + server.getLocalPort() + "/";
    }

    public void put(String key, byte[] data) {
        objects.put("/" + key, data);
    }

    public byte[] get(String key) {
        return objects.get("/" + key);
    }

    public void stop() throws IOException {
        server.close();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("OSS stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8791).endpoint());
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                pool.execute(() -> serve(socket));
            } catch (IOException closed) {
                return;
            }
        }
    }

    /** One request a connection: "METHOD /key?query HTTP/1.1", headers, a Content-Length body. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                headers.put(h.substring(0, h.indexOf(':')), h.substring(h.indexOf(':') + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(headers.getOrDefault("Content-Length", "0"))];
            new DataInputStream(in).readFully(body);
            line.acquireUninterruptibly();
            if (!down) {
                URI uri = URI.create(request[1]);
                handle(request[0], uri.getPath(), uri.getQuery() == null ? "" : uri.getQuery(), headers, body, s.getOutputStream());
            }
        } catch (IOException | RuntimeException gone) {
            // the client went away (a paused download)
        }
    }

    private void handle(String method, String object, String query, Map<String, String> headers, byte[] body, OutputStream out)
            throws IOException {
        Map<Integer, byte[]> parts = uploads.get(param(query, "uploadId"));
        if ("POST".equals(method) && query.startsWith("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "");
            uploads.put(id, new ConcurrentHashMap<>());
            reply(out, 200, "application/xml", "", "<InitiateMultipartUploadResult><Bucket></Bucket><Key></Key><UploadId>" + id
                    + "</UploadId></InitiateMultipartUploadResult>");
        } else if ("GET".equals(method)) {
            get(out, objects.get(object), headers.get("Range"));
        } else if ("PUT".equals(method) && query.isEmpty()) { // a whole object at once (a chat picture)
            objects.put(object, body);
            reply(out, 200, "application/xml", "ETag: \"" + md5(body) + "\"\r\n", "");
        } else if (parts == null) {
            error(out, 404, "NoSuchUpload");
        } else if ("PUT".equals(method)) {
            parts.put(Integer.parseInt(param(query, "partNumber")), body);
            reply(out, 200, "application/xml", "ETag: \"" + md5(body) + "\"\r\n", "");
        } else if ("POST".equals(method)) {
            complete(out, object, parts, headers, new String(body, StandardCharsets.UTF_8));
        } else {
            error(out, 405, "MethodNotAllowed");
        }
    }

    /** Joins the listed parts (numbers ascending, ETags matching, else OSS's errors), stores the object and does the callback. */
    private void complete(OutputStream out, String object, Map<Integer, byte[]> parts, Map<String, String> headers, String list)
            throws IOException {
        ByteArrayOutputStream joined = new ByteArrayOutputStream();
        Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([0-9A-Fa-f]*)\"?</ETag>").matcher(list);
        for (int last = 0; m.find(); last = Integer.parseInt(m.group(1))) {
            if (Integer.parseInt(m.group(1)) <= last) {
                error(out, 400, "InvalidPartOrder");
                return;
            }
            byte[] part = parts.get(Integer.parseInt(m.group(1)));
            if (part == null || !md5(part).equalsIgnoreCase(m.group(2))) {
                error(out, 400, "InvalidPart");
                return;
            }
            joined.write(part);
        }
        objects.put(object, joined.toByteArray());
        uploads.values().remove(parts);
        if (headers.get("x-oss-callback") == null) {
            reply(out, 200, "application/xml", "", "<CompleteMultipartUploadResult/>");
            return;
        }
        JSONObject cb = JSON.parseObject(new String(Base64.getDecoder().decode(headers.get("x-oss-callback")), StandardCharsets.UTF_8));
        JSONObject values = JSON.parseObject(new String(Base64.getDecoder().decode(headers.getOrDefault("x-oss-callback-var", "")),
                StandardCharsets.UTF_8));
        StringBuffer form = new StringBuffer();
        Matcher v = Pattern.compile("\\$\\{(x:[^}]+)}").matcher(cb.getString("callbackBody"));
        while (v.find()) {
            String value = values == null ? "" : String.valueOf(values.getOrDefault(v.group(1), ""));
            v.appendReplacement(form, Matcher.quoteReplacement(URLEncoder.encode(value, "UTF-8")));
        }
        v.appendTail(form);
        reply(out, 200, "application/json", "", new OkHttpClient().newCall(new Request.Builder().url(cb.getString("callbackUrl"))
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form.toString())).build())
                .execute().body().string());
    }

    /** "Range: bytes=N-" inside the object gives 206 from N; out of range or absent, 200 with all of it (as OSS does). */
    private void get(OutputStream out, byte[] data, String range) throws IOException {
        if (data == null) {
            error(out, 404, "NoSuchKey");
            return;
        }
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        boolean partial = range != null && from < data.length;
        from = partial ? from : 0;
        head(out, partial ? 206 : 200, "application/octet-stream", data.length - from,
                partial ? "Content-Range: bytes " + from + "-" + (data.length - 1) + "/" + data.length + "\r\n" : "");
        for (int at = from; at < data.length; at += MIB) {
            if (at > from) {
                line.acquireUninterruptibly();
            }
            out.write(data, at, Math.min(MIB, data.length - at));
            out.flush();
        }
    }

    private static void error(OutputStream out, int status, String code) throws IOException {
        reply(out, status, "application/xml", "", "<Error><Code>" + code + "</Code><Message>" + code
                + "</Message><RequestId></RequestId><HostId></HostId></Error>");
    }

    private static void reply(OutputStream out, int status, String type, String extra, String body) throws IOException {
        byte[] b = body.getBytes(StandardCharsets.UTF_8);
        head(out, status, type, b.length, extra);
        out.write(b);
        out.flush();
    }

    private static void head(OutputStream out, int status, String type, long length, String extra) throws IOException {
        out.write(("HTTP/1.1 " + status + " OSS\r\nContent-Type: " + type + "\r\nContent-Length: " + length
                + "\r\nx-oss-request-id: " + UUID.randomUUID() + "\r\nConnection: close\r\n" + extra + "\r\n")
                .getBytes(StandardCharsets.UTF_8));
    }

    private static String param(String query, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(query);
        return m.find() ? m.group(1) : "";
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("closed");
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String md5(byte[] data) {
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
