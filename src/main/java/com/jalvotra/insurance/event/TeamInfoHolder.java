/*
 * Keeps a TeamInfoBean in a private field with no accessor, so nothing reads it.
 */
package com.jalvotra.insurance.event;

import com.jalvotra.insurance.bean.TeamInfoBean;

public class TeamInfoHolder {
    private TeamInfoBean teamInfo;

    public TeamInfoHolder(TeamInfoBean teamInfoBean) {
        this.teamInfo = teamInfoBean;
    }
}
