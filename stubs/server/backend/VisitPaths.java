/*
 * Stand-in for the backend's visit (schedule) paths (the real server can't be had): visits planned
 * or done, their calendar days, one day's visits and reminders, one visit.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import static backend.Store.blank;
import static backend.Store.copy;
import static backend.Store.day;
import static backend.Store.done;
import static backend.Store.id;
import static backend.Store.mine;
import static backend.Store.num;
import static backend.Store.ok;
import static backend.Store.owned;
import static backend.Store.str;

final class VisitPaths {
    private static final String[] FIELDS = {"name", "visitTepyName", "visitDate", "matter", "remindTime",
            "remindDate", "address", "unitAddress", "latitude", "longitude", "policyNum", "amount", "heart",
            "status", "remarks"};

    static void register(Map<String, StubServer.Handler> paths) {
        paths.put("visit/addVisit.do", VisitPaths::addVisit);
        paths.put("visit/editVisit.do", VisitPaths::editVisit);
        paths.put("visit/delVisit.do", VisitPaths::delVisit);
        paths.put("visit/selectVisitList.do", VisitPaths::selectVisitList);
        paths.put("visit/selectVisitByDate.do", VisitPaths::selectVisitByDate);
        paths.put("visit/selectVisitByName.do", VisitPaths::selectVisitByName);
    }

    /** The name may not be emptied; visitDate is "yyyy-MM-dd HH:mm". */
    private static void check(JsonObject body) {
        if (body.has("name") && blank(str(body, "name"))) throw new Store.Fail("请选择客户");
        if (body.has("visitDate")) {
            try {
                LocalDateTime.parse(str(body, "visitDate"), Store.MINUTE);
            } catch (DateTimeParseException e) {
                throw new Store.Fail("请选择拜访时间");
            }
        }
    }

    /** Sets the keys sent; a visit that becomes done gets its commitDate. */
    private static void write(JsonObject body, JsonObject visit) {
        copy(body, visit, FIELDS);
        if (done(visit) && !visit.has("commitDate")) {
            visit.addProperty("commitDate", LocalDateTime.now().format(Store.SECOND));
        }
    }

    /** {token, name, visitTepyName, visitDate, ...}: answers the new visit's id. */
    static JsonObject addVisit(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        if (!body.has("name") || !body.has("visitDate")) throw new Store.Fail("请填写拜访信息");
        check(body);
        JsonObject visit = s.add(s.visits, s.user(body));
        write(body, visit);
        JsonObject answer = ok("添加成功");
        answer.addProperty("id", id(visit));
        return answer;
    }

    /** {token, id, ...}: reschedule, edit a done visit, or complete it. */
    static JsonObject editVisit(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject visit = owned(s.visits, num(body, "id"), s.user(body), "日程不存在");
        check(body);
        write(body, visit);
        return ok("修改成功");
    }

    /** {token, id} */
    static JsonObject delVisit(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        s.visits.remove(owned(s.visits, num(body, "id"), s.user(body), "日程不存在"));
        return ok("删除成功");
    }

    /** A client's visits, latest first, as the client's visit history reads them. */
    static JsonArray visitList(Store s, JsonObject client) {
        List<JsonObject> visits = s.visitsOf(client);
        visits.sort(Comparator.comparing((JsonObject v) -> str(v, "visitDate")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject v : visits) {
            JsonObject row = new JsonObject();
            copy(v, row, "id", "visitDate", "visitTepyName");
            row.addProperty("visitStatus", num(v, "status"));
            list.add(row);
        }
        return list;
    }

    /** {token}: the days that have visits (calendar marks); with clientId also that client's visits. */
    static JsonObject selectVisitList(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject v : mine(s.visits, user)) {
            days.add(str(v, "visitDate").substring(0, 10));
        }
        JsonArray data = new JsonArray();
        for (String d : days) {
            JsonObject mark = new JsonObject();
            mark.addProperty("time", d);
            data.add(mark);
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", data);
        answer.add("visitList", body.has("clientId") ? visitList(s, ClientPaths.client(s, body, user)) : new JsonArray());
        return answer;
    }

    /** {token, time: "yyyy-MM-dd"}: that day's visits by time, and the reminders due that day. */
    static JsonObject selectVisitByDate(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        LocalDate date = day(str(body, "time"));
        if (date == null) throw new Store.Fail("日期有误");
        List<JsonObject> visits = new ArrayList<>();
        for (JsonObject v : mine(s.visits, user)) {
            if (date.equals(day(str(v, "visitDate")))) visits.add(Store.visitRow(v));
        }
        visits.sort(Comparator.comparing(v -> str(v, "visitDate")));
        List<JsonObject> reminds = new ArrayList<>();
        for (JsonObject remind : mine(s.reminds, user)) {
            JsonObject row = s.remindOn(remind, date);
            if (row != null) reminds.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", ClientPaths.array(visits));
        answer.add("clentRemindList", ClientPaths.array(reminds));
        return answer;
    }

    /** {token, id}: one visit. */
    static JsonObject selectVisitByName(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject answer = ok("查询成功");
        answer.add("data", Store.visitRow(owned(s.visits, num(body, "id"), s.user(body), "日程不存在")));
        return answer;
    }
}
