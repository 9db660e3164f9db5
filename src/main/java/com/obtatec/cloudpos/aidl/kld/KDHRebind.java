/*
 * Parses a JSON reply holding a device ID and a rebind token. Invalid JSON keeps the raw text as
 * the error message and leaves both fields null. A missing key leaves only its own field null.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class KDHRebind {
    private String deviceId;
    private String rebindToken;
    private String errorMsg;

    public KDHRebind(String jsonData) {
        analysisData(jsonData);
    }

    private void analysisData(String json) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json);
        } catch (JSONException e) {
            errorMsg = json;
            e.printStackTrace();
            return;
        }

        if (jsonObject != null) {
            try {
                this.deviceId = jsonObject.getString("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.rebindToken = jsonObject.getString("rebindToken");
                // Removes every backslash left in the token after JSON parsing, so a\/b becomes
                // a/b. A missing key throws before this line, so replace never runs on null.
                this.rebindToken = this.rebindToken.replace("\\", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRebindToken() {
        return rebindToken;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "KDHCertSecret{" +
                ", deviceId='" + deviceId + '\'' +
                ", rebindToken='" + rebindToken + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
