// Stand-in for the game's login key packet.
package net.minecraft;

import javax.crypto.SecretKey;

public record class_2917(SecretKey key) {
}
