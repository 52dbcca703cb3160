package host;

import com.mibetix.platform.SomeUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's BI server, on 127.0.0.1 at the gateway setting's port: decodes each
 * record with SomeUtils, prints and keeps it, and answers {"error":0} encoded the same way.
 */
public class BiServer {
	/** Each record's JSON, oldest first. */
	public static final List<String> records = new CopyOnWriteArrayList<String>();
	private static HttpServer _server;

	public static synchronized void start() throws IOException {
		if (_server != null) {
			return;
		}
		_server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(ShadowDeviceManager.GATEWAY).getPort()), 0);
		_server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				InputStream in = exchange.getRequestBody();
				String record = new String(SomeUtils.decompress(SomeUtils.en_deCode(in.readAllBytes())), "UTF-8");
				System.out.println("BI server <- " + record);
				records.add(record);
				byte[] answer = SomeUtils.en_deCode(SomeUtils.compress("{\"error\":0}".getBytes("UTF-8")));
				exchange.sendResponseHeaders(200, answer.length);
				OutputStream out = exchange.getResponseBody();
				out.write(answer);
				out.close();
			}
		});
		_server.start();
	}
}
