// Stand-in for the job search API that findjobs.FindJobs calls (that service can't be had here): a small
// HTTP server on this machine answering GET /jobs/search?title=&state=&start=&limit= with the jobs of a
// data file (jobs.json beside this file) whose title holds every searched word and whose state is the
// given one, from the 1-based start index, at most limit of them, as a JSON array.
package jobsearch;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class JobSearchServer {

    /** Starts: java jobsearch.JobSearchServer [port, default 8089] [data file, default stubs/jobsearch/jobs.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/jobsearch/jobs.json");
        HttpServer server = start(port, data);
        System.out.println("Job search server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Serves the jobs of the data file on 127.0.0.1 at the port (0: any free one). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        final Gson gson = new Gson();
        final List<Map<String, String>> jobs;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            jobs = gson.fromJson(reader, new TypeToken<List<Map<String, String>>>() { }.getType());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/jobs/search", exchange -> {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            int start, limit;
            try {
                start = Integer.parseInt(query.getOrDefault("start", "1"));
                limit = Integer.parseInt(query.getOrDefault("limit", "15"));
            } catch (NumberFormatException e) {
                send(exchange, 400, "{\"error\":\"start and limit must be numbers\"}");
                return;
            }
            String[] words = query.getOrDefault("title", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
            String state = query.getOrDefault("state", "");
            List<Map<String, String>> found = new ArrayList<>();
            for (Map<String, String> job : jobs) {
                String title = job.get("title").toLowerCase(Locale.ROOT);
                boolean match = job.get("state").equalsIgnoreCase(state);
                for (String word : words) {
                    match &= title.contains(word);
                }
                if (match) {
                    found.add(job);
                }
            }
            int from = Math.min(Math.max(start, 1) - 1, found.size());
            int to = Math.min(from + Math.max(limit, 0), found.size());
            send(exchange, 200, gson.toJson(found.subList(from, to)));
        });
        server.start();
        return server;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
