package com.jalvotra.insurance.bean;

import java.util.List;

/**
 * Statistics response. Every member starts null, and the nested objects and lists exist only after
 * the matching setter has run.
 */
public class StatisticalBean extends BaseResponse {

    /**
     * These fields start with a capital letter, while the accessors use the usual get/set prefix.
     * Field-based access therefore sees PolicyPerson, and accessor-based access sees policyPerson.
     * Rename a field and its accessors together.
     */
    private PolicyPersonBean PolicyPerson;
    private VisitPersonBean VisitPerson;
    /**
     * percent is a String and is not computed from PolicyPersonBean here, so it can disagree with
     * completedAmount and targetAmount.
     */
    private String percent;
    private List<ClientTypeBean> ClientType;
    private List<VisitTypeListBean> VisitTypeList;
    private List<listPerBean> listPer;

    public List<ClientTypeBean> getClientType() {
        return ClientType;
    }

    public List<listPerBean> getListPer() {
        return listPer;
    }

    public String getPercent() {
        return percent;
    }

    public PolicyPersonBean getPolicyPerson() {
        return PolicyPerson;
    }

    public VisitPersonBean getVisitPerson() {
        return VisitPerson;
    }

    public List<VisitTypeListBean> getVisitTypeList() {
        return VisitTypeList;
    }

    public void setClientType(List<ClientTypeBean> ClientType) {
        this.ClientType = ClientType;
    }

    public void setListPer(List<listPerBean> listPer) {
        this.listPer = listPer;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPolicyPerson(PolicyPersonBean PolicyPerson) {
        this.PolicyPerson = PolicyPerson;
    }

    public void setVisitPerson(VisitPersonBean VisitPerson) {
        this.VisitPerson = VisitPerson;
    }

    public void setVisitTypeList(List<VisitTypeListBean> VisitTypeList) {
        this.VisitTypeList = VisitTypeList;
    }

    public static class PolicyPersonBean {

        /**
         * float keeps about 7 significant digits. For example, 16777217 is stored as 16777216, so
         * large amounts lose their last digits before any display or ratio.
         */
        private float completedAmount;
        private float targetAmount;

        public float getCompletedAmount() {
            return completedAmount;
        }

        public float getTargetAmount() {
            return targetAmount;
        }

        public void setCompletedAmount(float completedAmount) {
            this.completedAmount = completedAmount;
        }

        public void setTargetAmount(float targetAmount) {
            this.targetAmount = targetAmount;
        }
    }

    public static class VisitPersonBean {

        /**
         * Primitive counts, so an unset value reads 0.
         */
        private int activityCount;
        private int finishVisit;

        public int getActivityCount() {
            return activityCount;
        }

        public int getFinishVisit() {
            return finishVisit;
        }

        public void setActivityCount(int activityCount) {
            this.activityCount = activityCount;
        }

        public void setFinishVisit(int finishVisit) {
            this.finishVisit = finishVisit;
        }
    }

    public static class ClientTypeBean {

        private int clientCount;
        private String name;

        public int getClientCount() {
            return clientCount;
        }

        public String getName() {
            return name;
        }

        public void setClientCount(int clientCount) {
            this.clientCount = clientCount;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class VisitTypeListBean {

        private int clientCount;
        private int visitCount;
        private String visitTepyName;

        public int getClientCount() {
            return clientCount;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setClientCount(int clientCount) {
            this.clientCount = clientCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }
    }

    /**
     * Carries only visitCount and visitTepyName, the two fields it shares with VisitTypeListBean,
     * and has no clientCount.
     */
    public static class listPerBean {

        private int visitCount;
        private String visitTepyName;

        public int getVisitCount() {
            return visitCount;
        }

        public String getVisitTepyName() {
            return visitTepyName;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public void setVisitTepyName(String visitTepyName) {
            this.visitTepyName = visitTepyName;
        }
    }
}
