// Stand-in for the playlist host lists.example, which can't be reached from here. It serves
// stubs/playlist.m3u at /raw/playlist over HTTPS on 127.0.0.1:443 with the key in the keystore
// that it is given (the build makes target/lists.p12 with keytool); the run's hosts file,
// stubs/hosts, points lists.example at this machine. Run: java stubs/PlaylistServer.java target/lists.p12

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class PlaylistServer {
    public static void main(String[] args) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[0])) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/raw/playlist", exchange -> {
            byte[] playlist = Files.readAllBytes(Paths.get("stubs/playlist.m3u"));
            exchange.sendResponseHeaders(200, playlist.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(playlist);
            }
        });
        server.start();
        System.out.println("serving https://lists.example/raw/playlist");
    }
}
