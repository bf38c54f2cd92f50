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
 * Live requests (LiveNewsConfig, LivePromosConfig, LivePollsConfig) send only the records of the asked ID
 * (and, for polls, of the asked State, LPState).
 * /twitter/... is Twitter API ME's contract (com.twitterapime.io.HttpRequest) over the data file's <Twitter>
 * users and statuses: GET search?from=&rpp=&page=, GET 1/users/show.xml?screen_name=[@]NAME (the profile as
 * <user>), POST account/verify_credentials and POST statuses (Basic authorization, form status=TEXT;
 * stored in memory).
 * ProgramConfig also carries the notifications announced by push (pendingNotifications).
 * GET /rss/?URL=<feed>&xcoparms=<width>,<colour>,.. (the dynamic content server's RSS proxy) fetches the RSS feed
 * and answers it as an HTML page: the channel title as heading in the colour, then each item's title and description.
 * "{host}" in the data is replaced by this server's address as the request names it.
 */
public class GuideServer {
	public static final int PORT = 8090;
	private static final String[] CONTENT_TYPES = { "", "", "IMAGE", "MOVIE", "AUDIO", "HTMLPAGE", "HTMLPAGE", "HTMLPAGE", "HTMLPAGE" };
	private final HttpServer server;
	private final Map<String, Document> orgs = new HashMap<>();
	/** Posted messages by request name (tweets under "twitter/statuses"), oldest first. */
	public final Map<String, List<String>> posted = new HashMap<>();
	/** Notifications announced by push (<Notification> records), sent again with every ProgramConfig answer. */
	public final List<String> pendingNotifications = new ArrayList<>();
	/** Names of the requests answered, in order. */
	public final List<String> requests = new ArrayList<>();

	public GuideServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/xco/", this::handleRequest);
		server.createContext("/files/", this::handleFile);
		server.createContext("/twitter/", this::handleTwitter);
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
					synchronized (pendingNotifications) { pendingNotifications.forEach(sb::append); }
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
								sb.append(xml(q.containsKey("ID") ? liveRecords((Element) n, q.get("ID"), q.get("State")) : n));
				}
			}
			sb.append("</" + root + ">");
			send(ex, 200, sb.toString().replace("{host}", "http://" + ex.getRequestHeaders().getFirst("Host")));
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "<Error>" + e + "</Error>");
		}
	}

	/** A copy of a live container (LivePolls, ...) holding only the records of that ID and (if given) LPState. */
	private static Node liveRecords(Element container, String id, String state) {
		Element copy = (Element) container.cloneNode(true);
		for (Node n = copy.getFirstChild(); n != null; ) {
			Node next = n.getNextSibling();
			if (n instanceof Element && (!id.equals(text((Element) n, "ID"))
					|| state != null && first((Element) n, "LPState") != null && !state.equals(text((Element) n, "LPState"))))
				copy.removeChild(n);
			n = next;
		}
		return copy;
	}

	private static String text(Element parent, String name) {
		Element e = first(parent, name);
		return e == null ? null : e.getTextContent().trim();
	}

	private void handleTwitter(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath().substring("/twitter/".length());
			Map<String, String> q = query(ex.getRequestURI().getRawQuery());
			String host = "http://" + ex.getRequestHeaders().getFirst("Host");
			Element data = first(org("1001").getDocumentElement(), "Twitter");
			synchronized (data) {
				if (path.equals("search")) {
					List<Element> found = new ArrayList<>();
					for (Element st : children(data, "Status"))
						if (st.getAttribute("user").equalsIgnoreCase(q.getOrDefault("from", "")))
							found.add(st);
					found.sort((a, b) -> Long.compare(Long.parseLong(b.getAttribute("created_at")), Long.parseLong(a.getAttribute("created_at"))));
					int rpp = Integer.parseInt(q.getOrDefault("rpp", "15")), page = Integer.parseInt(q.getOrDefault("page", "1"));
					StringBuilder sb = new StringBuilder("[");
					for (int i = (page - 1) * rpp; i < Math.min(found.size(), page * rpp); i++)
						sb.append(sb.length() > 1 ? "," : "").append(status(data, found.get(i), host));
					send(ex, 200, "application/json", sb.append("]").toString());
				} else if (path.equals("1/users/show.xml")) {
					Element u = user(data, q.getOrDefault("screen_name", "").replaceFirst("^@", ""));
					if (u == null) {
						send(ex, 404, "text/xml", "<errors><error>Not found</error></errors>");
						return;
					}
					StringBuilder sb = new StringBuilder("<user>");
					for (String f : new String[] { "id", "name", "screen_name", "location", "description", "url", "profile_image_url" })
						sb.append("<" + f + ">").append(esc(u.getAttribute(f).replace("{host}", host))).append("</" + f + ">");
					send(ex, 200, "text/xml", sb.append("</user>").toString());
				} else if (ex.getRequestMethod().equals("POST") && (path.equals("account/verify_credentials") || path.equals("statuses"))) {
					String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
					Element u = signedIn(data, ex.getRequestHeaders().getFirst("Authorization"));
					if (u == null) {
						send(ex, 401, "application/json", "{\"error\":\"Could not authenticate you\"}");
					} else if (path.startsWith("account")) {
						send(ex, 200, "application/json", "{\"screen_name\":" + json(u.getAttribute("screen_name")) + ",\"name\":" + json(u.getAttribute("name")) + "}");
					} else {
						Element st = data.getOwnerDocument().createElement("Status");
						st.setAttribute("id", String.valueOf(children(data, "Status").size() + 11));
						st.setAttribute("created_at", String.valueOf(System.currentTimeMillis() / 1000));
						st.setAttribute("user", u.getAttribute("screen_name"));
						st.setTextContent(query(body).getOrDefault("status", ""));
						data.appendChild(st);
						synchronized (posted) { posted.computeIfAbsent("twitter/statuses", k -> new ArrayList<>()).add(st.getTextContent()); }
						send(ex, 200, "application/json", status(data, st, host));
					}
				} else {
					send(ex, 404, "application/json", "{\"error\":\"Not found\"}");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "application/json", "{\"error\":" + json(e.toString()) + "}");
		}
	}

	private static Element signedIn(Element data, String authorization) {
		if (authorization == null || !authorization.startsWith("Basic "))
			return null;
		String pair = new String(java.util.Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8);
		int i = pair.indexOf(':');
		Element u = i < 0 ? null : user(data, pair.substring(0, i));
		return u != null && u.getAttribute("password").equals(pair.substring(i + 1)) ? u : null;
	}

	private static Element user(Element data, String screenName) {
		for (Element u : children(data, "User"))
			if (u.getAttribute("screen_name").equalsIgnoreCase(screenName))
				return u;
		return null;
	}

	private static String status(Element data, Element st, String host) {
		Element u = user(data, st.getAttribute("user"));
		return "{\"id\":" + json(st.getAttribute("id")) + ",\"created_at\":" + st.getAttribute("created_at") + ",\"text\":" + json(st.getTextContent())
				+ ",\"user\":{\"screen_name\":" + json(u.getAttribute("screen_name")) + ",\"name\":" + json(u.getAttribute("name"))
				+ ",\"profile_image_url\":" + json(u.getAttribute("profile_image_url").replace("{host}", host)) + "}}";
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getNodeName().equals(name))
				list.add((Element) n);
		return list;
	}

	private static String json(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : s.toCharArray())
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return sb.append('"').toString();
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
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
		send(ex, status, body.startsWith("<html") ? "text/html" : "text/xml", body);
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] data = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, data.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(data); }
	}
}
