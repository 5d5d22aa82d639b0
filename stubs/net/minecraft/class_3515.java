// Stand-in for the game's crypt helper.
package net.minecraft;

import java.security.Key;
import javax.crypto.Cipher;

public class class_3515 {
    public static Cipher method_15235(int mode, Key key) throws Exception {
        // Plain AES here; the game uses AES/CFB8 with the key as IV.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(mode, key);
        return cipher;
    }
}
