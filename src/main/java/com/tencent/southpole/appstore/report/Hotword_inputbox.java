/*
 * Holds two strings that Gson writes under the JSON keys hotWordName and source; these are the
 * keys of the hot word click record in this package without the position.
 */
package com.tencent.southpole.appstore.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hotword_inputbox {

	@SerializedName("hotWordName")
	@Expose
	private String hotWordName;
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
	 * Returns this after assigning, so new Hotword_inputbox().withHotWordName(w).withSource(s)
	 * builds the record in one expression.
	 */
	public Hotword_inputbox withHotWordName(String hotWordName) {
		this.hotWordName = hotWordName;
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

	public Hotword_inputbox withSource(String source) {
		this.source = source;
		return this;
	}

}
