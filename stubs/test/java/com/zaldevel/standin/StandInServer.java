// Stand-in server for the app's outside services (data SDK endpoint and live channel, CMS, custom services), on 127.0.0.1 only.
package com.zaldevel.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.BindException;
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
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        } catch (BindException e) {
            // Another class loader of this JVM (another Robolectric sandbox) runs the server already.
            return;
        }
        s.createContext("/dfe/graphql", new DfeHandler());
        s.createContext("/dfe/live/", new LiveHandler());
        s.createContext("/cms/", new CmsHandler());
        s.createContext(CustomServiceHandler.CONTEXT, new CustomServiceHandler());
        s.createContext("/mixpanel/", new MixpanelHandler());
        s.createContext("/radio/", new RadioHandler());
        LiveHandler.local = true;
        // A changed wait time goes out on the wait-time channel of the stand-in config.
        CustomServiceHandler.waitTimePublisher = json -> {
            try {
                LiveHandler.publish("sub-standin-waittime.waittime", json);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        };
        s.setExecutor(Executors.newCachedThreadPool());
        s.start();
        server = s;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println(server != null ? "Stand-in server on http://127.0.0.1:" + PORT
                : "Port " + PORT + " is taken (a stand-in server already running?)");
    }
}
