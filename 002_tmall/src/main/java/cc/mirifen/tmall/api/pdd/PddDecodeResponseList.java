/*
 * Pairs one ciphertext with its plaintext, so that each entry of a decode response can be matched
 * back to the value that was sent.
 */
package cc.mirifen.tmall.api.pdd;

import java.io.Serializable;

public class PddDecodeResponseList implements Serializable {

    // 加密后密文
    private String encrypted_data;

    // 明文
    private String decrypted_data;

    public String getEncrypted_data() {
        return encrypted_data;
    }

    public void setEncrypted_data(String encrypted_data) {
        this.encrypted_data = encrypted_data;
    }

    public String getDecrypted_data() {
        return decrypted_data;
    }

    public void setDecrypted_data(String decrypted_data) {
        this.decrypted_data = decrypted_data;
    }
}
