package com.dornevan.android.db.model;

/**
 * A row of the member table. Java so that callers can use both {@code admin} and {@code isAdmin}.
 */
public class GroupMember {
    private int id;
    private String name;
    private String groupId;
    private String userId;
    private boolean isAdmin;
    // getGroupMembers only returns rows with isMember=1.
    private boolean isMember = true;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public boolean getAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }
}
