/*
 * Parses a JSON string once, in the constructor, into a read-only record of device ID, certificate
 * ID, certificate type code and certificate value. There are no setters, so the values are fixed
 * after construction. If the text is not valid JSON, the raw input becomes the error message and
 * every field keeps its default: null, or 0 for the type. Otherwise each key is read in its own
 * try block, so a missing or mistyped key leaves only that field at its default.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Audit credential information objects.
 */
public class AuditedCertificateData {

    private String deviceId;
    private String certificateId;
    /**
     * Stays 0 when the key is absent or not numeric. getInt also converts a numeric string, so "2"
     * is read as 2.
     */
    private int certificateType;
    private String certificateValue;
    /**
     * Set only when parsing fails, and then it holds the whole raw input. It stays null for any
     * valid JSON object, even one missing every key.
     */
    private String errorMsg;

    public AuditedCertificateData(String jsonData) {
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
                this.certificateId = jsonObject.getString("certificateId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.certificateType = jsonObject.getInt("certificateType");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.certificateValue = jsonObject.getString("certificateValue");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCertificateId() {
        return certificateId;
    }

    public int getCertificateType() {
        return certificateType;
    }

    public String getCertificateValue() {
        return certificateValue;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "AuditedCertificateData{" +
                "errorMsg='" + errorMsg + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", certificateId='" + certificateId + '\'' +
                ", certificateType=" + certificateType +
                ", certificateValue='" + certificateValue + '\'' +
                '}';
    }
}
