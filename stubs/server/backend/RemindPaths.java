/*
 * Stand-in for the backend's reminder paths (the real server can't be had): a client's reminders
 * (生日, 纪念日, 保单, 其他), all of them by notice day, today's, and the follow-up mark.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Store.blank;
import static backend.Store.copy;
import static backend.Store.day;
import static backend.Store.id;
import static backend.Store.mine;
import static backend.Store.num;
import static backend.Store.ok;
import static backend.Store.owned;
import static backend.Store.str;
import static backend.Store.with;

final class RemindPaths {
    static void register(Map<String, StubServer.Handler> paths) {
        paths.put("client/addClientRemind.do", RemindPaths::addClientRemind);
        paths.put("client/delById.do", RemindPaths::delById);
        paths.put("client/selectRemindList.do", RemindPaths::selectRemindList);
        paths.put("client/selectRemindListAll.do", RemindPaths::selectRemindListAll);
        paths.put("client/editClientRemind.do", RemindPaths::editClientRemind);
        paths.put("client/selectHomeRemindToday.do", RemindPaths::selectHomeRemindToday);
    }

    /** Both dates are "yyyy-MM-dd": time the event, remindDate the notice day. */
    private static void checkDates(JsonObject body) {
        if (body.has("time") && day(str(body, "time")) == null) throw new Store.Fail("请选择提醒日期");
        if (body.has("remindDate") && day(str(body, "remindDate")) == null) throw new Store.Fail("请选择提醒时间");
    }

    /** [{token, clientId, matterId, matter, remindName, time, remindTime, remindDate, status}, ...] */
    static JsonObject addClientRemind(StubServer.Request r) {
        Store s = r.store;
        if (!r.body.isJsonArray()) throw new Store.Fail("参数错误");
        for (JsonElement e : r.body.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject user = s.user(item);
            long clientId = id(ClientPaths.client(s, item, user));
            if (blank(str(item, "matter")) || !item.has("time") || !item.has("remindDate")) throw new Store.Fail("请填写提醒内容");
            checkDates(item);
            JsonObject remind = s.add(s.reminds, user);
            remind.addProperty("clientId", clientId);
            copy(item, remind, "matterId", "matter", "remindName", "time", "remindTime", "remindDate", "status");
            remind.addProperty("isFollow", 0);
        }
        return ok("添加成功");
    }

    /** {token, id} */
    static JsonObject delById(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        s.reminds.remove(owned(s.reminds, num(body, "id"), s.user(body), "提醒不存在"));
        return ok("删除成功");
    }

    /** {token, clientId} */
    static JsonObject selectRemindList(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject c = ClientPaths.client(s, body, s.user(body));
        JsonArray data = new JsonArray();
        for (JsonObject remind : with(s.reminds, "clientId", id(c))) {
            data.add(s.remindRow(remind, Store.today()));
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", data);
        return answer;
    }

    /** {token}: every reminder at its next occurrence, grouped by notice day, earliest first. */
    static JsonObject selectRemindListAll(StubServer.Request r) {
        Store s = r.store;
        Map<String, JsonArray> byDay = new TreeMap<>();
        for (JsonObject remind : mine(s.reminds, s.user(r.obj()))) {
            JsonObject row = s.remindRow(remind, Store.today());
            byDay.computeIfAbsent(str(row, "remindDate"), k -> new JsonArray()).add(row);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonArray> group : byDay.entrySet()) {
            JsonObject g = new JsonObject();
            g.addProperty("remindDate", group.getKey());
            g.add("list", group.getValue());
            data.add(g);
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", data);
        return answer;
    }

    /** {token, id, remindName, time, remindTime, remindDate} or {token, id, isFollow}: sets the keys sent. */
    static JsonObject editClientRemind(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject remind = owned(s.reminds, num(body, "id"), s.user(body), "提醒不存在");
        checkDates(body);
        copy(body, remind, "remindName", "time", "remindTime", "remindDate", "isFollow");
        return ok("修改成功");
    }

    /** {token}: the reminders whose notice day is today; isFollow as the text "0"/"1" this screen compares. */
    static JsonObject selectHomeRemindToday(StubServer.Request r) {
        Store s = r.store;
        LocalDate today = Store.today();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject remind : mine(s.reminds, s.user(r.obj()))) {
            JsonObject row = s.remindOn(remind, today);
            if (row == null) continue;
            row.addProperty("isFollow", String.valueOf(num(row, "isFollow")));
            rows.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", ClientPaths.array(rows));
        return answer;
    }
}
