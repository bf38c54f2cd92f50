// Stand-in for the guide app's server: answers its XML requests from stored data (stubs/test/resources/guide) on 127.0.0.1.
package com.welvelia.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

/**
 * GET /xco/<Request>?OID=..&PID=..&PRN=..[&ContentType=..&IDs=..] answers Get<Request>_Response built from
 * the organisation's data file guide/org<OID>.xml: ProgramConfig lists its programs (method 3: the PID program
 * alone, in full, as the on-demand refresh asks for it); a component request
 * sends the program's records when the asked revision (PRN) is older than the stored one, else none;
 * Content sends the asked content items of the asked type. GET /files/[<Dir>/]<name> serves content files.
 * POST /xco/Post<Kind> stores the posted XML and answers Post<Kind>_Response with Code OK.
 * GET /rss/?URL=<feed>&xcoparms=<width>,<colour>,.. (the dynamic content server's RSS proxy) fetches the RSS feed
 * and answers it as an HTML page: the channel title as heading in the colour, then each item's title and description.
 * "{host}" in the data is replaced by this server's address as the request names it.
 */
public class GuideServer {
	public static final int PORT = 8090;
	private static final String[] CONTENT_TYPES = { "", "", "IMAGE", "MOVIE", "AUDIO", "HTMLPAGE", "HTMLPAGE", "HTMLPAGE", "HTMLPAGE" };
	private final HttpServer server;
	private final Map<String, Document> orgs = new HashMap<>();
	/** Posted messages by request name, oldest first. */
	public final Map<String, List<String>> posted = new HashMap<>();
	/** Names of the requests answered, in order. */
	public final List<String> requests = new ArrayList<>();

	public GuideServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/xco/", this::handleRequest);
		server.createContext("/files/", this::handleFile);
		server.createContext("/rss/", this::handleRss);
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
	}

	public void start() { server.start(); }

	public void stop() { server.stop(0); }

	public static void main(String[] args) throws IOException {
		new GuideServer(PORT).start();
		System.out.println("Guide stand-in server on http://127.0.0.1:" + PORT + "/xco/");
	}

	private void handleRequest(HttpExchange ex) throws IOException {
		try {
			String name = ex.getRequestURI().getPath().substring("/xco/".length());
			synchronized (requests) { requests.add(name); }
			if (name.startsWith("Post")) {
				String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
				synchronized (posted) { posted.computeIfAbsent(name, k -> new ArrayList<>()).add(body); }
				send(ex, 200, "<" + name + "_Response><ResponseStatus><Code>OK</Code></ResponseStatus></" + name + "_Response>");
				return;
			}
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			Document org = org(q.get("OID"));
			String root = "Get" + name + "_Response";
			StringBuilder sb = new StringBuilder("<" + root + ">");
			if (org == null) {
				sb.append("<ResponseStatus><Code>ERROR</Code><ErrorMessage>Unknown organisation</ErrorMessage></ResponseStatus>");
			} else {
				sb.append("<ResponseStatus><Code>OK</Code></ResponseStatus>");
				if (name.equals("ProgramConfig")) {
					sb.append("<StaticServerURL>{host}/files</StaticServerURL><DynamicServerURL>{host}</DynamicServerURL>");
					String programs = xml(first(org.getDocumentElement(), "Programs"));
					if ("3".equals(q.get("method"))) {
						// one program's own configuration: that program alone, in full (no on-demand marker)
						java.util.regex.Matcher m = java.util.regex.Pattern.compile("<Program>(?:(?!</Program>).)*?<ID>" + q.get("PID")
								+ "</ID>.*?</Program>", java.util.regex.Pattern.DOTALL).matcher(programs);
						programs = "<Programs>" + (m.find() ? m.group().replace("<OIR>1</OIR>", "") : "") + "</Programs>";
					}
					sb.append(programs);
				} else if (name.equals("Content")) {
					int type = Integer.parseInt(q.get("ContentType"));
					List<String> ids = Arrays.asList(q.getOrDefault("IDs", "").split(","));
					sb.append("<ContentType>").append(CONTENT_TYPES[type]).append("</ContentType>");
					Element contents = first(org.getDocumentElement(), "Contents");
					for (Node n = contents.getFirstChild(); n != null; n = n.getNextSibling())
						if (n instanceof Element && CONTENT_TYPES[type].equals(((Element) n).getAttribute("Type"))
								&& ids.contains(first((Element) n, "ID").getTextContent()))
							sb.append(xml(n));
				} else {
					sb.append("<PID>").append(q.get("PID")).append("</PID>");
					Element component = component(org, q.get("PID"), name);
					long storedPRN = component == null ? 0 : Long.parseLong(component.getAttribute("PRN"));
					sb.append("<PRN>").append(storedPRN).append("</PRN>");
					if (component != null && Long.parseLong(q.getOrDefault("PRN", "0")) < storedPRN)
						for (Node n = component.getFirstChild(); n != null; n = n.getNextSibling())
							if (n instanceof Element)
								sb.append(xml(n));
				}
			}
			sb.append("</" + root + ">");
			send(ex, 200, sb.toString().replace("{host}", "http://" + ex.getRequestHeaders().getFirst("Host")));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "<Error>" + e + "</Error>");
		}
	}

	private void handleFile(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String name = path.substring(path.lastIndexOf('/') + 1);
		InputStream in = getClass().getResourceAsStream("/guide/files/" + name);
		if (in == null) {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		byte[] data = in.readAllBytes();
		ex.sendResponseHeaders(200, data.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(data); }
	}

	private void handleRss(HttpExchange ex) throws IOException {
		try {
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			String[] parms = q.getOrDefault("xcoparms", "").split(",");
			Document feed;
			try (InputStream in = new java.net.URL(q.get("URL")).openStream()) {
				feed = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			}
			Element channel = first(feed.getDocumentElement(), "channel");
			StringBuilder sb = new StringBuilder("<html><body><h1 style=\"color:#" + (parms.length > 1 ? parms[1] : "000") + "\">")
					.append(first(channel, "title").getTextContent()).append("</h1>");
			for (Node n = channel.getFirstChild(); n != null; n = n.getNextSibling())
				if (n instanceof Element && n.getNodeName().equals("item")) {
					Element d = first((Element) n, "description");
					sb.append("<h2>").append(first((Element) n, "title").getTextContent()).append("</h2><p>")
							.append(d == null ? "" : d.getTextContent()).append("</p>");
				}
			send(ex, 200, sb.append("</body></html>").toString());
		} catch (Exception e) {
			send(ex, 502, "<html><body>" + e + "</body></html>");
		}
	}

	private synchronized Document org(String oid) throws Exception {
		if (oid == null || !oid.matches("\\d+"))
			return null;
		if (!orgs.containsKey(oid)) {
			InputStream in = getClass().getResourceAsStream("/guide/org" + oid + ".xml");
			orgs.put(oid, in == null ? null : DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in));
		}
		return orgs.get(oid);
	}

	/** The program's stored records of one request kind, e.g. <ProgramData PID="101"><IntroPagesConfig PRN="3">. */
	private static Element component(Document org, String pid, String name) {
		NodeList data = org.getElementsByTagName("ProgramData");
		for (int i = 0; i < data.getLength(); i++) {
			Element p = (Element) data.item(i);
			if (p.getAttribute("PID").equals(pid))
				return first(p, name);
		}
		return null;
	}

	private static Element first(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(name))
				return (Element) n;
		return null;
	}

	private static String xml(Node n) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		StringWriter w = new StringWriter();
		t.transform(new DOMSource(n), new StreamResult(w));
		return w.toString();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw != null)
			for (String kv : raw.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0)
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
			}
		return q;
	}

	private static void send(HttpExchange ex, int status, String body) throws IOException {
		byte[] data = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", body.startsWith("<html") ? "text/html; charset=utf-8" : "text/xml; charset=utf-8");
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(data); }
	}
}
