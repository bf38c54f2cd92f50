// Stand-in server data: reads the JSON files under standin/ (test resources) and fills in the dates relative to the start.
package com.zaldevel.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every string value of the form "$ms:-3d@19:30", "$iso:+2h" or "$date:+12d" is replaced when a
 * file is read: the server's start time moved by the days/hours/minutes given (then set to the
 * UTC time of day after "@", if any), written as epoch milliseconds ("$ms"), as
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z' ("$iso") or as yyyy-MM-dd ("$date"), all in UTC.
 */
final class StandInData {

    private static final Pattern RELATIVE = Pattern.compile("\\$(ms|iso|date):([+-]\\d+)([dhm])(?:@(\\d\\d):(\\d\\d))?");
    private static final long START = System.currentTimeMillis();

    private StandInData() {
    }

    /** The JSON of standin/{path}, with relative dates filled in. */
    static JsonElement read(String path) throws IOException {
        try (InputStream in = StandInData.class.getResourceAsStream("/standin/" + path)) {
            if (in == null) {
                throw new IOException("missing resource standin/" + path);
            }
            return resolve(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
    }

    private static JsonElement resolve(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : object.entrySet()) {
                e.setValue(resolve(e.getValue()));
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, resolve(array.get(i)));
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(element.getAsString());
            if (m.matches()) {
                return new JsonPrimitive(format(m));
            }
        }
        return element;
    }

    private static String format(Matcher m) {
        long unit = m.group(3).equals("d") ? 86_400_000L : m.group(3).equals("h") ? 3_600_000L : 60_000L;
        long time = START + Long.parseLong(m.group(2)) * unit;
        if (m.group(4) != null) {
            time = time - Math.floorMod(time, 86_400_000L)
                    + Integer.parseInt(m.group(4)) * 3_600_000L + Integer.parseInt(m.group(5)) * 60_000L;
        }
        if (m.group(1).equals("ms")) {
            return String.valueOf(time);
        }
        SimpleDateFormat format = new SimpleDateFormat(m.group(1).equals("iso") ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }
}
