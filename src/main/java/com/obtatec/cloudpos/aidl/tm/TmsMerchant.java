/*
 * Parses a JSON response string once, at construction, into public string fields and an int
 * timestamp, then exposes them through plain getters. The status fields (msg, publicKey, result,
 * token, total) are read whenever the text parses. The merchant fields are read only when result
 * is "20000". Each key is read in its own try block, so a missing or mistyped key leaves only that
 * field null, or 0 for timestamp, and reading continues. Errors are printed and never thrown, so
 * callers must check result and nulls.
 */
package com.obtatec.cloudpos.aidl.tm;

import org.json.JSONException;
import org.json.JSONObject;

public class TmsMerchant {

    /**
     * 提示信息，失败时为错误信息
     */
    public String msg;
    /**
     * 公钥
     */
    public String publicKey;
    /**
     * 返回码，20000表示成功
     */
    public String result;
    /**
     * 平台返回的token
     */
    public String token;
    /**
     * Value of the "total" key, read as text regardless of result; the code gives it no further
     * meaning.
     */
    public String total;
    /**
     * 设备ID
     */
    public String deviceId;
    /**
     * 商户地址
     */
    public String merchantAddress;
    /**
     * 商户ID
     */
    public String merchantId;
    /**
     * 商户名称
     */
    public String merchantName;
    /**
     * 商户电话
     */
    public String merchantPhone;
    /**
     * 终端号
     */
    public String tid;
    /**
     * 时间戳
     */
    public int timestamp;

    /**
     * Never throws JSONException; a caller can detect failure only by checking result or null
     * fields.
     */
    public TmsMerchant(String data) {
        analysisData(data);
    }

    private void analysisData(String data) {

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(data);
        } catch (JSONException e) {
            e.printStackTrace();
            // On unparseable text every field keeps its default: null strings and timestamp 0.
            return;
        }

        // getString throws when the key is absent and coerces non-string values, so a numeric
        // 20000 becomes the string "20000".
        try {
            if (jsonObject != null)
                msg = jsonObject.getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (jsonObject != null)
                publicKey = jsonObject.getString("publicKey");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (jsonObject != null)
                result = jsonObject.getString("result");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (jsonObject != null)
                token = jsonObject.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (jsonObject != null)
                total = jsonObject.getString("total");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 商户信息仅在成功时解析
        if (result != null && result.equals("20000")) {

            // Gated on result: e.g. result "40001" leaves deviceId through timestamp unset even
            // when those keys are present.
            try {
                if (jsonObject != null)
                    deviceId = jsonObject.getString("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonObject != null)
                    merchantAddress = jsonObject.getString("merchantAddress");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject != null)
                    merchantId = jsonObject.getString("merchantId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject != null)
                    merchantName = jsonObject.getString("merchantName");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                if (jsonObject != null)
                    merchantPhone = jsonObject.getString("merchantPhone");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (jsonObject != null)
                    tid = jsonObject.getString("tid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // getInt accepts a JSON number or a numeric string; if the key is absent, timestamp
            // stays 0.
            try {
                if (jsonObject != null)
                    timestamp = jsonObject.getInt("timestamp");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 提示信息
     */
    public String getMsg() {
        return msg;
    }

    /**
     * 公钥
     */
    public String getPublicKey() {
        return publicKey;
    }

    /**
     * 结果码
     */
    public String getResult() {
        // Null if the text failed to parse or lacked the key; "20000" is the value that enables
        // the merchant fields.
        return result;
    }

    /**
     * 令牌
     */
    public String getToken() {
        return token;
    }

    public String getTotal() {
        return total;
    }

    /**
     * 设备ID
     */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     * 商户地址
     */
    public String getMerchantAddress() {
        return merchantAddress;
    }

    /**
     * 商户ID
     */
    public String getMerchantId() {
        return merchantId;
    }

    /**
     * 商户名称
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * 商户电话
     */
    public String getMerchantPhone() {
        return merchantPhone;
    }

    /**
     * 终端号
     */
    public String getTid() {
        return tid;
    }

    /**
     * 时间戳
     */
    public int getTimestamp() {
        // Returns 0 both when the response failed and when the key was missing.
        return timestamp;
    }


}
