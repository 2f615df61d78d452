/*
 * Lets Gson read a response whose bill sits under the JSON key result as a MystayViewBill object.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

public class ResultMystayViewBill {
	@SerializedName("result")
	private MystayViewBill mystayViewBill;

	
	public MystayViewBill getMystayViewBill() {
		return mystayViewBill;
	}

	public void setMystayViewBill(MystayViewBill mystayViewBill) {
		this.mystayViewBill = mystayViewBill;
	}
	
}
