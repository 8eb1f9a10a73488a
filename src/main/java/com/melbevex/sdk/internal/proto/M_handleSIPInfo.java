/*
 * Reads a SIP info call's positional fields from the inherited params list and turns its JSON body
 * into WebRTC ICE candidates. The body must be a JSON array of [index, text] pairs. Each index
 * serves as the m-line index and as the key into the caller's index-to-mid table. A parse error is
 * logged and the candidates built so far are returned.
 */
package com.melbevex.sdk.internal.proto;

import android.util.SparseArray;

import com.melbevex.sdk.internal.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.webrtc.IceCandidate;

public class M_handleSIPInfo extends WSMessageCall {

    public String body() {
        return (String) params.get(3);
    }

    /**
     * For example, body [[1,"abXYZ"]] with tracksMidList {1:"video"} gives one
     * IceCandidate("video", 1, "XYZ").
     */
    public List<IceCandidate> getIceCandidates(SparseArray<String> tracksMidList) {
        List<IceCandidate> candidateList = new ArrayList<>();
        try {
            JSONArray candidatesJson = new JSONArray(body());
            for (int i = 0; i < candidatesJson.length(); i++) {
                JSONArray jsonCandidate = candidatesJson.getJSONArray(i);
                int sdpMLineIndex = jsonCandidate.getInt(0);
                String candidateBody = jsonCandidate.getString(1);
                // A candidate text shorter than two characters throws
                // StringIndexOutOfBoundsException, which the JSONException handler does not catch.
                String sdp = candidateBody.substring(2);
                // SparseArray.get returns null for an absent key, so an index missing from the
                // table yields a candidate with a null mid.
                String sdpMid = tracksMidList.get(sdpMLineIndex);
                candidateList.add(new IceCandidate(sdpMid, sdpMLineIndex, sdp));
            }
        } catch(JSONException e) {
            Logger.e("M_handleSIPInfo: getIceCandidates(): error parsing candidates " + e.getMessage());
        }

        return candidateList;
    }

    /**
     * The casts in these accessors fail with ClassCastException if the value at that position has
     * another type.
     */
    public Map<String, String> headers() {
        return (Map<String, String>) params.get(4);
    }

    public String subType() {
        return (String) params.get(2);
    }

    public String type() {
        return (String) params.get(1);
    }
}
