/*
 * Stand-in for the remote AI workflow server that APIService calls (POST and GET api/run), which
 * cannot be had here: a small HTTP server on 127.0.0.1. A run takes the uploaded data-URI JPEG and
 * computes a cartoon-like image from it, with no AI: scaled to the requested width and height,
 * colours posterised to four levels per channel, strong edges drawn dark, mixed with the photo by
 * the run's strength. The first poll of a run answers "running" with its progress; later polls
 * answer "success" with the URL of that image, served by this server as PNG.
 * Start it with start(port) (0 picks a free port) or from the command line with
 * `java workflowserver.WorkflowServer [port]`; point the app at it with the setting
 * -Dworkflow.base.url=<baseUrl()>.
 */
package workflowserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.RenderingHints;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Keeps all run state in memory, keyed by run id: a POST decodes the photo, computes the whole
 * cartoon image at once and stores its PNG under a new numbered id; each poll of that id then
 * increments its count, and the count alone picks between the running and success replies. The
 * /out/ context serves the stored PNG by that same id with its .png suffix removed, and any
 * runtime error while handling api/run is answered with a 400 JSON error.
 */
public final class WorkflowServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final AtomicInteger runs = new AtomicInteger();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, Integer> polls = new ConcurrentHashMap<>();

    private WorkflowServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/run", this::run);
        server.createContext("/out/", this::image);
        server.start();
    }

    public static WorkflowServer start(int port) throws IOException {
        return new WorkflowServer(port);
    }

    public static void main(String[] args) throws IOException {
        WorkflowServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("workflow server at " + server.baseUrl());
    }

    /** The value for the setting workflow.base.url, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void run(HttpExchange exchange) throws IOException {
        try {
            if ("POST".equals(exchange.getRequestMethod())) {
                JsonObject inputs = gson.fromJson(new InputStreamReader(exchange.getRequestBody(),
                        StandardCharsets.UTF_8), JsonObject.class).getAsJsonObject("inputs");
                String image = inputs.get("image").getAsString();
                BufferedImage photo = ImageIO.read(new ByteArrayInputStream(
                        Base64.getDecoder().decode(image.substring(image.indexOf(',') + 1))));
                String runId = "run-" + runs.incrementAndGet();
                images.put(runId, png(cartoon(photo, inputs.get("width").getAsInt(),
                        inputs.get("height").getAsInt(), inputs.get("strength").getAsDouble())));
                reply(exchange, 200, "{\"run_id\":\"" + runId + "\"}");
                return;
            }
            String query = exchange.getRequestURI().getQuery();
            String runId = query == null ? "" : query.replace("run_id=", "");
            if (!images.containsKey(runId)) {
                reply(exchange, 404, "{\"error\":\"unknown run\"}");
            } else if (polls.merge(runId, 1, Integer::sum) == 1) {
                reply(exchange, 200, "{\"id\":\"" + runId + "\",\"status\":\"running\","
                        + "\"progress\":0.5,\"outputs\":[{\"data\":{}}]}");
            } else {
                reply(exchange, 200, "{\"id\":\"" + runId + "\",\"status\":\"success\","
                        + "\"progress\":1.0,\"outputs\":[{\"data\":{\"images\":[{\"url\":\""
                        + baseUrl() + "out/" + runId + ".png\"}]}}]}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, "{\"error\":\"bad request\"}");
        }
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/out/".length());
        byte[] png = images.get(name.replace(".png", ""));
        if (png == null) {
            reply(exchange, 404, "not found");
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        exchange.getResponseBody().write(png);
        exchange.close();
    }

    private static void reply(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private static BufferedImage cartoon(BufferedImage photo, int width, int height, double strength) {
        int w = width > 0 ? width : photo.getWidth();
        int h = height > 0 ? height : photo.getHeight();
        BufferedImage src = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = src.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(photo, 0, 0, w, h, null);
        g.dispose();
        double mix = Math.max(0, Math.min(1, strength));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int gx = luma(src, x + 1, y) - luma(src, x - 1, y);
                int gy = luma(src, x, y + 1) - luma(src, x, y - 1);
                boolean edge = gx * gx + gy * gy > 80 * 80;
                int rgb = src.getRGB(x, y);
                int result = 0;
                for (int shift = 16; shift >= 0; shift -= 8) {
                    int c = (rgb >> shift) & 0xff;
                    int toon = edge ? c / 4 : Math.round(c * 3 / 255f) * 85;
                    result |= (int) Math.round(c + (toon - c) * mix) << shift;
                }
                out.setRGB(x, y, result);
            }
        }
        return out;
    }

    private static int luma(BufferedImage image, int x, int y) {
        int rgb = image.getRGB(Math.max(0, Math.min(image.getWidth() - 1, x)),
                Math.max(0, Math.min(image.getHeight() - 1, y)));
        return (((rgb >> 16) & 0xff) * 3 + ((rgb >> 8) & 0xff) * 6 + (rgb & 0xff)) / 10;
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
