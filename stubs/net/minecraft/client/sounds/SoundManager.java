// Stand-in for Minecraft's sound manager: plain, no sound is played here.
package net.minecraft.client.sounds;

public class SoundManager {
}
