/*
 * Stand-in for the backend's user paths (the real server can't be had): sign-in by SMS code,
 * profile, feedback. The SMS gateway is a sign-in service, so nothing is sent: the code is printed
 * on the server's console (and StubServer.lastCode gives it to tests).
 */
package backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.YearMonth;
import java.util.Map;
import java.util.Random;

import static backend.Store.blank;
import static backend.Store.copy;
import static backend.Store.id;
import static backend.Store.ok;
import static backend.Store.str;

final class UserPaths {
    private static final Random RANDOM = new Random();

    static void register(Map<String, StubServer.Handler> paths) {
        paths.put("user/sendCode.do", UserPaths::sendCode);
        paths.put("user/addUser.do", UserPaths::addUser);
        paths.put("user/editUser.do", UserPaths::editUser);
        paths.put("user/selectUserById.do", UserPaths::selectUserById);
    }

    /** {telphone}: makes a 4-digit code for the phone. */
    static JsonObject sendCode(StubServer.Request r) {
        String phone = str(r.obj(), "telphone");
        if (blank(phone)) throw new Store.Fail("请输入正确的手机号");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        r.store.codes.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return ok("短信发送成功");
    }

    /**
     * {userName: phone, password: code}: a user with a name logs in (user with its token); a new
     * phone, or a user who never gave a name, gets a top-level token and user null, and names
     * itself through editUser.
     */
    static JsonObject addUser(StubServer.Request r) {
        Store s = r.store;
        JsonObject body = r.obj();
        String phone = str(body, "userName");
        String code = str(body, "password");
        if (blank(phone) || code == null || !code.equals(s.codes.get(phone))) throw new Store.Fail("验证码错误");
        s.codes.remove(phone);
        JsonObject user = null;
        for (JsonObject u : s.users) {
            if (phone.equals(str(u, "phone"))) user = u;
        }
        if (user == null) user = s.newUser(phone);
        if (blank(str(user, "name"))) {
            JsonObject answer = ok("注册成功");
            answer.addProperty("token", str(user, "token"));
            answer.add("user", JsonNull.INSTANCE);
            return answer;
        }
        JsonObject answer = ok("登录成功");
        answer.add("user", s.userView(user));
        return answer;
    }

    /** {token, name, ...profile} updates the keys sent; {token, remarks, remarkPhone} is feedback. */
    static JsonObject editUser(StubServer.Request r) {
        JsonObject body = r.obj();
        JsonObject user = r.store.user(body);
        if (body.has("remarks")) {
            copy(body, r.store.add(r.store.feedback, user), "remarks", "remarkPhone");
            return ok("提交成功");
        }
        if (body.has("name") && blank(str(body, "name"))) throw new Store.Fail("用户名不能为空");
        copy(body, user, "name", "phone", "sex", "birthday", "marriageStatus", "signature", "introduce");
        return ok("修改成功");
    }

    /** {token}: the user, its teams, and this month's targets. */
    static JsonObject selectUserById(StubServer.Request r) {
        Store s = r.store;
        JsonObject user = s.user(r.obj());
        String month = YearMonth.now().toString();
        JsonObject aims = new JsonObject();
        aims.addProperty("id", id(user));
        aims.addProperty("activityCount", (long) s.target("activity", id(user), month));
        aims.addProperty("targetAmount", s.target("premium", id(user), month));
        JsonObject team = s.ownTeam(user);
        aims.addProperty("targetAmountTeam", team == null ? 0 : s.target("team", id(team), month));
        JsonObject answer = ok("查询成功");
        answer.add("user", s.userView(user));
        answer.add("aims", aims);
        return answer;
    }
}
