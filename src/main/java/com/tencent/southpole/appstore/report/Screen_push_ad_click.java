/*
 * Reports a click on a screen push ad with three strings, resourceName, resourceId and
 * screenPushAdPosition, which Gson writes under those same keys.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* click of screen push ad
* */
public class Screen_push_ad_click {
/*
* ad resource name
* */
@Expose
@SerializedName("resourceName")
private String resourceName;
/*
* ad identifier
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

/**
 * Stores the name and returns this instance for chaining; the resource ID is not derived from the
 * name and must be set separately.
 */
public Screen_push_ad_click withResourceName(String resourceName) {
	this.resourceName = resourceName;
	return this;
}

public String getResourceId() {
	return resourceId;
}

public void setResourceId(String resourceId) {
	this.resourceId = resourceId;
}

public Screen_push_ad_click withResourceId(String resourceId) {
	this.resourceId = resourceId;
	return this;
}

/**
 * The position is a free-form String; the class checks no range and no allowed values.
 */
public String getScreenPushAdPosition() {
	return screenPushAdPosition;
}

public void setScreenPushAdPosition(String screenPushAdPosition) {
	this.screenPushAdPosition = screenPushAdPosition;
}

public Screen_push_ad_click withScreenPushAdPosition(String screenPushAdPosition) {
	this.screenPushAdPosition = screenPushAdPosition;
	return this;
}

}
