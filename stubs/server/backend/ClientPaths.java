/*
 * Stand-in for the backend's client paths (the real server can't be had): a user's clients, the
 * lists the client tab filters, clients nearby, and spend records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Store.blank;
import static backend.Store.copy;
import static backend.Store.day;
import static backend.Store.dbl;
import static backend.Store.id;
import static backend.Store.mine;
import static backend.Store.num;
import static backend.Store.ok;
import static backend.Store.owned;
import static backend.Store.str;
import static backend.Store.with;

final class ClientPaths {
    private static final String[] FIELDS = {"name", "phone", "sex", "birthday", "marriageStatus", "income",
            "educationName", "residentialAddress", "unitAddress", "latitude", "longitude", "workingAddress",
            "workUnitAddress", "workLatitude", "workLongitude", "label"};

    static void register(Map<String, StubServer.Handler> paths) {
        paths.put("client/addClient.do", ClientPaths::addClient);
        paths.put("client/editClient.do", ClientPaths::editClient);
        paths.put("client/delClient.do", ClientPaths::delClient);
        paths.put("client/selectClientById.do", ClientPaths::selectClientById);
        paths.put("client/selectClientByUserId.do", ClientPaths::selectClientByUserId);
        paths.put("client/selectClientByUserIdChoose.do", ClientPaths::selectClientByUserIdChoose);
        paths.put("client/selectPeopleNearby.do", ClientPaths::selectPeopleNearby);
        paths.put("client/selectClientSpend.do", ClientPaths::selectClientSpend);
        paths.put("client/addClientSpend.do", ClientPaths::addClientSpend);
        paths.put("client/delSpendById.do", ClientPaths::delSpendById);
    }

    static JsonObject client(Store s, JsonObject body, JsonObject user) {
        return owned(s.clients, num(body, "clientId"), user, "客户不存在");
    }

    /** Visits and reminders find their client by name, so a user's client names stay distinct. */
    private static void checkName(Store s, JsonObject user, String name, JsonObject self) {
        if (blank(name)) throw new Store.Fail("请输入客户姓名");
        JsonObject other = s.clientNamed(user, name);
        if (other != null && other != self) throw new Store.Fail("客户" + name + "已存在");
    }

    static JsonObject addClient(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        checkName(s, user, str(body, "name"), null);
        copy(body, s.add(s.clients, user), FIELDS);
        return ok("添加成功");
    }

    /** {token, clientId, one or more fields}: sets the fields sent; a new name follows onto its visits. */
    static JsonObject editClient(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject c = client(s, body, s.user(body));
        if (body.has("name")) {
            checkName(s, s.user(body), str(body, "name"), c);
            for (JsonObject v : s.visitsOf(c)) {
                v.addProperty("name", str(body, "name"));
            }
        }
        copy(body, c, FIELDS);
        return ok("修改成功");
    }

    /** {token, name}: the client goes with its visits, reminders and spend records. */
    static JsonObject delClient(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject c = s.clientNamed(s.user(body), str(body, "name"));
        if (c == null) throw new Store.Fail("客户不存在");
        s.visits.removeAll(s.visitsOf(c));
        s.reminds.removeAll(with(s.reminds, "clientId", id(c)));
        s.spends.removeAll(with(s.spends, "clientId", id(c)));
        s.clients.remove(c);
        return ok("删除成功");
    }

    static JsonObject selectClientById(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject c = client(s, body, s.user(body));
        JsonObject answer = ok("查询成功");
        answer.add("client", s.clientRow(c));
        answer.addProperty("spendSum", spendSum(s, c));
        answer.addProperty("visitListCount", s.visitsOf(c).size());
        answer.add("visitList", VisitPaths.visitList(s, c));
        return answer;
    }

    /**
     * {token, matterId ("" = all), pageSize, currentPage (from 1)}: one row per reminder of that
     * type, the client's row with the reminder's, soonest first; time is the days until it.
     */
    static JsonObject selectClientByUserId(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        String matterId = str(body, "matterId");
        LocalDate today = Store.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject remind : mine(s.reminds, user)) {
            if (!blank(matterId) && !matterId.equals(str(remind, "matterId"))) continue;
            JsonObject row = s.clientRow(Store.byId(s.clients, num(remind, "clientId")));
            copy(s.remindRow(remind, today), row, "matter", "matterId", "remindName", "remindTime", "times");
            row.addProperty("time", ChronoUnit.DAYS.between(today, day(str(row, "times"))));
            rows.add(row);
        }
        rows.sort(Comparator.comparing(row -> str(row, "times")));
        int size = (int) Math.max(1, num(body, "pageSize"));
        int from = (int) Math.max(0, num(body, "currentPage") - 1) * size;
        JsonObject answer = ok("查询成功");
        answer.add("data", array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size()))));
        return answer;
    }

    /**
     * {token, remind, isWrite, matter}: the clients matching each filter sent ("" or 不限 = any);
     * matter 开启面谈 / 建议书 / 转介绍 asks for a visit of that type (面谈 for 开启面谈).
     */
    static JsonObject selectClientByUserIdChoose(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        String remind = str(body, "remind");
        String isWrite = str(body, "isWrite");
        String matter = str(body, "matter");
        String type = "开启面谈".equals(matter) ? "面谈" : matter;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine(s.clients, s.user(body))) {
            JsonObject row = s.clientRow(c);
            if (!blank(remind) && !remind.equals(str(row, "remind"))) continue;
            if (!blank(isWrite) && !isWrite.equals(str(row, "isWrite"))) continue;
            if (!blank(type) && !"不限".equals(type) && !hadVisit(s, c, type)) continue;
            rows.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", array(rows));
        return answer;
    }

    private static boolean hadVisit(Store s, JsonObject client, String type) {
        for (JsonObject v : s.visitsOf(client)) {
            if (type.equals(str(v, "visitTepyName"))) return true;
        }
        return false;
    }

    /** {token, userLati, userLongi}: the clients whose home lies within 10 km. */
    static JsonObject selectPeopleNearby(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        double lat = dbl(body, "userLati");
        double lon = dbl(body, "userLongi");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : mine(s.clients, user)) {
            try {
                if (km(lat, lon, Double.parseDouble(str(c, "latitude")), Double.parseDouble(str(c, "longitude"))) <= 10) {
                    rows.add(s.clientRow(c));
                }
            } catch (RuntimeException noPlace) {
                // no home picked: not on the map
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", array(rows));
        return answer;
    }

    /** Great-circle distance. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** {token, clientId}: the client's spend records and their sum, in whole yuan. */
    static JsonObject selectClientSpend(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject c = client(s, body, s.user(body));
        JsonArray data = new JsonArray();
        for (JsonObject spend : with(s.spends, "clientId", id(c))) {
            JsonObject row = new JsonObject();
            copy(spend, row, "id", "content", "spentDate");
            row.addProperty("spentMoney", Math.round(dbl(spend, "spentMoney")));
            data.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("spendSum", spendSum(s, c));
        answer.add("data", data);
        return answer;
    }

    private static long spendSum(Store s, JsonObject client) {
        double sum = 0;
        for (JsonObject spend : with(s.spends, "clientId", id(client))) {
            sum += dbl(spend, "spentMoney");
        }
        return Math.round(sum);
    }

    /** [{token, clientId, content, spentMoney, spentDate}, ...] */
    static JsonObject addClientSpend(StubServer.Request r) {
        Store s = r.store;
        if (!r.body.isJsonArray()) throw new Store.Fail("参数错误");
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject user = s.user(item);
            long clientId = id(client(s, item, user));
            JsonObject spend = s.add(s.spends, user);
            spend.addProperty("clientId", clientId);
            copy(item, spend, "content", "spentMoney", "spentDate");
        }
        return ok("添加成功");
    }

    /** {token, id} */
    static JsonObject delSpendById(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        s.spends.remove(owned(s.spends, num(body, "id"), s.user(body), "记录不存在"));
        return ok("删除成功");
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }
}
