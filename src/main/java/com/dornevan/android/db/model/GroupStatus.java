/*
 * Plain bean: each setter stores its value and each getter returns it unchanged, while the two
 * flags each have an isX and a getX form reading the same field. getStatusText turns the two flags
 * into one label.
 */
package com.dornevan.android.db.model;

/**
 * Delivery and read state of one group message for one member (table groupStatus). Java so that
 * callers can use both {@code read}/{@code delivered} and {@code isRead}/{@code isDelivered}.
 */
public class GroupStatus {
    private int id;
    private String groupId;
    private String userId;
    private String messageId;
    private boolean isRead;
    private boolean isDelivered;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public boolean isRead() {
        return isRead;
    }

    public boolean getRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public boolean isDelivered() {
        return isDelivered;
    }

    public boolean getDelivered() {
        return isDelivered;
    }

    public void setDelivered(boolean delivered) {
        isDelivered = delivered;
    }

    /**
     * Read outranks delivered: read alone or with delivered gives "Read", delivered without read
     * gives "Delivered", and neither flag gives "Sent", so a row marked read but never delivered
     * still shows "Read".
     */
    public String getStatusText() {
        return isRead ? "Read" : isDelivered ? "Delivered" : "Sent";
    }
}
