// Stand-in for the web tile servers, which cannot be reached here.
// Every tile is a plain square, dark for dark_all paths. Run: java stubs/TileServer.java 8088
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

public class TileServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB);
            Graphics graphics = image.getGraphics();
            graphics.setColor(exchange.getRequestURI().getPath().contains("dark_all") ? Color.DARK_GRAY : Color.LIGHT_GRAY);
            graphics.fillRect(0, 0, 256, 256);
            // Any path gets 200, unlike real servers for unknown tiles.
            exchange.sendResponseHeaders(200, 0);
            ImageIO.write(image, "png", exchange.getResponseBody());
            exchange.close();
        });
        server.start();
    }
}
