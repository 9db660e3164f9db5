/*
 * Parses a JSON reply text once, in the constructor, into a device id and an unbind token. Text
 * that is not a JSON object is kept whole in errorMsg and both fields stay null. Otherwise each
 * key is read separately, and the getters and toString only read the stored fields.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class KDHUnbind {
    private String deviceId;
    private String unbindToken;
    private String errorMsg;

    public KDHUnbind(String text) {
        analysisData(text);
    }

    private void analysisData(String text) {
        JSONObject json = null;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            errorMsg = text;
            e.printStackTrace();
            return;
        }
        if (null != json)
            try {
                deviceId = json.getString("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        if (null != json)
            try {
                unbindToken = json.getString("unbindToken");
                // Strips every backslash character still present after JSON decoding, so a decoded
                // value a\b becomes ab; if the key is missing, getString throws first and the
                // token stays null.
                unbindToken = unbindToken.replace("\\", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUnbindToken() {
        return unbindToken;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("KDHCertSecret{");
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", unbindToken='").append(unbindToken).append('\'');
        sb.append(", errorMsg='").append(errorMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
