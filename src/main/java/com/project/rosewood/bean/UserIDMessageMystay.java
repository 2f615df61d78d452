/*
 * Maps a user id object from JSON: its value and source as strings, and its type as a raw HashMap.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class UserIDMessageMystay {

	@SerializedName("_value")
	private String _value;
	@SerializedName("source")
	private String source;

	/**
	 * Left untyped, so whatever JSON object arrives under type is kept as plain keys and values.
	 */
	@SerializedName("type")
	private HashMap type;

	public String get_value() {
		return _value;
	}

	public void set_value(String _value) {
		this._value = _value;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public HashMap getType() {
		return type;
	}

	public void setType(HashMap type) {
		this.type = type;
	}

	
}
