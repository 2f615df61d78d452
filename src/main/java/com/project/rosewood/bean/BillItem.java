package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one bill line. All fields, the amount included, stay strings as received.
 */
public class BillItem implements Comparable<BillItem>{

	@SerializedName("curr")
	private String curr;

	@SerializedName("desc")
	private String desc;

	@SerializedName("time")
	private String time;

	@SerializedName("value")
	private String value;

	@SerializedName("visible")
	private String visible;



	public String getCurr() {
		return curr;
	}

	public void setCurr(String curr) {
		this.curr = curr;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getVisible() {
		return visible;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

	@Override
	public String toString(){
		return 
			"BillItem{" + 
			"curr='" + curr + '\'' + 
			", desc='" + desc + '\'' + 
			", time='" + time + '\'' + 
			", value='" + value + '\'' + 
			", visible='" + visible + '\'' + 
			"}";
		}

	/**
	 * Orders by numeric value, largest first. For example, an item of "20" against one of "5.5"
	 * gives -1, so "20" sorts first. Equal values, or a value that fails float parsing, make the
	 * pair compare as 0.
	 */
	@Override
	public int compareTo(BillItem other) {
		int result = 0;
		try {
			float f1 = Float.valueOf(other.getValue());
			float f2 = Float.valueOf(this.getValue());
			if (f1 > f2)
				result = 1;
			else if (f1 < f2)
				result = -1;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}
}
