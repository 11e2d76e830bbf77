package com.jalvotra.insurance.bean;

/**
 * One member of a team, or one pending applicant. ownerId is that person's user id.
 */
public class TeamMemberBean {
    private long ownerId;
    private String name;
    private String label;

    public long getOwnerId() {
        return ownerId;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }
}
