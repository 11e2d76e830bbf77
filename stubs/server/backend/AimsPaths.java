/*
 * Stand-in for the backend's target and statistics paths (the real server can't be had): monthly
 * targets, and every figure worked out from the stored clients and visits - the work bulletin,
 * the personal and team statistics, the team's activity table for one day.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.Store.TYPE_KEYS;
import static backend.Store.VISIT_TYPES;
import static backend.Store.day;
import static backend.Store.dbl;
import static backend.Store.done;
import static backend.Store.id;
import static backend.Store.mine;
import static backend.Store.num;
import static backend.Store.ok;
import static backend.Store.signed;
import static backend.Store.str;

final class AimsPaths {
    static void register(Map<String, StubServer.Handler> paths) {
        paths.put("aims/selectHomeTotalVisitToday.do", AimsPaths::selectHomeTotalVisitToday);
        paths.put("aims/selectHomeTotalVisitMonth.do", AimsPaths::selectHomeTotalVisitMonth);
        paths.put("aims/selectTotalPerson.do", AimsPaths::selectTotalPerson);
        paths.put("aims/selectTotalTeam.do", AimsPaths::selectTotalTeam);
        paths.put("aims/addAims.do", AimsPaths::addAims);
        paths.put("aims/addActivity.do", AimsPaths::addActivity);
        paths.put("aims/addTeamAims.do", AimsPaths::addTeamAims);
        paths.put("activity/selectVisitByTeamIdAndMonth.do", AimsPaths::selectVisitByTeamIdAndMonth);
    }

    /** The users' visits done on a day that {@code when} accepts. */
    private static List<JsonObject> doneVisits(Store s, List<JsonObject> users, Predicate<LocalDate> when) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : users) {
            for (JsonObject v : mine(s.visits, user)) {
                LocalDate d = day(str(v, "visitDate"));
                if (done(v) && d != null && when.test(d)) out.add(v);
            }
        }
        return out;
    }

    private static int count(List<JsonObject> visits, String type) {
        int n = 0;
        for (JsonObject v : visits) {
            if (type.equals(str(v, "visitTepyName"))) n++;
        }
        return n;
    }

    /** New clients, 增员 visits, visits done and policies signed in the period. */
    private static JsonObject work(Store s, List<JsonObject> users, Predicate<LocalDate> when) {
        int newClients = 0;
        for (JsonObject user : users) {
            for (JsonObject c : mine(s.clients, user)) {
                if (when.test(day(str(c, "createDate")))) newClients++;
            }
        }
        List<JsonObject> visits = doneVisits(s, users, when);
        int policies = 0;
        for (JsonObject v : visits) {
            if (signed(v)) policies += num(v, "policyNum");
        }
        JsonObject work = new JsonObject();
        work.addProperty("addClientTotal", newClients);
        work.addProperty("zengYuanTotal", count(visits, "增员"));
        work.addProperty("finishVisit", visits.size());
        work.addProperty("policyNum", policies);
        return work;
    }

    static JsonObject selectHomeTotalVisitToday(StubServer.Request r) {
        JsonObject answer = ok("查询成功");
        LocalDate today = Store.today();
        answer.add("data", work(r.store, Collections.singletonList(r.store.user(r.obj())), today::equals));
        return answer;
    }

    static JsonObject selectHomeTotalVisitMonth(StubServer.Request r) {
        JsonObject answer = ok("查询成功");
        YearMonth month = YearMonth.now();
        answer.add("data", work(r.store, Collections.singletonList(r.store.user(r.obj())), d -> YearMonth.from(d).equals(month)));
        return answer;
    }

    /** The month of a "yyyy-MM-dd" visitDate. */
    private static YearMonth month(JsonObject body) {
        LocalDate d = day(str(body, "visitDate"));
        if (d == null) throw new Store.Fail("日期有误");
        return YearMonth.from(d);
    }

    /** The statistics page of {@code users} for a month, against the targets given. */
    private static JsonObject statistics(Store s, List<JsonObject> users, YearMonth month, double target,
                                         double activityTarget, String name, long teamId, long userId) {
        Predicate<LocalDate> in = d -> YearMonth.from(d).equals(month);
        List<JsonObject> visits = doneVisits(s, users, in);
        double amount = 0;
        int policies = 0;
        Map<String, JsonObject> byClient = new LinkedHashMap<>();
        for (JsonObject v : visits) {
            if (!signed(v)) continue;
            policies += num(v, "policyNum");
            amount += dbl(v, "amount");
            JsonObject row = byClient.computeIfAbsent(num(v, "userId") + "/" + str(v, "name"), k -> new JsonObject());
            row.addProperty("name", str(v, "name"));
            String date = str(v, "visitDate").substring(0, 10);
            if (!row.has("policyDate") || str(row, "policyDate").compareTo(date) < 0) row.addProperty("policyDate", date);
            row.addProperty("policyNum", num(row, "policyNum") + num(v, "policyNum"));
            row.addProperty("amount", dbl(row, "amount") + dbl(v, "amount"));
        }
        JsonObject policy = new JsonObject();
        policy.addProperty("targetAmount", target);
        policy.addProperty("completedAmount", amount);
        policy.addProperty("policyNum", policies);
        policy.addProperty("teamId", teamId);
        policy.addProperty("userId", userId);
        JsonObject activity = new JsonObject();
        activity.addProperty("activityCount", activityTarget);
        activity.addProperty("finishVisit", visits.size());
        activity.addProperty("name", name);
        JsonArray types = new JsonArray();
        JsonArray funnel = new JsonArray();
        for (String type : VISIT_TYPES) {
            JsonObject row = new JsonObject();
            row.addProperty("visitTepyName", type);
            row.addProperty("visitCount", count(visits, type));
            types.add(row);
            if (type.equals("接洽") || type.equals("面谈") || type.equals("建议书") || type.equals("签单")) funnel.add(row);
        }
        JsonObject answer = ok("查询成功");
        answer.add("PolicyPerson", policy);
        answer.add("VisitPerson", activity);
        answer.add("WorkList", work(s, users, in));
        answer.add("VisitTypeList", types);
        answer.add("listPer", funnel);
        answer.add("policyList", ClientPaths.array(new ArrayList<>(byClient.values())));
        answer.add("ClientType", new JsonArray());
        return answer;
    }

    /** {token, visitDate}: the user's month. */
    static JsonObject selectTotalPerson(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        String month = month(body).toString();
        return statistics(s, Collections.singletonList(user), month(body), s.target("premium", id(user), month),
                s.target("activity", id(user), month), str(user, "name"), 0, id(user));
    }

    /** {token, teamId, visitDate}: the team's month: the team target, the members' activity targets summed. */
    static JsonObject selectTotalTeam(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject team = s.teamFor(s.user(body), num(body, "teamId"));
        String month = month(body).toString();
        List<JsonObject> members = s.members(team);
        double activity = 0;
        for (JsonObject m : members) {
            activity += s.target("activity", id(m), month);
        }
        return statistics(s, members, month(body), s.target("team", id(team), month), activity,
                str(team, "teamName"), id(team), num(team, "userId"));
    }

    /** {token, userId, teamId, activityCount, targetAmount}: this month's personal premium target. */
    static JsonObject addAims(StubServer.Request r) {
        JsonObject body = r.obj();
        r.store.targets.put("premium/" + id(r.store.user(body)) + "/" + YearMonth.now(), dbl(body, "targetAmount"));
        return ok("修改成功");
    }

    /** The same body: this month's personal activity target. */
    static JsonObject addActivity(StubServer.Request r) {
        JsonObject body = r.obj();
        r.store.targets.put("activity/" + id(r.store.user(body)) + "/" + YearMonth.now(), dbl(body, "activityCount"));
        return ok("修改成功");
    }

    /** The same body: this month's premium target of the team teamId, which the user created. */
    static JsonObject addTeamAims(StubServer.Request r) {
        JsonObject body = r.obj();
        JsonObject team = TeamPaths.ownTeam(r.store, r.store.user(body), num(body, "teamId"), "只有团队创建者可以设置团队目标");
        r.store.targets.put("team/" + id(team) + "/" + YearMonth.now(), dbl(body, "targetAmount"));
        return ok("修改成功");
    }

    /** {token, userId, teamId, time: "yyyy-MM-dd"}: each member's visits done that day by type, with totals and means. */
    static JsonObject selectVisitByTeamIdAndMonth(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject team = s.teamFor(s.user(body), num(body, "teamId"));
        LocalDate date = day(str(body, "time"));
        if (date == null) throw new Store.Fail("日期有误");
        List<JsonObject> members = s.members(team);
        double[] totals = new double[TYPE_KEYS.length];
        JsonArray data = new JsonArray();
        for (JsonObject m : members) {
            List<JsonObject> visits = doneVisits(s, Collections.singletonList(m), date::equals);
            JsonObject row = new JsonObject();
            row.addProperty("id", id(m));
            row.addProperty("userId", id(m));
            row.addProperty("teamId", id(team));
            row.addProperty("name", str(m, "name"));
            row.addProperty("time", date.format(Store.DAY));
            row.addProperty("visitCount", visits.size());
            row.addProperty("activityCount", (long) s.target("activity", id(m), YearMonth.from(date).toString()));
            for (int i = 0; i < TYPE_KEYS.length; i++) {
                int n = count(visits, VISIT_TYPES[i]);
                row.addProperty(TYPE_KEYS[i], n);
                totals[i] += n;
            }
            data.add(row);
        }
        JsonObject total = new JsonObject();
        for (int i = 0; i < TYPE_KEYS.length; i++) {
            total.addProperty(TYPE_KEYS[i] + "Total", totals[i]);
            total.addProperty(TYPE_KEYS[i] + "Avg", totals[i] / members.size());
        }
        JsonObject answer = ok("查询成功");
        answer.add("acTotal", total);
        answer.add("data", data);
        return answer;
    }
}
