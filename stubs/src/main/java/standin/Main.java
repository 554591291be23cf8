// Stand-in for the host: the start of the plug-in on the stand-ins.
package standin;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import org.bukkit.Server;

public class Main {
	public static void main(String[] args) throws Exception {
		HttpServer licence = LicenceServer.start();
		new Server().load(new File("plugins")).onEnable();
		licence.stop(0);
	}
}
