/*
 * Parses a JSON reply carrying a device certificate, a device ID and a private key, and derives a
 * Base64 public-key string from the certificate. The certificate text goes through three steps.
 * addNewlinesEvery64Chars wraps it as PEM, stringToInputStream turns it into UTF-8 bytes, and
 * loadPublicKeyByCertValue decodes it as X.509 with CertificateFactory. Invalid JSON stores the
 * raw input as the error message and returns before any field is set. A failure while deriving the
 * key is printed and leaves publicKey null, and the private-key read still runs.
 */
package com.obtatec.cloudpos.aidl.kld;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public class KDHCertSecret {

    private String deviceId;
    private String publicKey;
    private String privateKey;
    private String deviceCert;
    private String errorMsg;

    /**
     * These markers wrap a bare Base64 body so that CertificateFactory receives PEM text. The
     * newline at the end of BEGIN and at the start of END keeps each marker on its own line.
     */
    public static final String BEGIN_CERTIFICATE = "-----BEGIN CERTIFICATE-----\n";
    public static final String END_CERTIFICATE = "\n-----END CERTIFICATE-----";

    public KDHCertSecret(String jsonData) {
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
                this.deviceCert = jsonObject.getString("deviceCert");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (jsonObject != null) {
            try {
                this.deviceId = jsonObject.getString("deviceId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //public key from the device certificate
        try {
            // This must come after deviceCert is read, since the key is taken from it. A missing
            // or unparsable certificate makes the call throw or return null, and either way
            // publicKey stays null.
            this.publicKey = loadPublicKeyByCertValue(deviceCert);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (jsonObject != null) {
            try {
                this.privateKey = jsonObject.getString("privateKey");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getDeviceCert() {
        return deviceCert;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "KDHCertSecret{" +
                "deviceCert='" + deviceCert + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", publicKey='" + publicKey + '\'' +
                // The private key is masked so that logging this object does not leak it.
                ", privateKey='" + (privateKey != null ? "***" : null) + '\'' +
                ", errorMsg='" + errorMsg + '\'' +
                '}';
    }

    //根据证书值 加载公钥
    public static String loadPublicKeyByCertValue(String certValue) throws Exception {
        // The input may be a bare Base64 body or text that is already PEM. Only bodies longer than
        // 64 characters get markers added before parsing.
        InputStream inputStream = null;
        try {
            //读取证书  读取证书的方式和读取普通文件的方式是一样的  得到一个输入流
            inputStream = KDHCertSecret.stringToInputStream(addNewlinesEvery64Chars(certValue));
            //创建x509工厂类
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            //创建证书对象
            Certificate c = cf.generateCertificate(inputStream);
            if (c instanceof X509Certificate) {
                X509Certificate x509Certificate = (X509Certificate) c;
                //得到公钥
                PublicKey publicKey = x509Certificate.getPublicKey();
                // Base64.DEFAULT puts a line break every 76 characters and at the end. Those
                // breaks stay in the returned string.
                String value = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
                // Drops the first 32 characters of the encoded text and returns the rest. For
                // example, 400 characters in gives the last 368 out.
                return value.substring(32, value.length());
            } else {
                return null;
            }
        } catch (CertificateExpiredException e) {
            e.printStackTrace();
            return null;
        } catch (CertificateNotYetValidException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null)
                inputStream.close();
        }
    }

    /**
     * Returns null if encoding fails. A null input also gives null, because the
     * NullPointerException from getBytes is caught here.
     */
    public static InputStream stringToInputStream(String in) {
        InputStream inputStream = null;
        try {
            inputStream = new ByteArrayInputStream(in.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return inputStream;
    }

    /**
     * Builds PEM text from a bare body: the BEGIN marker, then the body with a newline after every
     * 64th character, then the END marker. Null input, or input of 64 characters or fewer, is
     * returned unchanged with no markers. For example, a 130-character body gets newlines after
     * characters 64 and 128, which gives lines of 64, 64 and 2 characters.
     */
    public static String addNewlinesEvery64Chars(String certValue) {
        if (certValue != null && certValue.length() > 64) {
            StringBuilder sb = new StringBuilder();
            sb.append(BEGIN_CERTIFICATE);
            for (int i = 0; i < certValue.length(); i++) {
                sb.append(certValue.charAt(i));
                if ((i + 1) % 64 == 0) {
                    sb.append("\n");
                }
            }
            sb.append(END_CERTIFICATE);
            return sb.toString();
        }

        return certValue;
    }

}
