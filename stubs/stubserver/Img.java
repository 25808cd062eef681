/*
 * Part of the backend stand-in (see StubServer): an image as the contract classes carry it
 * (ImageInfo / UserIcon: url, width, height, thumbnail) and the stored files behind it.
 */
package stubserver;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.ImageIO;

final class Img {
    static final int THUMB = 200;

    String url;
    int width;
    int height;
    Img thumbnail;

    Img(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /** The same image without its thumbnail (a UserIcon). */
    Img icon() {
        return new Img(url, width, height);
    }

    /** A plain image of one colour ("#rrggbb"), stored under name. */
    static Img solid(StubServer server, String name, int w, int h, String colour) {
        return store(server, name, "png", Media.png(w, h, Integer.parseInt(colour.substring(1), 16)));
    }

    /** Stores an uploaded or made image and, for jpg/png, a thumbnail at most THUMB pixels wide or high. */
    static Img store(StubServer server, String name, String type, byte[] body) {
        String mime = type.equals("png") ? "image/png" : type.equals("jpg") || type.equals("jpeg") ? "image/jpeg"
                : type.equals("amr") ? "audio/amr" : "application/octet-stream";
        Img img = new Img(server.putFile(name + "." + type, mime, body), 0, 0);
        if (!mime.startsWith("image/")) {
            return img;
        }
        BufferedImage image = null;
        try {
            image = ImageIO.read(new ByteArrayInputStream(body));
        } catch (IOException | RuntimeException e) {
            // not a readable image: the thumbnail is the file itself
        }
        if (image == null) {
            img.thumbnail = new Img(img.url, 0, 0);
            return img;
        }
        img.width = image.getWidth();
        img.height = image.getHeight();
        double scale = Math.min(1.0, (double) THUMB / Math.max(img.width, img.height));
        int tw = Math.max(1, (int) (img.width * scale));
        int th = Math.max(1, (int) (img.height * scale));
        BufferedImage rgb = new BufferedImage(img.width, img.height, BufferedImage.TYPE_INT_RGB);
        rgb.setRGB(0, 0, img.width, img.height, image.getRGB(0, 0, img.width, img.height, null, 0, img.width), 0, img.width);
        BufferedImage small = new AffineTransformOp(AffineTransform.getScaleInstance((double) tw / img.width,
                (double) th / img.height), AffineTransformOp.TYPE_BILINEAR).filter(rgb, new BufferedImage(tw, th, BufferedImage.TYPE_INT_RGB));
        img.thumbnail = new Img(server.putFile(name + "_s.png", "image/png", png(small)), tw, th);
        return img;
    }

    static byte[] png(BufferedImage image) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
