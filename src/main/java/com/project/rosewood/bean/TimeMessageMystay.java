/*
 * Keeps the asCalendar value of a time object exactly as the JSON text, with no date parsing.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class TimeMessageMystay {
	
	@SerializedName("asCalendar")
	private String asCalendar;

	public String getAsCalendar() {
		return asCalendar;
	}

	public void setAsCalendar(String asCalendar) {
		this.asCalendar = asCalendar;
	}
	
}
