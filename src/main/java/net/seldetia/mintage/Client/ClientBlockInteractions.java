/*
 * Replaces whatever screen the local client shows with a freshly built currency table screen.
 */
package net.seldetia.mintage.Client;

import net.minecraft.client.Minecraft;
import net.seldetia.mintage.Screens.CurrencyTableScreen;

public class ClientBlockInteractions {
    public static void openCurrencyTableScreen() {
        Minecraft.getInstance().setScreen(new CurrencyTableScreen());
    }
}
