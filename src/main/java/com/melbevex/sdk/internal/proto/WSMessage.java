/*
 * Base message holding positional arguments in a list serialized as "params".
 */
package com.melbevex.sdk.internal.proto;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.annotations.SerializedName;
public class WSMessage {
    @SerializedName("params")
    public ArrayList params;

	public WSMessage() {
		params = new ArrayList();
	}

	public WSMessage(ArrayList t) {
		params = t;
	}
	
	public WSMessage(String[] params) {
		this.params = new ArrayList<>(Arrays.asList(params));
	}

	/**
	 * The first param is the call id; an empty list gives null.
	 */
	public String callId() {
		if(params.isEmpty())
			return null;
		return (String)params.get(0);
	}
}
