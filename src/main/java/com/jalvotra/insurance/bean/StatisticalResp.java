/*
 * Holds a statistics reply laid out for Gson, with a few scalar values, three single sections and
 * four lists whose elements are nested static bean classes. Gson matches each annotated JSON key
 * to its field and recurses into the nested beans for sections and list elements. Five of the
 * beans share the same twenty keys but declare different Java types for some of them, so one key
 * can come back as Object, int, float or String depending on which bean holds it. WorkListBean and
 * PolicyBean have no annotations, so their plain field names serve as keys. Every getter and
 * setter reads or writes one field with no checks or conversion, and no static state is shared
 * between instances.
 */
package com.jalvotra.insurance.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Each field's SerializedName key repeats the field name exactly, including capitalised ones such as
 * PolicyPerson and VisitTypeList. Renaming a field in Java leaves its key string as written, so
 * the name and the key have to be edited together to stay matched. The single sections
 * PolicyPerson, VisitPerson and WorkList stay null until set.
 */
public class StatisticalResp extends BaseResponse {

    /**
     * num is typed Object, so Gson keeps whatever JSON kind arrives. With default settings a
     * number becomes a Double, so 7 reads back as 7.0, a string stays a String, and an object
     * becomes a map. Callers have to check the runtime type before casting.
     */
    @SerializedName(value = "num")
    private Object num;
    /**
     * Gson's String handling takes a JSON number as its literal text, so a value of 12.5 is stored
     * as "12.5". Nothing here parses it back into a number, and a missing key leaves null.
     */
    @SerializedName(value = "percent")
    private String percent;
    /**
     * A single nested object rather than a list. If the key is absent or JSON null, Gson leaves
     * the field at its default, so getPolicyPerson returns null and callers must test for that
     * before reading any member.
     */
    @SerializedName(value = "PolicyPerson")
    private PolicyPersonBean PolicyPerson;
    @SerializedName(value = "VisitPerson")
    private VisitPersonBean VisitPerson;
    /**
     * WorkList maps to WorkListBean, whose fields carry no annotations of their own. Only this
     * outer key is annotated, while the four inner keys come from the Java field names.
     */
    @SerializedName(value = "WorkList")
    private WorkListBean WorkList;
    /**
     * Gson builds a list for this key in JSON array order. An empty array yields an empty list,
     * while a missing key leaves null, so the two cases stay distinguishable.
     */
    @SerializedName(value = "ClientType")
    private List<ClientTypeBean> ClientType;
    /**
     * The listPer elements are ListPerBean, which declares the same types as VisitTypeListBean:
     * visitCount is int, visitTepyName is String, and every other key is Object. The two element
     * classes are still separate types, and nothing here converts one into the other.
     */
    @SerializedName(value = "listPer")
    private List<ListPerBean> listPer;
    /**
     * policyList elements are PolicyBean, whose JSON keys come straight from its field names. The
     * showLine flag inside each element starts true for every entry Gson creates.
     */
    @SerializedName(value = "policyList")
    private List<PolicyBean> policyList;
    /**
     * The JSON key starts with a capital letter, so renaming the field to a lower-case name
     * without changing the annotation keeps parsing intact.
     */
    @SerializedName(value = "VisitTypeList")
    private List<VisitTypeListBean> VisitTypeList;

    /**
     * Returns the raw object Gson stored. To use it as a count, go through Number: a Double of 7.0
     * gives intValue() 7, while a String value would fail that cast.
     */
    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public PolicyPersonBean getPolicyPerson() {
        return PolicyPerson;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is what makes the
     * assignment reach the field. Without it, the parameter would simply be assigned to itself and
     * the field would keep its old value.
     */
    public void setPolicyPerson(PolicyPersonBean PolicyPerson) {
        this.PolicyPerson = PolicyPerson;
    }

    public VisitPersonBean getVisitPerson() {
        return VisitPerson;
    }

    public void setVisitPerson(VisitPersonBean VisitPerson) {
        this.VisitPerson = VisitPerson;
    }

    public WorkListBean getWorkList() {
        return WorkList;
    }

    public void setWorkList(WorkListBean WorkList) {
        this.WorkList = WorkList;
    }

    public List<ClientTypeBean> getClientType() {
        return ClientType;
    }

    /**
     * Stores the caller's list reference itself, not a copy. Later adds or removes on that list
     * show up through getClientType, and the reverse holds too.
     */
    public void setClientType(List<ClientTypeBean> ClientType) {
        this.ClientType = ClientType;
    }

    public List<ListPerBean> getListPer() {
        return listPer;
    }

    public void setListPer(List<ListPerBean> listPer) {
        this.listPer = listPer;
    }

    public List<PolicyBean> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<PolicyBean> policyList) {
        this.policyList = policyList;
    }

    /**
     * Returns the stored list directly, or null if the key was absent. Changes made through the
     * returned list alter this response's data.
     */
    public List<VisitTypeListBean> getVisitTypeList() {
        return VisitTypeList;
    }

    public void setVisitTypeList(List<VisitTypeListBean> VisitTypeList) {
        this.VisitTypeList = VisitTypeList;
    }

    /**
     * Of the twenty shared keys, this bean types completedAmount and targetAmount as float, types
     * policyNum, teamId and userId as int, and leaves the rest as Object. Reading policyNum here
     * gives an int, whereas ClientTypeBean returns an Object for the same key.
     */
    public static class PolicyPersonBean {

        @SerializedName(value = "activityCount")
        private Object activityCount;
        @SerializedName(value = "activityDate")
        private Object activityDate;
        @SerializedName(value = "addClientTotal")
        private Object addClientTotal;
        @SerializedName(value = "amount")
        private Object amount;
        @SerializedName(value = "clientCount")
        private Object clientCount;
        /**
         * A float keeps about seven significant digits. A value of 12345678.9 falls where
         * neighbouring floats are 1 apart, so it is stored as 12345679.0.
         */
        @SerializedName(value = "completedAmount")
        private float completedAmount;
        @SerializedName(value = "finishVisit")
        private Object finishVisit;
        @SerializedName(value = "name")
        private Object name;
        @SerializedName(value = "pCount")
        private Object pCount;
        @SerializedName(value = "policyDate")
        private Object policyDate;
        /**
         * Because the field is a primitive, a missing key or a JSON null leaves it at 0, so a zero
         * cannot tell an absent value from a real one. A fractional value such as 2.5 makes Gson's
         * int read fail rather than round.
         */
        @SerializedName(value = "policyNum")
        private int policyNum;
        @SerializedName(value = "targetAmount")
        private float targetAmount;
        /**
         * teamId and userId are ints here, so an absent key also reads as 0. In the other
         * shared-key beans the same keys are Object and read as null when absent.
         */
        @SerializedName(value = "teamId")
        private int teamId;
        /**
         * token is kept as an untyped Object. A JSON string stays a String, and a number becomes a
         * Double.
         */
        @SerializedName(value = "token")
        private Object token;
        @SerializedName(value = "userId")
        private int userId;
        @SerializedName(value = "visitCount")
        private Object visitCount;
        @SerializedName(value = "visitDate")
        private Object visitDate;
        @SerializedName(value = "visitDateMonth")
        private Object visitDateMonth;
        @SerializedName(value = "visitTepyName")
        private Object visitTepyName;
        @SerializedName(value = "zengYuanTotal")
        private Object zengYuanTotal;

        /**
         * Returns Object in this bean, whereas VisitPersonBean returns a float for the same key.
         * Code that switches between the two sections cannot share a single read of activityCount.
         */
        public Object getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(Object activityCount) {
            this.activityCount = activityCount;
        }

        public Object getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(Object activityDate) {
            this.activityDate = activityDate;
        }

        public Object getAddClientTotal() {
            return addClientTotal;
        }

        public void setAddClientTotal(Object addClientTotal) {
            this.addClientTotal = addClientTotal;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getClientCount() {
            return clientCount;
        }

        public void setClientCount(Object clientCount) {
            this.clientCount = clientCount;
        }

        /**
         * Returns 0.0f when the key was missing. The value carries the float precision described
         * on the field, and no rounding to cents happens here.
         */
        public float getCompletedAmount() {
            return completedAmount;
        }

        public void setCompletedAmount(float completedAmount) {
            this.completedAmount = completedAmount;
        }

        public Object getFinishVisit() {
            return finishVisit;
        }

        public void setFinishVisit(Object finishVisit) {
            this.finishVisit = finishVisit;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        /**
         * Bean introspection names this property "PCount", not "pCount", because
         * Introspector.decapitalize leaves a name unchanged when its first two letters are both
         * capitals. The field and its SerializedName key are both "pCount". The same split holds for
         * getPCount and setPCount in every other bean here.
         */
        public Object getPCount() {
            return pCount;
        }

        public void setPCount(Object pCount) {
            this.pCount = pCount;
        }

        public Object getPolicyDate() {
            return policyDate;
        }

        public void setPolicyDate(Object policyDate) {
            this.policyDate = policyDate;
        }

        /**
         * Returns the primitive int, so callers never get null, unlike the Object-typed policyNum
         * in the other shared-key beans.
         */
        public int getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(int policyNum) {
            this.policyNum = policyNum;
        }

        public float getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(float targetAmount) {
            this.targetAmount = targetAmount;
        }

        public int getTeamId() {
            return teamId;
        }

        public void setTeamId(int teamId) {
            this.teamId = teamId;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public Object getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(Object visitCount) {
            this.visitCount = visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitDateMonth() {
            return visitDateMonth;
        }

        public void setVisitDateMonth(Object visitDateMonth) {
            this.visitDateMonth = visitDateMonth;
        }

        public Object getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(Object visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public Object getZengYuanTotal() {
            return zengYuanTotal;
        }

        public void setZengYuanTotal(Object zengYuanTotal) {
            this.zengYuanTotal = zengYuanTotal;
        }
    }

    /**
     * This bean declares activityCount and finishVisit as float and name as String. Every other
     * shared key stays Object, including policyNum, teamId and userId, which are int in
     * PolicyPersonBean.
     */
    public static class VisitPersonBean {

        /**
         * A count held as a float: a JSON 3 reads back as 3.0f, and a missing key gives 0.0f
         * rather than null.
         */
        @SerializedName(value = "activityCount")
        private float activityCount;
        @SerializedName(value = "activityDate")
        private Object activityDate;
        @SerializedName(value = "addClientTotal")
        private Object addClientTotal;
        @SerializedName(value = "amount")
        private Object amount;
        @SerializedName(value = "clientCount")
        private Object clientCount;
        @SerializedName(value = "completedAmount")
        private Object completedAmount;
        /**
         * Same float handling as activityCount: a missing or null key leaves 0.0f, and whole
         * numbers stay exact only up to the limit noted on WorkListBean.
         */
        @SerializedName(value = "finishVisit")
        private float finishVisit;
        /**
         * Typed String here, while PolicyPersonBean, ListPerBean and VisitTypeListBean keep name
         * as Object. A numeric JSON name would therefore be stored as its text in this bean but as
         * a Double in those.
         */
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "pCount")
        private Object pCount;
        @SerializedName(value = "policyDate")
        private Object policyDate;
        @SerializedName(value = "policyNum")
        private Object policyNum;
        @SerializedName(value = "targetAmount")
        private Object targetAmount;
        @SerializedName(value = "teamId")
        private Object teamId;
        @SerializedName(value = "token")
        private Object token;
        @SerializedName(value = "userId")
        private Object userId;
        @SerializedName(value = "visitCount")
        private Object visitCount;
        @SerializedName(value = "visitDate")
        private Object visitDate;
        @SerializedName(value = "visitDateMonth")
        private Object visitDateMonth;
        @SerializedName(value = "visitTepyName")
        private Object visitTepyName;
        @SerializedName(value = "zengYuanTotal")
        private Object zengYuanTotal;

        public float getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(float activityCount) {
            this.activityCount = activityCount;
        }

        public Object getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(Object activityDate) {
            this.activityDate = activityDate;
        }

        public Object getAddClientTotal() {
            return addClientTotal;
        }

        public void setAddClientTotal(Object addClientTotal) {
            this.addClientTotal = addClientTotal;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getClientCount() {
            return clientCount;
        }

        public void setClientCount(Object clientCount) {
            this.clientCount = clientCount;
        }

        public Object getCompletedAmount() {
            return completedAmount;
        }

        public void setCompletedAmount(Object completedAmount) {
            this.completedAmount = completedAmount;
        }

        /**
         * Returns the float value. Comparing it with an int count uses float equality, so 5
         * matches 5.0f exactly only while the value stays within float's exact whole-number range.
         */
        public float getFinishVisit() {
            return finishVisit;
        }

        public void setFinishVisit(float finishVisit) {
            this.finishVisit = finishVisit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPCount() {
            return pCount;
        }

        public void setPCount(Object pCount) {
            this.pCount = pCount;
        }

        public Object getPolicyDate() {
            return policyDate;
        }

        public void setPolicyDate(Object policyDate) {
            this.policyDate = policyDate;
        }

        public Object getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(Object policyNum) {
            this.policyNum = policyNum;
        }

        public Object getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(Object targetAmount) {
            this.targetAmount = targetAmount;
        }

        public Object getTeamId() {
            return teamId;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(Object visitCount) {
            this.visitCount = visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitDateMonth() {
            return visitDateMonth;
        }

        public void setVisitDateMonth(Object visitDateMonth) {
            this.visitDateMonth = visitDateMonth;
        }

        public Object getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(Object visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public Object getZengYuanTotal() {
            return zengYuanTotal;
        }

        public void setZengYuanTotal(Object zengYuanTotal) {
            this.zengYuanTotal = zengYuanTotal;
        }
    }

    /**
     * WorkListBean holds four totals, all float and none carrying a SerializedName annotation. Unset totals
     * read 0.0f. A float counts whole numbers exactly only up to 16777216 (2^24), so 16777217 is
     * stored as 16777216.
     */
    public static class WorkListBean {

        /**
         * With no annotation, Gson under its default naming policy uses the field name as the key.
         * Renaming this field therefore changes the JSON key it reads.
         */
        private float addClientTotal;
        private float finishVisit;
        private float policyNum;
        private float zengYuanTotal;

        public float getAddClientTotal() {
            return addClientTotal;
        }

        public void setAddClientTotal(float addClientTotal) {
            this.addClientTotal = addClientTotal;
        }

        public float getFinishVisit() {
            return finishVisit;
        }

        public void setFinishVisit(float finishVisit) {
            this.finishVisit = finishVisit;
        }

        /**
         * policyNum is a float in this bean and in PolicyBean, an int in PolicyPersonBean, and an
         * Object elsewhere. A JSON 4 therefore reads as 4.0f here.
         */
        public float getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(float policyNum) {
            this.policyNum = policyNum;
        }

        public float getZengYuanTotal() {
            return zengYuanTotal;
        }

        public void setZengYuanTotal(float zengYuanTotal) {
            this.zengYuanTotal = zengYuanTotal;
        }
    }

    /**
     * Of the shared keys, only clientCount (int) and name (String) have concrete types in this
     * bean. Every other key is Object and reads back as null when absent.
     */
    public static class ClientTypeBean {

        @SerializedName(value = "activityCount")
        private Object activityCount;
        @SerializedName(value = "activityDate")
        private Object activityDate;
        @SerializedName(value = "addClientTotal")
        private Object addClientTotal;
        @SerializedName(value = "amount")
        private Object amount;
        /**
         * As a primitive int, clientCount reads 0 when the key is absent. A fractional value makes
         * Gson's int read fail.
         */
        @SerializedName(value = "clientCount")
        private int clientCount;
        @SerializedName(value = "completedAmount")
        private Object completedAmount;
        @SerializedName(value = "finishVisit")
        private Object finishVisit;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "pCount")
        private Object pCount;
        @SerializedName(value = "policyDate")
        private Object policyDate;
        @SerializedName(value = "policyNum")
        private Object policyNum;
        @SerializedName(value = "targetAmount")
        private Object targetAmount;
        @SerializedName(value = "teamId")
        private Object teamId;
        @SerializedName(value = "token")
        private Object token;
        @SerializedName(value = "userId")
        private Object userId;
        @SerializedName(value = "visitCount")
        private Object visitCount;
        @SerializedName(value = "visitDate")
        private Object visitDate;
        @SerializedName(value = "visitDateMonth")
        private Object visitDateMonth;
        @SerializedName(value = "visitTepyName")
        private Object visitTepyName;
        @SerializedName(value = "zengYuanTotal")
        private Object zengYuanTotal;

        public Object getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(Object activityCount) {
            this.activityCount = activityCount;
        }

        public Object getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(Object activityDate) {
            this.activityDate = activityDate;
        }

        public Object getAddClientTotal() {
            return addClientTotal;
        }

        public void setAddClientTotal(Object addClientTotal) {
            this.addClientTotal = addClientTotal;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        /**
         * Returns the primitive count directly, so summing over a ClientType list needs no null
         * checks. An overflowing total past Integer.MAX_VALUE, however, would wrap around.
         */
        public int getClientCount() {
            return clientCount;
        }

        public void setClientCount(int clientCount) {
            this.clientCount = clientCount;
        }

        public Object getCompletedAmount() {
            return completedAmount;
        }

        public void setCompletedAmount(Object completedAmount) {
            this.completedAmount = completedAmount;
        }

        public Object getFinishVisit() {
            return finishVisit;
        }

        public void setFinishVisit(Object finishVisit) {
            this.finishVisit = finishVisit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Object getPCount() {
            return pCount;
        }

        public void setPCount(Object pCount) {
            this.pCount = pCount;
        }

        public Object getPolicyDate() {
            return policyDate;
        }

        public void setPolicyDate(Object policyDate) {
            this.policyDate = policyDate;
        }

        public Object getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(Object policyNum) {
            this.policyNum = policyNum;
        }

        public Object getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(Object targetAmount) {
            this.targetAmount = targetAmount;
        }

        public Object getTeamId() {
            return teamId;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(Object visitCount) {
            this.visitCount = visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitDateMonth() {
            return visitDateMonth;
        }

        public void setVisitDateMonth(Object visitDateMonth) {
            this.visitDateMonth = visitDateMonth;
        }

        public Object getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(Object visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public Object getZengYuanTotal() {
            return zengYuanTotal;
        }

        public void setZengYuanTotal(Object zengYuanTotal) {
            this.zengYuanTotal = zengYuanTotal;
        }
    }

    /**
     * Entries of listPer use this class, with visitCount as int and visitTepyName as String. All
     * other keys are Object, so for example a numeric amount arrives as a Double.
     */
    public static class ListPerBean {

        @SerializedName(value = "activityCount")
        private Object activityCount;
        @SerializedName(value = "activityDate")
        private Object activityDate;
        @SerializedName(value = "addClientTotal")
        private Object addClientTotal;
        @SerializedName(value = "amount")
        private Object amount;
        @SerializedName(value = "clientCount")
        private Object clientCount;
        @SerializedName(value = "completedAmount")
        private Object completedAmount;
        @SerializedName(value = "finishVisit")
        private Object finishVisit;
        @SerializedName(value = "name")
        private Object name;
        @SerializedName(value = "pCount")
        private Object pCount;
        @SerializedName(value = "policyDate")
        private Object policyDate;
        @SerializedName(value = "policyNum")
        private Object policyNum;
        @SerializedName(value = "targetAmount")
        private Object targetAmount;
        @SerializedName(value = "teamId")
        private Object teamId;
        @SerializedName(value = "token")
        private Object token;
        @SerializedName(value = "userId")
        private Object userId;
        /**
         * A primitive int, so a missing visitCount becomes 0 and never null. A value like 3.5
         * fails Gson's int read.
         */
        @SerializedName(value = "visitCount")
        private int visitCount;
        @SerializedName(value = "visitDate")
        private Object visitDate;
        @SerializedName(value = "visitDateMonth")
        private Object visitDateMonth;
        @SerializedName(value = "visitTepyName")
        private String visitTepyName;
        @SerializedName(value = "zengYuanTotal")
        private Object zengYuanTotal;

        public Object getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(Object activityCount) {
            this.activityCount = activityCount;
        }

        public Object getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(Object activityDate) {
            this.activityDate = activityDate;
        }

        public Object getAddClientTotal() {
            return addClientTotal;
        }

        public void setAddClientTotal(Object addClientTotal) {
            this.addClientTotal = addClientTotal;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getClientCount() {
            return clientCount;
        }

        public void setClientCount(Object clientCount) {
            this.clientCount = clientCount;
        }

        public Object getCompletedAmount() {
            return completedAmount;
        }

        public void setCompletedAmount(Object completedAmount) {
            this.completedAmount = completedAmount;
        }

        public Object getFinishVisit() {
            return finishVisit;
        }

        public void setFinishVisit(Object finishVisit) {
            this.finishVisit = finishVisit;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getPCount() {
            return pCount;
        }

        public void setPCount(Object pCount) {
            this.pCount = pCount;
        }

        public Object getPolicyDate() {
            return policyDate;
        }

        public void setPolicyDate(Object policyDate) {
            this.policyDate = policyDate;
        }

        public Object getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(Object policyNum) {
            this.policyNum = policyNum;
        }

        public Object getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(Object targetAmount) {
            this.targetAmount = targetAmount;
        }

        public Object getTeamId() {
            return teamId;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitDateMonth() {
            return visitDateMonth;
        }

        public void setVisitDateMonth(Object visitDateMonth) {
            this.visitDateMonth = visitDateMonth;
        }

        /**
         * Returns the String exactly as parsed, or null if the key was absent. A JSON number under
         * this key is kept as its literal text.
         */
        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public Object getZengYuanTotal() {
            return zengYuanTotal;
        }

        public void setZengYuanTotal(Object zengYuanTotal) {
            this.zengYuanTotal = zengYuanTotal;
        }
    }

    /**
     * Like its sibling beans, this class is a static nested class. A PolicyBean keeps no
     * reference to an enclosing StatisticalResp and is created directly, as in
     * new StatisticalResp.PolicyBean(). Its fields carry no SerializedName annotation, so the Java field name is the
     * only name each of them has.
     */
    public static class PolicyBean {

        /**
         * Under the default naming policy, each of these four field names is also its JSON key.
         * amount and policyNum are floats, so large whole values lose exactness past 16777216.
         */
        private float amount;
        private String name;
        /**
         * policyDate is kept as text. Nothing here parses it into a date, so any ordering or
         * formatting is left to whoever reads the string.
         */
        private String policyDate;
        private float policyNum;

        public float getAmount() {
            return amount;
        }

        public void setAmount(float amount) {
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPolicyDate() {
            return policyDate;
        }

        public void setPolicyDate(String policyDate) {
            this.policyDate = policyDate;
        }

        public float getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(float policyNum) {
            this.policyNum = policyNum;
        }

        /**
         * showLine has no SerializedName key and sits outside the policy data above it. It starts true, so
         * every new PolicyBean reports true until setShowLine(false) is called on that instance.
         */
        private boolean showLine = true;

        /**
         * showLine has no annotation either, so a JSON key named showLine would set it during
         * parsing. Without that key, the initializer's true stands, because Gson builds PolicyBean
         * through its implicit no-argument constructor, which runs field initializers.
         */
        public boolean isShowLine() {
            return showLine;
        }

        /**
         * Changes only this instance's flag. Other elements of policyList keep their own values.
         */
        public void setShowLine(boolean showLine) {
            this.showLine = showLine;
        }
    }

    /**
     * Declares the same field types as ListPerBean, with visitCount as int, visitTepyName as
     * String and the rest as Object. Gson builds these for the VisitTypeList key.
     */
    public static class VisitTypeListBean {

        @SerializedName(value = "activityCount")
        private Object activityCount;
        @SerializedName(value = "activityDate")
        private Object activityDate;
        @SerializedName(value = "addClientTotal")
        private Object addClientTotal;
        @SerializedName(value = "amount")
        private Object amount;
        @SerializedName(value = "clientCount")
        private Object clientCount;
        @SerializedName(value = "completedAmount")
        private Object completedAmount;
        @SerializedName(value = "finishVisit")
        private Object finishVisit;
        @SerializedName(value = "name")
        private Object name;
        @SerializedName(value = "pCount")
        private Object pCount;
        @SerializedName(value = "policyDate")
        private Object policyDate;
        @SerializedName(value = "policyNum")
        private Object policyNum;
        @SerializedName(value = "targetAmount")
        private Object targetAmount;
        @SerializedName(value = "teamId")
        private Object teamId;
        @SerializedName(value = "token")
        private Object token;
        @SerializedName(value = "userId")
        private Object userId;
        /**
         * A primitive int, so a missing visitCount reads as 0 instead of null, the same as in
         * ListPerBean.
         */
        @SerializedName(value = "visitCount")
        private int visitCount;
        @SerializedName(value = "visitDate")
        private Object visitDate;
        @SerializedName(value = "visitDateMonth")
        private Object visitDateMonth;
        @SerializedName(value = "visitTepyName")
        private String visitTepyName;
        @SerializedName(value = "zengYuanTotal")
        private Object zengYuanTotal;

        public Object getActivityCount() {
            return activityCount;
        }

        public void setActivityCount(Object activityCount) {
            this.activityCount = activityCount;
        }

        public Object getActivityDate() {
            return activityDate;
        }

        public void setActivityDate(Object activityDate) {
            this.activityDate = activityDate;
        }

        public Object getAddClientTotal() {
            return addClientTotal;
        }

        public void setAddClientTotal(Object addClientTotal) {
            this.addClientTotal = addClientTotal;
        }

        public Object getAmount() {
            return amount;
        }

        public void setAmount(Object amount) {
            this.amount = amount;
        }

        public Object getClientCount() {
            return clientCount;
        }

        public void setClientCount(Object clientCount) {
            this.clientCount = clientCount;
        }

        public Object getCompletedAmount() {
            return completedAmount;
        }

        public void setCompletedAmount(Object completedAmount) {
            this.completedAmount = completedAmount;
        }

        public Object getFinishVisit() {
            return finishVisit;
        }

        public void setFinishVisit(Object finishVisit) {
            this.finishVisit = finishVisit;
        }

        public Object getName() {
            return name;
        }

        public void setName(Object name) {
            this.name = name;
        }

        public Object getPCount() {
            return pCount;
        }

        public void setPCount(Object pCount) {
            this.pCount = pCount;
        }

        public Object getPolicyDate() {
            return policyDate;
        }

        public void setPolicyDate(Object policyDate) {
            this.policyDate = policyDate;
        }

        public Object getPolicyNum() {
            return policyNum;
        }

        public void setPolicyNum(Object policyNum) {
            this.policyNum = policyNum;
        }

        public Object getTargetAmount() {
            return targetAmount;
        }

        public void setTargetAmount(Object targetAmount) {
            this.targetAmount = targetAmount;
        }

        public Object getTeamId() {
            return teamId;
        }

        public void setTeamId(Object teamId) {
            this.teamId = teamId;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        /**
         * Returns the int count with no conversion. Adding counts across a VisitTypeList uses int
         * arithmetic, which wraps past Integer.MAX_VALUE.
         */
        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public Object getVisitDate() {
            return visitDate;
        }

        public void setVisitDate(Object visitDate) {
            this.visitDate = visitDate;
        }

        public Object getVisitDateMonth() {
            return visitDateMonth;
        }

        public void setVisitDateMonth(Object visitDateMonth) {
            this.visitDateMonth = visitDateMonth;
        }

        /**
         * Returns the String as Gson stored it. A null result means the key was absent or
         * explicitly null in the JSON.
         */
        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }

        public Object getZengYuanTotal() {
            return zengYuanTotal;
        }

        public void setZengYuanTotal(Object zengYuanTotal) {
            this.zengYuanTotal = zengYuanTotal;
        }
    }
}
