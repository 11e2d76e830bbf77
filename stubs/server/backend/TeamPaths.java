/*
 * Stand-in for the backend's team paths (the real server can't be had): a user creates one team
 * and may join one other; applications wait for the creator; the logo is uploaded as multipart and
 * served back by this server at logo/<file>.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static backend.Store.blank;
import static backend.Store.byId;
import static backend.Store.copy;
import static backend.Store.id;
import static backend.Store.num;
import static backend.Store.ok;
import static backend.Store.str;
import static backend.Store.with;

final class TeamPaths {
    static void register(Map<String, StubServer.Handler> paths) {
        paths.put("team/addTeam.do", TeamPaths::addTeam);
        paths.put("team/selectByTeamId.do", TeamPaths::selectByTeamId);
        paths.put("team/editTeam.do", TeamPaths::editTeam);
        paths.put("team/editTeamLogo.do", TeamPaths::editTeamLogo);
        paths.put("team/addApplication.do", TeamPaths::addApplication);
        paths.put("team/selectAllNameByTeamId.do", TeamPaths::selectAllNameByTeamId);
        paths.put("team/delApplication.do", TeamPaths::delApplication);
        paths.put("team/receptApplication.do", TeamPaths::receptApplication);
        paths.put("team/delTeam.do", TeamPaths::delTeam);
    }

    /** The team {@code teamId}, which {@code user} created. */
    static JsonObject ownTeam(Store s, JsonObject user, long teamId, String refused) {
        JsonObject team = s.ownTeam(user);
        if (team == null || id(team) != teamId) throw new Store.Fail(refused);
        return team;
    }

    /** The user's application to the team in that state, or null. */
    private static JsonObject application(Store s, long userId, JsonObject team, int status) {
        for (JsonObject a : with(s.applications, "teamId", id(team))) {
            if (num(a, "userId") == userId && num(a, "status") == status) return a;
        }
        return null;
    }

    /** {token}: answers the new team's id and name. */
    static JsonObject addTeam(StubServer.Request r) {
        Store s = r.store;
        JsonObject user = s.user(r.obj());
        if (s.ownTeam(user) != null) throw new Store.Fail("您已创建过团队");
        JsonObject team = s.add(s.teams, user);
        team.addProperty("teamName", blank(str(user, "name")) ? "我的团队" : str(user, "name") + "的团队");
        team.addProperty("remarks", "");
        JsonObject answer = ok("创建成功");
        answer.addProperty("id", id(team));
        answer.addProperty("teamName", str(team, "teamName"));
        return answer;
    }

    /** {token, id}: the team card, also shown to someone about to join. */
    static JsonObject selectByTeamId(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        s.user(body);
        JsonObject team = byId(s.teams, num(body, "id"));
        if (team == null) throw new Store.Fail("团队不存在");
        int pending = 0;
        for (JsonObject a : with(s.applications, "teamId", id(team))) {
            if (num(a, "status") == 0) pending++;
        }
        JsonObject answer = ok("查询成功");
        answer.addProperty("num", s.members(team).size());
        answer.addProperty("applicationCount", pending);
        answer.add("data", s.teamRow(team));
        return answer;
    }

    /** {token, id, teamName, remarks} */
    static JsonObject editTeam(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject team = ownTeam(s, s.user(body), num(body, "id"), "只有团队创建者可以修改");
        if (body.has("teamName") && blank(str(body, "teamName"))) throw new Store.Fail("团队名称不能为空");
        copy(body, team, "teamName", "remarks");
        return ok("修改成功");
    }

    /** multipart {file, token, id, logoName}: keeps the image and points the team's logo at it. */
    static JsonObject editTeamLogo(StubServer.Request r) {
        Store s = r.store;
        JsonObject form = r.obj();
        JsonObject team = ownTeam(s, s.user(form), num(form, "id"), "只有团队创建者可以修改");
        if (r.file == null || r.file.length == 0) throw new Store.Fail("请选择图片");
        String old = str(team, "logo");
        if (old != null) s.logos.remove(old.substring(old.lastIndexOf('/') + 1));
        String name = "team" + id(team) + "_" + s.nextId() + ".jpg";
        s.logos.put(name, r.file);
        team.addProperty("logo", s.baseUrl + "logo/" + name);
        return ok("上传成功");
    }

    /** {token, teamId}: a request to join, waiting for the creator. */
    static JsonObject addApplication(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        JsonObject team = byId(s.teams, num(body, "teamId"));
        if (team == null) throw new Store.Fail("团队不存在");
        if (num(team, "userId") == id(user)) throw new Store.Fail("不能加入自己的团队");
        if (s.joinedTeam(user) != null) throw new Store.Fail("您已加入团队");
        if (application(s, id(user), team, 0) != null) throw new Store.Fail("已申请，请等待审批");
        JsonObject a = s.add(s.applications, user);
        a.addProperty("teamId", id(team));
        a.addProperty("status", 0);
        return ok("申请成功，等待审批");
    }

    private static JsonObject member(JsonObject user, String label) {
        JsonObject m = new JsonObject();
        m.addProperty("ownerId", id(user));
        m.addProperty("name", str(user, "name"));
        m.addProperty("label", label);
        return m;
    }

    /** {token, id}: the members (the creator labelled 群主) and, for the creator, the applicants. */
    static JsonObject selectAllNameByTeamId(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject user = s.user(body);
        JsonObject team = s.teamFor(user, num(body, "id"));
        JsonArray data = new JsonArray();
        List<JsonObject> members = s.members(team);
        for (int i = 0; i < members.size(); i++) {
            data.add(member(members.get(i), i == 0 ? "群主" : ""));
        }
        JsonArray applicants = new JsonArray();
        if (num(team, "userId") == id(user)) {
            for (JsonObject a : with(s.applications, "teamId", id(team))) {
                if (num(a, "status") == 0) applicants.add(member(byId(s.users, num(a, "userId")), ""));
            }
        }
        JsonObject answer = ok("查询成功");
        answer.add("data", data);
        answer.add("listAplication", applicants);
        return answer;
    }

    /** {token, id: the member's user id, teamId} */
    static JsonObject delApplication(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject team = ownTeam(s, s.user(body), num(body, "teamId"), "移除失败");
        JsonObject a = application(s, num(body, "id"), team, 1);
        if (a == null) throw new Store.Fail("移除失败");
        s.applications.remove(a);
        return ok("移除成功");
    }

    /** {token, id: the applicant's user id, teamId, status: 1 accept, 2 refuse} */
    static JsonObject receptApplication(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject team = ownTeam(s, s.user(body), num(body, "teamId"), "只有团队创建者可以审批");
        JsonObject a = application(s, num(body, "id"), team, 0);
        long status = num(body, "status");
        if (a == null || (status != 1 && status != 2)) throw new Store.Fail("申请不存在");
        if (status == 1 && s.joinedTeam(byId(s.users, num(a, "userId"))) != null) throw new Store.Fail("该用户已加入其他团队");
        a.addProperty("status", status);
        return ok("操作成功");
    }

    /** {token, id}: the team goes with its applications, targets and logo. */
    static JsonObject delTeam(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        JsonObject team = ownTeam(s, s.user(body), num(body, "id"), "只有团队创建者可以解散团队");
        s.applications.removeAll(with(s.applications, "teamId", id(team)));
        s.targets.keySet().removeIf(key -> key.startsWith("team/" + id(team) + "/"));
        String logo = str(team, "logo");
        if (logo != null) s.logos.remove(logo.substring(logo.lastIndexOf('/') + 1));
        s.teams.remove(team);
        return ok("解散成功");
    }
}
