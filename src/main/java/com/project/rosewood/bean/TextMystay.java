/*
 * Holds one text entry of a message reply: the language tag, the raw text under the JSON key
 * _value, and the formatted field as a string; ResultOfMessage keeps a list of these.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class TextMystay {

	@SerializedName("language")
	private String language;
	@SerializedName("_value")
	private String _value;
	@SerializedName("formatted")
	private String formatted;

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}

	public String getFormatted() {
		return formatted;
	}

	public void setFormatted(String formatted) {
		this.formatted = formatted;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}
}
