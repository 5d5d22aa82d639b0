// Stand-in for the encryption mod's interface.
package me.steinborn.krypton.mod.shared.network;

import java.security.GeneralSecurityException;
import javax.crypto.SecretKey;

public interface ClientConnectionEncryptionExtension {
    void setupEncryption(SecretKey key) throws GeneralSecurityException;
}
