/*
 * Groups small value holders, each filled in one step by a constructor, with no getters except in
 * AcceptJoinTeam. Nearly all of them carry a token string beside the ids, dates, names,
 * coordinates or amounts for one action on persons, teams, clients, schedules or feedback;
 * Register and SendCode carry no token. Fields that the chosen constructor does not take keep Java
 * defaults: null for strings, 0 for numbers, false for booleans.
 */
package com.jalvotra.insurance.entity;

/**
 * Has no fields or methods of its own; the nested classes are static, so they are created without
 * any Model instance.
 */
public class Model {
    /**
     * 人员统计与活跃率
     */
    public static class TotalPerson {
        /**
         * visitDate is stored as given, with no parsing or format check.
         */
        private String token;
        private String visitDate;

        public TotalPerson(String token, String visitDate) {
            this.token = token;
            this.visitDate = visitDate;
        }
    }

    /**
     * Adds a teamId to the token and visitDate that TotalPerson holds; teamId is a primitive, so
     * it can never be absent.
     */
    public static class TotalTeam {
        private String token;
        private long teamId;
        private String visitDate;

        public TotalTeam(String token, long teamId, String visitDate) {
            this.token = token;
            this.teamId = teamId;
            this.visitDate = visitDate;
        }
    }

    /**
     * 解散团队
     */
    public static class TteamDissolve {
        private String token;
        /**
         * id is a primitive long, so a caller cannot leave it unset; 0 is stored if 0 is passed.
         */
        private long id;

        public TteamDissolve(String token, long id) {
            this.token = token;
            this.id = id;
        }
    }

    /**
     * 查看目标完成率人数目标目标
     */
    public static class AimsTarget {
        private String token;
        private long userId;
        private long teamId;
        private long activityCount;
        private long targetAmount;

        /**
         * Sets only the token and the two ids; activityCount and targetAmount stay 0 until their
         * setters run, so callers needing them must call the setters before the object is used.
         */
        public AimsTarget(String token, long userId, long teamId) {
            this.token = token;
            this.userId = userId;
            this.teamId = teamId;
        }

        public void setActivityCount(long activityCount) {
            this.activityCount = activityCount;
        }

        public void setTargetAmount(long targetAmount) {
            this.targetAmount = targetAmount;
        }
    }

    /**
     * 查看团队/个人一月的活跃率
     */
    public static class TeamActiveByMouth {
        private String token;
        private long userId;
        private long teamId;
        /**
         * time is a free string; no month format is enforced here.
         */
        private String time;

        public TeamActiveByMouth(String token, long userId, long teamId, String time) {
            this.token = token;
            this.userId = userId;
            this.teamId = teamId;
            this.time = time;
        }
    }

    /**
     * 删除团队成员
     */
    public static class TeamDeleteMember {
        private String token;
        /**
         * Both id and teamId are required by the constructor, and neither has a default.
         */
        private long id;
        private long teamId;

        public TeamDeleteMember(String token, long id, long teamId) {
            this.token = token;
            this.id = id;
            this.teamId = teamId;
        }
    }

    /**
     * 处理加入团队的请求
     */
    public static class TeamJoinAccept {
        private String token;
        private long id;
        private long teamId;
        /**
         * status is stored as a raw int with no range check, so any value the caller passes goes
         * through unchanged.
         */
        private int status;

        public TeamJoinAccept(String token, long id, long teamId, int status) {
            this.token = token;
            this.id = id;
            this.teamId = teamId;
            this.status = status;
        }
    }

    /**
     * Unlike the other holders it has no constructor and offers getters and setters, so an
     * instance starts with a null token and status 0, can be filled in after creation and can be
     * read back.
     */
    public static class AcceptJoinTeam {
        private String token;
        private int status;


        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /**
     * 意见反馈\服务问题
     */
    public static class Feedback {
        private String token;
        private String remarks;

        /**
         * Set only by the three-argument constructor; the two-argument one leaves it null.
         */
        private String remarkPhone;

        public Feedback(String token, String remarks) {
            this.token = token;
            this.remarks = remarks;
        }

        public Feedback(String token, String remarks, String remarkPhone) {
            this.token = token;
            this.remarks = remarks;
            this.remarkPhone = remarkPhone;
        }
    }

    /**
     * 修改团队信息
     */
    public static class EditorTeamInfo {
        private String token;
        private long id;
        private String teamName;
        private String remarks;

        /**
         * id arrives as a boxed Long and is unboxed into the primitive field, so passing null
         * throws NullPointerException at construction.
         */
        public EditorTeamInfo(String token, Long id, String teamName, String remarks) {
            this.token = token;
            this.id = id;
            this.teamName = teamName;
            this.remarks = remarks;
        }
    }

    /**
     * 创建一个团队
     */
    public static class NewTeam {
        private String token;

        /**
         * Sets only the token.
         */
        public NewTeam(String token) {
            this.token = token;
        }
    }

    public static class TeamInfo {
        private String token;
        private long id;

        /**
         * Unboxing the Long id means a null argument throws NullPointerException here.
         */
        public TeamInfo(String token, Long id) {
            this.token = token;
            this.id = id;
        }
    }

    public static class JoinTeam {
        private String token;
        private long teamId;

        /**
         * teamId is unboxed from Long, so null is rejected with a NullPointerException.
         */
        public JoinTeam(String token, Long teamId) {
            this.token = token;
            this.teamId = teamId;
        }
    }

    public static class NearClient {
        private String token;
        /**
         * Coordinates are kept as strings, so callers format latitude and longitude themselves; no
         * numeric range is checked.
         */
        private String userLati;
        private String userLongi;

        public NearClient(String token, String userLati, String userLongi) {
            this.token = token;
            this.userLati = userLati;
            this.userLongi = userLongi;
        }
    }

    /**
     * 根据ID删除客户支出
     */
    public static class DelClientSpend {
        private String token;
        private long id;

        /**
         * Passing a null Long for id fails on unboxing with NullPointerException.
         */
        public DelClientSpend(String token, Long id) {
            this.token = token;
            this.id = id;
        }
    }

    /**
     * 添加客户支出
     */
    public static class UploadClientSpend {
        private String token;
        private long clientId;
        private String content;
        /**
         * A double cannot store most decimal amounts, such as 0.1, exactly; spentDate is a free
         * string.
         */
        private double spentMoney;
        private String spentDate;

        /**
         * clientId is unboxed from Long, so a null clientId throws NullPointerException before any
         * field after it is set.
         */
        public UploadClientSpend(String token, Long clientId, String content, double spentMoney, String spentDate) {
            this.token = token;
            this.clientId = clientId;
            this.content = content;
            this.spentMoney = spentMoney;
            this.spentDate = spentDate;
        }
    }


    /**
     * 根据ID删除客户的事项
     */
    public static class DelClientRemind {
        private String token;
        private long id;

        public DelClientRemind(String token, Long id) {
            this.token = token;
            this.id = id;
        }
    }

    public static class EditorClientRemind {
        private String token;
        private long id;
        private String time;
        private String remindTime;
        private String remindDate;
        private String remindName;

        /**
         * Parameter order differs from field order: remindName comes right after id, then time,
         * remindTime and remindDate. Swapping two of these string arguments compiles without
         * warning.
         */
        public EditorClientRemind(String token, long id, String remindName, String time, String remindTime, String remindDate) {
            this.token = token;
            this.id = id;
            this.remindName = remindName;
            this.time = time;
            this.remindTime = remindTime;
            this.remindDate = remindDate;
        }

    }

    /**
     * 用来上传每个客户的事项
     */
    public static class UploadClientRemind {
        private String token;
        private long clientId;
        private String matterId;
        private String matter;
        private String time;
        private String remindTime;
        private String remindDate;
        private String remindName;
        private int status;

        /**
         * Seven of the nine arguments are strings, in the order token, matterId, matter,
         * remindName, time, remindTime and remindDate, so the compiler catches no swap among them;
         * status is stored unchecked.
         */
        public UploadClientRemind(String token, long clientId, String matterId, String matter, String remindName, String time, String remindTime, String remindDate, int status) {
            this.token = token;
            this.clientId = clientId;
            this.matterId = matterId;
            this.matter = matter;
            this.remindName = remindName;
            this.time = time;
            this.remindTime = remindTime;
            this.remindDate = remindDate;
            this.status = status;
        }
    }

    public static class EditorClientRemindStatus {
        private String token;
        private long id;
        /**
         * isFollow is an int stored as passed, with no range check.
         */
        private int isFollow;

        public EditorClientRemindStatus(String token, long id, int isFollow) {
            this.token = token;
            this.id = id;
            this.isFollow = isFollow;
        }
    }

    /**
     * 客户事项列表
     */
    public static class ClientRemindList {
        private String token;
        private long clientId;

        /**
         * Both values are required; clientId is primitive here, unlike the boxed Long in
         * ClientDetails.
         */
        public ClientRemindList(String token, long clientId) {
            this.token = token;
            this.clientId = clientId;
        }
    }

    public static class ClientDetails {
        private String token;
        private long clientId;

        /**
         * Unboxes the Long clientId, so null throws NullPointerException.
         */
        public ClientDetails(String token, Long clientId) {
            this.token = token;
            this.clientId = clientId;
        }
    }

    /**
     * 完善用户信息
     */
    public static class UserEditor {
        private String token;
        private String name;
        private String phone;
        private String sex;
        private String birthday;
        private String marriageStatus;
        private String signature;
        private String introduce;

        public UserEditor(String token, String name, String phone, String sex, String birthday, String marriageStatus, String signature, String introduce) {
            this.token = token;
            this.name = name;
            this.phone = phone;
            this.sex = sex;
            this.birthday = birthday;
            this.marriageStatus = marriageStatus;
            this.signature = signature;
            this.introduce = introduce;
        }

        /**
         * Sets only token and name; phone, sex, birthday, marriageStatus, signature and introduce
         * stay null.
         */
        public UserEditor(String token, String name) {
            this.token = token;
            this.name = name;
        }
    }

    /**
     * 删除见面计划
     */
    public static class DelSchedule {
        private String token;
        private long id;

        /**
         * id is a primitive long, so it cannot be null.
         */
        public DelSchedule(String token, long id) {
            this.token = token;
            this.id = id;
        }
    }

    public static class EditorScheduleEnd {
        private String token;
        private long id;
        private String name;
        private String address;
        private String unitAddress;
        private String latitude;
        private String longitude;
        private String remarks;
        private String heart;

        /**
         * All eight values after id are strings, latitude and longitude included, so only argument
         * order ties each value to its field.
         */
        public EditorScheduleEnd(String token, long id, String name, String address, String unitAddress, String latitude, String longitude, String remarks, String heart) {
            this.token = token;
            this.id = id;
            this.name = name;
            this.address = address;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.remarks = remarks;
            this.heart = heart;
        }
    }

    public static class EditorSchedule {
        private String token;
        private long id;
        private String visitDate;
        private String remindTime;
        private String remindDate;
        private String address;
        private String unitAddress;
        private String latitude;
        private String longitude;
        private String remarks;

        /**
         * visitDate comes right after id, and remindTime and remindDate come after longitude, not
         * in field order.
         */
        public EditorSchedule(String token, long id, String visitDate, String address, String unitAddress, String latitude, String longitude, String remindTime, String remindDate, String remarks) {
            this.token = token;
            this.id = id;
            this.visitDate = visitDate;
            this.address = address;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.remindTime = remindTime;
            this.remindDate = remindDate;
            this.remarks = remarks;
        }
    }

    public static class ScheduleDetails {
        private String token;
        private long id;

        /**
         * Holds only the token and the id.
         */
        public ScheduleDetails(String token, long id) {
            this.token = token;
            this.id = id;
        }
    }

    public static class UploadSchedule {
        private String token;
        private long id;
        private String name;
        private String matter;
        private String policyNum;
        private double amount;
        private String heart;
        private int status;

        /**
         * The full form; the six-argument one below leaves policyNum null and amount 0.0.
         */
        public UploadSchedule(String token, long id, String name, String matter, String policyNum, double amount, String heart, int status) {
            this.token = token;
            this.id = id;
            this.name = name;
            this.matter = matter;
            this.policyNum = policyNum;
            this.amount = amount;
            this.heart = heart;
            this.status = status;
        }

        public UploadSchedule(String token, long id, String name, String matter, String heart, int status) {
            this.token = token;
            this.id = id;
            this.name = name;
            this.matter = matter;
            this.heart = heart;
            this.status = status;
        }
    }

    public static class EditorClientIncome {
        private String token;
        private long clientId;
        /**
         * income is an int, so only whole numbers fit.
         */
        private int income;

        /**
         * Starts a run of editors that share one shape: token, clientId and one new value, all set
         * by a single constructor.
         */
        public EditorClientIncome(String token, long clientId, int income) {
            this.token = token;
            this.clientId = clientId;
            this.income = income;
        }
    }

    /**
     * 修改客户婚姻状况
     */
    public static class EditorClientMarriageStatus {
        private String token;
        private long clientId;
        private String marriageStatus;

        /**
         * The new value is a free string with no check against any set of choices.
         */
        public EditorClientMarriageStatus(String token, long clientId, String marriageStatus) {
            this.token = token;
            this.clientId = clientId;
            this.marriageStatus = marriageStatus;
        }
    }

    /**
     * 修改客户生日
     */
    public static class EditorClientBirthday {
        private String token;
        private long clientId;
        private String birthday;

        public EditorClientBirthday(String token, long clientId, String birthday) {
            this.token = token;
            this.clientId = clientId;
            this.birthday = birthday;
        }
    }

    /**
     * 修改性别
     */
    public static class EditorClientSex {
        private String token;
        private long clientId;
        private String sex;

        public EditorClientSex(String token, long clientId, String sex) {
            this.token = token;
            this.clientId = clientId;
            this.sex = sex;
        }
    }

    /**
     * 修改电话
     */
    public static class EditorClientPhone {
        private String token;
        private long clientId;
        private String phone;

        /**
         * phone is kept as a string, which keeps leading zeros and a plus sign; no format check is
         * made.
         */
        public EditorClientPhone(String token, long clientId, String phone) {
            this.token = token;
            this.clientId = clientId;
            this.phone = phone;
        }
    }

    /**
     * 修改客户学历
     */
    public static class EditorClientEducationName {
        private String token;
        private long clientId;
        private String educationName;

        public EditorClientEducationName(String token, long clientId, String educationName) {
            this.token = token;
            this.clientId = clientId;
            this.educationName = educationName;
        }
    }

    /**
     * 修改客户居住地址
     */
    public static class EditorClientEducationResidentialAddress {
        private String token;
        private long clientId;
        //居住地址的区域
        private String unitAddress;
        //居住详细地址
        private String residentialAddress;
        //居住地址纬度
        private String latitude;
        //居住地址经度
        private String longitude;

        public EditorClientEducationResidentialAddress(String token, long clientId, String residentialAddress) {
            this.token = token;
            this.clientId = clientId;
            this.unitAddress = residentialAddress;
        }

        /**
         * Fills residentialAddress and both coordinates but leaves unitAddress null.
         */
        public EditorClientEducationResidentialAddress(String token, long clientId, String residentialAddress, String latitude, String longitude) {
            this.token = token;
            this.clientId = clientId;
            this.residentialAddress = residentialAddress;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /**
     * 修改客户工作地址
     */
    public static class EditorClientEducationWorkingAddress {
        private String token;
        private long clientId;
        //工作地址的区域
        private String workUnitAddress;
        //工作详细地址
        private String workingAddress;
        //工作地址纬度
        private String workLatitude;
        //工作地址经度
        private String workLongitude;

        public EditorClientEducationWorkingAddress(String token, long clientId, String workingAddress) {
            this.token = token;
            this.clientId = clientId;
            this.workUnitAddress = workingAddress;
        }

        /**
         * Stores the latitude and longitude arguments into the work-prefixed fields and leaves
         * workUnitAddress null.
         */
        public EditorClientEducationWorkingAddress(String token, long clientId, String workingAddress, String latitude, String longitude) {
            this.token = token;
            this.clientId = clientId;
            this.workingAddress = workingAddress;
            this.workLatitude = latitude;
            this.workLongitude = longitude;
        }
    }

    /**
     * 修改客户名字
     */
    public static class EditorClientName {
        private String token;
        private long clientId;
        private String name;

        public EditorClientName(String token, long clientId, String name) {
            this.token = token;
            this.clientId = clientId;
            this.name = name;
        }
    }

    /**
     * 修改客户标签
     */
    public static class EditorClientLabel {
        private String token;
        private long clientId;
        private String label;

        public EditorClientLabel(String token, long clientId, String label) {
            this.token = token;
            this.clientId = clientId;
            this.label = label;
        }
    }

    /**
     * 删除客户名
     */
    public static class DelClient {
        private String token;
        private String name;

        /**
         * Identifies the client by a name string, not by a numeric id.
         */
        public DelClient(String token, String name) {
            this.token = token;
            this.name = name;
        }
    }

    public static class CreateClient {
        private String token;
        private String name;
        private String phone;
        private String sex;
        private String birthday;
        private String marriageStatus;
        private int income;
        private String educationName;
        private String residentialAddress;
        private String unitAddress;
        private String latitude;
        private String longitude;
        private String workingAddress;
        private String workUnitAddress;
        private String workLatitude;
        private String workLongitude;

        /**
         * Sixteen parameters, fifteen strings and one int, in field order: residential address,
         * its area and coordinates come before the work address, its area and coordinates.
         */
        public CreateClient(String token, String name, String phone, String sex, String birthday, String marriageStatus, int income, String educationName, String residentialAddress, String unitAddress, String latitude, String longitude, String workingAddress, String workUnitAddress, String workLatitude, String workLongitude) {
            this.token = token;
            this.name = name;
            this.phone = phone;
            this.sex = sex;
            this.birthday = birthday;
            this.marriageStatus = marriageStatus;
            this.income = income;
            this.educationName = educationName;
            this.residentialAddress = residentialAddress;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.workingAddress = workingAddress;
            this.workUnitAddress = workUnitAddress;
            this.workLatitude = workLatitude;
            this.workLongitude = workLongitude;
        }

        /**
         * Sets token, name and phone only; income stays 0, and the sex, birthday, marriage,
         * education, address and coordinate fields stay null.
         */
        public CreateClient(String token, String name, String phone) {
            this.token = token;
            this.name = name;
            this.phone = phone;
        }
    }

    /**
     * Its five constructors fill different subsets of fields; strings they skip stay null, amount
     * 0.0 and status 0. Overloads are told apart by argument count and types, so the order of
     * remindDate and remindTime must be checked for each one.
     */
    public static class CreateScheduleModel {
        private String token;
        private String name;
        //回访类型
        private String visitTepyName;
        //回访日期
        private String visitDate;
        //注意字段
        private String matter;
        //提醒时间
        private String remindTime;
        //提醒日期
        private String remindDate;
        private String address;
        private String unitAddress;
        private String latitude;
        private String longitude;


        //保单号
        private String policyNum;

        //保费
        private double amount;
        //心得
        private String heart;
        //状态
        private int status;



        private String remarks;

        /**
         * Takes remindDate before remindTime, the reverse of the twelve-string constructor further
         * down.
         */
        public CreateScheduleModel(String token, String name, String visitTepyName, String visitDate, String address, String unitAddress, String latitude, String longitude, String remindDate, String remindTime, String remarks, String matter, String policyNum, double amount, String heart, int status) {
            this.token = token;
            this.name = name;
            this.visitTepyName = visitTepyName;
            this.visitDate = visitDate;
            this.address = address;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.remindDate = remindDate;
            this.remindTime = remindTime;
            this.remarks = remarks;
            this.matter = matter;
            this.policyNum = policyNum;
            this.amount = amount;
            this.heart = heart;
            this.status = status;
        }

        /**
         * The same as the form above minus policyNum and amount, which stay null and 0.0.
         */
        public CreateScheduleModel(String token, String name, String visitTepyName, String visitDate, String address, String unitAddress, String latitude, String longitude, String remindDate, String remindTime, String remarks, String matter, String heart, int status) {
            this.token = token;
            this.name = name;
            this.visitTepyName = visitTepyName;
            this.visitDate = visitDate;
            this.address = address;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.remindDate = remindDate;
            this.remindTime = remindTime;
            this.remarks = remarks;
            this.matter = matter;
            this.heart = heart;
            this.status = status;
        }

        /**
         * Eleven strings: remindTime but no remindDate, which stays null, and heart and status
         * stay at their defaults.
         */
        public CreateScheduleModel(String token, String name, String visitTepyName, String visitDate, String address, String unitAddress, String latitude, String longitude, String remindTime, String remarks, String matter) {
            this.token = token;
            this.name = name;
            this.visitTepyName = visitTepyName;
            this.visitDate = visitDate;
            this.address = address;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.remindTime = remindTime;
            this.remarks = remarks;
            this.matter = matter;
        }

        /**
         * Twelve strings, with remindTime before remindDate; heart, policyNum, amount and status
         * keep their defaults.
         */
        public CreateScheduleModel(String token, String name, String visitTepyName, String visitDate, String address, String unitAddress, String latitude, String longitude, String remindTime, String remindDate, String remarks, String matter) {
            this.token = token;
            this.name = name;
            this.visitTepyName = visitTepyName;
            this.visitDate = visitDate;
            this.address = address;
            this.unitAddress = unitAddress;
            this.latitude = latitude;
            this.longitude = longitude;
            this.remindTime = remindTime;
            this.remindDate = remindDate;
            this.remarks = remarks;
            this.matter = matter;
        }

        /**
         * Shortest form: no address, coordinates or remarks, and matter comes before remindTime
         * and remindDate.
         */
        public CreateScheduleModel(String token, String name, String visitTepyName, String visitDate, String matter, String remindTime, String remindDate) {
            this.token = token;
            this.name = name;
            this.visitTepyName = visitTepyName;
            this.visitDate = visitDate;
            this.matter = matter;
            this.remindTime = remindTime;
            this.remindDate = remindDate;
        }

    }

    public static class ScheduleList {
        private String token;
        private String time;

        /**
         * time is a free string stored unchecked.
         */
        public ScheduleList(String token, String time) {
            this.token = token;
            this.time = time;
        }
    }

    /**
     * 查询客户列表
     */
    public static class ClientType {
        private String token;
        private String matterId;
        private int pageSize;
        private int currentPage;

        /**
         * Paging values are stored as given; nothing checks that pageSize or currentPage is
         * positive.
         */
        public ClientType(String token, String matterId, int pageSize, int currentPage) {
            this.token = token;
            this.matterId = matterId;
            this.pageSize = pageSize;
            this.currentPage = currentPage;
        }
    }

    public static class ClientFollowUp {
        private String token;
        private String remind;
        private String isWrite;
        private String matter;

        /**
         * All four values, isWrite included, are strings stored as passed.
         */
        public ClientFollowUp(String token, String remind, String isWrite, String matter) {
            this.token = token;
            this.remind = remind;
            this.isWrite = isWrite;
            this.matter = matter;
        }
    }

    /**
     * Holds exactly the same four string fields and constructor as ClientFollowUp; only the type
     * tells the two apart.
     */
    public static class Client {
        private String token;
        private String remind;
        private String isWrite;
        private String matter;

        public Client(String token, String remind, String isWrite, String matter) {
            this.token = token;
            this.remind = remind;
            this.isWrite = isWrite;
            this.matter = matter;
        }
    }

    /**
     * 注册接口的参数：用户名和密码
     */
    public static class Register {
        /**
         * No token: userName and password are its only fields.
         */
        private String userName;
        private String password;

        public Register(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }
    }

    public static class SendCode {
        private String telphone;

        /**
         * Holds only the phone number string, with no format check.
         */
        public SendCode(String telphone) {
            this.telphone = telphone;
        }
    }

    /**
     * Wraps a lone token for actions that need nothing else.
     */
    public static class SingleToken {
        private String token;

        public SingleToken(String token) {
            this.token = token;
        }
    }
}
