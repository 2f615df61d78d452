/*
 * Lets Gson unwrap a response whose user data sits under the JSON key result into a MystayUser.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class ResultMystayUser {

	@SerializedName(value="result")
	private MystayUser mystayUser;

	public MystayUser getMystayUser() {
		return mystayUser;
	}

	public void setMystayUser(MystayUser mystayUser) {
		this.mystayUser = mystayUser;
	}
	
	
	
}
