/*
 * Gson-mapped record of five string values for a settings click: settingProject, status,
 * statusVideo, logout and aboutClick. Each field has a getter, a void setter and a with method
 * that assigns and returns the same instance, so several fields can be filled in one expression.
 * Nothing in the code ties the fields together; callers decide which ones to set, and any field
 * not set stays null.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Setting_click {

    @SerializedName("settingProject")
    @Expose
    private String settingProject;
    /**
     * status and statusVideo are separate keys; setting one never changes the other.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("statusVideo")
    @Expose
    private String statusVideo;
    /**
     * Only a stored String; setting it performs no action beyond the assignment.
     */
    @SerializedName("logout")
    @Expose
    private String logout;
    @SerializedName("aboutClick")
    @Expose
    private String aboutClick;

    /**
     * 
     * @return
     *     The settingProject
     */
    public String getSettingProject() {
        return settingProject;
    }

    /**
     * 
     * @param settingProject
     *     The settingProject
     */
    public void setSettingProject(String settingProject) {
        this.settingProject = settingProject;
    }

    /**
     * Example chain: new Setting_click().withSettingProject("a").withStatus("1") leaves
     * statusVideo, logout and aboutClick null.
     */
    public Setting_click withSettingProject(String settingProject) {
        this.settingProject = settingProject;
        return this;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public Setting_click withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * 
     * @return
     *     The statusVideo
     */
    public String getStatusVideo() {
        return statusVideo;
    }

    /**
     * 
     * @param statusVideo
     *     The statusVideo
     */
    public void setStatusVideo(String statusVideo) {
        this.statusVideo = statusVideo;
    }

    public Setting_click withStatusVideo(String statusVideo) {
        this.statusVideo = statusVideo;
        return this;
    }

    /**
     * 
     * @return
     *     The logout
     */
    public String getLogout() {
        return logout;
    }

    /**
     * 
     * @param logout
     *     The logout
     */
    public void setLogout(String logout) {
        this.logout = logout;
    }

    public Setting_click withLogout(String logout) {
        this.logout = logout;
        return this;
    }

    /**
     * 
     * @return
     *     The aboutClick
     */
    public String getAboutClick() {
        return aboutClick;
    }

    /**
     * 
     * @param aboutClick
     *     The aboutClick
     */
    public void setAboutClick(String aboutClick) {
        this.aboutClick = aboutClick;
    }

    /**
     * Like every with method in the class, returns this, not a new Setting_click.
     */
    public Setting_click withAboutClick(String aboutClick) {
        this.aboutClick = aboutClick;
        return this;
    }

}
