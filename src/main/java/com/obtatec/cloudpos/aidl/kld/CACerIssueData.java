/*
 * Parses a JSON reply that holds a device ID and a certificate value. If the JSON is invalid, the
 * raw text becomes the error message and both fields stay null. Each key is read separately, so
 * one missing key does not block the other.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class CACerIssueData {

    private String deviceId;
    private String certValue;
    private String errorMsg;

    public CACerIssueData(String jsonData) {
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
                this.certValue = jsonObject.getString("certValue");
                // Removes every backslash still in the text after JSON parsing, so a value reading
                // MII\/AB becomes MII/AB. When the key is missing, getString throws first, and
                // replace never runs on null.
                this.certValue = this.certValue.replace("\\", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCertValue() {
        return certValue;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "KDHCertSecret{" +
                ", deviceId='" + deviceId + '\'' +
                ", certValue='" + certValue + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
