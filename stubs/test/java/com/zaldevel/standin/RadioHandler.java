// Stand-in for the radio stations' play-by-play streams: a .pls playlist per station and the station's audio stream, under /radio.
package com.zaldevel.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Set;

/**
 * GET /radio/<station>.pls answers a playlist ([playlist], File1=<this server>/radio/<station>.wav,
 * Title1, NumberOfEntries, Version) and GET /radio/<station>.wav the station's stream: one second
 * of silent 8 kHz mono 16-bit PCM audio. Stations: english, spanish; anything else is 404.
 */
public final class RadioHandler implements HttpHandler {

    private static final Set<String> STATIONS = Set.of("english", "spanish");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/radio/".length());
        int dot = name.lastIndexOf('.');
        String station = dot < 0 ? "" : name.substring(0, dot);
        String type = dot < 0 ? "" : name.substring(dot + 1);
        byte[] body;
        String contentType;
        if (STATIONS.contains(station) && type.equals("pls")) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            body = ("[playlist]\nFile1=http://" + host + "/radio/" + station + ".wav\nTitle1=" + station
                    + " play-by-play\nLength1=-1\nNumberOfEntries=1\nVersion=2\n").getBytes(StandardCharsets.UTF_8);
            contentType = "audio/x-scpls";
        } else if (STATIONS.contains(station) && type.equals("wav")) {
            body = silence(8000);
            contentType = "audio/wav";
        } else {
            body = "no such station".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (!"HEAD".equals(exchange.getRequestMethod())) {
                out.write(body);
            }
        }
    }

    /** A WAV file of the given number of silent 16-bit mono samples at 8 kHz. */
    private static byte[] silence(int samples) {
        int data = samples * 2;
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(header.array());
        out.writeBytes(new byte[data]);
        return out.toByteArray();
    }
}
