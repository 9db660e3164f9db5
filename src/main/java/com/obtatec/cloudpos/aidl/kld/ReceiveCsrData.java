/*
 * Parses a JSON reply text once, in the constructor, into a device id and a certificate id. Text
 * that is not a JSON object is kept whole in errorMsg and both ids stay null. Otherwise each key
 * is read on its own, so a missing certificateId still leaves a parsed deviceId. The getters and
 * toString only read these fields.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class ReceiveCsrData {
    private String deviceId;
    private String certificateId;
    private String errorMsg;

    public ReceiveCsrData(String text) {
        analysisData(text);
    }

    private void analysisData(String text) {
        JSONObject json = null;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            // Only this path sets errorMsg; when both keys are missing from valid JSON, all three
            // fields stay null.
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
                certificateId = json.getString("certificateId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("KDHCertSecret{");
        sb.append(", deviceId='").append(deviceId).append('\'');
        sb.append(", certificateId='").append(certificateId).append('\'');
        sb.append(", errorMsg='").append(errorMsg).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
