/*
 * Reports a tap on the close control of a screen push ad. Its three keys and field types are the
 * same as in Screen_push_ad_click, so the two payloads have one JSON shape and differ only in
 * their Java type.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/*
* click close button of screen push ad
* */
public class Screen_push_ad_close_click {
/*
* resource name of screen-push-ad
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

public Screen_push_ad_close_click withResourceName(String resourceName) {
	this.resourceName = resourceName;
	return this;
}

public String getResourceId() {
	return resourceId;
}

public void setResourceId(String resourceId) {
	this.resourceId = resourceId;
}

/**
 * Like every with method here, this changes the object in place and returns it; nothing is copied.
 */
public Screen_push_ad_close_click withResourceId(String resourceId) {
	this.resourceId = resourceId;
	return this;
}

public String getScreenPushAdPosition() {
	return screenPushAdPosition;
}

/**
 * Overwrites any earlier position; null is accepted and stored.
 */
public void setScreenPushAdPosition(String screenPushAdPosition) {
	this.screenPushAdPosition = screenPushAdPosition;
}

public Screen_push_ad_close_click withScreenPushAdPosition(String screenPushAdPosition) {
	this.screenPushAdPosition = screenPushAdPosition;
	return this;
}

}
