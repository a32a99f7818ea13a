/*
 * Holds three strings that Gson maps to the JSON keys hotWordName, hotWordPosition and source.
 * Each has a getter, a void setter and a with-method returning this for chained construction.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hotword_click {

	@SerializedName("hotWordName")
	@Expose
	private String hotWordName;
	/**
	 * The position is kept as a String, so a numeric index must be converted by the caller and is
	 * serialized as quoted text, for example "3" rather than 3.
	 */
	@SerializedName("hotWordPosition")
	@Expose
	private String hotWordPosition;
	@SerializedName("source")
	@Expose
	private String source;

	/**
	 * 
	 * @return
	 *     The hotWordName
	 */
	public String getHotWordName() {
		return hotWordName;
	}

	/**
	 * 
	 * @param hotWordName
	 *     The hotWordName
	 */
	public void setHotWordName(String hotWordName) {
		this.hotWordName = hotWordName;
	}

	/**
	 * Same assignment as the setter, but returns this so several values can be set in one
	 * expression.
	 */
	public Hotword_click withHotWordName(String hotWordName) {
		this.hotWordName = hotWordName;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The hotWordPosition
	 */
	public String getHotWordPosition() {
		return hotWordPosition;
	}

	/**
	 * 
	 * @param hotWordPosition
	 *     The hotWordPosition
	 */
	public void setHotWordPosition(String hotWordPosition) {
		this.hotWordPosition = hotWordPosition;
	}

	public Hotword_click withHotWordPosition(String hotWordPosition) {
		this.hotWordPosition = hotWordPosition;
		return this;
	}

	/**
	 * 
	 * @return
	 *     The source
	 */
	public String getSource() {
		return source;
	}

	/**
	 * 
	 * @param source
	 *     The source
	 */
	public void setSource(String source) {
		this.source = source;
	}

	public Hotword_click withSource(String source) {
		this.source = source;
		return this;
	}

}
