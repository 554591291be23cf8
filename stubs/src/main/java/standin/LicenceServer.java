// Stand-in for the plug-in's licence server: an HTTP server on 127.0.0.1 that refuses every licence.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;

public class LicenceServer {
	// Starts it on a free port and points fusionairdrops.licence.url at it
	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, 7);
			exchange.getResponseBody().write("INVALID".getBytes());
			exchange.close();
		});
		server.start();
		System.setProperty("fusionairdrops.licence.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/verify");
		return server;
	}
}
