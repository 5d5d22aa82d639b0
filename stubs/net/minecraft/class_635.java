// Stand-in for the game's client login listener.
package net.minecraft;

import javax.crypto.*;

public class class_635 {
    private final class_2535 field_3707;

    public class_635(class_2535 connection) {
        field_3707 = connection;
    }

    /**
     * Skips the game's RSA key wrapping and session join.
     */
    public void method_12587(class_2905 packet) throws Exception {
        SecretKey key = KeyGenerator.getInstance("AES").generateKey();
        method_56151(new class_2917(key), class_3515.method_15235(2, key), class_3515.method_15235(1, key));
    }

    void method_56151(class_2917 packet, Cipher decrypt, Cipher encrypt) {
        field_3707.send(packet, class_7648.method_45084(() -> field_3707.method_10746(decrypt, encrypt)));
    }
}
