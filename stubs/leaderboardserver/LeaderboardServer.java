/*
 * Serves an in-memory score list over HTTP on the loopback address only: POST /submit stores one
 * row stamped with the current time, and GET /scores answers a game's top rows of the last 1, 7 or
 * 30 days as XML. A bad period, a missing pid or a score that is not a number gets status 400. The
 * tests also add rows directly and read the top rows through add and top.
 */
package leaderboardserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's leaderboard server, on this machine only. It keeps submitted scores in
 * memory with their time. POST /submit (form: name, pid, score, country) adds one;
 * GET /scores?period=day|week|month&pid=&rows= answers that game's top rows of the period, highest
 * first, as &lt;scores&gt;&lt;score name="" value="" country=""/&gt;...&lt;/scores&gt;.
 * Run: java -cp target/classes leaderboardserver.LeaderboardServer 8765
 */
public class LeaderboardServer {

	public static final long DAY = 24L * 60 * 60 * 1000;

	public static class Entry {
		public final String pid, name, country;
		public final int score;
		public final long time;

		Entry(String pid, String name, int score, String country, long time) {
			this.pid = pid;
			this.name = name;
			this.score = score;
			this.country = country;
			this.time = time;
		}
	}

	private final List<Entry> entries = new ArrayList<>();
	private final HttpServer server;

	public LeaderboardServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/submit", this::submit);
		server.createContext("/scores", this::scores);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		LeaderboardServer s = new LeaderboardServer(Integer.parseInt(args[0]));
		System.out.println("leaderboard on port " + s.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public synchronized void add(String pid, String name, int score, String country, long time) {
		entries.add(new Entry(pid, name, score, country, time));
	}

	/** The game's best rows of the last span milliseconds, highest first. */
	public synchronized List<Entry> top(String pid, long span, int rows) {
		long since = System.currentTimeMillis() - span;
		List<Entry> found = new ArrayList<>();
		for (Entry e : entries) {
			if (e.pid.equals(pid) && e.time >= since) {
				found.add(e);
			}
		}
		found.sort((a, b) -> Integer.compare(b.score, a.score));
		return found.subList(0, Math.min(rows, found.size()));
	}

	private void submit(HttpExchange ex) throws IOException {
		Map<String, String> form = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		try {
			add(form.get("pid"), form.getOrDefault("name", "NA"), Integer.parseInt(form.get("score")),
					form.getOrDefault("country", ""), System.currentTimeMillis());
			reply(ex, 200, "<result>ok</result>");
		} catch (RuntimeException e) {
			reply(ex, 400, "<result>bad score</result>");
		}
	}

	private void scores(HttpExchange ex) throws IOException {
		Map<String, String> query = form(ex.getRequestURI().getRawQuery());
		String period = query.getOrDefault("period", "");
		long span = period.equals("day") ? DAY : period.equals("week") ? 7 * DAY
				: period.equals("month") ? 30 * DAY : 0;
		if (span == 0 || query.get("pid") == null) {
			reply(ex, 400, "<result>bad period or pid</result>");
			return;
		}
		int rows = Integer.parseInt(query.getOrDefault("rows", "10"));
		StringBuilder xml = new StringBuilder("<scores>");
		for (Entry e : top(query.get("pid"), span, rows)) {
			xml.append("<score name=\"").append(escape(e.name)).append("\" value=\"").append(e.score)
					.append("\" country=\"").append(escape(e.country)).append("\"/>");
		}
		reply(ex, 200, xml.append("</scores>").toString());
	}

	private static Map<String, String> form(String text) {
		Map<String, String> map = new HashMap<>();
		if (text != null) {
			for (String pair : text.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq),
							URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	private static void reply(HttpExchange ex, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(code, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}
}
