// Minecraft stand-in: text shown to a player; a translatable one shows its key, and colours show not.
package net.minecraft.network.chat;

public class Component {
    private final String text;

    public Component(String text) { this.text = text; }
    public String toString() { return text; }
}
