/*
 * Parses a JSON reply that holds only a certificate value. Invalid JSON keeps the raw text as the
 * error message and leaves certValue null. A valid object without the key also leaves certValue
 * null but sets no error, so a null certValue with a null errorMsg means the key was absent.
 */
package com.obtatec.cloudpos.aidl.kld;

import org.json.JSONException;
import org.json.JSONObject;

public class KDHCertValue {

    private String certValue;
    private String errorMsg;

    public KDHCertValue(String jsonData) {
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
                this.certValue = jsonObject.getString("certValue");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getCertValue() {
        return certValue;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "KDHCertValue{" +
                "certValue='" + certValue + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }
}
