/*
 * Part of the backend stand-in (see StubServer): the images and web pages it serves under files/
 * (solid-colour PNGs written without java.awt, and plain HTML pages).
 */
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    /** Colours for icons and covers, picked by id. */
    static final int[] PALETTE = {0x1E6FB8, 0xC0392B, 0x27AE60, 0x8E44AD, 0xD35400, 0x16A085, 0x2C3E50, 0xB7950B};

    private Media() {
    }

    /** Stores a w x h PNG of one colour as files/img/name.png; returns the ImageInfo-like {url, width, height}. */
    static Map<String, Object> image(StubServer server, String name, int w, int h, int rgb) {
        String url = server.putFile("img/" + name + ".png", "image/png", png(w, h, rgb));
        return Kit.obj("url", url, "width", w, "height", h);
    }

    /** Stores an HTML page as files/name.html and returns its URL; body is HTML. */
    static String page(StubServer server, String name, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2>" + body + "</body></html>";
        return server.putFile(name + ".html", "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** Paragraphs of plain text as HTML. */
    static String paragraphs(Iterable<String> texts) {
        StringBuilder html = new StringBuilder();
        for (String text : texts) {
            html.append("<p>").append(esc(text)).append("</p>");
        }
        return html.toString();
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] png(int w, int h, int rgb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) {
                row[1 + 3 * x] = (byte) (rgb >> 16);
                row[2 + 3 * x] = (byte) (rgb >> 8);
                row[3 + 3 * x] = (byte) rgb;
            }
            for (int y = 0; y < h; y++) {
                out.write(row);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(typeBytes);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
