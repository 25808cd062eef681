/*
 * Part of the backend stand-in (see StubServer): the images and web pages it serves under files/
 * (solid-colour PNGs and plain HTML pages).
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Map;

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

    /** A w x h PNG of one colour. */
    static byte[] png(int w, int h, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(w, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        java.util.Arrays.fill(row, rgb);
        for (int y = 0; y < h; y++) {
            image.setRGB(0, y, w, 1, row, 0, w);
        }
        return Img.png(image);
    }
}
