/*
 * Stand-in for the app's backend, which can't be had: the data it keeps (in memory) and what every
 * path shares - the envelope, the token lookup, the date formats and the rows the app's beans parse.
 * Written from the app's callers (entity/Model, bean/*) alone.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter SECOND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The visit types the app offers, and the keys the team activity table reads them under. */
    static final String[] VISIT_TYPES = {"接洽", "面谈", "建议书", "增员", "签单", "客户服务", "保单服务"};
    static final String[] TYPE_KEYS = {"jieqie", "miantan", "jianyishu", "zengyuan", "qiandan", "kehu", "baodan"};

    /** A failure the app is told about: HTTP 200, a non-success responseNum and this message. */
    static final class Fail extends RuntimeException {
        Fail(String message) {
            super(message);
        }
    }

    final Map<String, String> codes = new HashMap<>();      // phone -> SMS code not yet used
    final Map<String, JsonObject> tokens = new HashMap<>(); // token -> user
    final List<JsonObject> users = new ArrayList<>();
    final List<JsonObject> clients = new ArrayList<>();
    final List<JsonObject> visits = new ArrayList<>();
    final List<JsonObject> reminds = new ArrayList<>();
    final List<JsonObject> spends = new ArrayList<>();
    final List<JsonObject> teams = new ArrayList<>();        // userId = the creator
    final List<JsonObject> applications = new ArrayList<>(); // status 0 pending, 1 member, 2 refused
    final List<JsonObject> feedback = new ArrayList<>();
    /** Monthly targets: "premium/userId/yyyy-MM", "activity/userId/yyyy-MM", "team/teamId/yyyy-MM". */
    final Map<String, Double> targets = new HashMap<>();
    final Map<String, byte[]> logos = new HashMap<>();     // file name -> image, served at logo/<name>
    String baseUrl;
    private long lastId;

    // ---- envelope and body values

    static JsonObject ok(String message) {
        return envelope("000000", message);
    }

    static JsonObject envelope(String num, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseNum", num);
        o.addProperty("responseMsg", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        if (blank(s)) return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            throw new Fail("参数错误: " + key);
        }
    }

    static long num(JsonObject o, String key) {
        return (long) dbl(o, key);
    }

    static long id(JsonObject o) {
        return num(o, "id");
    }

    /** Sets on {@code to} each of the keys that {@code from} carries; an absent key changes nothing. */
    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key)) to.add(key, from.get(key));
        }
    }

    /** The date at the start of "yyyy-MM-dd" or "yyyy-MM-dd HH:mm", or null. */
    static LocalDate day(String s) {
        try {
            return LocalDate.parse(s.substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    // ---- records

    JsonObject add(List<JsonObject> list, JsonObject owner) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ++lastId);
        if (owner != null) o.addProperty("userId", id(owner));
        o.addProperty("createDate", LocalDateTime.now().format(SECOND));
        list.add(o);
        return o;
    }

    long nextId() {
        return ++lastId;
    }

    JsonObject newUser(String phone) {
        JsonObject u = add(users, null);
        u.addProperty("phone", phone);
        u.addProperty("name", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        u.addProperty("token", token);
        tokens.put(token, u);
        return u;
    }

    /** The user whose token the body carries. */
    JsonObject user(JsonObject body) {
        JsonObject u = tokens.get(str(body, "token"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    static JsonObject byId(List<JsonObject> list, long id) {
        for (JsonObject o : list) {
            if (id(o) == id) return o;
        }
        return null;
    }

    /** The record {@code id} of {@code list} that belongs to {@code user}. */
    static JsonObject owned(List<JsonObject> list, long id, JsonObject user, String missing) {
        JsonObject o = byId(list, id);
        if (o == null || num(o, "userId") != id(user)) throw new Fail(missing);
        return o;
    }

    static List<JsonObject> mine(List<JsonObject> list, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (num(o, "userId") == id(user)) out.add(o);
        }
        return out;
    }

    /** Records whose {@code key} holds {@code id} (a client's reminders and spends, a team's applications). */
    static List<JsonObject> with(List<JsonObject> list, String key, long id) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (num(o, key) == id) out.add(o);
        }
        return out;
    }

    // ---- clients and visits (a visit names its client: same user, same name)

    JsonObject clientNamed(JsonObject user, String name) {
        for (JsonObject c : mine(clients, user)) {
            if (str(c, "name").equals(name)) return c;
        }
        return null;
    }

    List<JsonObject> visitsOf(JsonObject client) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : visits) {
            if (num(v, "userId") == num(client, "userId") && str(client, "name").equals(str(v, "name"))) out.add(v);
        }
        return out;
    }

    static boolean done(JsonObject visit) {
        return num(visit, "status") == 1;
    }

    /** A completed visit that signed a policy: of type 签单, or 签单 among its comma-joined matters. */
    static boolean signed(JsonObject visit) {
        if (!done(visit)) return false;
        if ("签单".equals(str(visit, "visitTepyName"))) return true;
        String matter = str(visit, "matter");
        return matter != null && ("," + matter + ",").contains(",签单,");
    }

    /** A client as every client list reads it, with the counts worked out from its visits and reminders. */
    JsonObject clientRow(JsonObject client) {
        JsonObject row = client.deepCopy();
        int count = 0;
        int policies = 0;
        double amount = 0;
        LocalDate last = null;
        for (JsonObject v : visitsOf(client)) {
            if (!done(v)) continue;
            count++;
            LocalDate d = day(str(v, "visitDate"));
            if (d != null && (last == null || d.isAfter(last))) last = d;
            if (signed(v)) {
                policies += num(v, "policyNum");
                amount += dbl(v, "amount");
            }
        }
        row.addProperty("clientId", id(client));
        row.addProperty("visitCount", count);
        row.addProperty("visitTime", last == null ? 0 : ChronoUnit.DAYS.between(last, today()));
        row.addProperty("isWrite", policies > 0 ? "已签单" : "未签单");
        row.addProperty("remind", with(reminds, "clientId", id(client)).isEmpty() ? "未设置提醒" : "已设置提醒");
        row.addProperty("policyCount", policies);
        row.addProperty("policyAmount", Math.round(amount));
        return row;
    }

    /** A visit as the app reads it: its time of day apart, the amount whole. */
    static JsonObject visitRow(JsonObject visit) {
        JsonObject row = visit.deepCopy();
        String date = str(visit, "visitDate");
        row.addProperty("visitTime", date.length() >= 16 ? date.substring(11, 16) : "");
        row.addProperty("amount", Math.round(dbl(visit, "amount")));
        row.addProperty("status", num(visit, "status"));
        return row;
    }

    // ---- reminders: time is the event's date, remindDate the day to be reminded

    /**
     * A reminder as the app reads it, at its first occurrence on or after {@code from}: birthdays
     * and anniversaries come back each year, the others happen once. times is that occurrence,
     * remindDate its notice day (as far before it as the stored pair), difTime the days to it from
     * today.
     */
    JsonObject remindRow(JsonObject remind, LocalDate from) {
        JsonObject row = remind.deepCopy();
        LocalDate time = day(str(remind, "time"));
        long lead = Math.max(0, ChronoUnit.DAYS.between(day(str(remind, "remindDate")), time));
        LocalDate times = time;
        String matter = str(remind, "matter");
        if ("生日".equals(matter) || "纪念日".equals(matter)) {
            MonthDay md = MonthDay.from(time);
            times = md.atYear(from.getYear());
            if (times.isBefore(from)) times = md.atYear(from.getYear() + 1);
        }
        row.addProperty("times", times.format(DAY));
        row.addProperty("remindDate", times.minusDays(lead).format(DAY));
        row.addProperty("difTime", String.valueOf(ChronoUnit.DAYS.between(today(), times)));
        JsonObject client = byId(clients, num(remind, "clientId"));
        row.addProperty("name", client == null ? "" : str(client, "name"));
        return row;
    }

    /** The reminder's row if its notice falls on {@code date}, else null. */
    JsonObject remindOn(JsonObject remind, LocalDate date) {
        JsonObject row = remindRow(remind, date);
        return date.format(DAY).equals(str(row, "remindDate")) ? row : null;
    }

    // ---- teams

    JsonObject ownTeam(JsonObject user) {
        for (JsonObject t : teams) {
            if (num(t, "userId") == id(user)) return t;
        }
        return null;
    }

    /** The team the user joined (an accepted application), or null. */
    JsonObject joinedTeam(JsonObject user) {
        for (JsonObject a : mine(applications, user)) {
            if (num(a, "status") == 1) return byId(teams, num(a, "teamId"));
        }
        return null;
    }

    /** The creator first, then the accepted members. */
    List<JsonObject> members(JsonObject team) {
        List<JsonObject> out = new ArrayList<>();
        out.add(byId(users, num(team, "userId")));
        for (JsonObject a : with(applications, "teamId", id(team))) {
            if (num(a, "status") == 1) out.add(byId(users, num(a, "userId")));
        }
        return out;
    }

    /** The team, for its creator or one of its members. */
    JsonObject teamFor(JsonObject user, long teamId) {
        JsonObject team = byId(teams, teamId);
        if (team == null) throw new Fail("团队不存在");
        if (!members(team).contains(user)) throw new Fail("您不是该团队成员");
        return team;
    }

    JsonObject teamRow(JsonObject team) {
        JsonObject row = team.deepCopy();
        JsonObject owner = byId(users, num(team, "userId"));
        int num = members(team).size();
        row.addProperty("name", str(owner, "name"));
        row.addProperty("ownerId", id(owner));
        row.addProperty("num", num);
        row.addProperty("teamCount", num);
        return row;
    }

    /** The user as the Me tab reads it, with the team made and the team joined. */
    JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("createDate");
        JsonObject own = ownTeam(user);
        v.addProperty("createTeamId", own == null ? 0 : id(own));
        if (own != null) {
            v.addProperty("createTeamName", str(own, "teamName"));
            if (own.has("logo")) v.add("createLogo", own.get("logo"));
            v.addProperty("createTeamCount", members(own).size());
        }
        JsonObject joined = joinedTeam(user);
        v.addProperty("addTeamId", joined == null ? 0 : id(joined));
        if (joined != null) {
            v.addProperty("addTeamName", str(joined, "teamName"));
            if (joined.has("logo")) v.add("addLogo", joined.get("logo"));
            v.addProperty("addName", str(byId(users, num(joined, "userId")), "name"));
            v.addProperty("addTeamCount", members(joined).size());
        }
        return v;
    }

    double target(String kind, long ownerId, String month) {
        Double value = targets.get(kind + "/" + ownerId + "/" + month);
        return value == null ? 0 : value;
    }
}
