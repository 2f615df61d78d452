/*
 * Wraps a message reply: Gson fills the list of text entries, the IDs string, an error code and a
 * ResultStatusFlag from the matching JSON keys. Any key absent from the JSON leaves its field
 * null.
 */
package com.project.rosewood.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResultOfMessage {
	@SerializedName("text")
	private List<TextMystay> texts;

	@SerializedName("IDs")
	private String IDs;
	@SerializedName("operaErrorCode")
	private String operaErrorCode;
	@SerializedName("resultStatusFlag")
	private ResultStatusFlag resultStatusFlag;

	public List<TextMystay> getTexts() {
		return texts;
	}

	public void setTexts(List<TextMystay> texts) {
		this.texts = texts;
	}

	public String getIDs() {
		return IDs;
	}

	/**
	 * The parameter differs from the field only in case, so this plain assignment still reaches
	 * the field.
	 */
	public void setIDs(String iDs) {
		IDs = iDs;
	}

	public String getOperaErrorCode() {
		return operaErrorCode;
	}

	public void setOperaErrorCode(String operaErrorCode) {
		this.operaErrorCode = operaErrorCode;
	}

	public ResultStatusFlag getResultStatusFlag() {
		return resultStatusFlag;
	}

	public void setResultStatusFlag(ResultStatusFlag resultStatusFlag) {
		this.resultStatusFlag = resultStatusFlag;
	}

	
	
}
