/*
 * Carries two separate lists of TeamMemberBean, data and listAplication, on top of the
 * BaseResponse fields. Each accessor stores or returns the list reference unchanged, and either
 * list may be null.
 */
package com.jalvotra.insurance.bean;

import java.util.List;

public class AllTeamMeamberResponse extends BaseResponse {

    private List<TeamMemberBean> data;
    private List<TeamMemberBean> listAplication;

    public List<TeamMemberBean> getData() {
        return data;
    }

    public void setData(List<TeamMemberBean> data) {
        this.data = data;
    }

    public List<TeamMemberBean> getListAplication() {
        return listAplication;
    }

    public void setListAplication(List<TeamMemberBean> listAplication) {
        this.listAplication = listAplication;
    }

}
