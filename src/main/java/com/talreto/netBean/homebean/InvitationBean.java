/*
 * Holds invitation data as plain fields with getters and setters: an invitation code, a download
 * URL, two number values kept as strings and an int count. No method does more than read or
 * replace a single field; unset strings stay null and userTimes stays 0.
 */
package com.talreto.netBean.homebean;

public class InvitationBean {

    private String invitationCode;
    private String downloadLoadUrl;
    /**
     * Stored as text, so any arithmetic on it needs parsing first.
     */
    private String invitationLmbNumber;
    private String registLmbNumber;
    private int userTimes;

    public String getInvitationCode() {
        return invitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public String getDownloadLoadUrl() {
        return downloadLoadUrl;
    }

    public void setDownloadLoadUrl(String downloadLoadUrl) {
        this.downloadLoadUrl = downloadLoadUrl;
    }

    public String getInvitationLmbNumber() {
        return invitationLmbNumber;
    }

    public void setInvitationLmbNumber(String invitationLmbNumber) {
        this.invitationLmbNumber = invitationLmbNumber;
    }

    public String getRegistLmbNumber() {
        return registLmbNumber;
    }

    public void setRegistLmbNumber(String registLmbNumber) {
        this.registLmbNumber = registLmbNumber;
    }

    public int getUserTimes() {
        return userTimes;
    }

    public void setUserTimes(int userTimes) {
        this.userTimes = userTimes;
    }
}
