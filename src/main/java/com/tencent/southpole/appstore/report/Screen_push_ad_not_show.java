/*
 * Records a screen push ad that was not shown, using the same three string keys as the click and
 * close reports, so Gson can read JSON written from any one of these types into any other.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* screen push ad that was not shown to user
* */
public class Screen_push_ad_not_show {
/*
* the name of the screen-push-ad resource
* */
@Expose
@SerializedName("resourceName")
private String resourceName;
/*
* screen-push-ad identifier
* */
@Expose
@SerializedName("resourceId")
private String resourceId;
/*
* ad-position of screen-push-ad
* */
@Expose
@SerializedName("screenPushAdPosition")
private String screenPushAdPosition;

public String getResourceName() {
	return resourceName;
}

public void setResourceName(String resourceName) {
	this.resourceName = resourceName;
}

public Screen_push_ad_not_show withResourceName(String resourceName) {
	this.resourceName = resourceName;
	return this;
}

/**
 * Returns the stored ID or null; the class does not require an ID before serialization, so a
 * report can go out without one.
 */
public String getResourceId() {
	return resourceId;
}

public void setResourceId(String resourceId) {
	this.resourceId = resourceId;
}

public Screen_push_ad_not_show withResourceId(String resourceId) {
	this.resourceId = resourceId;
	return this;
}

public String getScreenPushAdPosition() {
	return screenPushAdPosition;
}

public void setScreenPushAdPosition(String screenPushAdPosition) {
	this.screenPushAdPosition = screenPushAdPosition;
}

/**
 * This is the last of the chainable setters; a full chain ends with this object holding all three
 * values.
 */
public Screen_push_ad_not_show withScreenPushAdPosition(String screenPushAdPosition) {
	this.screenPushAdPosition = screenPushAdPosition;
	return this;
}

}
