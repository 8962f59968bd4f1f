/*
 * Carries one entry of a batch decrypt request: a ciphertext string paired with an auth_id string,
 * both set and read through plain accessors.
 */
package cc.mirifen.tmall.api.doudian;

import java.io.Serializable;

public class DouDianBatchDecryptDto implements Serializable {

    private String cipher_text;

    private String auth_id;

    public String getCipher_text() {
        return cipher_text;
    }

    public void setCipher_text(String cipher_text) {
        this.cipher_text = cipher_text;
    }

    public String getAuth_id() {
        return auth_id;
    }

    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }
}
