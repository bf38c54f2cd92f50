// Stand-in server for the app's outside services (data SDK endpoint and live channel, CMS, custom services), on 127.0.0.1 only.
package com.zaldevel.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** The port that the app's settings (manifest meta-data, the config's cdn_url and customserv.url) point at. */
    public static final int PORT = 8089;

    private static HttpServer server;

    private StandInServer() {
    }

    /** Starts the server once per JVM; later calls return at once. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        s.createContext(CustomServiceHandler.CONTEXT, new CustomServiceHandler());
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        server = s;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Stand-in server on http://127.0.0.1:" + PORT);
    }
}
