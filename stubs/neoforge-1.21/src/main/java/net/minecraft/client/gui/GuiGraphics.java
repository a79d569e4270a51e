// Stand-in for Minecraft's GuiGraphics: what it draws is recorded for the frame command.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.neoforged.standin.StandInClient;

public class GuiGraphics {
    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        StandInClient.fill(color);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        StandInClient.text(text.getString(), x, y, color);
        return x + font.width(text);
    }
}
