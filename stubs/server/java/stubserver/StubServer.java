/*
 * Stand-in for the countdown app's server (its address is a setting of the app: the system
 * property countdown.api.baseUrl, see unnamed.RetrofitClient). Not part of the app: it is started
 * by the tests and by the README's start command, on 127.0.0.1. It serves the paths of
 * unnamed.ApiService from the files in stubs/server/data and from computed calendars:
 *   POST wallpaper/discoverTab     wallpapers of data/wallpaper/<classId>/, paged; the images are
 *                                  served under files/wallpaper/<classId>/<name>
 *   POST history/today             month and day AES-decrypted, looked up in data/today_in_history.json
 *   GET  calendar/holidays?year=   statutory holidays of a year from data/holidays.json
 *   GET  calendar/festivals?year=  solar and lunar festivals of a year, computed with cn.6tail:lunar
 *   GET  calendar/solarTerms?year= the 24 solar terms of a year, computed with cn.6tail:lunar
 *   POST user/sendSmsCode, user/phoneLogin, user/cancel
 *                                  a sign-in stand-in: any well-formed phone (and 4-6 digit code)
 *                                  signs in; an empty or ill-formed one is refused; no SMS is sent
 *   POST feedback/submit           kept in memory (feedback() lists it)
 *   GET  pages/<name>.html         the agreement pages of data/pages/ that the app's WebView opens
 * Every reply is {"code": "200" on success, "msg", "data"}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {
  /** The key the app encrypts with (ToolsViewModel); the AES key is its UTF-8 bytes zero-padded to 16. */
  public static final String AES_KEY = "YOUR_AES_KEY";
  public static final int DEFAULT_PORT = 8080;

  private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
  private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
  private static final Gson GSON = new Gson();

  private final HttpServer http;
  private final Path data;
  private final List<Map<String, String>> feedback = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, String> signedIn = new ConcurrentHashMap<>();
  private final Map<String, AtomicInteger> downloads = new ConcurrentHashMap<>();

  private StubServer(int port, Path data) throws IOException {
    this.data = data;
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::handle);
    http.setExecutor(Executors.newCachedThreadPool());
    http.start();
  }

  /** Starts on 127.0.0.1:[port] (0: any free port) with the data of stubs/server/data. */
  public static StubServer start(int port) throws IOException {
    return start(port, Paths.get(System.getProperty("stubserver.data", "stubs/server/data")));
  }

  public static StubServer start(int port, Path dataDir) throws IOException {
    return new StubServer(port, dataDir);
  }

  public int port() {
    return http.getAddress().getPort();
  }

  /** The address to give the app as its base URL. */
  public String baseUrl() {
    return "http://127.0.0.1:" + port() + "/";
  }

  public void stop() {
    http.stop(0);
  }

  /** The feedback received so far (content, contact), oldest first. */
  public List<Map<String, String>> feedback() {
    synchronized (feedback) {
      return new ArrayList<>(feedback);
    }
  }

  /** Usage: StubServer [port] (default 8080); data from -Dstubserver.data or stubs/server/data. */
  public static void main(String[] args) throws IOException {
    StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    System.out.println("stub server on " + server.baseUrl() + " (data " + server.data.toAbsolutePath() + ")");
  }

  // ---- dispatch

  private void handle(HttpExchange exchange) throws IOException {
    try {
      String path = exchange.getRequestURI().getPath();
      String method = exchange.getRequestMethod();
      if (method.equals("GET") && path.startsWith("/files/wallpaper/")) {
        serveImage(exchange, path.substring("/files/wallpaper/".length()));
        return;
      }
      if (method.equals("GET") && path.startsWith("/pages/")) {
        servePage(exchange, path.substring("/pages/".length()));
        return;
      }
      Object reply;
      switch (method + " " + path) {
        case "POST /wallpaper/discoverTab": reply = discoverTab(exchange, body(exchange)); break;
        case "POST /history/today": reply = todayInHistory(body(exchange)); break;
        case "GET /calendar/holidays": reply = holidays(year(exchange)); break;
        case "GET /calendar/festivals": reply = festivals(year(exchange)); break;
        case "GET /calendar/solarTerms": reply = solarTerms(year(exchange)); break;
        case "POST /user/sendSmsCode": reply = sendSmsCode(body(exchange)); break;
        case "POST /user/phoneLogin": reply = phoneLogin(body(exchange)); break;
        case "POST /user/cancel": reply = cancel(body(exchange)); break;
        case "POST /feedback/submit": reply = submitFeedback(body(exchange)); break;
        default:
          send(exchange, 404, "application/json", json(fail("404", "no such path: " + path)));
          return;
      }
      send(exchange, 200, "application/json", json(reply));
    } catch (BadRequest e) {
      send(exchange, 200, "application/json", json(fail("400", e.getMessage())));
    } catch (Exception e) {
      send(exchange, 500, "application/json", json(fail("500", String.valueOf(e))));
    }
  }

  // ---- wallpapers

  private Object discoverTab(HttpExchange exchange, JsonObject body) throws IOException {
    int classId = intOf(body, "classId", 0);
    int page = Math.max(1, intOf(body, "page", 1));
    int pageSize = Math.max(1, intOf(body, "pageSize", 20));
    List<Path> files = wallpapers(classId);
    String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/wallpaper/" + classId + "/";
    List<Map<String, Object>> records = new ArrayList<>();
    for (int i = (page - 1) * pageSize; i < Math.min(files.size(), page * pageSize); i++) {
      Path file = files.get(i);
      String name = file.getFileName().toString();
      BufferedImage image = ImageIO.read(file.toFile());
      Map<String, Object> record = new LinkedHashMap<>();
      record.put("id", classId * 1000L + i + 1);
      record.put("classId", classId);
      record.put("title", name.substring(0, name.lastIndexOf('.')));
      record.put("sort", i + 1);
      record.put("createTime", Files.getLastModifiedTime(file).toMillis());
      record.put("url", base + name);
      record.put("width", image.getWidth());
      record.put("height", image.getHeight());
      record.put("fileSize", (int) Files.size(file));
      record.put("downloadCount", downloads.computeIfAbsent(classId + "/" + name, k -> new AtomicInteger()).get());
      record.put("format", name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT));
      record.put("mainColor", image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
      record.put("thumbUrl", base + name);
      record.put("status", 1);
      records.add(record);
    }
    Map<String, Object> pageData = new LinkedHashMap<>();
    pageData.put("records", records);
    pageData.put("total", files.size());
    pageData.put("current", page);
    pageData.put("size", pageSize);
    return ok(pageData);
  }

  private List<Path> wallpapers(int classId) throws IOException {
    Path dir = data.resolve("wallpaper").resolve(String.valueOf(classId));
    if (!Files.isDirectory(dir)) return Collections.emptyList();
    try (Stream<Path> list = Files.list(dir)) {
      return list.filter(p -> p.toString().toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g)$")).sorted().toList();
    }
  }

  /** The file of data/<dir>/ that a request path names, or null (after a 404) if there is none. */
  private Path dataFile(HttpExchange exchange, String dir, String rest) throws IOException {
    Path root = data.resolve(dir).normalize();
    Path file = root.resolve(URLDecoder.decode(rest, StandardCharsets.UTF_8)).normalize();
    if (!file.startsWith(root) || !Files.isRegularFile(file)) {
      send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
      return null;
    }
    return file;
  }

  private void serveImage(HttpExchange exchange, String rest) throws IOException {
    Path root = data.resolve("wallpaper").normalize();
    Path file = dataFile(exchange, "wallpaper", rest);
    if (file == null) return;
    downloads.computeIfAbsent(root.relativize(file).toString().replace('\\', '/'), k -> new AtomicInteger())
        .incrementAndGet();
    String type = file.toString().toLowerCase(Locale.ROOT).endsWith(".png") ? "image/png" : "image/jpeg";
    send(exchange, 200, type, Files.readAllBytes(file));
  }

  private void servePage(HttpExchange exchange, String name) throws IOException {
    Path file = dataFile(exchange, "pages", name);
    if (file != null) send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
  }

  // ---- today in history

  private Object todayInHistory(JsonObject body) throws IOException {
    int month = parseInt(decrypt(stringOf(body, "month")), "month");
    int day = parseInt(decrypt(stringOf(body, "day")), "day");
    if (month < 1 || month > 12 || day < 1 || day > 31) throw new BadRequest("日期不正确");
    JsonObject all = readJson("today_in_history.json").getAsJsonObject();
    JsonElement events = all.get(month + "-" + day);
    return ok(events == null ? new JsonArray() : events);
  }

  /** Reverses unnamed.AesUtils.encrypt: Base64, AES/ECB/PKCS5Padding, key bytes zero-padded to 16. */
  static String decrypt(String text) {
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE,
          new SecretKeySpec(Arrays.copyOf(AES_KEY.getBytes(StandardCharsets.UTF_8), 16), "AES"));
      return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new BadRequest("参数解密失败");
    }
  }

  // ---- calendars

  private Object holidays(int year) throws IOException {
    JsonElement ofYear = readJson("holidays.json").getAsJsonObject().get(String.valueOf(year));
    List<Map<String, Object>> list = new ArrayList<>();
    if (ofYear != null) {
      for (JsonElement element : ofYear.getAsJsonArray()) {
        JsonObject holiday = element.getAsJsonObject();
        LocalDate start = LocalDate.parse(holiday.get("startDate").getAsString());
        LocalDate end = LocalDate.parse(holiday.get("endDate").getAsString());
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", holiday.get("name").getAsString());
        item.put("startDate", start.toString());
        item.put("endDate", end.toString());
        item.put("days", ChronoUnit.DAYS.between(start, end) + 1);
        item.put("workDays", holiday.has("workDays") ? holiday.get("workDays") : new JsonArray());
        list.add(item);
      }
    }
    return ok(list);
  }

  private Object festivals(int year) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (LocalDate date = LocalDate.of(year, 1, 1); date.getYear() == year; date = date.plusDays(1)) {
      Solar solar = Solar.fromYmd(year, date.getMonthValue(), date.getDayOfMonth());
      Lunar lunar = solar.getLunar();
      String lunarDate = lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
      for (String name : solar.getFestivals()) list.add(festival(name, date, lunarDate, "solar"));
      for (String name : lunar.getFestivals()) list.add(festival(name, date, lunarDate, "lunar"));
    }
    return ok(list);
  }

  private static Map<String, Object> festival(String name, LocalDate date, String lunarDate, String type) {
    Map<String, Object> item = new LinkedHashMap<>();
    item.put("name", name);
    item.put("date", date.toString());
    item.put("lunarDate", lunarDate);
    item.put("type", type);
    return item;
  }

  private Object solarTerms(int year) {
    List<Map<String, Object>> list = new ArrayList<>();
    for (LocalDate date = LocalDate.of(year, 1, 1); date.getYear() == year; date = date.plusDays(1)) {
      String term = Solar.fromYmd(year, date.getMonthValue(), date.getDayOfMonth()).getLunar().getJieQi();
      if (!term.isEmpty()) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", term);
        item.put("date", date.toString());
        list.add(item);
      }
    }
    return ok(list);
  }

  private static int year(HttpExchange exchange) {
    String query = exchange.getRequestURI().getRawQuery();
    if (query != null) {
      for (String pair : query.split("&")) {
        if (pair.startsWith("year=")) {
          return parseInt(URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8), "year");
        }
      }
    }
    throw new BadRequest("缺少参数 year");
  }

  // ---- sign-in stand-in and feedback

  private Object sendSmsCode(JsonObject body) {
    if (!PHONE.matcher(stringOf(body, "phone")).matches()) throw new BadRequest("请输入正确的手机号");
    return ok(true);
  }

  private Object phoneLogin(JsonObject body) {
    String phone = stringOf(body, "phone");
    if (!PHONE.matcher(phone).matches() || !CODE.matcher(stringOf(body, "code")).matches()) {
      throw new BadRequest("手机号或验证码错误");
    }
    String userId = "u" + phone;
    String token = UUID.randomUUID().toString();
    signedIn.put(token, userId);
    Map<String, Object> info = new LinkedHashMap<>();
    info.put("userId", userId);
    info.put("token", token);
    info.put("nickname", "用户" + phone.substring(7));
    info.put("avatar", "");
    info.put("phone", phone.substring(0, 3) + "****" + phone.substring(7));
    return ok(info);
  }

  private Object cancel(JsonObject body) {
    String userId = stringOf(body, "userId");
    signedIn.values().removeIf(userId::equals);
    return ok(true);
  }

  private Object submitFeedback(JsonObject body) {
    String content = stringOf(body, "content").trim();
    if (content.isEmpty()) throw new BadRequest("请输入反馈内容");
    Map<String, String> item = new LinkedHashMap<>();
    item.put("content", content);
    item.put("contact", stringOf(body, "contact"));
    feedback.add(item);
    return ok(true);
  }

  // ---- helpers

  private static final class BadRequest extends RuntimeException {
    BadRequest(String message) {
      super(message);
    }
  }

  private static Map<String, Object> ok(Object data) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("code", "200");
    reply.put("msg", "success");
    reply.put("data", data);
    return reply;
  }

  private static Map<String, Object> fail(String code, String msg) {
    Map<String, Object> reply = new LinkedHashMap<>();
    reply.put("code", code);
    reply.put("msg", msg);
    reply.put("data", null);
    return reply;
  }

  private static byte[] json(Object reply) {
    return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
  }

  private JsonElement readJson(String name) throws IOException {
    return JsonParser.parseString(Files.readString(data.resolve(name), StandardCharsets.UTF_8));
  }

  private static JsonObject body(HttpExchange exchange) throws IOException {
    try (InputStream in = exchange.getRequestBody()) {
      String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
      if (text.isEmpty()) return new JsonObject();
      JsonElement element = JsonParser.parseString(text);
      if (!element.isJsonObject()) throw new BadRequest("请求体不是 JSON 对象");
      return element.getAsJsonObject();
    } catch (com.google.gson.JsonParseException e) {
      throw new BadRequest("请求体不是 JSON");
    }
  }

  private static String stringOf(JsonObject body, String key) {
    JsonElement value = body.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  private static int intOf(JsonObject body, String key, int otherwise) {
    String value = stringOf(body, key);
    if (value.isEmpty()) return otherwise;
    try {
      return (int) Double.parseDouble(value);
    } catch (NumberFormatException e) {
      throw new BadRequest("参数 " + key + " 不是数字");
    }
  }

  private static int parseInt(String value, String key) {
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      throw new BadRequest("参数 " + key + " 不是数字");
    }
  }

  private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type",
        type.startsWith("application/json") ? type + "; charset=utf-8" : type);
    exchange.sendResponseHeaders(status, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }
}
