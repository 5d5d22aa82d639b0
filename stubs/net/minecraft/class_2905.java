// Stand-in for the game's login hello packet.
package net.minecraft;

public record class_2905() {
}
