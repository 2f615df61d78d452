/*
 * Lets Gson read a response whose profile sits under the JSON key result; a missing key leaves the
 * getter returning null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class ResultNewProfileRetrofilt {

	@SerializedName(value="result")
	private NewProfileRetrofilt newProfileRetrofilt;

	public NewProfileRetrofilt getNewProfileRetrofilt() {
		return newProfileRetrofilt;
	}

	public void setNewProfileRetrofilt(NewProfileRetrofilt newProfileRetrofilt) {
		this.newProfileRetrofilt = newProfileRetrofilt;
	}
	
}
