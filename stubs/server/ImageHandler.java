// Local stand-in server for the app's *.example backends (not the app's code): the CMS's image assets
// (https://cms.example/images/NAME.png), drawn as solid pictures from data.json's "images" section.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import javax.imageio.ImageIO;

/** GET /images/NAME: a PNG of the size and colour that data.json's images[NAME] gives; 404 for a name it lacks. */
final class ImageHandler implements Handler {
    @Override
    public Response handle(Request request, State state) throws Exception {
        if (!"GET".equals(request.method) && !"HEAD".equals(request.method)) return null;
        String name = request.path.substring(request.path.lastIndexOf('/') + 1);
        Map<String, Object> images = Json.asObject(state.data("images"));
        Map<String, Object> image = images == null ? null : Json.asObject(images.get(name));
        if (image == null) return Response.error(404, "not_found", "no image " + name);
        int w = ((Number) image.getOrDefault("width", 64L)).intValue();
        int h = ((Number) image.getOrDefault("height", 64L)).intValue();
        int rgb = Integer.parseInt(String.valueOf(image.getOrDefault("color", "#808080")).substring(1), 16);
        BufferedImage picture = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) picture.setRGB(x, y, rgb);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        return new Response(200, "image/png", png.toByteArray()).header("Cache-Control", "max-age=3600");
    }
}
