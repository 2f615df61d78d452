// Stands in for the hotel server's media files: each picture (.jpg, .png) its data names is answered
// with a plain placeholder image, one colour per picture. PDFs and videos are not served.
package stubserver;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

public class PicturesHandler implements Handler {
    private final StringBuilder names = new StringBuilder();

    PicturesHandler() throws IOException {
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Path.of("stubs/server/data"))) {
            for (Path f : files) names.append(Files.readString(f));
        }
    }

    @Override
    public Object handle(Request r) throws Exception {
        String path = r.path();
        if (!path.matches(".*\\.(jpg|png)") || names.indexOf(StubServer.DATA_BASE + path.substring(1)) < 0) return null;
        BufferedImage image = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        int colour = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f);
        for (int x = 0; x < 320; x++) {
            for (int y = 0; y < 240; y++) image.setRGB(x, y, colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
